/*
 * Represents the ">=" token as a node whose text is fixed by its constructors. The constructors
 * optionally record a line and position, which are all the clone methods copy. Each apply overload
 * dispatches to caseTGtEq, with or without a question, on the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGtEq extends Token
{
    public TGtEq()
    {
        super.setText(">=");
    }

    public TGtEq(int line, int pos)
    {
        // This calls super.setText directly because this class overrides setText to throw, which
        // would otherwise make construction fail.
        super.setText(">=");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TGtEq clone()
    {
        return new TGtEq(this.getLine(), this.getPos());
    }

    @Override
	public TGtEq clone(Map<Node,Node> oldToNewMap)
    {
        TGtEq token = new TGtEq(this.getLine(), this.getPos());
        // The entry lets a caller that clones a whole tree find the copy standing in for this
        // token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GTEQ;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TGtEq text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTGtEq(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTGtEq(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTGtEq(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTGtEq(this, question);
    }
}
