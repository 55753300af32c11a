/*
 * Models a PRegExp as an ordered list of PConcat children, held in a NodeList that this node owns.
 * setConcats refills that list, while removeChild and replaceChild edit it in place. The walk
 * methods iterate snapshots of the list. cloneList feeds the copy constructor, and the apply
 * overloads dispatch to caseARegExp.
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

public final class ARegExp extends PRegExp
{
    /**
     * The NodeList is created with this node as its owner and is final, so the list object never
     * changes; only its contents do.
     */
    private final NodeList<PConcat> _concats_ = new NodeList<PConcat>(this);

    public ARegExp()
    {
        // Constructor
    }

    public ARegExp(
        List<PConcat> _concats_)
    {
        // Constructor
        setConcats(_concats_);
    }

    @Override
    public ARegExp clone()
    {
        return new ARegExp(
            cloneList(this._concats_));
    }

    @Override
    public ARegExp clone(Map<Node, Node> map)
    {
        ARegExp clone = new ARegExp(
            cloneList(this._concats_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._concats_);
    }

    @Override
    public LinkedList<PConcat> getConcats()
    {
        // Returns the live list, not a copy, so edits made through it change this node's children
        // directly.
        return this._concats_;
    }

    @Override
    public void setConcats(List<PConcat> list)
    {
        // Without this check, clear() would empty the caller's list before addAll copies it,
        // leaving the node with no children.
        if(list == this._concats_)
        {
            return;
        }
        this._concats_.clear();
        this._concats_.addAll(list);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._concats_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PConcat> i = this._concats_.listIterator(); i.hasNext();)
        {
            // Only the first element identical to oldChild is affected: a non-null newChild takes
            // its position, and null removes it. For example, [a, b, c] with b replaced by null
            // becomes [a, c].
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PConcat) newChild);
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
        // Iterating an ArrayList snapshot means a change to the children during the walk does not
        // disturb this loop.
        for(PConcat n : new ArrayList<PConcat>(this._concats_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PConcat n : new ArrayList<PConcat>(this._concats_))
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
        ((Analysis) sw).caseARegExp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseARegExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseARegExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseARegExp(this, q);
    }
}
