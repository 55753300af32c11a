/*
 * A character token whose text is chosen by the caller. Unlike the fixed-text tokens, its text can
 * still be changed afterwards. It keeps a line and a position, copies itself with all three
 * values, reports its kind as CHAR, and hands itself to caseTChar of whichever visitor it is
 * given.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TChar extends Token
{
    /**
     * Line and position keep the int default of zero.
     */
    public TChar(String text)
    {
        setText(text);
    }

    public TChar(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TChar clone()
    {
        // The copy gets the same text, line and position, so it differs from this token only in
        // identity.
        return new TChar(getText(), getLine(), getPos());
    }

    @Override
    public TChar clone(Map<Node, Node> map)
    {
        TChar node = new TChar(getText(), getLine(), getPos());
        // Records this token against its copy in the caller's map before the copy is returned.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CHAR;
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTChar(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTChar(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTChar(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTChar(this, q);
    }
}
