/*
 * Holds one tree node with five single-valued children, _clone_type_, _type_, _star_, _name_ and
 * _initializer_, and any of them may be null. All five setters keep the parent links in step. Each
 * releases the outgoing child, detaches the incoming node from whatever parent it had through that
 * parent's removeChild, and then adopts it. replaceChild routes through those setters, while
 * removeChild only blanks the matching field and leaves the parent link to its caller. Copying,
 * printing and both traversals visit the children in the same declared order, and the apply
 * overloads hand the node to the visitor's caseAGeneralElem.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AGeneralElem extends PElem
{
    private PCloneType _clone_type_;
    private AGeneralType _type_;
    private TStar _star_;
    private TGeneralTypename _name_;
    private PInitializer _initializer_;

    /**
     * Leaves all five children null, so every getter returns null until a setter runs.
     */
    public AGeneralElem()
    {
        // Constructor
    }

    /**
     * Goes through the setters rather than plain assignment, so each argument leaves any earlier
     * parent and gets this node as its parent; a null argument simply leaves that slot empty.
     */
    public AGeneralElem(
        PCloneType _clone_type_,
        AGeneralType _type_,
        TStar _star_,
        TGeneralTypename _name_,
        PInitializer _initializer_)
    {
        // Constructor
        setCloneType(_clone_type_);
        setType(_type_);
        setStar(_star_);
        setName(_name_);
        setInitializer(_initializer_);
    }

    @Override
    public AGeneralElem clone()
    {
        // Deep copy: each child is copied by cloneNode, and the constructor's setters then make
        // the new node the parent of those copies.
        return new AGeneralElem(
            cloneNode(this._clone_type_),
            cloneNode(this._type_),
            cloneNode(this._star_),
            cloneNode(this._name_),
            cloneNode(this._initializer_));
    }

    @Override
    public AGeneralElem clone(Map<Node, Node> map)
    {
        // Same copy as clone(), but the caller's map is passed to every cloneNode call, so one map
        // can gather the correspondences for a whole subtree.
        AGeneralElem clone = new AGeneralElem(
            cloneNode(this._clone_type_, map),
            cloneNode(this._type_, map),
            cloneNode(this._star_, map),
            cloneNode(this._name_, map),
            cloneNode(this._initializer_, map));
        // This node's own original-to-copy pair is recorded only after all five children have been
        // copied.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The leading empty string makes the + chain a string concatenation; each child is
        // rendered by the inherited toString helper in field order.
        return ""
            + toString(this._clone_type_)
            + toString(this._type_)
            + toString(this._star_)
            + toString(this._name_)
            + toString(this._initializer_);
    }

    @Override
    public EElem kindPElem()
    {
        // Reports the fixed GENERAL constant, so callers can branch on the element kind without
        // instanceof checks.
        return EElem.GENERAL;
    }

    public PCloneType getCloneType()
    {
        return this._clone_type_;
    }

    public void setCloneType(PCloneType node)
    {
        // Release the current child first, so it no longer points back here once it is replaced.
        if(this._clone_type_ != null)
        {
            this._clone_type_.parent(null);
        }
        if(node != null)
        {
            // A node still attached elsewhere is first removed from that parent; otherwise the old
            // parent would keep a field pointing at a node whose parent is now this one.
            if(node.parent() != null)
            {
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

    /**
     * Same release, detach and adopt order as setCloneType; passing null empties the slot and
     * orphans the previous child.
     */
    @Override
    public void setType(AGeneralType node)
    {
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

    /**
     * Same sequence as the other setters; re-setting the node already held is harmless, because
     * its parent is cleared first, the detach branch is skipped and the node is simply re-adopted.
     */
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

    /**
     * Called from another node's setter when that node takes one of these children away. It
     * compares by identity, clears only the first matching field and does not touch the child's
     * parent link, which the caller resets. A node that is not a child raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._clone_type_ == child)
        {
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

    /**
     * Matches oldChild by identity and passes newChild to that slot's setter, so parent links are
     * updated and a null newChild just empties the slot. A newChild of the wrong class fails the
     * cast with ClassCastException, and an unknown oldChild raises RuntimeException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._clone_type_ == oldChild)
        {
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

    /**
     * Pre-order walk: this node is offered to the filter before its children, then each non-null
     * child recurses in field order. With an accept-all filter, the list starts with this node,
     * followed by the whole _clone_type_ subtree, then _type_, and so on. The cast is unchecked,
     * so the filter must accept only nodes that really are of type T.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._clone_type_ != null)
        {
            this._clone_type_.getDescendants(list, filter);
        }
        if(this._type_ != null)
        {
            this._type_.getDescendants(list, filter);
        }
        if(this._star_ != null)
        {
            this._star_.getDescendants(list, filter);
        }
        if(this._name_ != null)
        {
            this._name_.getDescendants(list, filter);
        }
        if(this._initializer_ != null)
        {
            this._initializer_.getDescendants(list, filter);
        }
    }

    /**
     * Offers only the direct children to the filter, in field order; this node is not included,
     * null slots are skipped and nothing is recursed into.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._clone_type_ != null) && filter.accept(this._clone_type_))
        {
            list.add((T) this._clone_type_);
        }
        if((this._type_ != null) && filter.accept(this._type_))
        {
            list.add((T) this._type_);
        }
        if((this._star_ != null) && filter.accept(this._star_))
        {
            list.add((T) this._star_);
        }
        if((this._name_ != null) && filter.accept(this._name_))
        {
            list.add((T) this._name_);
        }
        if((this._initializer_ != null) && filter.accept(this._initializer_))
        {
            list.add((T) this._initializer_);
        }
    }

    /**
     * The Switch is cast to Analysis, so any other Switch implementation throws ClassCastException
     * here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeneralElem(this);
    }

    /**
     * Double dispatch: the visitor's case method for this class receives the node, and its result
     * is passed back unchanged.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAGeneralElem(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAGeneralElem(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAGeneralElem(this, q);
    }
}
