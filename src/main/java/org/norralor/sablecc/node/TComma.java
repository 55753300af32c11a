/*
 * A token whose text is fixed to a comma. Its setText override throws, so the constructors set the
 * text through the base class. Copies keep line and position, the kind is COMMA, and visitors are
 * routed to caseTComma.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TComma extends Token
{
    public TComma()
    {
        // The base setter is called because this class's setText always throws.
        super.setText(",");
    }

    public TComma(int line, int pos)
    {
        super.setText(",");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TComma clone()
    {
        return new TComma(getLine(), getPos());
    }

    @Override
    public TComma clone(Map<Node, Node> map)
    {
        TComma node = new TComma(getLine(), getPos());
        // Stores the mapping from this token to its copy.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.COMMA;
    }

    @Override
    public void setText(String text)
    {
        // Rejects every call, so the comma text stays as set at construction.
        throw new RuntimeException("Cannot change TComma text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTComma(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTComma(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTComma(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTComma(this, q);
    }
}
