/*
 * Represents a clone-type node for the deep variant, holding one token child, and reports its kind
 * as DEEP. setCloneDeep keeps the token's parent link consistent, detaching the replaced token and
 * taking the new one out of any earlier parent. Cloning, printing, walks and visitor dispatch all
 * work through that one field.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ADeepCloneType extends PCloneType
{
    private TCloneDeep _clone_deep_;

    /**
     * The token starts null until setCloneDeep is called.
     */
    public ADeepCloneType()
    {
        // Constructor
    }

    /**
     * Routes through the setter, so a token attached elsewhere is moved here.
     */
    public ADeepCloneType(
        TCloneDeep _clone_deep_)
    {
        // Constructor
        setCloneDeep(_clone_deep_);
    }

    @Override
    public ADeepCloneType clone()
    {
        return new ADeepCloneType(
            cloneNode(this._clone_deep_));
    }

    /**
     * Clones the token with the map before recording this node against its copy.
     */
    @Override
    public ADeepCloneType clone(Map<Node, Node> map)
    {
        ADeepCloneType clone = new ADeepCloneType(
            cloneNode(this._clone_deep_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._clone_deep_);
    }

    /**
     * Always DEEP here, marking this variant among the clone types.
     */
    @Override
    public ECloneType kindPCloneType()
    {
        return ECloneType.DEEP;
    }

    public TCloneDeep getCloneDeep()
    {
        return this._clone_deep_;
    }

    public void setCloneDeep(TCloneDeep node)
    {
        // Detaches the outgoing token first.
        if(this._clone_deep_ != null)
        {
            this._clone_deep_.parent(null);
        }
        if(node != null)
        {
            // The incoming token's old parent is asked to let go of it, so it is never left under
            // two parents.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._clone_deep_ = node;
    }

    /**
     * Identity match only; any other node throws "Not a child.".
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._clone_deep_ == child)
        {
            this._clone_deep_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot; a node that is not a TCloneDeep fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._clone_deep_ == oldChild)
        {
            setCloneDeep((TCloneDeep) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node, if accepted, precedes its token.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._clone_deep_ != null)
        {
            this._clone_deep_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._clone_deep_ != null) && filter.accept(this._clone_deep_))
        {
            list.add((T) this._clone_deep_);
        }
    }

    /**
     * Casts to Analysis, so other Switch types throw.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADeepCloneType(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseADeepCloneType(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseADeepCloneType(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseADeepCloneType(this, q);
    }
}
