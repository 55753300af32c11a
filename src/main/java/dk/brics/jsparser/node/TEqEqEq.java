/*
 * Models the "===" token as a fixed-text node. The constructors fix the text and optionally record
 * the line and position. The two clone methods rebuild the token from that position, the second
 * also logging the copy in a map. The apply overloads route the token to caseTEqEqEq on each kind
 * of visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEqEqEq extends Token
{
    public TEqEqEq()
    {
        super.setText("===");
    }

    public TEqEqEq(int line, int pos)
    {
        // This has to bypass the overriding setText, which throws for any argument, so it calls
        // the superclass version directly.
        super.setText("===");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TEqEqEq clone()
    {
        return new TEqEqEq(this.getLine(), this.getPos());
    }

    @Override
	public TEqEqEq clone(Map<Node,Node> oldToNewMap)
    {
        TEqEqEq token = new TEqEqEq(this.getLine(), this.getPos());
        // The mapping lets a caller cloning a tree find which new node stands in for this
        // original.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.EQEQEQ;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TEqEqEq text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTEqEqEq(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTEqEqEq(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTEqEqEq(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTEqEqEq(this, question);
    }
}
