/*
 * Models the "." token as a node whose text is set only by its constructors. The clone methods
 * copy just the line and position, because the text comes back from the constructor. The apply
 * overloads dispatch to caseTDot on whichever visitor or question-answer object is supplied.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TDot extends Token
{
    public TDot()
    {
        super.setText(".");
    }

    public TDot(int line, int pos)
    {
        // This uses super.setText because the overriding setText in this class rejects every call
        // with a RuntimeException.
        super.setText(".");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TDot clone()
    {
        return new TDot(this.getLine(), this.getPos());
    }

    @Override
	public TDot clone(Map<Node,Node> oldToNewMap)
    {
        TDot token = new TDot(this.getLine(), this.getPos());
        // The map entry keys the original token to its copy, so later steps of a tree copy can
        // redirect references to this node.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DOT;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TDot text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTDot(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTDot(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTDot(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTDot(this, question);
    }
}
