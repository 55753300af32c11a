/*
 * Tree node with two PCfgId children, a name and a suffix, either of which may be null. Each
 * setter detaches the outgoing child and pulls the incoming one from any former parent, so the
 * fields and the children's parent links agree. removeChild and replaceChild find the child by
 * identity, trying name before suffix. Cloning is deep, traversals visit name before suffix, and
 * the apply overloads dispatch to the visitor's caseACfgName methods.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgName
    extends PCfgName
{
    private PCfgId _name_;
    private PCfgId _suffix_;

    public ACfgName()
    {
        // Constructor
    }

    public ACfgName(
        @SuppressWarnings("hiding") PCfgId _name_,
        @SuppressWarnings("hiding") PCfgId _suffix_)
    {
        // Constructor
        setName(_name_);

        setSuffix(_suffix_);

    }

    @Override
    public ACfgName clone()
    {
        // Both children are cloned, and the constructor's setters adopt the copies, so the
        // original tree keeps its own nodes.
        return new ACfgName(
            cloneNode(this._name_),
            cloneNode(this._suffix_));
    }

    @Override
    public ACfgName clone(
        Map<Node, Node> map)
    {
        ACfgName clone = new ACfgName(
            cloneNode(this._name_, map),
            cloneNode(this._suffix_, map));
        // The map entry for this node is added after its children are cloned.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._suffix_);
    }

    @Override
    public PCfgId getName()
    {
        return this._name_;
    }

    @Override
    public void setName(
        PCfgId node)
    {
        // Order matters: the old child is released before the new one is adopted. Moving a node
        // within this one works too; setSuffix(getName()) reaches this node's removeChild, which
        // nulls name, so the node ends up only in suffix.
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
    public PCfgId getSuffix()
    {
        return this._suffix_;
    }

    @Override
    public void setSuffix(
        PCfgId node)
    {
        if(this._suffix_ != null)
        {
            this._suffix_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._suffix_ = node;
    }

    /**
     * Only the field is cleared; the child's parent link is left for the caller to reset. A node
     * that is neither child raises a RuntimeException.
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

        if(this._suffix_ == child)
        {
            this._suffix_ = null;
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
            // The setter handles parent links; a null newChild empties the slot, and a node that
            // is not a PCfgId fails the cast.
            setName((PCfgId) newChild);
            return;
        }

        if(this._suffix_ == oldChild)
        {
            setSuffix((PCfgId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Pre-order: this node is tested first, then each child subtree is walked fully, name
        // before suffix. The filter only controls collection, not whether the walk descends.
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(c, f);
        }

        if(this._suffix_ != null)
        {
            this._suffix_.getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Direct children only; nothing below them is visited.
        if(this._name_ != null
            && f.accept(this._name_))
        {
            ((Collection) c).add(this._name_);
        }

        if(this._suffix_ != null
            && f.accept(this._suffix_))
        {
            ((Collection) c).add(this._suffix_);
        }

    }

    /**
     * Double dispatch through the visitor's case method, here with the switch cast to Analysis.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgName(this);
    }

    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgName(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgName(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgName(this, q);
    }
}
