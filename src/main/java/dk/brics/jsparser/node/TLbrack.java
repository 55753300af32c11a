/*
 * Punctuation token for "[" whose text cannot be changed after construction. It keeps a source
 * line and position, which both clone methods carry over. The apply overloads route the token to
 * caseTLbrack on the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLbrack extends Token
{
    public TLbrack()
    {
        // Goes through the superclass, because setText in this class is overridden to reject every
        // call.
        super.setText("[");
    }

    public TLbrack(int line, int pos)
    {
        super.setText("[");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLbrack clone()
    {
        return new TLbrack(getLine(), getPos());
    }

    @Override
    public TLbrack clone(Map<Node, Node> oldToNewMap)
    {
        TLbrack token = new TLbrack(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LBRACK;
    }

    @Override
    public void setText(String text)
    {
        // Every call throws, whatever the argument, including null, so the token's text stays "[".
        throw new RuntimeException("Cannot change TLbrack text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLbrack(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLbrack(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLbrack(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLbrack(this, question); }
}
