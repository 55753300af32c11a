/*
 * Token with fixed text "|". The constructors store it through super.setText, and the overridden
 * setText always throws. Clones copy line and position only. kindToken gives BAR, and each apply
 * form calls caseTBar.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TBar extends Token
{
    public TBar()
    {
        // super.setText bypasses the overriding setText, which throws.
        super.setText("|");
    }

    public TBar(int line, int pos)
    {
        super.setText("|");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TBar clone()
    {
        return new TBar(getLine(), getPos());
    }

    @Override
    public TBar clone(Map<Node, Node> map)
    {
        TBar node = new TBar(getLine(), getPos());
        // Records the original-to-copy pair for whole-tree clones.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.BAR;
    }

    @Override
    public void setText(String text)
    {
        // Any later attempt to change the text fails.
        throw new RuntimeException("Cannot change TBar text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTBar(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTBar(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTBar(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTBar(this, q);
    }
}
