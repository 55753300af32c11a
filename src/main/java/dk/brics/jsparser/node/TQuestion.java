/*
 * The "?" token, with its text set once in the constructors through Token's setter and locked by
 * the throwing setText override. Cloning makes a new token from line and position, unattached to
 * any parent, and the map variant adds the original-to-copy entry. Every apply form calls the
 * question-mark case of the visitor it receives.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TQuestion extends Token
{
    public TQuestion()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText("?");
    }

    public TQuestion(int line, int pos)
    {
        super.setText("?");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TQuestion clone()
    {
        return new TQuestion(getLine(), getPos());
    }

    @Override
    public TQuestion clone(Map<Node, Node> oldToNewMap)
    {
        TQuestion token = new TQuestion(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.QUESTION;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        // Every call throws, whatever the argument, including null or "?".
        throw new RuntimeException("Cannot change TQuestion text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTQuestion(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTQuestion(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTQuestion(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTQuestion(this, question); }
}
