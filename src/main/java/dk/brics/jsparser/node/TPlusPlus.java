/*
 * The "++" token: both constructors fix the text through Token.setText, and the override here
 * throws on every call afterwards. Clones carry over line and position only and start with no
 * parent, and the map-taking clone also records which token it copies. The apply methods dispatch
 * to the caseTPlusPlus method of each of the four visitor kinds.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TPlusPlus extends Token
{
    public TPlusPlus()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText("++");
    }

    public TPlusPlus(int line, int pos)
    {
        super.setText("++");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TPlusPlus clone()
    {
        return new TPlusPlus(getLine(), getPos());
    }

    @Override
    public TPlusPlus clone(Map<Node, Node> oldToNewMap)
    {
        TPlusPlus token = new TPlusPlus(getLine(), getPos());
        // Without this entry, a tree-wide clone could not map the original token to its copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.PLUSPLUS;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TPlusPlus text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTPlusPlus(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTPlusPlus(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTPlusPlus(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTPlusPlus(this, question); }
}
