/*
 * Token for the "<" comparison operator, with text that cannot be changed. Clones rebuild it from
 * the line and position, and can record the pairing in a map. The apply overloads dispatch to
 * caseTLt on the chosen visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLt extends Token
{
    public TLt()
    {
        // The superclass setter is used because the local setText override always throws.
        super.setText("<");
    }

    public TLt(int line, int pos)
    {
        super.setText("<");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLt clone()
    {
        return new TLt(getLine(), getPos());
    }

    @Override
    public TLt clone(Map<Node, Node> oldToNewMap)
    {
        TLt token = new TLt(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        // LT identifies this token kind among the TokenEnum constants.
        return TokenEnum.LT;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLt text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLt(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLt(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLt(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLt(this, question); }
}
