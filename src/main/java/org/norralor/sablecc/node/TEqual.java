/*
 * Represents a token fixed to the text "=", holding just a line and a position. Cloning copies
 * those two fields, kindToken returns TokenEnum.EQUAL, and each apply overload forwards this node
 * to caseTEqual on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TEqual
        extends Token {
    public TEqual() {
        // super.setText is needed here because the overriding setText always throws.
        super.setText("=");
    }

    public TEqual(
            int line,
            int pos) {
        super.setText("=");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TEqual clone() {
        return new TEqual(
                getLine(),
                getPos());
    }

    @Override
    public TEqual clone(
            Map<Node, Node> map) {
        TEqual node =
                new TEqual(
                        getLine(),
                        getPos());
        // The map records which new node replaced this one, for callers that clone many nodes.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EQUAL;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TEqual text.");
    }

    /**
     * Works only when sw is an Analysis; otherwise the cast throws ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTEqual(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTEqual(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTEqual(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTEqual(this, arg);
    }
}
