/*
 * Keyword token for "instanceof". Its text is fixed once and any later setText call is rejected
 * with an exception. Clones keep the same line and position. The apply overloads forward to
 * caseTInstanceof on the given Analysis, Answer, Question or QuestionAnswer visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TInstanceof extends Token
{
    public TInstanceof()
    {
        super.setText("instanceof");
    }

    public TInstanceof(int line, int pos)
    {
        // Uses super.setText for the same reason as the other constructor: the override below
        // always throws.
        super.setText("instanceof");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TInstanceof clone()
    {
        return new TInstanceof(getLine(), getPos());
    }

    @Override
    public TInstanceof clone(Map<Node, Node> oldToNewMap)
    {
        TInstanceof token = new TInstanceof(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        // Returns a single enum constant, so code can branch on the token kind without testing the
        // class.
        return TokenEnum.INSTANCEOF;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TInstanceof text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTInstanceof(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTInstanceof(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTInstanceof(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTInstanceof(this, question); }
}
