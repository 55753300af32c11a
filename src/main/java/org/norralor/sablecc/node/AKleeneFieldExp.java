/*
 * Wraps another field expression as a PFieldExp of kind KLEENE, so these nodes can nest to any
 * depth. The single child is managed by setExp, which keeps each expression under one parent.
 * replaceChild routes through setExp, and removeChild is the callback a setter on another node
 * uses when it takes the expression away.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AKleeneFieldExp extends PFieldExp
{
    /**
     * Typed as the same abstract base that this class extends, so the child can itself be an
     * AKleeneFieldExp or any other PFieldExp.
     */
    private PFieldExp _exp_;

    public AKleeneFieldExp()
    {
        // Constructor
    }

    public AKleeneFieldExp(
        PFieldExp _exp_)
    {
        // Constructor
        setExp(_exp_);
    }

    @Override
    public AKleeneFieldExp clone()
    {
        return new AKleeneFieldExp(
            cloneNode(this._exp_));
    }

    @Override
    public AKleeneFieldExp clone(Map<Node, Node> map)
    {
        AKleeneFieldExp clone = new AKleeneFieldExp(
            cloneNode(this._exp_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._exp_);
    }

    @Override
    public EFieldExp kindPFieldExp()
    {
        // Fixed for the class, which lets callers switch on EFieldExp instead of testing types.
        return EFieldExp.KLEENE;
    }

    public PFieldExp getExp()
    {
        return this._exp_;
    }

    public void setExp(PFieldExp node)
    {
        if(this._exp_ != null)
        {
            this._exp_.parent(null);
        }
        if(node != null)
        {
            // Example: moving an expression out of another AKleeneFieldExp B into this one first
            // calls B.removeChild, which leaves B's slot null.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._exp_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._exp_ == child)
        {
            this._exp_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._exp_ == oldChild)
        {
            setExp((PFieldExp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // This node is visited before the nested expression, so outer wrappers come before inner
        // ones in the list.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._exp_ != null)
        {
            this._exp_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._exp_ != null) && filter.accept(this._exp_))
        {
            list.add((T) this._exp_);
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAKleeneFieldExp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAKleeneFieldExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAKleeneFieldExp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAKleeneFieldExp(this, q);
    }
}
