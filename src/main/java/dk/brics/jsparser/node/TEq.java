/*
 * Models the "=" token as a node with fixed text. The constructors set the text and, optionally,
 * the line and position. Cloning reuses only that position, because the text is reset by the
 * constructor. Each apply overload calls caseTEq on the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEq extends Token
{
    public TEq()
    {
        super.setText("=");
    }

    public TEq(int line, int pos)
    {
        // This uses super.setText because the local override throws on every call, including calls
        // made from the constructor.
        super.setText("=");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TEq clone()
    {
        return new TEq(this.getLine(), this.getPos());
    }

    @Override
	public TEq clone(Map<Node,Node> oldToNewMap)
    {
        TEq token = new TEq(this.getLine(), this.getPos());
        // The old-to-new entry lets a caller that clones a tree resolve references from the
        // original token to its copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EQ;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TEq text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTEq(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTEq(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTEq(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTEq(this, question);
    }
}
