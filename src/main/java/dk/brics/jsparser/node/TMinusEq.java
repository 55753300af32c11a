/*
 * Token for the "-=" compound assignment operator, with fixed text and an optional source
 * position. Cloning keeps the position, and the map-taking clone also records the pairing. The
 * apply overloads dispatch the token to caseTMinusEq on the visitor passed in.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TMinusEq extends Token
{
    public TMinusEq()
    {
        // The superclass setter is needed because calling the local override would throw during
        // construction.
        super.setText("-=");
    }

    public TMinusEq(int line, int pos)
    {
        super.setText("-=");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TMinusEq clone()
    {
        return new TMinusEq(getLine(), getPos());
    }

    @Override
    public TMinusEq clone(Map<Node, Node> oldToNewMap)
    {
        TMinusEq token = new TMinusEq(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.MINUSEQ;
    }

    @Override
    public void setText(String text)
    {
        // The token's text stays "-=" because every call here throws.
        throw new RuntimeException("Cannot change TMinusEq text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTMinusEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTMinusEq(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTMinusEq(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTMinusEq(this, question); }
}
