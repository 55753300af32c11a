/*
 * Models the forward variant of a control-flow-graph vertex list entry, wrapping one vertex item
 * as its only child. setItem moves the item under this node while keeping parent links consistent,
 * and removeChild and replaceChild are the callbacks used when the item is moved or swapped.
 * Clones, toString and the child and descendant walks cover just the item, and each apply overload
 * dispatches to the visitor's forward-vertex case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AForwardCfgListVertex extends PCfgListVertex
{
    private ACfgVertex _item_;

    public AForwardCfgListVertex()
    {
        // Constructor
    }

    /**
     * The item passes through setItem, so a vertex owned by another node is detached from it
     * first.
     */
    public AForwardCfgListVertex(
            @SuppressWarnings("hiding") ACfgVertex _item_)
    {
        // Constructor
        setItem(_item_);

    }

    @Override
    public AForwardCfgListVertex clone()
    {
        return new AForwardCfgListVertex(
                cloneNode(this._item_));
    }

    @Override
    public AForwardCfgListVertex clone(Map<Node, Node> map)
    {
        final AForwardCfgListVertex node =
                new AForwardCfgListVertex(
                        cloneNode(this._item_, map));

        // The mapping is stored after the item has been cloned through the same map.
        map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._item_);
    }

    @Override
    public final ECfgListVertex kindPCfgListVertex()
    {
        return ECfgListVertex.FORWARD;
    }

    @Override
    public ACfgVertex getItem()
    {
        return this._item_;
    }

    @Override
    public void setItem(ACfgVertex node)
    {
        // The current item is detached before adoption, so setting the same vertex twice does not
        // trigger removeChild on this node.
        if(this._item_ != null)
        {
            this._item_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Removal from the old owner keeps every vertex under a single parent.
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
            // Clearing the field without touching the item's parent leaves that to the setter that
            // called in.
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
            // The cast requires an ACfgVertex replacement; null simply empties the slot.
            setItem((ACfgVertex) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> container,
            NodeFilter<T> filter)
    {
        // Pre-order: this node is offered to the filter before its item's subtree.
        if(filter.accept(this))
            ((Collection) container).add(this);

        if(this._item_ != null)
        {
            this._item_.getDescendants(container, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> container,
            NodeFilter<T> filter)
    {
        if(this._item_ != null)
        {
            if(filter.accept(this._item_))
            {
                ((Collection) container).add(this._item_);
            }
        }
    }

    /**
     * sw must be an Analysis, otherwise the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAForwardCfgListVertex(this);
    }

    @Override
    public <A> A apply(Answer<A> ans)
    {
        return ans.caseAForwardCfgListVertex(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseAForwardCfgListVertex(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAForwardCfgListVertex(this, q);
    }

}
