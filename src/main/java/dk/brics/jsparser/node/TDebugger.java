/*
 * Represents the debugger keyword token, always holding the text "debugger". That text is set once
 * through Token.setText, since the override below rejects every later change. Cloning copies only
 * line and position into a new parentless token, and the map-taking form also records the pair.
 * The apply methods dispatch to the debugger case of whichever visitor is passed.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TDebugger extends Token
{
    public TDebugger()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText("debugger");
    }

    public TDebugger(int line, int pos)
    {
        super.setText("debugger");

        setLine(line);
        // Position is set after the text; the order does not matter, because setLine and setPos
        // touch only their own fields.
        setPos(pos);
    }

    @Override
    public TDebugger clone()
    {
        return new TDebugger(getLine(), getPos());
    }

    @Override
    public TDebugger clone(Map<Node, Node> oldToNewMap)
    {
        TDebugger token = new TDebugger(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.DEBUGGER;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TDebugger text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTDebugger(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTDebugger(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTDebugger(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTDebugger(this, question); }
}
