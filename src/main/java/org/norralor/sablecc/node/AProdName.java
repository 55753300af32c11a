/*
 * A production name node made of an id token and a tail token, either of which may be null. Its
 * setters keep parent links consistent by detaching the replaced token and removing the new one
 * from any former parent, and the other methods visit the id and then the tail.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AProdName extends PProdName
{
    private TId _id_;
    private TId _prod_name_tail_;

    public AProdName()
    {
        // Constructor
    }

    /**
     * Passes both tokens through their setters, which reparent them to this node.
     */
    public AProdName(
        TId _id_,
        TId _prod_name_tail_)
    {
        // Constructor
        setId(_id_);
        setProdNameTail(_prod_name_tail_);
    }

    @Override
    public AProdName clone()
    {
        return new AProdName(
            cloneNode(this._id_),
            cloneNode(this._prod_name_tail_));
    }

    @Override
    public AProdName clone(Map<Node, Node> map)
    {
        AProdName clone = new AProdName(
            cloneNode(this._id_, map),
            cloneNode(this._prod_name_tail_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The two tokens' text is joined with no separator between them.
        return ""
            + toString(this._id_)
            + toString(this._prod_name_tail_);
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        // The old token loses its parent first; then a new token still attached elsewhere is taken
        // from that parent, which nulls the field that held it.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._id_ = node;
    }

    @Override
    public TId getProdNameTail()
    {
        return this._prod_name_tail_;
    }

    @Override
    public void setProdNameTail(TId node)
    {
        if(this._prod_name_tail_ != null)
        {
            this._prod_name_tail_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._prod_name_tail_ = node;
    }

    /**
     * Clears whichever of the two fields is identical to child, leaving child's parent for the
     * caller; throws if neither matches.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        if(this._prod_name_tail_ == child)
        {
            this._prod_name_tail_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Uses the field's setter, so newChild is reparented, or the field is cleared when newChild is
     * null; a newChild that is not a TId fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }
        if(this._prod_name_tail_ == oldChild)
        {
            setProdNameTail((TId) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Adds this node if accepted, then the id's and the tail's subtrees; the casts to T are
     * unchecked.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._prod_name_tail_ != null)
        {
            this._prod_name_tail_.getDescendants(list, filter);
        }
    }

    /**
     * Direct children only, in the order id, tail.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._prod_name_tail_ != null) && filter.accept(this._prod_name_tail_))
        {
            list.add((T) this._prod_name_tail_);
        }
    }

    /**
     * Works only with an Analysis switch; others fail the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProdName(this);
    }

    /**
     * Forwarded to caseAProdName with q when given, returning its answer.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAProdName(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAProdName(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAProdName(this, q);
    }
}
