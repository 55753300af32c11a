/*
 * Models the "(" token, whose fixed text "(" is set at construction and guarded against change by
 * a setText that throws. Copies are built from line and position. The four apply overloads
 * dispatch to caseTLPar on the given analysis and return its result where the analysis has one.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLPar
    extends Token
{
    public TLPar()
    {
        super.setText("(");
    }

    public TLPar(
        int line,
        int pos)
    {
        // The text is written before line and position; super.setText is required because this
        // class's own override would throw here.
        super.setText("(");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLPar clone()
    {
        return new TLPar(getLine(), getPos());
    }

    @Override
    public TLPar clone(Map<Node, Node> map)
    {
        TLPar node = new TLPar(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LPAR;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLPar text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLPar(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLPar(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLPar(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLPar(this, question);
    }
}
