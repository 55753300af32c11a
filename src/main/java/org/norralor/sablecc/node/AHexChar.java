/*
 * Holds one hex-character token as the only child of a character node, with the token's parent
 * link pointing back here. setHexChar is the single place that links a token in: the constructor,
 * replaceChild and the clone methods all go through it. removeChild is called by setters on
 * another node when that node takes the token away. The apply overloads pass the node to the
 * matching visitor case, and getDescendants and getChildren collect nodes that pass a filter.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AHexChar extends PChar
{
    /**
     * The only child slot. It is null after the no-argument constructor, or after removeChild or
     * replaceChild with null.
     */
    private THexChar _hex_char_;

    public AHexChar()
    {
        // Constructor
    }

    public AHexChar(
        THexChar _hex_char_)
    {
        // Constructor
        setHexChar(_hex_char_);
    }

    @Override
    public AHexChar clone()
    {
        return new AHexChar(
            cloneNode(this._hex_char_));
    }

    @Override
    public AHexChar clone(Map<Node, Node> map)
    {
        AHexChar clone = new AHexChar(
            cloneNode(this._hex_char_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._hex_char_);
    }

    public THexChar getHexChar()
    {
        return this._hex_char_;
    }

    public void setHexChar(THexChar node)
    {
        // The old token is unlinked before the new one is attached, so a dropped token no longer
        // names this node as its parent.
        if(this._hex_char_ != null)
        {
            this._hex_char_.parent(null);
        }
        if(node != null)
        {
            // A node has one parent. Detaching it from its previous owner first empties that
            // owner's slot, so the two nodes never share the token.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._hex_char_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._hex_char_ == child)
        {
            this._hex_char_ = null;
            return;
        }
        // Reached when child is not this exact token object, since the test is identity and not
        // equals.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._hex_char_ == oldChild)
        {
            setHexChar((THexChar) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._hex_char_ != null)
        {
            this._hex_char_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._hex_char_ != null) && filter.accept(this._hex_char_))
        {
            list.add((T) this._hex_char_);
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAHexChar(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAHexChar(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAHexChar(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAHexChar(this, q);
    }
}
