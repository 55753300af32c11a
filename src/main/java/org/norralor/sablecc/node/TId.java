/*
 * Models an identifier token whose text the caller supplies and can later change through the
 * inherited setText. The clone methods copy text, line and position, and the map variant also
 * registers the original-to-copy pair. Each apply overload hands the token to caseTId on the given
 * analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TId
    extends Token
{
    public TId(
        String text)
    {
        setText(text);
    }

    public TId(
        String text,
        int line,
        int pos)
    {
        // The text is set first, then line and position; the one-argument constructor leaves those
        // two at whatever Token defaults them to.
        setText(text);

        setLine(line);
        setPos(pos);
    }

    @Override
    public TId clone()
    {
        return new TId(getText(), getLine(), getPos());
    }

    @Override
    public TId clone(Map<Node, Node> map)
    {
        TId node = new TId(getText(), getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.ID;
    }
    
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTId(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTId(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTId(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTId(this, question);
    }
}
