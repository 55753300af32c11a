/*
 * Represents the "<" token, whose text is always "<". The constructors store it through the
 * superclass setter, and the override of setText rejects any change. Cloning keeps line and
 * position, and apply hands the token to caseTLt on whichever analysis object is passed in.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLt
    extends Token
{
    public TLt()
    {
        super.setText("<");
    }

    public TLt(
        int line,
        int pos)
    {
        super.setText("<");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLt clone()
    {
        return new TLt(getLine(), getPos());
    }

    @Override
    public TLt clone(Map<Node, Node> map)
    {
        // Differs from clone() only by recording this token against its copy in the caller's map.
        TLt node = new TLt(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LT;
    }
    
    @Override
    public void setText(String text)
    {
        // Throws for every argument, including the text the token already holds.
        throw new RuntimeException("Cannot change TLt text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLt(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLt(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLt(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLt(this, question);
    }
}
