/*
 * Models the fixed ">" token of the tree: both constructors set that text, setText is overridden
 * to throw so it can never change, and clones keep only line and position. Each apply overload
 * passes the token to the caseTGt method of the given analysis, so callers can dispatch on node
 * kind through double dispatch.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TGt
    extends Token
{
    public TGt()
    {
        // Calls super.setText because the overriding setText below throws, so a plain setText call
        // here would fail during construction.
        super.setText(">");
    }

    public TGt(
        int line,
        int pos)
    {
        super.setText(">");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TGt clone()
    {
        return new TGt(getLine(), getPos());
    }

    @Override
    public TGt clone(Map<Node, Node> map)
    {
        TGt node = new TGt(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.GT;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TGt text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTGt(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTGt(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTGt(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTGt(this, question);
    }
}
