/*
 * A unary plus operator node that wraps one plus token and reports EUnOp.PLUS, so callers can
 * branch on the kind. setPlus keeps the token's parent link pointing here and unhooks it from any
 * previous parent. replaceChild goes through setPlus, while removeChild only clears the slot. Its
 * text is the token's text, and the apply methods dispatch to the visitor's plus case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class APlusUnOp extends PUnOp
{
    private TPlus _plus_;

    public APlusUnOp()
    {
        // Constructor
    }

    /**
     * The token goes through setPlus, so one taken from another node is removed from that node
     * first.
     */
    public APlusUnOp(
        TPlus _plus_)
    {
        // Constructor
        setPlus(_plus_);
    }

    @Override
    public APlusUnOp clone()
    {
        return new APlusUnOp(
            cloneNode(this._plus_));
    }

    @Override
    public APlusUnOp clone(Map<Node, Node> map)
    {
        // The token is cloned before this node is entered in the map.
        APlusUnOp clone = new APlusUnOp(
            cloneNode(this._plus_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._plus_);
    }

    @Override
    public EUnOp kindPUnOp()
    {
        return EUnOp.PLUS;
    }

    public TPlus getPlus()
    {
        return this._plus_;
    }

    public void setPlus(TPlus node)
    {
        // The old token loses its parent link first; then the new one is detached from any former
        // parent and adopted, and passing the current token again leaves it attached.
        if(this._plus_ != null)
        {
            this._plus_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._plus_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._plus_ == child)
        {
            // Only the slot is emptied; the removed token's parent link is left for the caller to
            // reset.
            this._plus_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._plus_ == oldChild)
        {
            // The setter moves the replacement out of its old parent; a replacement that is not a
            // TPlus throws ClassCastException.
            setPlus((TPlus) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then the plus token if one is set.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._plus_ != null)
        {
            this._plus_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._plus_ != null) && filter.accept(this._plus_))
        {
            list.add((T) this._plus_);
        }
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPlusUnOp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAPlusUnOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAPlusUnOp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAPlusUnOp(this, q);
    }
}
