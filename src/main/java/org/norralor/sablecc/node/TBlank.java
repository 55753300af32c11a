/*
 * Token whose text varies per instance and is given to the constructor. setText is not overridden,
 * so the text may change later. Clones copy text, line and position. kindToken gives BLANK, and
 * each apply form calls caseTBlank.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TBlank extends Token
{
    public TBlank(String text)
    {
        // Unlike the fixed-text tokens, this uses the ordinary setText.
        setText(text);
    }

    public TBlank(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TBlank clone()
    {
        // The text is copied along with line and position, since each instance can hold different
        // text.
        return new TBlank(getText(), getLine(), getPos());
    }

    @Override
    public TBlank clone(Map<Node, Node> map)
    {
        TBlank node = new TBlank(getText(), getLine(), getPos());
        // Records the original-to-copy pair for whole-tree clones.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.BLANK;
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTBlank(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTBlank(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTBlank(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTBlank(this, q);
    }
}
