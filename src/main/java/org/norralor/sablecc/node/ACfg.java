/*
 * A tree node holding an ordered list of ACfgProd children and nothing else. setProds refills the
 * owned list in place. removeChild and replaceChild edit the list at the child's position.
 * getDescendants and getChildren walk it in list order, and the apply overloads dispatch the node
 * to visitor case methods.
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

public final class ACfg extends PCfg
{
    /**
     * Final and owned by this node, so callers edit it through getProds or setProds rather than
     * replacing it.
     */
    private final NodeList<ACfgProd> _prods_ = new NodeList<ACfgProd>(this);

    public ACfg()
    {
        // Constructor
    }

    public ACfg(
        @SuppressWarnings("hiding") List<ACfgProd> _prods_)
    {
        // Constructor
        setProds(_prods_);

    }

    @Override
    public ACfg clone()
    {
        // The copy is built from cloned productions, so the productions of the node being cloned
        // stay where they are.
        return new ACfg(
            cloneList(this._prods_));
    }

    @Override
    public ACfg clone(
        @SuppressWarnings("hiding") Map<Node, Node> map)
    {
        ACfg cloned = new ACfg(
            cloneList(this._prods_, map));
        map.put(this, cloned);
        return cloned;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._prods_);
    }

    @Override
    public LinkedList<ACfgProd> getProds()
    {
        return this._prods_;
    }

    @Override
    public void setProds(List<ACfgProd> list)
    {
        // Guards against clearing the list that is about to be copied from, which would leave it
        // empty.
        if(list == this._prods_)
        {
            return;
        }
        this._prods_.clear();
        this._prods_.addAll(list);

    }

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

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<ACfgProd> i = this._prods_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // A non-null replacement keeps the production's position; null deletes it, and the
                // later productions shift up one place.
                if(newChild != null)
                {
                    i.set((ACfgProd) newChild);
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

        // The walk iterates a snapshot of the list, so edits made during it do not affect the
        // loop.
        for(ACfgProd n : new ArrayList<ACfgProd>(this._prods_))
        {
            n.getDescendants(list, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only direct productions are filtered; their subtrees are not visited.
        for(ACfgProd n : new ArrayList<ACfgProd> (this._prods_))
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
        ((Analysis) sw).caseACfg(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseACfg(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseACfg(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseACfg(this, question);
    }
}
