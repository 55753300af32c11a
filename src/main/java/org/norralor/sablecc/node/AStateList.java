/*
 * Models a PStateList made of a TId, an ATransition and an ordered list of PStateListTail nodes.
 * The two single children are set through parent-linking setters. The list lives in a NodeList
 * owned by this node and is refilled by setStateLists. removeChild, replaceChild, toString and the
 * walks handle the id, then the transition, then the list elements. Cloning rebuilds all three
 * parts through the three-argument constructor, and apply dispatches to caseAStateList.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AStateList extends PStateList
{
    private TId _id_;
    /**
     * Typed as the concrete ATransition, so replaceChild accepts only that class for this slot.
     */
    private ATransition _transition_;
    /**
     * Final and owned by this node; only its contents ever change.
     */
    private final NodeList<PStateListTail> _state_lists_ = new NodeList<PStateListTail>(this);

    public AStateList()
    {
        // Constructor
    }

    /**
     * Sets the id, the transition and the list in that order; an empty list gives a node with no
     * tail elements.
     */
    public AStateList(
        TId _id_,
        ATransition _transition_,
        List<PStateListTail> _state_lists_)
    {
        // Constructor
        setId(_id_);
        setTransition(_transition_);
        setStateLists(_state_lists_);
    }

    @Override
    public AStateList clone()
    {
        return new AStateList(
            cloneNode(this._id_),
            cloneNode(this._transition_),
            cloneList(this._state_lists_));
    }

    @Override
    public AStateList clone(Map<Node, Node> map)
    {
        AStateList clone = new AStateList(
            cloneNode(this._id_, map),
            cloneNode(this._transition_, map),
            cloneList(this._state_lists_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._transition_)
            + toString(this._state_lists_);
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        if(this._id_ != null)
        {
            // The old id loses its parent first, then the new one is detached from any other
            // parent and adopted.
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
    public ATransition getTransition()
    {
        return this._transition_;
    }

    @Override
    public void setTransition(ATransition node)
    {
        // Same relink order as setId, applied to the transition slot.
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
    public LinkedList<PStateListTail> getStateLists()
    {
        // Returns the live NodeList, so changes made through it alter this node's children.
        return this._state_lists_;
    }

    @Override
    public void setStateLists(List<PStateListTail> list)
    {
        // Guards self-assignment. Clearing first would otherwise wipe the very list about to be
        // copied; for example, setStateLists(getStateLists()) would leave zero tails.
        if(list == this._state_lists_)
        {
            return;
        }
        this._state_lists_.clear();
        this._state_lists_.addAll(list);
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
        if(this._transition_ == child)
        {
            this._transition_ = null;
            return;
        }
        // Reached only when child is neither the id nor the transition; LinkedList.remove then
        // drops the first equal element.
        if(this._state_lists_.remove(child))
        {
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
            setId((TId) newChild);
            return;
        }
        if(this._transition_ == oldChild)
        {
            setTransition((ATransition) newChild);
            return;
        }
        // Only the list remains to search: the first identical element is overwritten by a
        // non-null newChild, or removed when newChild is null.
        for(ListIterator<PStateListTail> i = this._state_lists_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PStateListTail) newChild);
                    return;
                }
                i.remove();
                return;
            }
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
        // Pre-order: this node, then the id's subtree, the transition's subtree and each tail's
        // subtree in list order.
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._transition_ != null)
        {
            this._transition_.getDescendants(list, filter);
        }
        // Iterating a snapshot keeps the loop stable if the list changes during the walk.
        for(PStateListTail n : new ArrayList<PStateListTail>(this._state_lists_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._transition_ != null) && filter.accept(this._transition_))
        {
            list.add((T) this._transition_);
        }
        // The list is copied for the same reason as in getDescendants, and each element is added
        // only if the filter accepts it.
        for(PStateListTail n : new ArrayList<PStateListTail>(this._state_lists_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStateList(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAStateList(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAStateList(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAStateList(this, q);
    }
}
