/*
 * Token for the "%" remainder operator with fixed text. Its constructors optionally record a line
 * and position, which both clones copy. The apply overloads send the token to caseTModulo on an
 * Analysis, Answer, Question or QuestionAnswer visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TModulo extends Token
{
    public TModulo()
    {
        // Uses the superclass setter directly, because this class's setText is overridden to
        // always throw.
        super.setText("%");
    }

    public TModulo(int line, int pos)
    {
        super.setText("%");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TModulo clone()
    {
        return new TModulo(getLine(), getPos());
    }

    @Override
    public TModulo clone(Map<Node, Node> oldToNewMap)
    {
        TModulo token = new TModulo(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.MODULO;
    }

    @Override
    public void setText(String text)
    {
        // Any call throws, so the text set by the constructors is final in practice.
        throw new RuntimeException("Cannot change TModulo text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTModulo(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTModulo(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTModulo(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTModulo(this, question); }
}
