/*
 * Models a token whose text is always "{:", so only its line and position vary. Clones rebuild
 * from those two values, kindToken returns TokenEnum.GENERALSTART, and each apply overload sends
 * this node to caseTGeneralStart on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TGeneralStart
        extends Token {
    public TGeneralStart() {
        // Calls the superclass setText directly, because this class's override refuses any text.
        super.setText("{:");
    }

    public TGeneralStart(
            int line,
            int pos) {
        super.setText("{:");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TGeneralStart clone() {
        return new TGeneralStart(
                getLine(),
                getPos());
    }

    @Override
    public TGeneralStart clone(
            Map<Node, Node> map) {
        TGeneralStart node =
                new TGeneralStart(
                        getLine(),
                        getPos());
        // The original is stored as the key and the new node as the value, so a caller cloning
        // many nodes can look it up.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GENERALSTART;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TGeneralStart text.");
    }

    /**
     * Requires an Analysis switch; any other type makes the cast throw ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTGeneralStart(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTGeneralStart(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTGeneralStart(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTGeneralStart(this, arg);
    }
}
