/*
 * Models the fixed "do" keyword as a token node. The constructors set its text and, optionally,
 * its line and position. The clone methods rebuild a token from that position, and each apply
 * overload passes the token to the matching caseTDo method of the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TDo extends Token
{
    public TDo()
    {
        // This goes through the superclass setText because the override below throws, so an
        // unqualified call here would make construction fail.
        super.setText("do");
    }

    public TDo(int line, int pos)
    {
        super.setText("do");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TDo clone()
    {
        return new TDo(this.getLine(), this.getPos());
    }

    @Override
	public TDo clone(Map<Node,Node> oldToNewMap)
    {
        TDo token = new TDo(this.getLine(), this.getPos());
        // Recording the old-to-new pair lets a caller copying a whole tree find the copy that
        // replaced this token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.DO;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TDo text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTDo(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTDo(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTDo(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTDo(this, question);
    }
}
