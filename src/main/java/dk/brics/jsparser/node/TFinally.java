/*
 * Models the "finally" keyword as a token node whose text cannot be changed through its public
 * setter. A token is created with or without a line and position. The clone methods reproduce that
 * position, and the apply overloads forward the token, plus any question, to caseTFinally on the
 * visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TFinally extends Token
{
    public TFinally()
    {
        super.setText("finally");
    }

    public TFinally(int line, int pos)
    {
        // This calls super.setText, not setText, because the override defined below throws a
        // RuntimeException for every call.
        super.setText("finally");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TFinally clone()
    {
        return new TFinally(this.getLine(), this.getPos());
    }

    @Override
	public TFinally clone(Map<Node,Node> oldToNewMap)
    {
        TFinally token = new TFinally(this.getLine(), this.getPos());
        // The entry maps this original to its new copy, so code cloning a whole tree can rewire
        // references to point at the copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.FINALLY;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TFinally text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTFinally(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTFinally(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTFinally(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTFinally(this, question);
    }
}
