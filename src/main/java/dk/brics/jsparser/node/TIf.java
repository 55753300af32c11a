/*
 * Keyword token for "if", with unchangeable text. Both constructors set the text, and one also
 * sets the source line and position. Clones rebuild the token from that position. Each apply
 * overload routes the token to its caseTIf handler.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TIf extends Token
{
    public TIf()
    {
        // super.setText skips this class's throwing override. Without it, constructing the token
        // would always throw.
        super.setText("if");
    }

    public TIf(int line, int pos)
    {
        super.setText("if");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TIf clone()
    {
        return new TIf(getLine(), getPos());
    }

    @Override
    public TIf clone(Map<Node, Node> oldToNewMap)
    {
        TIf token = new TIf(getLine(), getPos());
        // The map entry lets a caller find this token's replacement after copying it.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.IF;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TIf text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTIf(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTIf(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTIf(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTIf(this, question); }
}
