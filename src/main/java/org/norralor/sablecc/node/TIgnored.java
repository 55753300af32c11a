/*
 * Is the fixed "Ignored" keyword token. Its text is assigned only through super.setText in the
 * constructors, because its own setText throws on every call, so the text stays "Ignored" for the
 * life of the object and of its clones. The apply methods forward to caseTIgnored on the given
 * analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TIgnored
    extends Token
{
    public TIgnored()
    {
        super.setText("Ignored");
    }

    public TIgnored(
        int line,
        int pos)
    {
        // Using super here bypasses the throwing override below; calling setText directly would
        // raise the RuntimeException during construction.
        super.setText("Ignored");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TIgnored clone()
    {
        return new TIgnored(getLine(), getPos());
    }

    @Override
    public TIgnored clone(Map<Node, Node> map)
    {
        TIgnored node = new TIgnored(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.IGNORED;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TIgnored text.");
    }

    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTIgnored(this);
    }

    /**
     * Returns whatever the answer's caseTIgnored produces, so the caller's Answer decides the
     * result type A.
     */
    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTIgnored(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTIgnored(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTIgnored(this, question);
    }
}
