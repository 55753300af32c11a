/*
 * Identifier token. Unlike the operator and keyword tokens, its text comes from the caller and
 * stays changeable, because setText is not overridden here. Cloning copies the current text
 * together with the line and position, and apply forwards to the caseTId visitor methods.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TId extends Token
{
    public TId(String text)
    {
        // Here the inherited setText is used directly, since this class places no restriction on
        // changing the text.
        setText(text);
    }


    public TId(String text, int line, int pos)
    {
        setText(text);

        setLine(line);
        setPos(pos);
    }

    @Override
    public TId clone()
    {
        return new TId(getText(), getLine(), getPos());
    }

    @Override
    public TId clone(Map<Node, Node> oldToNewMap)
    {
        // The copy takes the text as it is now, so any earlier setText call is carried over.
        TId token = new TId(getText(), getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.ID;
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTId(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTId(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTId(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTId(this, question); }
}
