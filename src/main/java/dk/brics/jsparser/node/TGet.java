/*
 * Represents the "get" word as a token node with fixed text. The constructors set the text and,
 * optionally, the line and position. The clone methods rebuild the token from that position alone,
 * and the apply overloads pass it to caseTGet on whichever visitor is supplied.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGet extends Token
{
    public TGet()
    {
        super.setText("get");
    }

    public TGet(int line, int pos)
    {
        // This must call the superclass setter, since this class overrides setText to throw a
        // RuntimeException on any input.
        super.setText("get");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TGet clone()
    {
        return new TGet(this.getLine(), this.getPos());
    }

    @Override
	public TGet clone(Map<Node,Node> oldToNewMap)
    {
        TGet token = new TGet(this.getLine(), this.getPos());
        // The map records this original and its copy so that a tree-wide clone can resolve
        // references to the new token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GET;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TGet text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTGet(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTGet(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTGet(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTGet(this, question);
    }
}
