/*
 * Represents a token fixed to the text "..", carrying only a line and a position. Cloning copies
 * those two values, kindToken answers TokenEnum.DDOT, and the apply overloads forward to the
 * visitor's caseTDDot method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDDot
        extends Token {
    public TDDot() {
        // Goes through super.setText, since this class's own setText rejects every call.
        super.setText("..");
    }

    public TDDot(
            int line,
            int pos) {
        super.setText("..");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDDot clone() {
        return new TDDot(
                getLine(),
                getPos());
    }

    @Override
    public TDDot clone(
            Map<Node, Node> map) {
        TDDot node =
                new TDDot(
                        getLine(),
                        getPos());
        // The map lets a caller that clones many nodes find this token's copy from the original.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DDOT;
    }

    @Override
    public void setText(
            String text) {
        // Keeps the text permanently "..": any attempt to change it fails at run time.
        throw new RuntimeException("Cannot change TDDot text.");
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDDot(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDDot(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDDot(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDDot(this, arg);
    }
}
