/*
 * A token whose text is fixed to a colon. The constructors set it through the base setter since
 * the override here throws. Copies keep line and position, the kind is COLON, and visitors are
 * dispatched to caseTColon.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TColon extends Token
{
    public TColon()
    {
        // The inherited setter is needed because the local override refuses all changes.
        super.setText(":");
    }

    public TColon(int line, int pos)
    {
        super.setText(":");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TColon clone()
    {
        return new TColon(getLine(), getPos());
    }

    @Override
    public TColon clone(Map<Node, Node> map)
    {
        TColon node = new TColon(getLine(), getPos());
        // Records original and copy in the caller's map.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COLON;
    }

    @Override
    public void setText(String text)
    {
        // Any call throws, so the colon text is fixed once the token is built.
        throw new RuntimeException("Cannot change TColon text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTColon(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTColon(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTColon(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTColon(this, q);
    }
}
