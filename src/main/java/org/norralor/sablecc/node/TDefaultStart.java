/*
 * Holds a token with caller-supplied text and, in the longer constructor, a line and position. The
 * clone methods copy all three values, kindToken returns TokenEnum.DEFAULTSTART, and each apply
 * form passes this node to caseTDefaultStart on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDefaultStart
        extends Token {
    public TDefaultStart(
            String text) {
        // No line or position is set here, so both keep whatever Token gives them.
        setText(text);
    }

    public TDefaultStart(
            String text,
            int line,
            int pos) {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDefaultStart clone() {
        return new TDefaultStart(
                getText(),
                getLine(),
                getPos());
    }

    @Override
    public TDefaultStart clone(
            Map<Node, Node> map) {
        TDefaultStart node =
                new TDefaultStart(
                        getText(),
                        getLine(),
                        getPos());
        // The original is the key and the new node is the value, so a caller can look up this
        // copy.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DEFAULTSTART;
    }

    /**
     * sw must be an Analysis; otherwise the cast raises ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDefaultStart(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDefaultStart(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDefaultStart(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDefaultStart(this, arg);
    }
}
