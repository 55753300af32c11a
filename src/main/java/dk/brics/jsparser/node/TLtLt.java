/*
 * Token for the "<<" left-shift operator, with fixed text. Its constructors set the text and
 * optionally the line and position, which the clones then copy. Each apply overload passes the
 * token to caseTLtLt on the visitor given.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLtLt extends Token
{
    public TLtLt()
    {
        super.setText("<<");
    }

    public TLtLt(int line, int pos)
    {
        // The text goes in through super before the position, because this class's own setText
        // always throws.
        super.setText("<<");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLtLt clone()
    {
        // Makes a new token at the same line and position without touching any map.
        return new TLtLt(getLine(), getPos());
    }

    @Override
    public TLtLt clone(Map<Node, Node> oldToNewMap)
    {
        TLtLt token = new TLtLt(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LTLT;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLtLt text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLtLt(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLtLt(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLtLt(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLtLt(this, question); }
}
