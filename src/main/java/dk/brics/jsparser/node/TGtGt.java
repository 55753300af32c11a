/*
 * Models the ">>" token as a fixed-text node. The constructors set the text and, optionally, the
 * line and position. The clone methods recreate the token from that position and may log the copy
 * in a caller-supplied map, and the apply overloads forward it to caseTGtGt on the visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGtGt extends Token
{
    public TGtGt()
    {
        super.setText(">>");
    }

    public TGtGt(int line, int pos)
    {
        // This goes to the superclass setter because the override below throws a RuntimeException
        // whatever text is passed.
        super.setText(">>");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TGtGt clone()
    {
        return new TGtGt(this.getLine(), this.getPos());
    }

    @Override
	public TGtGt clone(Map<Node,Node> oldToNewMap)
    {
        TGtGt token = new TGtGt(this.getLine(), this.getPos());
        // Storing the original and its copy in the map lets tree-copying code redirect references
        // to the new token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GTGT;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TGtGt text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTGtGt(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTGtGt(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTGtGt(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTGtGt(this, question);
    }
}
