/*
 * A tree node with six single, optional children (elem name, equal, specifier, id, alt id and un
 * op), each in its own field. Every setter rewires parent links in the same order: the old child
 * loses its parent, the new child is taken from its previous parent, then it is adopted and
 * stored. removeChild only empties a field, while replaceChild goes through the matching setter so
 * the replacement is adopted. Walks, child listing and toString follow the field order above, and
 * the apply overloads hand the node to the matching case of the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AAstElem extends PAstElem
{
    private TId _elem_name_;
    private TEqual _equal_;
    private PSpecifier _specifier_;
    private TId _id_;
    private TId _alt_id_;
    private PUnOp _un_op_;

    /**
     * With this constructor every child is null until a setter fills it.
     */
    public AAstElem()
    {
        // Constructor
    }

    /**
     * The setters run in field order, and each one detaches its node from any former parent, so
     * passing nodes that belong to another tree moves them here.
     */
    public AAstElem(
        @SuppressWarnings("hiding") TId _elem_name_,
        @SuppressWarnings("hiding") TEqual _equal_,
        @SuppressWarnings("hiding") PSpecifier _specifier_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") TId _alt_id_,
        @SuppressWarnings("hiding") PUnOp _un_op_)
    {
        // Constructor
        setElemName(_elem_name_);

        setEqual(_equal_);

        setSpecifier(_specifier_);

        setId(_id_);

        setAltId(_alt_id_);

        setUnOp(_un_op_);

    }

    @Override
    public AAstElem clone()
    {
        // Every child goes through cloneNode, which keeps a null child null, so the copy has the
        // same shape.
        return new AAstElem(
            cloneNode(this._elem_name_),
            cloneNode(this._equal_),
            cloneNode(this._specifier_),
            cloneNode(this._id_),
            cloneNode(this._alt_id_),
            cloneNode(this._un_op_));
    }

    @Override
    public AAstElem clone(
        @SuppressWarnings("hiding") Map<Node, Node> map)
    {
        // The entry mapping this node to its copy goes in after the six children have been copied
        // with the same map.
        AAstElem cloned = new AAstElem(
            cloneNode(this._elem_name_, map),
            cloneNode(this._equal_, map),
            cloneNode(this._specifier_, map),
            cloneNode(this._id_, map),
            cloneNode(this._alt_id_, map),
            cloneNode(this._un_op_, map));
        map.put(this, cloned);
        return cloned;
    }

    @Override
    public String toString()
    {
        // The parts are concatenated in field order, and a null child is passed to toString as it
        // is.
        return ""
            + toString(this._elem_name_)
            + toString(this._equal_)
            + toString(this._specifier_)
            + toString(this._id_)
            + toString(this._alt_id_)
            + toString(this._un_op_);
    }

    @Override
    public TId getElemName()
    {
        return this._elem_name_;
    }

    @Override
    public void setElemName(TId node)
    {
        // Orphan the current elem name before storing the new one; the other five setters follow
        // the same three steps.
        if(this._elem_name_ != null)
        {
            this._elem_name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._elem_name_ = node;
    }

    @Override
    public TEqual getEqual()
    {
        return this._equal_;
    }

    @Override
    public void setEqual(TEqual node)
    {
        if(this._equal_ != null)
        {
            this._equal_.parent(null);
        }

        if(node != null)
        {
            // Detaching calls the former parent's removeChild, which only drops that parent's
            // reference; the parent link is set to this node right after.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._equal_ = node;
    }

    @Override
    public PSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    @Override
    public void setSpecifier(PSpecifier node)
    {
        if(this._specifier_ != null)
        {
            this._specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._specifier_ = node;
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        // Re-setting the same node works: for setId(getId()), the old id loses its parent, the
        // node then has no parent to leave, and it is adopted again.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            // If the node already sits in another slot of this node, that slot is emptied. For
            // example, setId(getAltId()) runs removeChild here, which nulls alt id, and the node
            // is then stored as id.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id_ = node;
    }

    @Override
    public TId getAltId()
    {
        return this._alt_id_;
    }

    @Override
    public void setAltId(TId node)
    {
        if(this._alt_id_ != null)
        {
            this._alt_id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._alt_id_ = node;
    }

    @Override
    public PUnOp getUnOp()
    {
        return this._un_op_;
    }

    @Override
    public void setUnOp(PUnOp node)
    {
        if(this._un_op_ != null)
        {
            this._un_op_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._un_op_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._elem_name_ == child)
        {
            this._elem_name_ = null;
            return;
        }

        if(this._equal_ == child)
        {
            this._equal_ = null;
            return;
        }

        if(this._specifier_ == child)
        {
            this._specifier_ = null;
            return;
        }

        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }

        if(this._alt_id_ == child)
        {
            this._alt_id_ = null;
            return;
        }

        if(this._un_op_ == child)
        {
            this._un_op_ = null;
            return;
        }

        // Reached only when no field holds the node.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._elem_name_ == oldChild)
        {
            setElemName((TId) newChild);
            return;
        }

        if(this._equal_ == oldChild)
        {
            setEqual((TEqual) newChild);
            return;
        }

        if(this._specifier_ == oldChild)
        {
            setSpecifier((PSpecifier) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }

        if(this._alt_id_ == oldChild)
        {
            setAltId((TId) newChild);
            return;
        }

        if(this._un_op_ == oldChild)
        {
            setUnOp((PUnOp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order traversal: this node first, then the subtree of each non-null child in field
        // order.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._elem_name_ != null)
        {
            this._elem_name_.getDescendants(list, filter);
        }

        if(this._equal_ != null)
        {
            this._equal_.getDescendants(list, filter);
        }

        if(this._specifier_ != null)
        {
            this._specifier_.getDescendants(list, filter);
        }

        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }

        if(this._alt_id_ != null)
        {
            this._alt_id_.getDescendants(list, filter);
        }

        if(this._un_op_ != null)
        {
            this._un_op_.getDescendants(list, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only direct, non-null children reach the filter, and accepted ones are cast to T
        // unchecked.
        if((this._elem_name_ != null) && filter.accept(this._elem_name_))
        {
            list.add((T) this._elem_name_);
        }

        if((this._equal_ != null) && filter.accept(this._equal_))
        {
            list.add((T) this._equal_);
        }

        if((this._specifier_ != null) && filter.accept(this._specifier_))
        {
            list.add((T) this._specifier_);
        }

        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }

        if((this._alt_id_ != null) && filter.accept(this._alt_id_))
        {
            list.add((T) this._alt_id_);
        }

        if((this._un_op_ != null) && filter.accept(this._un_op_))
        {
            list.add((T) this._un_op_);
        }

    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAstElem(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAAstElem(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAAstElem(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAAstElem(this, question);
    }
}
