/*
 * Models the "New" keyword token, whose text cannot change. Both constructors assign "New" through
 * the superclass setter, and setText on this class throws a RuntimeException. Clones carry only
 * line and position, and each apply method sends the token to caseTNew on the supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TNew
    extends Token
{
    public TNew()
    {
        super.setText("New");
    }

    public TNew(
        int line,
        int pos)
    {
        // The position constructor sets the same fixed text first, then the line and position the
        // caller gives.
        super.setText("New");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TNew clone()
    {
        return new TNew(getLine(), getPos());
    }

    @Override
    public TNew clone(Map<Node, Node> map)
    {
        TNew node = new TNew(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.NEW;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TNew text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTNew(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       // Returns whatever the passed Answer's caseTNew yields for this token, in that Answer's
       // result type.
       return theAnswer.caseTNew(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTNew(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTNew(this, question);
    }
}
