/*
 * Represents the "false" literal keyword as a token node with fixed text. The constructors set the
 * text and, optionally, the line and position. The clone methods copy only the position, since the
 * text is reset by the constructor, and the four apply overloads dispatch to caseTFalse on the
 * given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TFalse extends Token
{
    public TFalse()
    {
        super.setText("false");
    }

    public TFalse(int line, int pos)
    {
        // The superclass setter is used because calling the overridden setText would throw and
        // abort construction.
        super.setText("false");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TFalse clone()
    {
        return new TFalse(this.getLine(), this.getPos());
    }

    @Override
	public TFalse clone(Map<Node,Node> oldToNewMap)
    {
        TFalse token = new TFalse(this.getLine(), this.getPos());
        // Storing original-to-copy here lets a caller duplicating a larger tree redirect
        // references to this token's copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.FALSE;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TFalse text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTFalse(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTFalse(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTFalse(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTFalse(this, question);
    }
}
