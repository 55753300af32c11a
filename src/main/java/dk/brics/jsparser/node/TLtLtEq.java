/*
 * Token for the "<<=" compound assignment, whose text cannot be reassigned. It records the line
 * and position, which both clone methods copy into a fresh token. The apply overloads route it to
 * caseTLtLtEq on the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLtLtEq extends Token
{
    public TLtLtEq()
    {
        // Uses super.setText, since the overridden setText below rejects every call.
        super.setText("<<=");
    }

    public TLtLtEq(int line, int pos)
    {
        super.setText("<<=");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLtLtEq clone()
    {
        return new TLtLtEq(getLine(), getPos());
    }

    @Override
    public TLtLtEq clone(Map<Node, Node> oldToNewMap)
    {
        TLtLtEq token = new TLtLtEq(getLine(), getPos());
        // Stores the original-to-copy pairing in the caller's map before returning the copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LTLTEQ;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLtLtEq text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLtLtEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLtLtEq(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLtLtEq(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLtLtEq(this, question); }
}
