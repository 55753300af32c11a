/*
 * Represents a token fixed to the text ":}", so instances differ only in line and position.
 * Cloning copies line and position, kindToken answers TokenEnum.GENERALEND, and the apply
 * overloads pass this node to the visitor's caseTGeneralEnd.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TGeneralEnd
        extends Token {
    public TGeneralEnd() {
        // The fixed text is installed through super, since the local setText override always
        // throws.
        super.setText(":}");
    }

    public TGeneralEnd(
            int line,
            int pos) {
        super.setText(":}");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TGeneralEnd clone() {
        return new TGeneralEnd(
                getLine(),
                getPos());
    }

    @Override
    public TGeneralEnd clone(
            Map<Node, Node> map) {
        TGeneralEnd node =
                new TGeneralEnd(
                        getLine(),
                        getPos());
        // Records the original-to-copy pair so the copy of this token can be looked up after
        // cloning.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GENERALEND;
    }

    @Override
    public void setText(
            String text) {
        // Rejects every change, so the text stays ":}" for the life of the token.
        throw new RuntimeException("Cannot change TGeneralEnd text.");
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTGeneralEnd(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTGeneralEnd(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTGeneralEnd(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTGeneralEnd(this, arg);
    }
}
