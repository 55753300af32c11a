/*
 * Token for the closing bracket "]": its text is set only through Token.setText in the
 * constructors, because the local setText always throws. A clone is a fresh parentless token with
 * the same line and position, and the map-taking clone records itself against this one. Each apply
 * method forwards to the closing-bracket case of the visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TRbrack extends Token
{
    public TRbrack()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText("]");
    }

    public TRbrack(int line, int pos)
    {
        super.setText("]");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TRbrack clone()
    {
        // Nothing else needs copying, since the text is fixed by the constructor and a token has
        // no children.
        return new TRbrack(getLine(), getPos());
    }

    @Override
    public TRbrack clone(Map<Node, Node> oldToNewMap)
    {
        TRbrack token = new TRbrack(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.RBRACK;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TRbrack text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTRbrack(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTRbrack(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTRbrack(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTRbrack(this, question); }
}
