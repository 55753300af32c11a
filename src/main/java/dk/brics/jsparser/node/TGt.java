/*
 * Models the ">" token as a fixed-text node. A token is built with or without a line and position.
 * Copies reuse that position and regain the text from the constructor, and the apply overloads let
 * each visitor type handle it through caseTGt.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGt extends Token
{
    public TGt()
    {
        super.setText(">");
    }

    public TGt(int line, int pos)
    {
        // The superclass setText is used because the override in this class throws for every call.
        super.setText(">");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TGt clone()
    {
        return new TGt(this.getLine(), this.getPos());
    }

    @Override
	public TGt clone(Map<Node,Node> oldToNewMap)
    {
        TGt token = new TGt(this.getLine(), this.getPos());
        // Recording the original-to-copy pair lets a caller copying many nodes map each reference
        // to its clone.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GT;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TGt text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTGt(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTGt(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTGt(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTGt(this, question);
    }
}
