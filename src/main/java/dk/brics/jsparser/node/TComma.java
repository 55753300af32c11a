/*
 * A comma token with the fixed text ",", set at construction through Token.setText because the
 * override below throws on every call. Clones copy line and position only, start without a parent,
 * and when given a map register themselves under the original. The four apply methods route to the
 * comma case of each visitor kind.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TComma extends Token
{
    public TComma()
    {
        // The text is fixed and this class's setText throws, so super.setText is used.
        super.setText(",");
    }

    public TComma(int line, int pos)
    {
        super.setText(",");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TComma clone()
    {
        return new TComma(getLine(), getPos());
    }

    @Override
    public TComma clone(Map<Node, Node> oldToNewMap)
    {
        TComma token = new TComma(getLine(), getPos());
        // Recording the pair lets a clone of a whole tree find this token's copy from the
        // original.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COMMA;
    }

    @Override
    public void setText(@SuppressWarnings("unused") String text)
    {
        throw new RuntimeException("Cannot change TComma text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTComma(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTComma(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTComma(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTComma(this, question); }
}
