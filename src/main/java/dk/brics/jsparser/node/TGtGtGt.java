/*
 * Represents the ">>>" operator as a token node whose text is set once at construction and cannot
 * be changed afterwards. The clone methods build a new token with the same line and position. The
 * apply overloads send the token to the matching case method of whichever visitor is passed in.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TGtGtGt extends Token
{
    public TGtGtGt()
    {
        // The superclass setText is called directly because this class overrides setText to throw,
        // so an unqualified call would fail while the object is being built.
        super.setText(">>>");
    }

    public TGtGtGt(int line, int pos)
    {
        super.setText(">>>");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TGtGtGt clone()
    {
        return new TGtGtGt(getLine(), getPos());
    }

    @Override
    public TGtGtGt clone(Map<Node, Node> oldToNewMap)
    {
        TGtGtGt token = new TGtGtGt(getLine(), getPos());
        // Registers this token against its copy in the caller's map before the copy is returned.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.GTGTGT;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TGtGtGt text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTGtGtGt(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTGtGtGt(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTGtGtGt(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTGtGtGt(this, question); }
}
