/*
 * Models a token whose text is always the fixed word "Control", so only its line and position
 * vary. Clones rebuild from line and position alone, kindToken reports TokenEnum.CONTROL, and each
 * apply overload routes this node to the visitor's caseTControl method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TControl
        extends Token {
    public TControl() {
        // Calls super.setText because the override below always throws, even during construction.
        super.setText("Control");
    }

    public TControl(
            int line,
            int pos) {
        super.setText("Control");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TControl clone() {
        return new TControl(
                getLine(),
                getPos());
    }

    @Override
    public TControl clone(
            Map<Node, Node> map) {
        TControl node =
                new TControl(
                        getLine(),
                        getPos());
        // Records the original-to-copy pair so the copy can be found from the original; a repeated
        // key is overwritten.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.CONTROL;
    }

    @Override
    public void setText(
            String text) {
        throw new RuntimeException("Cannot change TControl text.");
    }

    /**
     * The switch must be an Analysis, or the cast throws ClassCastException.
     */
    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTControl(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTControl(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTControl(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTControl(this, arg);
    }
}
