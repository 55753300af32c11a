/*
 * Defines a token fixed to the word "Graph", holding only a line and a position. Both clones copy
 * those values, kindToken yields TokenEnum.GRAPH, and each apply overload forwards this node to
 * the visitor's caseTGraph method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TGraph
        extends Token {
    public TGraph() {
        // super.setText is used because the overriding setText below throws on every call.
        super.setText("Graph");
    }

    public TGraph(
            int line,
            int pos) {
        super.setText("Graph");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TGraph clone() {
        return new TGraph(
                getLine(),
                getPos());
    }

    @Override
    public TGraph clone(
            Map<Node, Node> map) {
        TGraph node =
                new TGraph(
                        getLine(),
                        getPos());
        // Pairs the original with its copy so the new node can be looked up from the old one.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GRAPH;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TGraph text.");
    }

    /**
     * Only an Analysis switch is accepted; any other type fails the cast with ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTGraph(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTGraph(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTGraph(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTGraph(this, arg);
    }
}
