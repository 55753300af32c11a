/*
 * Stands for the "Node" token, which kindToken reports as TokenEnum.NODETYPESPECIFIER. The
 * constructors fix the text "Node", and a setText that throws on any call guards it, so clones
 * need only line and position. Each apply overload passes the token to caseTNodeTypeSpecifier on
 * the analysis object given.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TNodeTypeSpecifier
    extends Token
{
    public TNodeTypeSpecifier()
    {
        super.setText("Node");
    }

    public TNodeTypeSpecifier(
        int line,
        int pos)
    {
        // Writing through super skips this class's own setText, which would throw before the
        // object is fully built.
        super.setText("Node");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TNodeTypeSpecifier clone()
    {
        return new TNodeTypeSpecifier(getLine(), getPos());
    }

    @Override
    public TNodeTypeSpecifier clone(Map<Node, Node> map)
    {
        TNodeTypeSpecifier node = new TNodeTypeSpecifier(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.NODETYPESPECIFIER;
    }
    
    @Override
    public void setText(String text)
    {
        // Every call fails, so the stored text stays "Node".
        throw new RuntimeException("Cannot change TNodeTypeSpecifier text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTNodeTypeSpecifier(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTNodeTypeSpecifier(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTNodeTypeSpecifier(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTNodeTypeSpecifier(this, question);
    }
}
