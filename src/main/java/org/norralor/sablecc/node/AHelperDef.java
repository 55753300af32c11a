/*
 * Holds a tree node that pairs an _id_ child with an _reg_exp_ child, and either may be null. Its
 * two setters keep parent links consistent: each releases the old child, detaches the incoming
 * node from its former parent and adopts it. replaceChild reuses those setters, while removeChild
 * only clears the field. Copying, printing and both traversals handle _id_ before _reg_exp_, and
 * the apply overloads dispatch to caseAHelperDef.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AHelperDef extends PHelperDef
{
    private TId _id_;
    private ARegExp _reg_exp_;

    /**
     * Both children start null.
     */
    public AHelperDef()
    {
        // Constructor
    }

    /**
     * Uses the setters, so both arguments become children of this node and leave any previous
     * parent.
     */
    public AHelperDef(
        TId _id_,
        ARegExp _reg_exp_)
    {
        // Constructor
        setId(_id_);
        setRegExp(_reg_exp_);
    }

    @Override
    public AHelperDef clone()
    {
        // Deep copy; the constructor parents the copied children to the new node.
        return new AHelperDef(
            cloneNode(this._id_),
            cloneNode(this._reg_exp_));
    }

    @Override
    public AHelperDef clone(Map<Node, Node> map)
    {
        AHelperDef clone = new AHelperDef(
            cloneNode(this._id_, map),
            cloneNode(this._reg_exp_, map));
        // The map entry for this node is written only after both children have been copied.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._reg_exp_);
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        // Release the old child. If the same node is being set again, its parent is cleared here,
        // so the detach branch below is skipped and the node is simply re-adopted.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }
        if(node != null)
        {
            // Take the node away from any other parent, which clears that parent's field through
            // its removeChild.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._id_ = node;
    }

    @Override
    public ARegExp getRegExp()
    {
        return this._reg_exp_;
    }

    /**
     * Same release, detach and adopt order as setId; null empties the slot.
     */
    @Override
    public void setRegExp(ARegExp node)
    {
        if(this._reg_exp_ != null)
        {
            this._reg_exp_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._reg_exp_ = node;
    }

    /**
     * A match by identity on either field clears that field; any other node raises
     * RuntimeException. The child's parent link is left for the caller to reset.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        if(this._reg_exp_ == child)
        {
            this._reg_exp_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the setters, so replacement updates parent links and a null newChild empties
     * the slot; a newChild of the wrong class fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }
        if(this._reg_exp_ == oldChild)
        {
            setRegExp((ARegExp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node, then the _id_ subtree, then the _reg_exp_ subtree, skipping either one
     * when it is null.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._reg_exp_ != null)
        {
            this._reg_exp_.getDescendants(list, filter);
        }
    }

    /**
     * Offers only the two direct children to the filter, skipping nulls.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._reg_exp_ != null) && filter.accept(this._reg_exp_))
        {
            list.add((T) this._reg_exp_);
        }
    }

    /**
     * The Switch is cast to Analysis, so any other implementation throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAHelperDef(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAHelperDef(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAHelperDef(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAHelperDef(this, q);
    }
}
