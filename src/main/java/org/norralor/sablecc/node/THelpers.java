/*
 * Holds the "Helpers" keyword token, whose text never varies. Both constructors write it through
 * the superclass setter, and the local setText override rejects every change with a
 * RuntimeException. kindToken reports TokenEnum.HELPERS, and each apply method forwards to
 * caseTHelpers on the supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class THelpers
    extends Token
{
    public THelpers()
    {
        super.setText("Helpers");
    }

    public THelpers(
        int line,
        int pos)
    {
        // Line and position are set after the text; setLine and setPos come from Token and are not
        // overridden here.
        super.setText("Helpers");

        setLine(line);
        setPos(pos);
    }

    @Override
    public THelpers clone()
    {
        return new THelpers(getLine(), getPos());
    }

    @Override
    public THelpers clone(Map<Node, Node> map)
    {
        THelpers node = new THelpers(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.HELPERS;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change THelpers text.");
    }

    /**
     * Precondition: sw must be an Analysis, because the cast on the next line throws
     * ClassCastException for any other Switch.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTHelpers(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTHelpers(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTHelpers(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTHelpers(this, question);
    }
}
