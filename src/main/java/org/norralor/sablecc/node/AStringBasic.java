/*
 * Wraps one string token as a basic element of the tree, in a single child slot that may be null.
 * setString is the path that writes the slot and keeps parent links consistent. removeChild and
 * replaceChild let another node detach or swap the token, and the walks and apply methods expose
 * it to filters and visitors.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AStringBasic extends PBasic
{
    /**
     * Null until set; both walks skip it when it is null.
     */
    private TString _string_;

    public AStringBasic()
    {
        // Constructor
    }

    /**
     * Goes through setString, so a token already under another parent is moved here rather than
     * shared.
     */
    public AStringBasic(
        TString _string_)
    {
        // Constructor
        setString(_string_);
    }

    @Override
    public AStringBasic clone()
    {
        return new AStringBasic(
            cloneNode(this._string_));
    }

    @Override
    public AStringBasic clone(Map<Node, Node> map)
    {
        AStringBasic clone = new AStringBasic(
            cloneNode(this._string_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._string_);
    }

    public TString getString()
    {
        return this._string_;
    }

    public void setString(TString node)
    {
        // Unlinks the previous token, then detaches node from any old parent before linking it
        // here; passing null simply empties the slot after the unlink.
        if(this._string_ != null)
        {
            this._string_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._string_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._string_ == child)
        {
            // Identity match only; an equal but distinct token reaches the exception.
            this._string_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._string_ == oldChild)
        {
            // A null newChild empties the slot, and a value that is not a TString fails the cast.
            setString((TString) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Adds this node first if it is accepted, then the token's own descendants, so results
        // come out in pre-order.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._string_ != null)
        {
            this._string_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._string_ != null) && filter.accept(this._string_))
        {
            list.add((T) this._string_);
        }
    }

    /**
     * Casts sw to Analysis, so a Switch of any other type throws ClassCastException here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringBasic(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAStringBasic(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAStringBasic(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAStringBasic(this, q);
    }
}
