/*
 * Holds one tail element of a state list as a node with two child slots, an identifier token and a
 * transition, and either slot may be null. Every write to a slot goes through setId or
 * setTransition. These keep parent links consistent by unlinking the old child and pulling the new
 * one out of any earlier parent. removeChild and replaceChild are the hooks a parent answers when
 * its child is taken away or swapped. Cloning, text output and both walks visit the id before the
 * transition, and the apply methods hand the node to the matching case method of a visitor.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AStateListTail extends PStateListTail
{
    private TId _id_;
    private ATransition _transition_;

    public AStateListTail()
    {
        // Constructor
    }

    /**
     * Both arguments go through the setters, so a token or transition already attached elsewhere
     * is first detached from its old parent; a null argument leaves that slot empty.
     */
    public AStateListTail(
        TId _id_,
        ATransition _transition_)
    {
        // Constructor
        setId(_id_);
        setTransition(_transition_);
    }

    @Override
    public AStateListTail clone()
    {
        return new AStateListTail(
            cloneNode(this._id_),
            cloneNode(this._transition_));
    }

    @Override
    public AStateListTail clone(Map<Node, Node> map)
    {
        // Both children are cloned before this node's own original-to-copy entry is put into map,
        // so this node's entry is added last.
        AStateListTail clone = new AStateListTail(
            cloneNode(this._id_, map),
            cloneNode(this._transition_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._transition_);
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        // The old child's link back to this node is cleared first, and the field is overwritten
        // only at the end, after node has been relinked.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }
        if(node != null)
        {
            // A node sits under one parent at a time: an earlier parent drops its reference
            // through removeChild before this node claims it. Example: moving a TId from one tail
            // to another leaves the first tail's id slot null.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._id_ = node;
    }

    @Override
    public ATransition getTransition()
    {
        return this._transition_;
    }

    @Override
    public void setTransition(ATransition node)
    {
        if(this._transition_ != null)
        {
            this._transition_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._transition_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            // Matching is by identity, and only the field is cleared; the removed child's parent
            // link is not changed here.
            this._id_ = null;
            return;
        }
        if(this._transition_ == child)
        {
            this._transition_ = null;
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
            // Delegates to the setter so newChild is relinked; a null newChild empties the slot,
            // and a newChild of the wrong type fails with ClassCastException.
            setId((TId) newChild);
            return;
        }
        if(this._transition_ == oldChild)
        {
            setTransition((ATransition) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node is tested before its children, then the id subtree, then the
        // transition subtree.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._transition_ != null)
        {
            this._transition_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the two direct children are tested; deeper nodes and this node itself are never
        // added.
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._transition_ != null) && filter.accept(this._transition_))
        {
            list.add((T) this._transition_);
        }
    }

    /**
     * Assumes sw is an Analysis; any other Switch fails with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStateListTail(this);
    }

    /**
     * The remaining apply overloads dispatch the same way, passing q through and returning the
     * visitor's result where the overload declares one.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAStateListTail(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAStateListTail(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAStateListTail(this, q);
    }
}
