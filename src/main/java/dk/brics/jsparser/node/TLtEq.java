/*
 * Token for the "<=" operator. It is built with fixed text and an optional position, and both
 * clone methods copy that position. apply hands the token to caseTLtEq on an Analysis, Answer,
 * Question or QuestionAnswer visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLtEq extends Token
{
    public TLtEq()
    {
        // This bypasses the overridden setText, which would otherwise throw before the object is
        // fully built.
        super.setText("<=");
    }

    public TLtEq(int line, int pos)
    {
        super.setText("<=");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLtEq clone()
    {
        return new TLtEq(getLine(), getPos());
    }

    @Override
    public TLtEq clone(Map<Node, Node> oldToNewMap)
    {
        TLtEq token = new TLtEq(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LTEQ;
    }

    @Override
    public void setText(String text)
    {
        // The text is fixed at "<=". Any attempt to change it raises an unchecked exception.
        throw new RuntimeException("Cannot change TLtEq text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLtEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLtEq(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLtEq(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLtEq(this, question); }
}
