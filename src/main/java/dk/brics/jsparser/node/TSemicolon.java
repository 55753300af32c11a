/*
 * Semicolon token whose text is always ";". The constructors write it through Token's setter
 * because this class's setText override throws unconditionally. Cloning yields a new parentless
 * token with only line and position copied, and the map-taking clone stores the original-to-copy
 * pair. Each of the four apply methods calls the semicolon case of its visitor, returning that
 * case's result where it has one.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TSemicolon extends Token
{
    public TSemicolon()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText(";");
    }

    public TSemicolon(int line, int pos)
    {
        super.setText(";");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TSemicolon clone()
    {
        return new TSemicolon(getLine(), getPos());
    }

    @Override
    public TSemicolon clone(Map<Node, Node> oldToNewMap)
    {
        // Built through the two-argument constructor so line and position match the original.
        TSemicolon token = new TSemicolon(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.SEMICOLON;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TSemicolon text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTSemicolon(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTSemicolon(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTSemicolon(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTSemicolon(this, question); }
}
