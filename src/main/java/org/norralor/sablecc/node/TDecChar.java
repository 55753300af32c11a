/*
 * Wraps a token whose text is whatever the caller supplies, with an optional line and position.
 * Cloning copies text, line and position, kindToken answers TokenEnum.DECCHAR, and the apply
 * overloads dispatch to caseTDecChar on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDecChar
        extends Token {
    public TDecChar(
            String text) {
        // This constructor does not set line or position, so both stay as Token leaves them.
        setText(text);
    }

    public TDecChar(
            String text,
            int line,
            int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDecChar clone() {
        return new TDecChar(
                getText(),
                getLine(),
                getPos());
    }

    @Override
    public TDecChar clone(
            Map<Node, Node> map) {
        TDecChar node =
                new TDecChar(
                        getText(),
                        getLine(),
                        getPos());
        // Registers the copy under the original, so the copy can be looked up from the original
        // after cloning.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DECCHAR;
    }

    /**
     * Casts the switch to Analysis, so passing any other Switch throws ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDecChar(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDecChar(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDecChar(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDecChar(this, arg);
    }
}
