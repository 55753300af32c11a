/*
 * Stands for the "^" token. Each constructor fixes its text at "^", and a setText that always
 * throws keeps it there. The clone methods rebuild a THat from line and position, and the four
 * apply methods forward to caseTHat on whichever analysis object is passed, with or without an
 * extra question argument.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class THat
    extends Token
{
    public THat()
    {
        super.setText("^");
    }

    public THat(
        int line,
        int pos)
    {
        super.setText("^");

        setLine(line);
        setPos(pos);
    }

    @Override
    public THat clone()
    {
        return new THat(getLine(), getPos());
    }

    @Override
    public THat clone(Map<Node, Node> map)
    {
        // Records the original-to-copy pair so that code cloning a larger tree can look up this
        // token's copy in the shared map.
        THat node = new THat(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.HAT;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change THat text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTHat(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTHat(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTHat(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTHat(this, question);
    }
}
