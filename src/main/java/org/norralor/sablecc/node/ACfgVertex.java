/*
 * Tree node with an ACfgName child and a TId label, either of which may be null. The setters
 * release the outgoing child, take the incoming one from any former parent and then adopt it,
 * keeping field and parent link in agreement. removeChild and replaceChild find a child by
 * identity, name before label. Cloning, string building and both traversals visit the name before
 * the label, and the apply overloads dispatch to the visitor's caseACfgVertex methods.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgVertex
    extends PCfgVertex
{
    private ACfgName _name_;
    private TId _label_;

    public ACfgVertex()
    {
        // Constructor
    }

    public ACfgVertex(
        @SuppressWarnings("hiding") ACfgName _name_,
        @SuppressWarnings("hiding") TId _label_)
    {
        // Constructor
        setName(_name_);

        setLabel(_label_);

    }

    @Override
    public ACfgVertex clone()
    {
        // Both children are cloned and adopted by the new vertex, so the original keeps its own
        // subtree.
        return new ACfgVertex(
            cloneNode(this._name_),
            cloneNode(this._label_));
    }

    @Override
    public ACfgVertex clone(
        Map<Node, Node> map)
    {
        ACfgVertex clone = new ACfgVertex(
            cloneNode(this._name_, map),
            cloneNode(this._label_, map));
        // The copy is recorded after its children are cloned.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._label_);
    }

    @Override
    public ACfgName getName()
    {
        return this._name_;
    }

    @Override
    public void setName(
        ACfgName node)
    {
        // Detach first, then adopt: the old name forgets this parent, and a name still held by
        // another vertex is removed there before it is claimed, so it belongs to one vertex at a
        // time.
        if(this._name_ != null)
        {
            this._name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    @Override
    public TId getLabel()
    {
        return this._label_;
    }

    @Override
    public void setLabel(
        TId node)
    {
        // Same ownership steps for the label token; passing null just detaches the current label
        // and leaves the slot empty.
        if(this._label_ != null)
        {
            this._label_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._label_ = node;
    }

    /**
     * Only the matching field is nulled; resetting the child's parent link is left to the caller.
     * A node that is neither child raises a RuntimeException.
     */
    @Override
    void removeChild(
        Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._label_ == child)
        {
            this._label_ = null;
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
        if(this._name_ == oldChild)
        {
            // Through the setter so parent links are updated; a null newChild clears the slot, and
            // a node of the wrong type fails the cast.
            setName((ACfgName) newChild);
            return;
        }

        if(this._label_ == oldChild)
        {
            setLabel((TId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Pre-order: this vertex, then the full name subtree, then the label. The filter only
        // decides collection, not whether the walk descends.
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(c, f);
        }

        if(this._label_ != null)
        {
            this._label_.getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Direct children only, name then label, without recursion.
        if(this._name_ != null
            && f.accept(this._name_))
        {
            ((Collection) c).add(this._name_);
        }

        if(this._label_ != null
            && f.accept(this._label_))
        {
            ((Collection) c).add(this._label_);
        }

    }

    /**
     * Double dispatch: the switch, cast to Analysis, gets this node in caseACfgVertex.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgVertex(this);
    }

    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgVertex(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgVertex(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgVertex(this, q);
    }
}
