/*
 * Represents a line-ending token whose text is supplied by the caller rather than fixed. Unlike
 * the fixed-text tokens, this class does not override setText, so the constructors and later
 * callers use the inherited setter. Cloning copies the text along with the line and position, and
 * the apply overloads dispatch to caseTEndl.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TEndl extends Token
{
    public TEndl(String text)
    {
        setText(text);
    }

    public TEndl(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
	public TEndl clone()
    {
        // The text is passed along with line and position because it varies per instance and would
        // otherwise be lost in the copy.
        return new TEndl(this.getText(),
                         this.getLine(),
                         this.getPos());
    }

    @Override
	public TEndl clone(Map<Node,Node> oldToNewMap)
    {
        TEndl token = new TEndl(this.getText(), this.getLine(), this.getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        // The kind is ENDL whatever text the token holds.
        return TokenEnum.ENDL;
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTEndl(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTEndl(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTEndl(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTEndl(this, question);
    }
}
