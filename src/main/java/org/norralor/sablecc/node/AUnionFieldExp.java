/*
 * Represents a union of two field expressions as a binary node. Its left and right children are
 * themselves field expressions, so unions can nest. It reports its kind as UNION, so code holding
 * a PFieldExp can branch without type tests. setLeft and setRight handle the parent bookkeeping.
 * Cloning, text output and both walks go left before right, and cloning recurses into both sides.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AUnionFieldExp extends PFieldExp
{
    /**
     * Both sides have the PFieldExp type, so either may hold another AUnionFieldExp.
     */
    private PFieldExp _left_;
    private PFieldExp _right_;

    public AUnionFieldExp()
    {
        // Constructor
    }

    /**
     * Left is attached before right. Passing the same node for both leaves it under right only,
     * with left null: setRight finds its parent() is this node and calls removeChild, which clears
     * left.
     */
    public AUnionFieldExp(
        PFieldExp _left_,
        PFieldExp _right_)
    {
        // Constructor
        setLeft(_left_);
        setRight(_right_);
    }

    @Override
    public AUnionFieldExp clone()
    {
        return new AUnionFieldExp(
            cloneNode(this._left_),
            cloneNode(this._right_));
    }

    /**
     * Deep copy: both sides are cloned before the new node is entered in map against this one.
     */
    @Override
    public AUnionFieldExp clone(Map<Node, Node> map)
    {
        AUnionFieldExp clone = new AUnionFieldExp(
            cloneNode(this._left_, map),
            cloneNode(this._right_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._left_)
            + toString(this._right_);
    }

    /**
     * A fixed tag for this variant that does not depend on the children.
     */
    @Override
    public EFieldExp kindPFieldExp()
    {
        return EFieldExp.UNION;
    }

    public PFieldExp getLeft()
    {
        return this._left_;
    }

    public void setLeft(PFieldExp node)
    {
        // Unlinks the current left side, then moves node here from any parent it had, which may be
        // this node's right slot.
        if(this._left_ != null)
        {
            this._left_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._left_ = node;
    }

    public PFieldExp getRight()
    {
        return this._right_;
    }

    /**
     * Mirror of setLeft for the right side, with the same ordering.
     */
    public void setRight(PFieldExp node)
    {
        if(this._right_ != null)
        {
            this._right_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._right_ = node;
    }

    /**
     * Left is checked first; a child matching neither side reaches the exception.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._left_ == child)
        {
            this._left_ = null;
            return;
        }
        if(this._right_ == child)
        {
            this._right_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the matched side, and a newChild that is not a PFieldExp fails the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._left_ == oldChild)
        {
            setLeft((PFieldExp) newChild);
            return;
        }
        if(this._right_ == oldChild)
        {
            setRight((PFieldExp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order, and nested unions expand recursively. Example: for a union whose left is a
        // union of a and b and whose right is c, the order is outer node, inner node, a's nodes,
        // b's nodes, c's nodes.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._left_ != null)
        {
            this._left_.getDescendants(list, filter);
        }
        if(this._right_ != null)
        {
            this._right_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Direct children only; a nested union on the left is added as one node and not expanded.
        if((this._left_ != null) && filter.accept(this._left_))
        {
            list.add((T) this._left_);
        }
        if((this._right_ != null) && filter.accept(this._right_))
        {
            list.add((T) this._right_);
        }
    }

    /**
     * Throws ClassCastException unless sw is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUnionFieldExp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAUnionFieldExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAUnionFieldExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAUnionFieldExp(this, q);
    }
}
