/*
 * A token whose text is always shallow. Because the override of setText throws, the text is
 * written once, through the inherited setter, when the token is built. Copies carry line and
 * position, the kind is CLONESHALLOW, and visitors are sent to caseTCloneShallow.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TCloneShallow extends Token
{
    public TCloneShallow()
    {
        // Goes round this class's throwing setText by calling the base version.
        super.setText("shallow");
    }

    public TCloneShallow(int line, int pos)
    {
        super.setText("shallow");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TCloneShallow clone()
    {
        return new TCloneShallow(getLine(), getPos());
    }

    @Override
    public TCloneShallow clone(Map<Node, Node> map)
    {
        TCloneShallow node = new TCloneShallow(getLine(), getPos());
        // Registers the copy under this token in the caller's map.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CLONESHALLOW;
    }

    @Override
    public void setText(String text)
    {
        // Every call throws, so the shallow text cannot be replaced after construction.
        throw new RuntimeException("Cannot change TCloneShallow text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTCloneShallow(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTCloneShallow(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTCloneShallow(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTCloneShallow(this, q);
    }
}
