/*
 * Represents a node that wraps one char node and keeps that child's parent link in step with the
 * field. setChar detaches the old child and moves the new one out of any previous parent, which
 * calls that parent's removeChild. The clone, walk and visitor methods all route through this
 * single slot.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ACharBasic extends PBasic
{
    private PChar _char_;

    /**
     * The child starts null, so the walk and child methods skip it until setChar is called.
     */
    public ACharBasic()
    {
        // Constructor
    }

    public ACharBasic(
        PChar _char_)
    {
        // Constructor
        setChar(_char_);
    }

    @Override
    public ACharBasic clone()
    {
        return new ACharBasic(
            cloneNode(this._char_));
    }

    @Override
    public ACharBasic clone(Map<Node, Node> map)
    {
        ACharBasic clone = new ACharBasic(
            cloneNode(this._char_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._char_);
    }

    public PChar getChar()
    {
        return this._char_;
    }

    public void setChar(PChar node)
    {
        // Unlinks the current child before linking the new one, so the old node no longer names
        // this node as parent.
        if(this._char_ != null)
        {
            this._char_.parent(null);
        }
        if(node != null)
        {
            // Taking the node out of its current parent first keeps it from being reachable from
            // two parents.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._char_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._char_ == child)
        {
            this._char_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Matches by identity; a null newChild empties the slot through setChar, and a node that is
     * not a PChar fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._char_ == oldChild)
        {
            setChar((PChar) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Adds this node before its child, giving pre-order.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._char_ != null)
        {
            this._char_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._char_ != null) && filter.accept(this._char_))
        {
            list.add((T) this._char_);
        }
    }

    /**
     * Fails with ClassCastException unless the switch is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACharBasic(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseACharBasic(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseACharBasic(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseACharBasic(this, q);
    }
}
