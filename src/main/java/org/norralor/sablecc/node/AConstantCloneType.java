/*
 * Represents a clone-type node for the constant variant, holding one token child, and reports its
 * kind as CONSTANT. setCloneConstant keeps the token's parent link matched to the field, moving it
 * out of any earlier parent through that parent's removeChild. The remaining methods clone, print,
 * walk and dispatch through the same single field.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AConstantCloneType extends PCloneType
{
    private TCloneConstant _clone_constant_;

    /**
     * Leaves the token null; getChildren and getDescendants then add nothing below this node.
     */
    public AConstantCloneType()
    {
        // Constructor
    }

    /**
     * Goes through the setter so the token is reparented to this node.
     */
    public AConstantCloneType(
        TCloneConstant _clone_constant_)
    {
        // Constructor
        setCloneConstant(_clone_constant_);
    }

    @Override
    public AConstantCloneType clone()
    {
        return new AConstantCloneType(
            cloneNode(this._clone_constant_));
    }

    /**
     * Clones the token with the same map, then records this node's own pair.
     */
    @Override
    public AConstantCloneType clone(Map<Node, Node> map)
    {
        AConstantCloneType clone = new AConstantCloneType(
            cloneNode(this._clone_constant_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._clone_constant_);
    }

    /**
     * Always CONSTANT here, letting callers tell the clone-type variants apart without instanceof.
     */
    @Override
    public ECloneType kindPCloneType()
    {
        return ECloneType.CONSTANT;
    }

    public TCloneConstant getCloneConstant()
    {
        return this._clone_constant_;
    }

    public void setCloneConstant(TCloneConstant node)
    {
        // Breaks the old token's link to this node before a new one is set.
        if(this._clone_constant_ != null)
        {
            this._clone_constant_.parent(null);
        }
        if(node != null)
        {
            // Removing the incoming token from its current parent first keeps it under at most one
            // node.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._clone_constant_ = node;
    }

    /**
     * Identity match on the token; a mismatch throws "Not a child.".
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._clone_constant_ == child)
        {
            this._clone_constant_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild leaves the slot empty; a node of another type fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._clone_constant_ == oldChild)
        {
            setCloneConstant((TCloneConstant) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node, if accepted, before its token.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._clone_constant_ != null)
        {
            this._clone_constant_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._clone_constant_ != null) && filter.accept(this._clone_constant_))
        {
            list.add((T) this._clone_constant_);
        }
    }

    /**
     * Requires an Analysis; the other apply forms call the same case method on their visitor type.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantCloneType(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAConstantCloneType(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAConstantCloneType(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAConstantCloneType(this, q);
    }
}
