/*
 * Represents a node whose children are a sequence of unary expression nodes held in an owned list.
 * setUnExps copies elements into that list; removeChild and replaceChild drop or swap one entry
 * when another node takes or replaces it. Clone, toString, walks and visitors handle the entries
 * in list order.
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

public final class AConcat extends PConcat
{
    /**
     * Final and bound to this node at creation; it is refilled, never replaced.
     */
    private final NodeList<PUnExp> _un_exps_ = new NodeList<PUnExp>(this);

    public AConcat()
    {
        // Constructor
    }

    /**
     * With a list of, say, three expressions, the node ends with those three in the same order.
     */
    public AConcat(
        List<PUnExp> _un_exps_)
    {
        // Constructor
        setUnExps(_un_exps_);
    }

    @Override
    public AConcat clone()
    {
        return new AConcat(
            cloneList(this._un_exps_));
    }

    @Override
    public AConcat clone(Map<Node, Node> map)
    {
        AConcat clone = new AConcat(
            cloneList(this._un_exps_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._un_exps_);
    }

    @Override
    public LinkedList<PUnExp> getUnExps()
    {
        return this._un_exps_;
    }

    @Override
    public void setUnExps(List<PUnExp> list)
    {
        // Passing this node's own list back must be a no-op, since clear() would otherwise empty
        // it before addAll reads it.
        if(list == this._un_exps_)
        {
            return;
        }
        // Copies references; the argument list itself is not stored.
        this._un_exps_.clear();
        this._un_exps_.addAll(list);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._un_exps_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Finds oldChild by identity; a non-null newChild takes its position, a null one removes the
     * entry, and an absent oldChild throws "Not a child.".
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PUnExp> i = this._un_exps_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PUnExp) newChild);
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
        // Iterates a copy so edits to the live list during recursion cannot break the loop.
        for(PUnExp n : new ArrayList<PUnExp>(this._un_exps_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PUnExp n : new ArrayList<PUnExp>(this._un_exps_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Requires an Analysis; the cast throws for any other Switch.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConcat(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAConcat(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAConcat(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAConcat(this, q);
    }
}
