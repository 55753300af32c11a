/*
 * Defines a token with the fixed text "Flow", carrying only a line and a position. Both clone
 * forms copy those values, kindToken reports TokenEnum.FLOW, and each apply overload routes this
 * node to the visitor's caseTFlow.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TFlow
        extends Token {
    public TFlow() {
        // Uses super.setText because this class's setText rejects all calls, including those from
        // its own constructors.
        super.setText("Flow");
    }

    public TFlow(
            int line,
            int pos) {
        super.setText("Flow");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TFlow clone() {
        return new TFlow(
                getLine(),
                getPos());
    }

    @Override
    public TFlow clone(
            Map<Node, Node> map) {
        TFlow node =
                new TFlow(
                        getLine(),
                        getPos());
        // Keyed by the original, so a caller cloning many nodes can find this copy.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.FLOW;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TFlow text.");
    }

    /**
     * The switch must be an Analysis, or the cast fails with ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTFlow(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTFlow(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTFlow(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTFlow(this, arg);
    }
}
