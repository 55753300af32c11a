/*
 * Keyword token for "in" with fixed text. It carries an optional line and position, which the two
 * clone methods copy. Its kindToken value and the apply overloads let enum-based code and
 * visitor-based code tell it apart from other tokens.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TIn extends Token
{
    public TIn()
    {
        // Sets the text through the superclass, because the local setText always throws.
        super.setText("in");
    }

    public TIn(int line, int pos)
    {
        super.setText("in");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TIn clone()
    {
        // Unlike the map-taking overload, this clone records nothing, so callers get only the new
        // token.
        return new TIn(getLine(), getPos());
    }

    @Override
    public TIn clone(Map<Node, Node> oldToNewMap)
    {
        TIn token = new TIn(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.IN;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TIn text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTIn(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTIn(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTIn(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTIn(this, question); }
}
