/*
 * Holds the "<-" token, whose two-character text is fixed. The constructors write it through
 * super.setText, because the class's own setText throws for any value. The clones rebuild the
 * token from line and position only, and each apply overload dispatches to caseTLtMinus on the
 * supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLtMinus
    extends Token
{
    public TLtMinus()
    {
        super.setText("<-");
    }

    public TLtMinus(
        int line,
        int pos)
    {
        super.setText("<-");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLtMinus clone()
    {
        // Produces a new token at the same line and position; its text comes from the constructor,
        // not from this instance.
        return new TLtMinus(getLine(), getPos());
    }

    @Override
    public TLtMinus clone(Map<Node, Node> map)
    {
        TLtMinus node = new TLtMinus(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LTMINUS;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLtMinus text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLtMinus(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLtMinus(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLtMinus(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLtMinus(this, question);
    }
}
