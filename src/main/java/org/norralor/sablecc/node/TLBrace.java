/*
 * Stands for the "{" token. Either constructor sets its text once to "{", and an overriding
 * setText that always throws protects it. kindToken names it TokenEnum.LBRACE for code that
 * switches on token kind, and each apply method forwards to caseTLBrace on the supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLBrace
    extends Token
{
    public TLBrace()
    {
        super.setText("{");
    }

    public TLBrace(
        int line,
        int pos)
    {
        super.setText("{");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLBrace clone()
    {
        return new TLBrace(getLine(), getPos());
    }

    @Override
    public TLBrace clone(Map<Node, Node> map)
    {
        TLBrace node = new TLBrace(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LBRACE;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLBrace text.");
    }

    /**
     * Works only with a Switch that is also an Analysis; any other Switch makes the cast on the
     * next line throw ClassCastException.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLBrace(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLBrace(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLBrace(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLBrace(this, question);
    }
}
