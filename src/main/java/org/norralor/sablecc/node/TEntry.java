/*
 * Defines a token whose text is fixed to the word "Entry", varying only in line and position.
 * Clones copy those values, kindToken answers TokenEnum.ENTRY, and the apply overloads dispatch to
 * the visitor's caseTEntry method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TEntry
        extends Token {
    public TEntry() {
        // Gets around this class's setText, which throws, by calling the superclass version.
        super.setText("Entry");
    }

    public TEntry(
            int line,
            int pos) {
        super.setText("Entry");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TEntry clone() {
        return new TEntry(
                getLine(),
                getPos());
    }

    @Override
    public TEntry clone(
            Map<Node, Node> map) {
        TEntry node =
                new TEntry(
                        getLine(),
                        getPos());
        // Storing the pair lets a caller find this token's copy by looking up the original.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.ENTRY;
    }

    @Override
    public void setText(
            String text) {
        // Any change is rejected with a RuntimeException, so the text stays "Entry".
        throw new RuntimeException("Cannot change TEntry text.");
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTEntry(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTEntry(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTEntry(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTEntry(this, arg);
    }
}
