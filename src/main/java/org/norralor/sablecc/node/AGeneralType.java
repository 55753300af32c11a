/*
 * Holds a tree node whose children are three ordered lists, _names_, _generics_ and _arrays_, each
 * a NodeList created with this node as its owner. Constructors, setters and copies fill the lists
 * with clear followed by addAll. Removal and replacement edit list entries in place rather than
 * single fields. Both traversals walk the names, then the generics, then the arrays, each from
 * front to back, and the apply overloads dispatch to caseAGeneralType.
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

public final class AGeneralType extends PGeneralType
{
    /**
     * The lists are final: the setters replace their contents, never the list objects, so
     * references handed out by the getters stay valid.
     */
    private final NodeList<TGeneralTypename> _names_ = new NodeList<TGeneralTypename>(this);
    private final NodeList<PGeneralType> _generics_ = new NodeList<PGeneralType>(this);
    private final NodeList<TLBkt> _arrays_ = new NodeList<TLBkt>(this);

    public AGeneralType()
    {
        // Constructor
    }

    /**
     * Loads the entries of each argument list into this node's own lists through the setters; the
     * argument lists themselves are not kept.
     */
    public AGeneralType(
        List<TGeneralTypename> _names_,
        List<PGeneralType> _generics_,
        List<TLBkt> _arrays_)
    {
        // Constructor
        setNames(_names_);
        setGenerics(_generics_);
        setArrays(_arrays_);
    }

    @Override
    public AGeneralType clone()
    {
        // Deep copy: cloneList yields new lists of copied children, and the constructor then loads
        // them into the new node.
        return new AGeneralType(
            cloneList(this._names_),
            cloneList(this._generics_),
            cloneList(this._arrays_));
    }

    @Override
    public AGeneralType clone(Map<Node, Node> map)
    {
        // Same as clone(), with the caller's map passed to each cloneList call.
        AGeneralType clone = new AGeneralType(
            cloneList(this._names_, map),
            cloneList(this._generics_, map),
            cloneList(this._arrays_, map));
        // The entry for this node is added only after all three lists have been copied.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // Concatenates the text of all names, then all generics, then all array entries.
        return ""
            + toString(this._names_)
            + toString(this._generics_)
            + toString(this._arrays_);
    }

    @Override
    public LinkedList<TGeneralTypename> getNames()
    {
        return this._names_;
    }

    @Override
    public void setNames(List<TGeneralTypename> list)
    {
        // Self-assignment guard: without it, clear() would empty the very list that addAll is
        // about to read. For example, setNames(getNames()) on two names would end with zero.
        if(list == this._names_)
        {
            return;
        }
        this._names_.clear();
        this._names_.addAll(list);
    }

    @Override
    public LinkedList<PGeneralType> getGenerics()
    {
        return this._generics_;
    }

    /**
     * Same self-assignment guard as setNames.
     */
    @Override
    public void setGenerics(List<PGeneralType> list)
    {
        if(list == this._generics_)
        {
            return;
        }
        this._generics_.clear();
        this._generics_.addAll(list);
    }

    @Override
    public LinkedList<TLBkt> getArrays()
    {
        return this._arrays_;
    }

    /**
     * Same self-assignment guard as setNames.
     */
    @Override
    public void setArrays(List<TLBkt> list)
    {
        if(list == this._arrays_)
        {
            return;
        }
        this._arrays_.clear();
        this._arrays_.addAll(list);
    }

    /**
     * Tries each list in turn and stops at the first one that held the child; a node in none of
     * them raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._names_.remove(child))
        {
            return;
        }
        if(this._generics_.remove(child))
        {
            return;
        }
        if(this._arrays_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Scans each list by identity, in the order names, generics, arrays. At the first match, a
     * non-null newChild takes the old entry's position through ListIterator.set, keeping the order
     * of the other entries, while a null newChild deletes the entry. A newChild of the wrong class
     * fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<TGeneralTypename> i = this._names_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((TGeneralTypename) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        for(ListIterator<PGeneralType> i = this._generics_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PGeneralType) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        for(ListIterator<TLBkt> i = this._arrays_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((TLBkt) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node first, then every name subtree, generic subtree and array entry. Each
     * list is copied into an ArrayList before its loop, so a change to the list during the walk
     * does not disturb the iteration.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        for(TGeneralTypename n : new ArrayList<TGeneralTypename>(this._names_))
        {
            n.getDescendants(list, filter);
        }
        for(PGeneralType n : new ArrayList<PGeneralType>(this._generics_))
        {
            n.getDescendants(list, filter);
        }
        for(TLBkt n : new ArrayList<TLBkt>(this._arrays_))
        {
            n.getDescendants(list, filter);
        }
    }

    /**
     * Offers each list entry to the filter in list order, without descending into it and without
     * including this node.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(TGeneralTypename n : new ArrayList<TGeneralTypename>(this._names_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        for(PGeneralType n : new ArrayList<PGeneralType>(this._generics_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        for(TLBkt n : new ArrayList<TLBkt>(this._arrays_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * The Switch is cast to Analysis, so any other implementation throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeneralType(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAGeneralType(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAGeneralType(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAGeneralType(this, q);
    }
}
