/*
 * Represents the "-" token. Its text is set to "-" at construction and never changes afterward,
 * because the overriding setText always throws. kindToken reports TokenEnum.MINUS, and the apply
 * overloads forward to caseTMinus on the passed analysis, with or without a question argument.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TMinus
    extends Token
{
    public TMinus()
    {
        super.setText("-");
    }

    public TMinus(
        int line,
        int pos)
    {
        // super.setText is needed here; the override below would throw if it were called during
        // construction.
        super.setText("-");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TMinus clone()
    {
        return new TMinus(getLine(), getPos());
    }

    @Override
    public TMinus clone(Map<Node, Node> map)
    {
        TMinus node = new TMinus(getLine(), getPos());
        // Stores the original-to-copy pair in the caller's map before returning the copy.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.MINUS;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TMinus text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTMinus(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTMinus(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTMinus(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTMinus(this, question);
    }
}
