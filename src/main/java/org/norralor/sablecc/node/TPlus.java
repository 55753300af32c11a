/*
 * Models the "+" token, whose text is set once and never changed; only its line and position vary.
 * Clones are rebuilt from the position alone. Each apply overload forwards the token to caseTPlus
 * on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TPlus extends Token
{
    public TPlus()
    {
        // Bypasses this class's setText, which always throws, by calling the inherited setter.
        super.setText("+");
    }

    public TPlus(int line, int pos)
    {
        super.setText("+");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TPlus clone()
    {
        return new TPlus(
                getLine(),
                getPos());
    }
    
    @Override
    public TPlus clone(Map<Node, Node> map)
    {
        TPlus node = new TPlus(
                getLine(),
                getPos());
        // Records the original and its copy so references elsewhere in a cloned tree can be
        // remapped.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.PLUS;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TPlus text.");
    }

    /**
     * The cast means only an Analysis may be passed; any other Switch throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTPlus(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTPlus(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTPlus(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTPlus(this, arg);
    }
}
