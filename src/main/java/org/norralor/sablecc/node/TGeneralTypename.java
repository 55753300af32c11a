/*
 * Holds a token whose text is supplied by the caller, with an optional line and position. The
 * clone methods copy text, line and position, kindToken reports TokenEnum.GENERALTYPENAME, and
 * every apply overload passes this node to the visitor's caseTGeneralTypename.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TGeneralTypename
        extends Token {
    public TGeneralTypename(
            String text) {
        // Sets only the text; line and position keep whatever Token gives them.
        setText(text);
    }

    public TGeneralTypename(
            String text,
            int line,
            int pos) {
        // The inherited setText is used as is, since this class does not override it.
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TGeneralTypename clone() {
        return new TGeneralTypename(
                getText(),
                getLine(),
                getPos());
    }

    @Override
    public TGeneralTypename clone(
            Map<Node, Node> map) {
        TGeneralTypename node =
                new TGeneralTypename(
                        getText(),
                        getLine(),
                        getPos());
        // Lets a caller that clones many nodes find this token's copy from the original.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GENERALTYPENAME;
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTGeneralTypename(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTGeneralTypename(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTGeneralTypename(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTGeneralTypename(this, arg);
    }
}
