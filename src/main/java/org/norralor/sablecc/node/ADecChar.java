/*
 * Represents a char node whose single child is a decimal-character token. setDecChar moves a token
 * from any earlier parent and links it here, clearing the link of the token it replaces.
 * removeChild and replaceChild serve those moves, and cloning, walks and visitor dispatch all pass
 * through the one field.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ADecChar extends PChar
{
    private TDecChar _dec_char_;

    public ADecChar()
    {
        // Constructor
    }

    /**
     * The setter does the parent bookkeeping; a null argument leaves the slot empty.
     */
    public ADecChar(
        TDecChar _dec_char_)
    {
        // Constructor
        setDecChar(_dec_char_);
    }

    @Override
    public ADecChar clone()
    {
        return new ADecChar(
            cloneNode(this._dec_char_));
    }

    /**
     * The token is cloned first with the map, then this node's pair is stored.
     */
    @Override
    public ADecChar clone(Map<Node, Node> map)
    {
        ADecChar clone = new ADecChar(
            cloneNode(this._dec_char_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._dec_char_);
    }

    public TDecChar getDecChar()
    {
        return this._dec_char_;
    }

    public void setDecChar(TDecChar node)
    {
        // Clears the old token's parent link so it no longer refers here.
        if(this._dec_char_ != null)
        {
            this._dec_char_.parent(null);
        }
        if(node != null)
        {
            // A token already attached elsewhere is taken out of that parent before being linked
            // here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._dec_char_ = node;
    }

    /**
     * Compares by identity; anything but the current token throws "Not a child.".
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._dec_char_ == child)
        {
            this._dec_char_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild clears the slot via the setter; a non-TDecChar fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._dec_char_ == oldChild)
        {
            setDecChar((TDecChar) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Visits this node before the token.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._dec_char_ != null)
        {
            this._dec_char_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._dec_char_ != null) && filter.accept(this._dec_char_))
        {
            list.add((T) this._dec_char_);
        }
    }

    /**
     * Throws ClassCastException unless the switch is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADecChar(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseADecChar(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseADecChar(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseADecChar(this, q);
    }
}
