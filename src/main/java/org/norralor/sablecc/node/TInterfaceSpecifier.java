/*
 * Provides the "I" token, a one-character fixed-text token reported as
 * TokenEnum.INTERFACESPECIFIER. Construction stores "I" through the superclass setter, and the
 * overriding setText refuses later changes. Clones copy only line and position, and the apply
 * overloads pass the token to caseTInterfaceSpecifier on the supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TInterfaceSpecifier
    extends Token
{
    public TInterfaceSpecifier()
    {
        super.setText("I");
    }

    public TInterfaceSpecifier(
        int line,
        int pos)
    {
        super.setText("I");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TInterfaceSpecifier clone()
    {
        // No text argument is needed: the constructor always writes "I", so line and position are
        // all a copy has to carry.
        return new TInterfaceSpecifier(getLine(), getPos());
    }

    @Override
    public TInterfaceSpecifier clone(Map<Node, Node> map)
    {
        TInterfaceSpecifier node = new TInterfaceSpecifier(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.INTERFACESPECIFIER;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TInterfaceSpecifier text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTInterfaceSpecifier(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTInterfaceSpecifier(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       // Passes the caller's question value through unchanged; nothing is returned because
       // Question has no result type.
       theQuestion.caseTInterfaceSpecifier(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTInterfaceSpecifier(this, question);
    }
}
