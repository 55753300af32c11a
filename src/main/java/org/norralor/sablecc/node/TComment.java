/*
 * Builds a token node whose text is chosen by the caller, either alone or with a line and
 * position. Both clone forms copy text, line and position into a new TComment. kindToken reports
 * TokenEnum.COMMENT, and each apply overload passes this node to the visitor's caseTComment
 * method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TComment
        extends Token {
    public TComment(
            String text) {
        // Only the text is set here; line and position are left as Token leaves them.
        setText(text);
    }

    public TComment(
            String text,
            int line,
            int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TComment clone() {
        return new TComment(
                getText(),
                getLine(),
                getPos());
    }

    @Override
    public TComment clone(
            Map<Node, Node> map) {
        TComment node =
                new TComment(
                        getText(),
                        getLine(),
                        getPos());
        // Maps this original to its copy, so a caller cloning many nodes can later look up the new
        // node by the old one.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.COMMENT;
    }

    /**
     * Requires an Analysis; any other Switch makes the cast throw ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTComment(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTComment(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTComment(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTComment(this, arg);
    }
}
