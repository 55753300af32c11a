/*
 * Models a token whose text is fixed to "States", with a line and position set by the second
 * constructor. Cloning rebuilds the token from its position, since the constructor supplies the
 * text. Each apply overload routes the token to caseTStates on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TStates extends Token
{
    public TStates()
    {
        // Goes through the superclass setter, because this class's setText throws for every
        // caller.
        super.setText("States");
    }

    public TStates(int line, int pos)
    {
        super.setText("States");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TStates clone()
    {
        return new TStates(
                getLine(),
                getPos());
    }
    
    @Override
    public TStates clone(Map<Node, Node> map)
    {
        TStates node = new TStates(
                getLine(),
                getPos());
        // Lets a tree-wide clone look up this token's copy when redirecting references.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.STATES;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TStates text.");
    }

    /**
     * Casts the switch to Analysis; other Switch types throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTStates(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTStates(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTStates(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTStates(this, arg);
    }
}
