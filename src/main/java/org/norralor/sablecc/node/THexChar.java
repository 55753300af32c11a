/*
 * Represents a hex-character token whose text is whatever string the creator supplies. Unlike the
 * fixed-text tokens, setText is not overridden here, so the text stays changeable. Clones carry
 * text, line and position, and the apply overloads route to caseTHexChar on the supplied analysis.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class THexChar
    extends Token
{
    public THexChar(
        String text)
    {
        // Goes through the inherited setText, so the text is stored as given, with no check of its
        // form in this class.
        setText(text);
    }

    public THexChar(
        String text,
        int line,
        int pos)
    {
        setText(text);

        setLine(line);
        setPos(pos);
    }

    @Override
    public THexChar clone()
    {
        // The text is copied along with the position because, unlike the fixed tokens, it can
        // differ from one instance to another.
        return new THexChar(getText(), getLine(), getPos());
    }

    @Override
    public THexChar clone(Map<Node, Node> map)
    {
        THexChar node = new THexChar(getText(), getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.HEXCHAR;
    }
    
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseTHexChar(this);
    }

    @Override
    public <A> A apply(Answer<A> theAnswer)
    {
       return theAnswer.caseTHexChar(this);
    }

    @Override
    public <Q> void apply(Question<Q> theQuestion, Q question)
    {
       theQuestion.caseTHexChar(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> theQuestionAnswer, Q question)
    {
       return theQuestionAnswer.caseTHexChar(this, question);
    }
}
