/*
 * Models the colon token, whose text is always ":". Both constructors set it through Token's
 * setter, and this class's own setText throws. Cloning builds a fresh token from line and position
 * alone, with no parent, and the clone that takes a map also records the old-to-new pair. Each
 * apply variant hands the token to the colon case of the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TColon extends Token
{
    public TColon()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText(":");
    }

    /**
     * Line and position are stored as given, with no range check; the no-argument constructor
     * leaves both at zero.
     */
    public TColon(int line, int pos)
    {
        super.setText(":");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TColon clone()
    {
        return new TColon(getLine(), getPos());
    }

    @Override
    public TColon clone(Map<Node, Node> oldToNewMap)
    {
        TColon token = new TColon(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COLON;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TColon text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTColon(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTColon(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTColon(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTColon(this, question); }
}
