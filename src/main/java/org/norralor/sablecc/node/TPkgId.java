/*
 * Models a token whose text comes from the caller, optionally with a line and position. Clones
 * copy the text, line and position. Each apply overload hands the token to caseTPkgId on the
 * supplied visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TPkgId extends Token
{
    public TPkgId(String text)
    {
        // setText is not overridden here, so unlike the fixed-text tokens this text can still be
        // changed later.
        setText(text);
    }

    public TPkgId(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TPkgId clone()
    {
        return new TPkgId(
                getText(),
                getLine(),
                getPos());
    }
    
    @Override
    public TPkgId clone(Map<Node, Node> map)
    {
        TPkgId node = new TPkgId(
                getText(),
                getLine(),
                getPos());
        // Stores the original-to-copy mapping for callers cloning a larger tree.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.PKGID;
    }

    /**
     * Requires an Analysis; other Switch types make the cast throw.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTPkgId(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTPkgId(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTPkgId(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTPkgId(this, arg);
    }
}
