/*
 * Represents a token whose text is fixed to "$", so instances differ only in line and position.
 * Cloning rebuilds from those two values, kindToken gives TokenEnum.DOLLAR, and the apply
 * overloads hand this node to caseTDollar.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDollar
        extends Token {
    public TDollar() {
        // super.setText bypasses the throwing override so the fixed text can be installed.
        super.setText("$");
    }

    public TDollar(
            int line,
            int pos) {
        super.setText("$");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDollar clone() {
        return new TDollar(
                getLine(),
                getPos());
    }

    @Override
    public TDollar clone(
            Map<Node, Node> map) {
        TDollar node =
                new TDollar(
                        getLine(),
                        getPos());
        // Recording the pair lets a caller that clones many nodes map this original token to its
        // copy.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DOLLAR;
    }

    @Override
    public void setText(
            String text) {
        // Every call fails, so the text stays "$" for the token's whole life.
        throw new RuntimeException("Cannot change TDollar text.");
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDollar(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDollar(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDollar(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDollar(this, arg);
    }
}
