/*
 * Models a token whose text is always ".", told apart only by its line and position. The clones
 * copy line and position, kindToken reports TokenEnum.DOT, and each apply overload sends this node
 * to the visitor's caseTDot.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TDot
        extends Token {
    public TDot() {
        // The fixed text is set through super because the local setText override refuses all
        // changes.
        super.setText(".");
    }

    public TDot(
            int line,
            int pos) {
        super.setText(".");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TDot clone() {
        return new TDot(
                getLine(),
                getPos());
    }

    @Override
    public TDot clone(
            Map<Node, Node> map) {
        TDot node =
                new TDot(
                        getLine(),
                        getPos());
        // Adds the original-to-copy pair to the map so this token's copy can be found from the
        // original.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DOT;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TDot text.");
    }

    /**
     * The cast requires an Analysis; any other Switch type throws ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTDot(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTDot(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTDot(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTDot(this, arg);
    }
}
