/*
 * Is the identifier variant of PCfgId and holds one identifier token as its only child. kindPCfgId
 * reports ECfgId.ID, so callers can branch on the variant without type tests. setId detaches the
 * token from any earlier parent and clears the old token's link. removeChild and replaceChild are
 * the hooks that other nodes and tree rewrites use to drop or swap the token.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AIdCfgId extends PCfgId
{
    private TId _id_;

    public AIdCfgId()
    {
        // Constructor
    }

    public AIdCfgId(
        TId _id_)
    {
        // Constructor
        setId(_id_);
    }

    @Override
    public AIdCfgId clone()
    {
        return new AIdCfgId(
            cloneNode(this._id_));
    }

    @Override
    public AIdCfgId clone(Map<Node, Node> map)
    {
        AIdCfgId clone = new AIdCfgId(
            cloneNode(this._id_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_);
    }

    @Override
    public ECfgId kindPCfgId()
    {
        // The constant is fixed for the class, so every instance answers ID whether or not its
        // token is set.
        return ECfgId.ID;
    }

    public TId getId()
    {
        return this._id_;
    }

    public void setId(TId node)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }
        if(node != null)
        {
            // Example: moving a token from another AIdCfgId A into this one calls A.removeChild,
            // which nulls A's slot, and then the token's parent is set to this node.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._id_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        // The match is by identity, so an equal but different token object lands here.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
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
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
    }

    /**
     * The cast means a Switch that is not an Analysis throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIdCfgId(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAIdCfgId(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAIdCfgId(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAIdCfgId(this, q);
    }
}
