/*
 * Tree node with three children: a TId name and two ACfgVertex nodes, entry and exit, any of which
 * may be null. The three setters share one ownership rule, so a child sits in at most one slot of
 * one parent at a time. removeChild and replaceChild test name, entry and exit in that order by
 * identity. Cloning, string building and both traversals follow the same order, and the apply
 * overloads dispatch to the visitor's caseACfgNew methods.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgNew
    extends PCfgNew
{
    private TId _name_;
    private ACfgVertex _entry_;
    private ACfgVertex _exit_;

    public ACfgNew()
    {
        // Constructor
    }

    public ACfgNew(
        @SuppressWarnings("hiding") TId _name_,
        @SuppressWarnings("hiding") ACfgVertex _entry_,
        @SuppressWarnings("hiding") ACfgVertex _exit_)
    {
        // Constructor
        setName(_name_);

        setEntry(_entry_);

        setExit(_exit_);

    }

    @Override
    public ACfgNew clone()
    {
        // Each child is cloned and adopted by the new node through the constructor's setters.
        return new ACfgNew(
            cloneNode(this._name_),
            cloneNode(this._entry_),
            cloneNode(this._exit_));
    }

    @Override
    public ACfgNew clone(
        Map<Node, Node> map)
    {
        ACfgNew clone = new ACfgNew(
            cloneNode(this._name_, map),
            cloneNode(this._entry_, map),
            cloneNode(this._exit_, map));
        // The copy of this node is registered only after all three children are cloned.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._entry_)
            + toString(this._exit_);
    }

    @Override
    public TId getName()
    {
        return this._name_;
    }

    @Override
    public void setName(
        TId node)
    {
        // Releases the outgoing token, then moves the incoming one out of any previous parent
        // before claiming it.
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
    public ACfgVertex getEntry()
    {
        return this._entry_;
    }

    @Override
    public void setEntry(
        ACfgVertex node)
    {
        // Because the incoming vertex is removed from its old parent first, the same vertex cannot
        // end up as both entry and exit: setExit(getEntry()) nulls entry through this node's
        // removeChild and leaves the vertex only in exit.
        if(this._entry_ != null)
        {
            this._entry_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._entry_ = node;
    }

    @Override
    public ACfgVertex getExit()
    {
        return this._exit_;
    }

    @Override
    public void setExit(
        ACfgVertex node)
    {
        if(this._exit_ != null)
        {
            this._exit_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._exit_ = node;
    }

    /**
     * Identity tests in field order; the first match is nulled and the method returns. The child's
     * parent link is not cleared here, since the setters reset it right after. A node in no slot
     * raises a RuntimeException.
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

        if(this._entry_ == child)
        {
            this._entry_ = null;
            return;
        }

        if(this._exit_ == child)
        {
            this._exit_ = null;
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
            // Each branch goes through its setter so parent links stay consistent; a null newChild
            // empties the slot, and a node of the wrong type fails the cast.
            setName((TId) newChild);
            return;
        }

        if(this._entry_ == oldChild)
        {
            setEntry((ACfgVertex) newChild);
            return;
        }

        if(this._exit_ == oldChild)
        {
            setExit((ACfgVertex) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Pre-order: this node, then the whole name, entry and exit subtrees in turn. The filter
        // only chooses what is collected; the walk descends regardless.
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(c, f);
        }

        if(this._entry_ != null)
        {
            this._entry_.getDescendants(c, f);
        }

        if(this._exit_ != null)
        {
            this._exit_.getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Tests the three direct children in field order without descending.
        if(this._name_ != null
            && f.accept(this._name_))
        {
            ((Collection) c).add(this._name_);
        }

        if(this._entry_ != null
            && f.accept(this._entry_))
        {
            ((Collection) c).add(this._entry_);
        }

        if(this._exit_ != null
            && f.accept(this._exit_))
        {
            ((Collection) c).add(this._exit_);
        }

    }

    /**
     * Double dispatch: the switch is cast to Analysis, which receives this node in caseACfgNew.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgNew(this);
    }

    /**
     * The remaining overloads dispatch the same way for visitors that return a value, take an
     * argument, or both.
     */
    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgNew(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgNew(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgNew(this, q);
    }
}
