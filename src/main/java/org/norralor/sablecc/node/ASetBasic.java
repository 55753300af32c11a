/*
 * Lets a PSet stand as a PBasic alternative by holding it as the only child. setSet does the
 * parent bookkeeping, and replaceChild reuses it. The clone, print and walk methods each read the
 * one field, and apply dispatches to caseASetBasic.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ASetBasic extends PBasic
{
    /**
     * Typed as the abstract PSet, so any PSet alternative may be stored.
     */
    private PSet _set_;

    public ASetBasic()
    {
        // Constructor
    }

    public ASetBasic(
        PSet _set_)
    {
        // Constructor
        setSet(_set_);
    }

    @Override
    public ASetBasic clone()
    {
        return new ASetBasic(
            cloneNode(this._set_));
    }

    @Override
    public ASetBasic clone(Map<Node, Node> map)
    {
        ASetBasic clone = new ASetBasic(
            cloneNode(this._set_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._set_);
    }

    public PSet getSet()
    {
        return this._set_;
    }

    public void setSet(PSet node)
    {
        // Clears the old set's parent, moves the new set out of any tree it belongs to, then makes
        // this node its parent.
        if(this._set_ != null)
        {
            this._set_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._set_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._set_ == child)
        {
            this._set_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._set_ == oldChild)
        {
            // A null newChild empties the slot; anything that is not a PSet fails the cast.
            setSet((PSet) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        // Descent is skipped when the slot is empty, so an empty ASetBasic contributes at most
        // itself.
        if(this._set_ != null)
        {
            this._set_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Unlike getDescendants, this never adds the node itself.
        if((this._set_ != null) && filter.accept(this._set_))
        {
            list.add((T) this._set_);
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASetBasic(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseASetBasic(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseASetBasic(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseASetBasic(this, q);
    }
}
