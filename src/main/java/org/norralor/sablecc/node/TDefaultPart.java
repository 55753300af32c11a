/*
 * Carries a token whose text comes from the caller, optionally with a source line and position.
 * Both clones reproduce text, line and position, kindToken yields TokenEnum.DEFAULTPART, and every
 * apply overload calls the visitor's caseTDefaultPart.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDefaultPart
        extends Token {
    public TDefaultPart(
            String text) {
        // Uses the inherited setText, which this class does not override; line and position are
        // left as Token leaves them.
        setText(text);
    }

    public TDefaultPart(
            String text,
            int line,
            int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDefaultPart clone() {
        return new TDefaultPart(
                getText(),
                getLine(),
                getPos());
    }

    @Override
    public TDefaultPart clone(
            Map<Node, Node> map) {
        TDefaultPart node =
                new TDefaultPart(
                        getText(),
                        getLine(),
                        getPos());
        // Pairs the original with its copy in the map, so the new node can be found from the old
        // one.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DEFAULTPART;
    }

    /**
     * Only an Analysis switch works here; any other type fails the cast with ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDefaultPart(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDefaultPart(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDefaultPart(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDefaultPart(this, arg);
    }
}
