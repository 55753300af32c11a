/*
 * Represents the ">>=" token as a node with fixed text. The constructors set that text and,
 * optionally, a line and position. The clone methods copy only the position, because the
 * constructor restores the text, and the four apply overloads route the token to caseTGtGtEq on
 * each kind of visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TGtGtEq extends Token
{
    public TGtGtEq()
    {
        super.setText(">>=");
    }

    public TGtGtEq(int line, int pos)
    {
        // The superclass setText is called explicitly because this class's own setText always
        // throws, so using it here would abort construction.
        super.setText(">>=");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TGtGtEq clone()
    {
        return new TGtGtEq(this.getLine(), this.getPos());
    }

    @Override
	public TGtGtEq clone(Map<Node,Node> oldToNewMap)
    {
        TGtGtEq token = new TGtGtEq(this.getLine(), this.getPos());
        // The old-to-new entry lets a caller cloning an entire tree look up which node replaced
        // this original token.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GTGTEQ;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TGtGtEq text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTGtGtEq(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTGtGtEq(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTGtGtEq(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTGtGtEq(this, question);
    }
}
