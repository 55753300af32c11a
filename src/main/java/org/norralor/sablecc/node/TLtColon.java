/*
 * Stands for the two-character "<:" token, which is kept as a single token. Its text never changes
 * after construction because setText is overridden to throw. kindToken returns TokenEnum.LTCOLON,
 * clones are made from line and position, and each apply passes the token to caseTLtColon on the
 * given analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TLtColon
    extends Token
{
    public TLtColon()
    {
        super.setText("<:");
    }

    public TLtColon(
        int line,
        int pos)
    {
        // Both characters are stored as one text value; super.setText avoids the throwing override
        // in this class.
        super.setText("<:");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLtColon clone()
    {
        return new TLtColon(getLine(), getPos());
    }

    @Override
    public TLtColon clone(Map<Node, Node> map)
    {
        TLtColon node = new TLtColon(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.LTCOLON;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLtColon text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTLtColon(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTLtColon(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTLtColon(this, question);
    }

    /**
     * Returns the analysis result for this token given the caller's question, with both types set
     * by the QuestionAnswer.
     */
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTLtColon(this, question);
    }
}
