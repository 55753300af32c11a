/*
 * Represents the "==" token as a node with immutable text. A token can be built with or without a
 * line and position. Its copies keep that position and regain the text from the constructor, and
 * visitors receive it through caseTEqEq via the apply overloads.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEqEq extends Token
{
    public TEqEq()
    {
        super.setText("==");
    }

    public TEqEq(int line, int pos)
    {
        // The superclass setter is called explicitly because this class's setText override throws
        // a RuntimeException unconditionally.
        super.setText("==");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TEqEq clone()
    {
        return new TEqEq(this.getLine(), this.getPos());
    }

    @Override
	public TEqEq clone(Map<Node,Node> oldToNewMap)
    {
        TEqEq token = new TEqEq(this.getLine(), this.getPos());
        // Putting this token and its clone into the map lets callers copying whole trees swap each
        // original node for its copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EQEQ;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TEqEq text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTEqEq(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTEqEq(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTEqEq(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTEqEq(this, question);
    }
}
