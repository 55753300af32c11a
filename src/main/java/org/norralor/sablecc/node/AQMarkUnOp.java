/*
 * Models one PUnOp alternative that holds a single TQMark child and keeps that child's parent link
 * in step with the field. setQMark is the one place that links a child in, and replaceChild goes
 * through it. Traversal, cloning and printing all read the same field, and each apply overload
 * passes the node to its visitor's caseAQMarkUnOp.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AQMarkUnOp extends PUnOp
{
    private TQMark _q_mark_;

    public AQMarkUnOp()
    {
        // Constructor
    }

    public AQMarkUnOp(
        TQMark _q_mark_)
    {
        // Constructor
        setQMark(_q_mark_);
    }

    @Override
    public AQMarkUnOp clone()
    {
        return new AQMarkUnOp(
            cloneNode(this._q_mark_));
    }

    @Override
    public AQMarkUnOp clone(Map<Node, Node> map)
    {
        AQMarkUnOp clone = new AQMarkUnOp(
            cloneNode(this._q_mark_, map));
        // Recording the original-to-copy pair lets a caller later look up the copy of this node
        // after cloning a larger subtree.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._q_mark_);
    }

    @Override
    public EUnOp kindPUnOp()
    {
        // A fixed tag lets code that holds a PUnOp branch on its kind without instanceof tests.
        return EUnOp.Q_MARK;
    }

    public TQMark getQMark()
    {
        return this._q_mark_;
    }

    public void setQMark(TQMark node)
    {
        // The old token is detached before the new one is linked, and a node that already has a
        // parent is first removed from that parent, so one token never sits in two trees; passing
        // null just empties the slot.
        if(this._q_mark_ != null)
        {
            this._q_mark_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._q_mark_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._q_mark_ == child)
        {
            this._q_mark_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._q_mark_ == oldChild)
        {
            // A newChild that is not a TQMark fails this cast with ClassCastException; null passes
            // the cast and clears the slot.
            setQMark((TQMark) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node is offered to the filter before its token.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._q_mark_ != null)
        {
            this._q_mark_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._q_mark_ != null) && filter.accept(this._q_mark_))
        {
            list.add((T) this._q_mark_);
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAQMarkUnOp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAQMarkUnOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAQMarkUnOp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAQMarkUnOp(this, q);
    }
}
