/*
 * Models an element declaration as a tree node with five optional children, held in this order:
 * clone type, general type, star token, name and initializer. Each setter detaches the child it
 * replaces and takes the new one from any previous parent, so every node keeps a single parent.
 * removeChild and replaceChild let other nodes' setters pull children out of this one. Cloning,
 * toString, child collection and descendant collection all visit the five children in that same
 * order, and the apply overloads dispatch to the visitor's element case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AElem extends PElem
{
    /**
     * Each of these five fields may be null; every traversal below checks for null before touching
     * it.
     */
    private PCloneType _clone_type_;
    private AGeneralType _type_;
    private TStar _star_;
    private TGeneralTypename _name_;
    private PInitializer _initializer_;

    public AElem()
    {
        // Constructor
    }

    /**
     * The constructor routes every argument through its setter, so nodes passed in are detached
     * from earlier parents and adopted here; null arguments leave their fields empty.
     */
    public AElem(
            @SuppressWarnings("hiding") PCloneType _clone_type_,
            @SuppressWarnings("hiding") AGeneralType _type_,
            @SuppressWarnings("hiding") TStar _star_,
            @SuppressWarnings("hiding") TGeneralTypename _name_,
            @SuppressWarnings("hiding") PInitializer _initializer_)
    {
        // Constructor
        setCloneType(_clone_type_);

        setType(_type_);

        setStar(_star_);

        setName(_name_);

        setInitializer(_initializer_);

    }

    @Override
    public AElem clone()
    {
        // Each child is deep-copied on its own, so the copy shares no nodes with the original.
        return new AElem(
                cloneNode(this._clone_type_),
                cloneNode(this._type_),
                cloneNode(this._star_),
                cloneNode(this._name_),
                cloneNode(this._initializer_));
    }

    @Override
    public AElem clone(Map<Node, Node> map)
    {
        final AElem node =
                new AElem(
                        cloneNode(this._clone_type_, map),
                        cloneNode(this._type_, map),
                        cloneNode(this._star_, map),
                        cloneNode(this._name_, map),
                        cloneNode(this._initializer_, map));

        // The map entry is added after all five children have been cloned through the same map, so
        // it ends up holding this node and the copied children.
        map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._clone_type_)
                + toString(this._type_)
                + toString(this._star_)
                + toString(this._name_)
                + toString(this._initializer_);
    }

    @Override
    public final EElem kindPElem()
    {
        // Unlike the other element kinds, this alternative has no name and reports the _unnamed_
        // constant.
        return EElem._unnamed_;
    }

    public PCloneType getCloneType()
    {
        return this._clone_type_;
    }

    public void setCloneType(PCloneType node)
    {
        // The old clone type is detached first. If node is that same object, its parent is now
        // null, so the removal step is skipped and it is simply re-attached.
        if(this._clone_type_ != null)
        {
            this._clone_type_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Taking the node from its old owner keeps the one-parent rule before this node
                // adopts it.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._clone_type_ = node;
    }

    @Override
    public AGeneralType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(AGeneralType node)
    {
        // This setter and the star, name and initializer setters follow the same detach, take-over
        // and adopt order as setCloneType.
        if(this._type_ != null)
        {
            this._type_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._type_ = node;
    }

    @Override
    public TStar getStar()
    {
        return this._star_;
    }

    @Override
    public void setStar(TStar node)
    {
        if(this._star_ != null)
        {
            this._star_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._star_ = node;
    }

    @Override
    public TGeneralTypename getName()
    {
        return this._name_;
    }

    public void setName(TGeneralTypename node)
    {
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
    public PInitializer getInitializer()
    {
        return this._initializer_;
    }

    public void setInitializer(PInitializer node)
    {
        if(this._initializer_ != null)
        {
            this._initializer_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initializer_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._clone_type_ == child)
        {
            // Only the field is cleared here; the caller sets the child's parent right after.
            this._clone_type_ = null;
            return;
        }

        if(this._type_ == child)
        {
            this._type_ = null;
            return;
        }

        if(this._star_ == child)
        {
            this._star_ = null;
            return;
        }

        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._initializer_ == child)
        {
            this._initializer_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._clone_type_ == oldChild)
        {
            // The cast assumes the replacement has the same type as the slot; any other type
            // throws ClassCastException. A null newChild just empties the slot through the setter.
            setCloneType((PCloneType) newChild);
            return;
        }

        if(this._type_ == oldChild)
        {
            setType((AGeneralType) newChild);
            return;
        }

        if(this._star_ == oldChild)
        {
            setStar((TStar) newChild);
            return;
        }

        if(this._name_ == oldChild)
        {
            setName((TGeneralTypename) newChild);
            return;
        }

        if(this._initializer_ == oldChild)
        {
            setInitializer((PInitializer) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> container,
            NodeFilter<T> filter)
    {
        // This node is added before any child, so the result is in pre-order. The raw cast is
        // needed because only the filter's acceptance guarantees the node fits T.
        if(filter.accept(this))
            ((Collection) container).add(this);

        if(this._clone_type_ != null)
        {
            this._clone_type_.getDescendants(container, filter);
        }

        if(this._type_ != null)
        {
            this._type_.getDescendants(container, filter);
        }

        if(this._star_ != null)
        {
            this._star_.getDescendants(container, filter);
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(container, filter);
        }

        if(this._initializer_ != null)
        {
            this._initializer_.getDescendants(container, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> container,
            NodeFilter<T> filter)
    {
        // Only direct children are considered here, unlike getDescendants, and null slots are
        // skipped.
        if(this._clone_type_ != null)
        {
            if(filter.accept(this._clone_type_))
            {
                ((Collection) container).add(this._clone_type_);
            }
        }

        if(this._type_ != null)
        {
            if(filter.accept(this._type_))
            {
                ((Collection) container).add(this._type_);
            }
        }

        if(this._star_ != null)
        {
            if(filter.accept(this._star_))
            {
                ((Collection) container).add(this._star_);
            }
        }

        if(this._name_ != null)
        {
            if(filter.accept(this._name_))
            {
                ((Collection) container).add(this._name_);
            }
        }

        if(this._initializer_ != null)
        {
            if(filter.accept(this._initializer_))
            {
                ((Collection) container).add(this._initializer_);
            }
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAElem(this);
    }

    @Override
    public <A> A apply(Answer<A> ans)
    {
        return ans.caseAElem(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseAElem(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAElem(this, q);
    }

}
