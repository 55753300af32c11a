/*
 * Represents the "else" keyword as a token node with fixed text. Line and position are optional at
 * construction and are the only state the clone methods carry over. Visitors reach this class
 * through the apply overloads, each of which calls caseTElse with this token and any supplied
 * question.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TElse extends Token
{
    public TElse()
    {
        super.setText("else");
    }

    public TElse(int line, int pos)
    {
        // This must call the superclass method, since calling setText as overridden below would
        // throw before the token is usable.
        super.setText("else");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TElse clone()
    {
        return new TElse(this.getLine(), this.getPos());
    }

    @Override
	public TElse clone(Map<Node,Node> oldToNewMap)
    {
        TElse token = new TElse(this.getLine(), this.getPos());
        // The new token is stored against the original so a caller cloning many nodes can map each
        // old node to its replacement.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.ELSE;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TElse text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTElse(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTElse(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTElse(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTElse(this, question);
    }
}
