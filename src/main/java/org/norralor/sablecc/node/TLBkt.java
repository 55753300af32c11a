/*
 * Represents the "[" token, whose text cannot change. Each constructor writes "[" through
 * super.setText, and the local setText throws a RuntimeException for any new value. The apply
 * overloads send the token to caseTLBkt on the passed analysis, and clones recreate it from line
 * and position alone.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLBkt
    extends Token
{
    public TLBkt()
    {
        super.setText("[");
    }

    public TLBkt(
        int line,
        int pos)
    {
        super.setText("[");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLBkt clone()
    {
        return new TLBkt(getLine(), getPos());
    }

    @Override
    public TLBkt clone(Map<Node, Node> map)
    {
        TLBkt node = new TLBkt(getLine(), getPos());
        // Maps this node to its copy so that a caller cloning a whole tree can find the copy
        // later.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LBKT;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLBkt text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLBkt(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLBkt(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLBkt(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLBkt(this, question);
    }
}
