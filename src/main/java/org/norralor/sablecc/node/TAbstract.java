/*
 * Keyword token with fixed text. The constructors store it through super.setText, and the
 * overridden setText always throws, so the text cannot change after construction. Clones copy only
 * line and position. kindToken gives ABSTRACT, and the apply forms call caseTAbstract.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TAbstract extends Token
{
    public TAbstract()
    {
        // super.setText bypasses this class's own setText, which throws.
        super.setText("Abstract");
    }

    public TAbstract(int line, int pos)
    {
        super.setText("Abstract");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TAbstract clone()
    {
        return new TAbstract(getLine(), getPos());
    }

    @Override
    public TAbstract clone(Map<Node, Node> map)
    {
        TAbstract node = new TAbstract(getLine(), getPos());
        // Records the original-to-copy pair for whole-tree clones.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.ABSTRACT;
    }

    @Override
    public void setText(String text)
    {
        // Any later attempt to change the text fails, whatever value is given.
        throw new RuntimeException("Cannot change TAbstract text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTAbstract(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTAbstract(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTAbstract(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTAbstract(this, q);
    }
}
