/*
 * Models the ROUTING alternative of PAstDecl, which has two children, a TId and a PFieldExp, kept
 * in that order throughout. Each child has its own setter that maintains parent links, and
 * replaceChild reuses those setters. removeChild, toString, cloning and both walks visit id before
 * exp. apply hands the node to caseARoutingAstDecl.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ARoutingAstDecl extends PAstDecl
{
    private TId _id_;
    private PFieldExp _exp_;

    public ARoutingAstDecl()
    {
        // Constructor
    }

    /**
     * Either argument may be null, which leaves that slot empty.
     */
    public ARoutingAstDecl(
        TId _id_,
        PFieldExp _exp_)
    {
        // Constructor
        setId(_id_);
        setExp(_exp_);
    }

    @Override
    public ARoutingAstDecl clone()
    {
        // The id and exp subtrees are copied separately and passed to the two-argument
        // constructor, which links them to the new node.
        return new ARoutingAstDecl(
            cloneNode(this._id_),
            cloneNode(this._exp_));
    }

    @Override
    public ARoutingAstDecl clone(Map<Node, Node> map)
    {
        ARoutingAstDecl clone = new ARoutingAstDecl(
            cloneNode(this._id_, map),
            cloneNode(this._exp_, map));
        // The same map is handed to each child clone, and then this node's own entry is added.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._exp_);
    }

    @Override
    public EAstDecl kindPAstDecl()
    {
        // Lets code that holds a PAstDecl branch on EAstDecl.ROUTING instead of on the class.
        return EAstDecl.ROUTING;
    }

    public TId getId()
    {
        return this._id_;
    }

    public void setId(TId node)
    {
        // Detach the old id, take the new one out of its current parent, then adopt and store it;
        // the same order keeps setExp below consistent.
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

    public PFieldExp getExp()
    {
        return this._exp_;
    }

    public void setExp(PFieldExp node)
    {
        if(this._exp_ != null)
        {
            this._exp_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._exp_ = node;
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
        if(this._exp_ == child)
        {
            this._exp_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            // A null newChild clears the slot; a node of the wrong type throws ClassCastException,
            // here and in the exp branch below.
            setId((TId) newChild);
            return;
        }
        if(this._exp_ == oldChild)
        {
            setExp((PFieldExp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node, then everything under id, then everything under exp.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._exp_ != null)
        {
            this._exp_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Direct children only, in the order id then exp, each added only if present and accepted.
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._exp_ != null) && filter.accept(this._exp_))
        {
            list.add((T) this._exp_);
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARoutingAstDecl(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseARoutingAstDecl(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseARoutingAstDecl(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseARoutingAstDecl(this, q);
    }
}
