/*
 * A container node holding the list of productions. The list is a NodeList constructed with this
 * node and kept as one object for the node's life, so getProds hands out the live list. The tree
 * operations walk its entries in order.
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

public final class AProductions extends PProductions
{
    private final NodeList<PProd> _prods_ = new NodeList<PProd>(this);

    public AProductions()
    {
        // Constructor
    }

    /**
     * Copies the given productions into the node's own list.
     */
    public AProductions(
        List<PProd> _prods_)
    {
        // Constructor
        setProds(_prods_);
    }

    @Override
    public AProductions clone()
    {
        return new AProductions(
            cloneList(this._prods_));
    }

    @Override
    public AProductions clone(Map<Node, Node> map)
    {
        AProductions clone = new AProductions(
            cloneList(this._prods_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._prods_);
    }

    @Override
    public LinkedList<PProd> getProds()
    {
        return this._prods_;
    }

    @Override
    public void setProds(List<PProd> list)
    {
        // Returning early on the node's own list avoids clearing it before addAll, which would
        // leave it empty.
        if(list == this._prods_)
        {
            return;
        }
        this._prods_.clear();
        this._prods_.addAll(list);
    }

    /**
     * Drops the first list entry matching child; throws when the list does not hold it.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._prods_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Overwrites the matching entry in place, keeping its position, or removes it when newChild is
     * null; a newChild that is not a PProd fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PProd> i = this._prods_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PProd) newChild);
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
        // Walks a copy of the list so edits during the walk do not break the iteration.
        for(PProd n : new ArrayList<PProd>(this._prods_))
        {
            n.getDescendants(list, filter);
        }
    }

    /**
     * Only the productions themselves are tested, not this node or their subtrees.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PProd n : new ArrayList<PProd>(this._prods_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Fails with ClassCastException unless the switch is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProductions(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAProductions(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAProductions(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAProductions(this, q);
    }
}
