/*
 * A token whose text is always the word constant. Its own setText refuses any change, so the
 * constructors set the text through the inherited setter. Copies keep line and position, the kind
 * is CLONECONSTANT, and each visitor kind is sent to caseTCloneConstant.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TCloneConstant extends Token
{
    public TCloneConstant()
    {
        // This must be super.setText: the overriding setText below throws, so calling it here
        // would fail every construction.
        super.setText("constant");
    }

    public TCloneConstant(int line, int pos)
    {
        super.setText("constant");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TCloneConstant clone()
    {
        return new TCloneConstant(getLine(), getPos());
    }

    @Override
    public TCloneConstant clone(Map<Node, Node> map)
    {
        TCloneConstant node = new TCloneConstant(getLine(), getPos());
        // Pairs this token with its copy in the caller's map.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum.CLONECONSTANT;
    }

    @Override
    public void setText(String text)
    {
        // Any attempt to change the text throws, whatever the argument, even when it equals the
        // current text.
        throw new RuntimeException("Cannot change TCloneConstant text.");
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTCloneConstant(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseTCloneConstant(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseTCloneConstant(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseTCloneConstant(this, q);
    }
}
