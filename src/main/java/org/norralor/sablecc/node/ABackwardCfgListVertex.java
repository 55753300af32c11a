/*
 * A PCfgListVertex node tagged BACKWARD that holds a single optional ACfgVertex child. The setter
 * maintains the parent link, and removeChild and replaceChild are the callbacks used when that
 * child is moved or swapped. The remaining methods copy, print, walk and dispatch the node with
 * its one child.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ABackwardCfgListVertex extends PCfgListVertex
{
    private ACfgVertex _item_;

    public ABackwardCfgListVertex()
    {
        // Constructor
    }

    /**
     * setItem adopts the vertex, detaching it from any current parent first.
     */
    public ABackwardCfgListVertex(
        @SuppressWarnings("hiding") ACfgVertex _item_)
    {
        // Constructor
        setItem(_item_);

    }

    @Override
    public ABackwardCfgListVertex clone()
    {
        return new ABackwardCfgListVertex(
            cloneNode(this._item_));
    }

    @Override
    public ABackwardCfgListVertex clone(
        @SuppressWarnings("hiding") Map<Node, Node> map)
    {
        // The entry mapping this node to its copy is added after the item has been cloned with the
        // same map.
        ABackwardCfgListVertex cloned = new ABackwardCfgListVertex(
            cloneNode(this._item_, map));
        map.put(this, cloned);
        return cloned;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._item_);
    }

    @Override
    public ECfgListVertex kindPCfgListVertex()
    {
        return ECfgListVertex.BACKWARD;
    }

    @Override
    public ACfgVertex getItem()
    {
        return this._item_;
    }

    @Override
    public void setItem(ACfgVertex node)
    {
        // The old item loses its parent before the new one is adopted.
        if(this._item_ != null)
        {
            this._item_.parent(null);
        }

        if(node != null)
        {
            // Example: an item owned by another list vertex is first removed there, which empties
            // that vertex's item field, and only then is it stored here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._item_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._item_ == child)
        {
            this._item_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._item_ == oldChild)
        {
            setItem((ACfgVertex) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then the item's subtree when present.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._item_ != null)
        {
            this._item_.getDescendants(list, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the direct item is offered to the filter, not its descendants.
        if((this._item_ != null) && filter.accept(this._item_))
        {
            list.add((T) this._item_);
        }

    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseABackwardCfgListVertex(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseABackwardCfgListVertex(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseABackwardCfgListVertex(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseABackwardCfgListVertex(this, question);
    }
}
