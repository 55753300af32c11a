/*
 * Token for the keyword continue, with text fixed to "continue" by both constructors. Its setText
 * override always throws, so the text cannot change later. A clone is rebuilt from line and
 * position, keeps no parent link, and the map-taking clone also enters itself under this token.
 * The apply methods send the token to the continue case of each visitor kind.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TContinue extends Token
{
    public TContinue()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText("continue");
    }

    public TContinue(int line, int pos)
    {
        super.setText("continue");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TContinue clone()
    {
        return new TContinue(getLine(), getPos());
    }

    @Override
    public TContinue clone(Map<Node, Node> oldToNewMap)
    {
        TContinue token = new TContinue(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CONTINUE;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        // Throws even when the new text equals "continue", so callers cannot use setText to reset
        // it.
        throw new RuntimeException("Cannot change TContinue text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTContinue(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTContinue(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTContinue(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTContinue(this, question); }
}
