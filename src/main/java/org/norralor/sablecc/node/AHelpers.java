/*
 * Holds a tree node whose only child is the ordered list _helper_defs_, created with this node as
 * its owner. setHelperDefs replaces the list's contents rather than the list itself, removeChild
 * and replaceChild edit entries in place, and both traversals follow list order. The apply
 * overloads dispatch to caseAHelpers.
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

public final class AHelpers extends PHelpers
{
    /**
     * Final, so getHelperDefs always returns this same live list and edits through it change the
     * node directly.
     */
    private final NodeList<PHelperDef> _helper_defs_ = new NodeList<PHelperDef>(this);

    public AHelpers()
    {
        // Constructor
    }

    /**
     * Copies the argument's entries into the node's own list through setHelperDefs.
     */
    public AHelpers(
        List<PHelperDef> _helper_defs_)
    {
        // Constructor
        setHelperDefs(_helper_defs_);
    }

    @Override
    public AHelpers clone()
    {
        return new AHelpers(
            cloneList(this._helper_defs_));
    }

    @Override
    public AHelpers clone(Map<Node, Node> map)
    {
        // Copies every definition with the caller's map, then records this node's pair last.
        AHelpers clone = new AHelpers(
            cloneList(this._helper_defs_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._helper_defs_);
    }

    @Override
    public LinkedList<PHelperDef> getHelperDefs()
    {
        return this._helper_defs_;
    }

    @Override
    public void setHelperDefs(List<PHelperDef> list)
    {
        // Self-assignment guard: clear() would otherwise empty the source before addAll read it,
        // so setHelperDefs(getHelperDefs()) with three definitions would leave none.
        if(list == this._helper_defs_)
        {
            return;
        }
        this._helper_defs_.clear();
        this._helper_defs_.addAll(list);
    }

    /**
     * Removes the first matching entry; a node not in the list raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._helper_defs_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Finds oldChild by identity. A non-null newChild takes its position and the other definitions
     * keep their order, while a null newChild deletes the entry. A newChild of the wrong class
     * fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PHelperDef> i = this._helper_defs_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PHelperDef) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order over an ArrayList copy of the list: this node, then each definition's subtree from
     * front to back.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        for(PHelperDef n : new ArrayList<PHelperDef>(this._helper_defs_))
        {
            n.getDescendants(list, filter);
        }
    }

    /**
     * Offers each definition directly to the filter, without recursion and without this node.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PHelperDef n : new ArrayList<PHelperDef>(this._helper_defs_))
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
        ((Analysis) sw).caseAHelpers(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAHelpers(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAHelpers(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAHelpers(this, q);
    }
}
