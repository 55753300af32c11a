/*
 * A token fixed to the text deep. The constructors go through the inherited setter because the
 * override here throws on any change. Its copies carry the same line and position, its kind is
 * CLONEDEEP, and it dispatches to caseTCloneDeep on each visitor kind.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TCloneDeep extends Token
{
    public TCloneDeep()
    {
        // The inherited setter is used on purpose: this class's setText always throws.
        super.setText("deep");
    }

    public TCloneDeep(int line, int pos)
    {
        super.setText("deep");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TCloneDeep clone()
    {
        return new TCloneDeep(getLine(), getPos());
    }

    @Override
    public TCloneDeep clone(Map<Node, Node> map)
    {
        TCloneDeep node = new TCloneDeep(getLine(), getPos());
        // The caller's map gains the pair of original and copy.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CLONEDEEP;
    }

    @Override
    public void setText(String text)
    {
        // Refuses every change, so getText keeps returning deep for the token's whole life.
        throw new RuntimeException("Cannot change TCloneDeep text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTCloneDeep(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTCloneDeep(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTCloneDeep(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTCloneDeep(this, q);
    }
}
