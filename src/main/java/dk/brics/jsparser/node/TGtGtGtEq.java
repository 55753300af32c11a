/*
 * Token node for the ">>>=" compound assignment operator, with fixed text. It can be cloned with
 * its position kept. Through its apply overloads it dispatches to the caseTGtGtGtEq method of any
 * of the four visitor kinds.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TGtGtGtEq extends Token
{
    public TGtGtGtEq()
    {
        super.setText(">>>=");
    }

    public TGtGtGtEq(int line, int pos)
    {
        // Same bypass of the throwing override as in the no-argument constructor. The position is
        // applied only after the text has been set.
        super.setText(">>>=");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TGtGtGtEq clone()
    {
        return new TGtGtGtEq(getLine(), getPos());
    }

    @Override
    public TGtGtGtEq clone(Map<Node, Node> oldToNewMap)
    {
        TGtGtGtEq token = new TGtGtGtEq(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GTGTGTEQ;
    }

    @Override
    public void setText(String text)
    {
        // RuntimeException is unchecked, so callers get no compile-time warning. Any attempt to
        // retext this token fails only at run time.
        throw new RuntimeException("Cannot change TGtGtGtEq text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTGtGtGtEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTGtGtGtEq(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTGtGtGtEq(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTGtGtGtEq(this, question); }
}
