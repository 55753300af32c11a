/*
 * Models the STAR kind of PUnOp with a single TStar token child. setStar links the token, and
 * replaceChild reuses it, while removeChild clears the slot. Cloning, printing and the two walks
 * all work from that one field, and each apply overload forwards to caseAStarUnOp.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AStarUnOp extends PUnOp
{
    private TStar _star_;

    public AStarUnOp()
    {
        // Constructor
    }

    public AStarUnOp(
        TStar _star_)
    {
        // Constructor
        setStar(_star_);
    }

    @Override
    public AStarUnOp clone()
    {
        return new AStarUnOp(
            cloneNode(this._star_));
    }

    @Override
    public AStarUnOp clone(Map<Node, Node> map)
    {
        // The map gets this node's entry only after the token has been cloned with the same map.
        AStarUnOp clone = new AStarUnOp(
            cloneNode(this._star_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._star_);
    }

    @Override
    public EUnOp kindPUnOp()
    {
        // Callers can switch on EUnOp.STAR rather than test the class.
        return EUnOp.STAR;
    }

    public TStar getStar()
    {
        return this._star_;
    }

    public void setStar(TStar node)
    {
        // Detach the current token, remove the incoming one from its old parent, then link and
        // store it; null simply empties the slot.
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
    void removeChild(Node child)
    {
        // Remove child
        if(this._star_ == child)
        {
            // Identity match only; any other node throws "Not a child.".
            this._star_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._star_ == oldChild)
        {
            // A non-TStar replacement throws ClassCastException; null clears the slot.
            setStar((TStar) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            // This node is tested before its token, so results come out in pre-order.
            list.add((T) this);
        }
        if(this._star_ != null)
        {
            this._star_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._star_ != null) && filter.accept(this._star_))
        {
            list.add((T) this._star_);
        }
    }

    /**
     * Dispatch requires the Switch to be an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStarUnOp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAStarUnOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAStarUnOp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAStarUnOp(this, q);
    }
}
