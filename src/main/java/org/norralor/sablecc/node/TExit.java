/*
 * Models a token whose text is the fixed word "Exit", so only line and position change between
 * instances. Clones rebuild from line and position, kindToken gives TokenEnum.EXIT, and the apply
 * overloads call caseTExit on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TExit
        extends Token {
    public TExit() {
        // Gets around the throwing setText override by calling the superclass method directly.
        super.setText("Exit");
    }

    public TExit(
            int line,
            int pos) {
        super.setText("Exit");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TExit clone() {
        return new TExit(
                getLine(),
                getPos());
    }

    @Override
    public TExit clone(
            Map<Node, Node> map) {
        TExit node =
                new TExit(
                        getLine(),
                        getPos());
        // Maps the original to its copy so the new token can be looked up from the old one.
        map.put(
                this,
                node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EXIT;
    }

    @Override
    public void setText(
            String text) {
        // Always throws, so the text can never differ from "Exit".
        throw new RuntimeException("Cannot change TExit text.");
    }

    public void apply(
            Switch sw) {
        ((Analysis) sw).caseTExit(this);
    }

    @Override
    public <A> A apply(
            Answer<A> answer) {
        return answer.caseTExit(this);
    }

    @Override
    public <Q> void apply(
            Question<Q> question, Q arg) {
        question.caseTExit(this, arg);
    }

    @Override
    public <Q, A> A apply(
            QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTExit(this, arg);
    }
}
