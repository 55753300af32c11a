/*
 * Tree node pairing one optional ACfgNew child with an ordered list of PCfgEdge children. The
 * single child is owned through a setter that keeps parent links consistent, while the edges live
 * in a NodeList built with this node as its owner. Removal and replacement look for a child by
 * identity in the single slot first, then in the list. Cloning, string building and both
 * traversals handle the new child before the edges, and the edges in list order.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgDesc
    extends PCfgDesc
{
    private ACfgNew _new_;
    /**
     * The list object itself is never swapped: setEdges refills it and getEdges returns it as is,
     * so callers edit the live children.
     */
    private NodeList<PCfgEdge> _edges_ = new NodeList<>(this);

    public ACfgDesc()
    {
        // Constructor
    }

    public ACfgDesc(
        @SuppressWarnings("hiding") ACfgNew _new_,
        @SuppressWarnings("hiding") List<PCfgEdge> _edges_)
    {
        // Constructor
        setNew(_new_);

        setEdges(_edges_);

    }

    @Override
    public ACfgDesc clone()
    {
        // cloneList copies each edge, and the constructor's setEdges then copies those into the
        // clone's own list.
        return new ACfgDesc(
            cloneNode(this._new_),
            cloneList(this._edges_));
    }

    @Override
    public ACfgDesc clone(
        Map<Node, Node> map)
    {
        ACfgDesc clone = new ACfgDesc(
            cloneNode(this._new_, map),
            cloneList(this._edges_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._new_)
            + toString(this._edges_);
    }

    @Override
    public ACfgNew getNew()
    {
        return this._new_;
    }

    @Override
    public void setNew(
        ACfgNew node)
    {
        // The old child loses its parent, and the new one leaves any prior parent before adopting
        // this node, so a child never sits under two parents.
        if(this._new_ != null)
        {
            this._new_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._new_ = node;
    }

    @Override
    public LinkedList<PCfgEdge> getEdges()
    {
        return this._edges_;
    }

    @Override
    public void setEdges(
        List<PCfgEdge> list)
    {
        // Guards against passing the list back to itself: clear would empty the very list that
        // addAll then reads, leaving no edges at all.
        if (list == this._edges_)
        {
            return;
        }

        this._edges_.clear();
        this._edges_.addAll(list);
    }

    @Override
    void removeChild(
        Node child)
    {
        // Remove child
        if(this._new_ == child)
        {
            this._new_ = null;
            return;
        }

        // remove reports whether the node was in the list, so a child found nowhere falls through
        // to the exception.
        if(this._edges_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(
        Node oldChild,
        Node newChild)
    {
        // Replace child
        if(this._new_ == oldChild)
        {
            // A null newChild empties the slot, as setNew allows.
            setNew((ACfgNew) newChild);
            return;
        }

        // Only the first match is handled: a non-null newChild takes the same position, keeping
        // edge order, while a null one deletes that entry. A newChild that is not a PCfgEdge fails
        // the cast.
        for(ListIterator<PCfgEdge> i = this._edges_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PCfgEdge) newChild);
                    return;
                }

                i.remove();

                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._new_ != null)
        {
            this._new_.getDescendants(c, f);
        }

        // Iterates a snapshot copy, so edits to the edge list made while the walk runs do not
        // disturb this loop.
        for(Iterator<PCfgEdge> i = new ArrayList<>(this._edges_).iterator();
                i.hasNext();)
        {
            i.next().getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        if(this._new_ != null
            && f.accept(this._new_))
        {
            ((Collection) c).add(this._new_);
        }

        // Same snapshot approach for direct edges; each is tested and added in list order without
        // recursion.
        for(Iterator<PCfgEdge> i = new ArrayList<>(this._edges_).iterator();
                i.hasNext();)
        {
            PCfgEdge e = i.next();
            if(f.accept(e))
            {
                ((Collection) c).add(e);
            }
        }

    }

    /**
     * The four apply overloads hand this node to the matching caseACfgDesc method of each visitor
     * kind.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgDesc(this);
    }

    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgDesc(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgDesc(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgDesc(this, q);
    }
}
