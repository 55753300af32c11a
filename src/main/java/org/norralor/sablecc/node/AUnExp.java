/*
 * Represents a unary expression node built from a basic operand and a unary operator, each in its
 * own child slot, and either slot may be null. Both slots are written through setBasic and
 * setUnOp. These unlink the previous child and move the new one away from any earlier parent.
 * Cloning, text output and the descendant walk go operand first, then operator. removeChild and
 * replaceChild are the hooks used when a child is taken elsewhere or swapped.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AUnExp extends PUnExp
{
    private PBasic _basic_;
    private PUnOp _un_op_;

    public AUnExp()
    {
        // Constructor
    }

    /**
     * The operand is set before the operator, and each setter detaches its argument from any
     * previous parent first.
     */
    public AUnExp(
        PBasic _basic_,
        PUnOp _un_op_)
    {
        // Constructor
        setBasic(_basic_);
        setUnOp(_un_op_);
    }

    @Override
    public AUnExp clone()
    {
        return new AUnExp(
            cloneNode(this._basic_),
            cloneNode(this._un_op_));
    }

    @Override
    public AUnExp clone(Map<Node, Node> map)
    {
        // Operand and operator are cloned before this node is recorded in map, keyed by the
        // original.
        AUnExp clone = new AUnExp(
            cloneNode(this._basic_, map),
            cloneNode(this._un_op_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._basic_)
            + toString(this._un_op_);
    }

    @Override
    public PBasic getBasic()
    {
        return this._basic_;
    }

    @Override
    public void setBasic(PBasic node)
    {
        // The old operand is unlinked first, node is then detached from its former parent, and the
        // field is assigned last, after that parent's removeChild has already run.
        if(this._basic_ != null)
        {
            this._basic_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._basic_ = node;
    }

    @Override
    public PUnOp getUnOp()
    {
        return this._un_op_;
    }

    @Override
    public void setUnOp(PUnOp node)
    {
        // Same detach-then-attach order as setBasic; passing null just clears the slot after
        // unlinking the old operator.
        if(this._un_op_ != null)
        {
            this._un_op_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._un_op_ = node;
    }

    /**
     * Slots are checked by identity in field order. The first match is cleared, and the child's
     * own parent link is not touched here.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._basic_ == child)
        {
            this._basic_ = null;
            return;
        }
        if(this._un_op_ == child)
        {
            this._un_op_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._basic_ == oldChild)
        {
            // The casts enforce slot types: a newChild that is not a PBasic throws
            // ClassCastException instead of being stored.
            setBasic((PBasic) newChild);
            return;
        }
        if(this._un_op_ == oldChild)
        {
            setUnOp((PUnOp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order, with the operand's subtree listed before the operator's.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._basic_ != null)
        {
            this._basic_.getDescendants(list, filter);
        }
        if(this._un_op_ != null)
        {
            this._un_op_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Direct children only, in the same operand-then-operator order.
        if((this._basic_ != null) && filter.accept(this._basic_))
        {
            list.add((T) this._basic_);
        }
        if((this._un_op_ != null) && filter.accept(this._un_op_))
        {
            list.add((T) this._un_op_);
        }
    }

    /**
     * The cast fails for a Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUnExp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAUnExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAUnExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAUnExp(this, q);
    }
}
