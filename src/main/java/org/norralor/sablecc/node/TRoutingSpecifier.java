/*
 * Models a token whose text is always "R", carrying only a line and position besides it. Clones
 * copy the position, because each constructor sets the fixed text. Each apply overload forwards
 * the token to caseTRoutingSpecifier on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TRoutingSpecifier extends Token
{
    public TRoutingSpecifier()
    {
        // Calls the inherited setter directly, because this class's setText always throws.
        super.setText("R");
    }

    public TRoutingSpecifier(int line, int pos)
    {
        super.setText("R");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRoutingSpecifier clone()
    {
        return new TRoutingSpecifier(
                getLine(),
                getPos());
    }
    
    @Override
    public TRoutingSpecifier clone(Map<Node, Node> map)
    {
        TRoutingSpecifier node = new TRoutingSpecifier(
                getLine(),
                getPos());
        // Adds the original-to-copy pairing to the map so a larger clone can rewire references to
        // this token.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.ROUTINGSPECIFIER;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRoutingSpecifier text.");
    }

    /**
     * Casts without checking, so only an Analysis may be passed; anything else throws
     * ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTRoutingSpecifier(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTRoutingSpecifier(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTRoutingSpecifier(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTRoutingSpecifier(this, arg);
    }
}
