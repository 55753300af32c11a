/*
 * A token whose text is fixed to none. Its setText throws, so only the constructors, through the
 * base setter, ever set the text. Copies keep line and position, the kind is CLONENONE, and
 * visitors are routed to caseTCloneNone.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TCloneNone extends Token
{
    public TCloneNone()
    {
        // The base setter is called directly because the override below rejects every call.
        super.setText("none");
    }

    public TCloneNone(int line, int pos)
    {
        super.setText("none");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TCloneNone clone()
    {
        return new TCloneNone(getLine(), getPos());
    }

    @Override
    public TCloneNone clone(Map<Node, Node> map)
    {
        TCloneNone node = new TCloneNone(getLine(), getPos());
        // Adds the original-to-copy pair to the caller's map.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CLONENONE;
    }

    @Override
    public void setText(String text)
    {
        // Throws for any argument, which keeps the text fixed at none.
        throw new RuntimeException("Cannot change TCloneNone text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTCloneNone(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTCloneNone(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTCloneNone(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTCloneNone(this, q);
    }
}
