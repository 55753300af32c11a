/*
 * Models the "function" keyword as an immutable-text token node. The constructors fix the text and
 * may record a line and position. Both clone methods carry over only the position, and the
 * map-taking one also records the copy. Visitors handle the token through caseTFunction, which
 * each apply overload invokes.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TFunction extends Token
{
    public TFunction()
    {
        super.setText("function");
    }

    public TFunction(int line, int pos)
    {
        // This uses the superclass setText because the local override throws unconditionally,
        // which would break construction if called here.
        super.setText("function");
        setLine(line);
        setPos(pos);
    }

    @Override
	public TFunction clone()
    {
        return new TFunction(this.getLine(), this.getPos());
    }

    @Override
	public TFunction clone(Map<Node,Node> oldToNewMap)
    {
        TFunction token = new TFunction(this.getLine(), this.getPos());
        // Mapping this token to its copy lets a caller cloning a whole tree replace references to
        // the original with the new node.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.FUNCTION;
    }

    /**
     * @throws RuntimeException
     * this operation is not allowed
     */
    @Override
	public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TFunction text.");
    }

    @Override
	public void apply(Analysis analysis)
    {
        analysis.caseTFunction(this);
    }

    @Override
	public <A> A apply(Answer<A> caller)
    {
        return caller.caseTFunction(this);
    }

    @Override
	public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseTFunction(this, question);
    }

    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseTFunction(this, question);
    }
}
