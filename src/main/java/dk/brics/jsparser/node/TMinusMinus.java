/*
 * Token for the "--" decrement operator. Its text is set once and cannot be changed, and it
 * carries an optional line and position. The clones copy the position, and the apply overloads
 * forward to caseTMinusMinus on whichever visitor is given.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TMinusMinus extends Token
{
    public TMinusMinus()
    {
        // super.setText bypasses the override below, which always throws and would break
        // construction.
        super.setText("--");
    }

    public TMinusMinus(int line, int pos)
    {
        super.setText("--");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TMinusMinus clone()
    {
        return new TMinusMinus(getLine(), getPos());
    }

    @Override
    public TMinusMinus clone(Map<Node, Node> oldToNewMap)
    {
        TMinusMinus token = new TMinusMinus(getLine(), getPos());
        // Registers this token against its copy so the caller's map can resolve the new node.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.MINUSMINUS;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TMinusMinus text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTMinusMinus(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTMinusMinus(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTMinusMinus(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTMinusMinus(this, question); }
}
