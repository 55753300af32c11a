/*
 * Holds an ordered list of identifier tokens as one tree node. The list field is final, so
 * setListId copies elements into it instead of swapping it. getListId hands out the live list, so
 * edits made through it change this node directly. Removal and replacement search that list, and
 * both walks visit the ids in list order.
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

public final class AStates extends PStates
{
    /**
     * Starts empty at construction; only its contents change afterwards.
     */
    private final NodeList<TId> _list_id_ = new NodeList<TId>(this);

    public AStates()
    {
        // Constructor
    }

    /**
     * Copies the elements of the given list, so later changes to the caller's list do not reach
     * this node.
     */
    public AStates(
        List<TId> _list_id_)
    {
        // Constructor
        setListId(_list_id_);
    }

    @Override
    public AStates clone()
    {
        return new AStates(
            cloneList(this._list_id_));
    }

    @Override
    public AStates clone(Map<Node, Node> map)
    {
        AStates clone = new AStates(
            cloneList(this._list_id_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._list_id_);
    }

    @Override
    public LinkedList<TId> getListId()
    {
        return this._list_id_;
    }

    @Override
    public void setListId(List<TId> list)
    {
        // Guards self-assignment: otherwise clear would empty the very list that addAll is about
        // to read, leaving the node with no ids.
        if(list == this._list_id_)
        {
            return;
        }
        this._list_id_.clear();
        this._list_id_.addAll(list);
    }

    /**
     * Removes the first matching occurrence from the list; a node that is not in the list reaches
     * the exception.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._list_id_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<TId> i = this._list_id_.listIterator(); i.hasNext();)
        {
            // Matches by identity on the first occurrence. A non-null newChild takes the same
            // position, so order is kept, while a null newChild deletes the entry and shortens the
            // list by one.
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((TId) newChild);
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
        // Iterates over a snapshot copy, so the loop is unaffected if the list changes during the
        // walk; the ids follow this node in list order.
        for(TId n : new ArrayList<TId>(this._list_id_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(TId n : new ArrayList<TId>(this._list_id_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Requires sw to be an Analysis, otherwise the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStates(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAStates(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAStates(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAStates(this, q);
    }
}
