/*
 * Represents a routing initializer in the syntax tree, holding a single field-expression child.
 * setFieldExp keeps parent links consistent: it clears the old child's parent, removes the new
 * node from any previous parent and then adopts it. replaceChild goes through that setter, while
 * removeChild only clears the field. Copying, text output, traversal and visitor dispatch each
 * deal with just this one child.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ARoutingInitializer extends PInitializer
{
    private PFieldExp _field_exp_;

    public ARoutingInitializer()
    {
        // Constructor
    }

    public ARoutingInitializer(
        @SuppressWarnings("hiding") PFieldExp _field_exp_)
    {
        // Constructor
        setFieldExp(_field_exp_);

    }

    @Override
    public ARoutingInitializer clone()
    {
        // Copies the only child; the constructor's setter then makes the copy the parent of the
        // copied expression.
        return new ARoutingInitializer(
            cloneNode(this._field_exp_));
    }

    @Override
    public ARoutingInitializer clone(Map<Node, Node> oldToNewMap)
    {
        ARoutingInitializer clone =
            new ARoutingInitializer(
                cloneNode(this._field_exp_, oldToNewMap));
        // Adds this node's pairing to the caller's map, the same map that was passed along for the
        // child copy.
        oldToNewMap.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._field_exp_)
        ;
    }

    @Override
    public EInitializer kindPInitializer()
    {
        // Identifies this PInitializer variant by enum value.
        return EInitializer.ROUTING;
    }

    public PFieldExp getFieldExp()
    {
        return this._field_exp_;
    }

    public void setFieldExp(PFieldExp node)
    {
        if(this._field_exp_ != null)
        {
            this._field_exp_.parent(null);
        }

        if(node != null)
        {
            // Pulling the node out of its old parent first clears that parent's field, so the
            // expression ends up held only here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._field_exp_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._field_exp_ == child)
        {
            this._field_exp_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._field_exp_ == oldChild)
        {
            // Going through setFieldExp detaches newChild from its previous parent; a node that is
            // not a PFieldExp fails the cast.
            setFieldExp((PFieldExp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // This node is tested before its child's subtree, so results come out in pre-order.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._field_exp_ != null)
        {
            this._field_exp_.getDescendants(list, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Tests only the expression child, never this node, and adds nothing when the child is
        // null.
        if(this._field_exp_ != null && filter.accept(this._field_exp_))
        {
            list.add((T) this._field_exp_);
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARoutingInitializer(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseARoutingInitializer(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q question)
    {
        sw.caseARoutingInitializer(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q question)
    {
        return sw.caseARoutingInitializer(this, question);
    }
}
