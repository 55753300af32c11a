/*
 * Represents the "for" keyword as a token node with fixed text. The constructors set the text and,
 * optionally, the line and position. Cloning recreates the token from only that position. Each
 * apply overload performs double dispatch by calling caseTFor on the supplied visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TFor extends Token
{
    public TFor()
    {
        super.setText("for");
    }

    public TFor(int line, int pos)
    {
        // The call goes to the superclass directly because this class's setText override rejects
        // all changes by throwing.
        super.setText("for");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TFor clone()
    {
        return new TFor(this.getLine(), this.getPos());
    }

    @Override
	public TFor clone(Map<Node,Node> oldToNewMap)
    {
        TFor token = new TFor(this.getLine(), this.getPos());
        // Adding the pair to the map lets callers copying a tree look up the clone that replaces
        // this token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.FOR;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TFor text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTFor(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTFor(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTFor(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTFor(this, question);
    }
}
