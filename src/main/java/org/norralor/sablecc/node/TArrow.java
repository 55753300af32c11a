/*
 * Arrow token with fixed text "->". The constructors store it through super.setText, and the
 * overridden setText always throws. Clones copy line and position only. kindToken gives ARROW, and
 * each apply form calls caseTArrow.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TArrow extends Token
{
    public TArrow()
    {
        // super.setText bypasses the overriding setText, which throws.
        super.setText("->");
    }

    public TArrow(int line, int pos)
    {
        super.setText("->");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TArrow clone()
    {
        return new TArrow(getLine(), getPos());
    }

    @Override
    public TArrow clone(Map<Node, Node> map)
    {
        TArrow node = new TArrow(getLine(), getPos());
        // Records the original-to-copy pair for whole-tree clones.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.ARROW;
    }

    @Override
    public void setText(String text)
    {
        // Any later attempt to change the text fails.
        throw new RuntimeException("Cannot change TArrow text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTArrow(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTArrow(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTArrow(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTArrow(this, q);
    }
}
