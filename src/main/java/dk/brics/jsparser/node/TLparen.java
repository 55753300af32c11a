/*
 * Punctuation token for "(" with fixed text and an optional source line and position. The clones
 * carry that position over. The four apply overloads give the token to caseTLparen on the visitor
 * passed in, returning a result only for the Answer and QuestionAnswer kinds.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLparen extends Token
{
    public TLparen()
    {
        // super.setText is needed here, since the override further down throws unconditionally.
        super.setText("(");
    }

    public TLparen(int line, int pos)
    {
        super.setText("(");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLparen clone()
    {
        return new TLparen(getLine(), getPos());
    }

    @Override
    public TLparen clone(Map<Node, Node> oldToNewMap)
    {
        TLparen token = new TLparen(getLine(), getPos());
        // Adds this token and its copy to the supplied map, then returns the copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LPAREN;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLparen text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLparen(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLparen(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLparen(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLparen(this, question); }
}
