/*
 * Wraps a single node-type-specifier token as a specifier node of kind NODE_TYPE. The setter moves
 * the token out of any previous parent before adopting it. removeChild and replaceChild accept
 * only that token and throw a RuntimeException for anything else. Cloning, the child queries and
 * visitor dispatch all work on this one slot.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ANodeTypeSpecifier extends PSpecifier
{
    private TNodeTypeSpecifier _node_type_specifier_;

    public ANodeTypeSpecifier()
    {
        // Constructor
    }

    /**
     * The token is passed through the setter so that its parent link points here. The no-argument
     * constructor leaves the slot null.
     */
    public ANodeTypeSpecifier(
        @SuppressWarnings("hiding") TNodeTypeSpecifier _node_type_specifier_)
    {
        // Constructor
        setNodeTypeSpecifier(_node_type_specifier_);

    }

    @Override
    public ANodeTypeSpecifier clone()
    {
        // Only the token is copied, through cloneNode; the wrapper itself has no other state.
        return new ANodeTypeSpecifier(
                cloneNode(this._node_type_specifier_));
    }

    @Override
    @SuppressWarnings("unchecked")
    public ANodeTypeSpecifier clone(
        Map<Node, Node> old_to_new)
    {
        ANodeTypeSpecifier result = new ANodeTypeSpecifier(
                cloneNode(this._node_type_specifier_, old_to_new));

        // The token's mapping is recorded inside cloneNode, so after this line the map covers both
        // nodes.
        old_to_new.put(this, result);
        return result;
    }

    @Override
    public String toString()
    {
        // Concatenating onto an empty string yields the token's rendering as a String.
        return ""
                + toString(this._node_type_specifier_);
    }

    @Override
    public ESpecifier kindPSpecifier()
    {
        // Code that switches over specifier kinds receives this constant for this class.
        return ESpecifier.NODE_TYPE;
    }

    public TNodeTypeSpecifier getNodeTypeSpecifier()
    {
        return this._node_type_specifier_;
    }

    public void setNodeTypeSpecifier(
        TNodeTypeSpecifier node)
    {
        // The current token is released, and the new one is detached from its old parent before
        // being adopted. Null simply empties the slot.
        if(this._node_type_specifier_ != null)
        {
            this._node_type_specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._node_type_specifier_ = node;
    }

    @Override
    void removeChild(
        @SuppressWarnings("hiding") Node child)
    {
        // The token is matched by reference. The field is set to null, but the token's parent link
        // is not reset here.
        if(this._node_type_specifier_ == child)
        {
            this._node_type_specifier_ = null;
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(
        @SuppressWarnings("hiding") Node old_child,
        @SuppressWarnings("hiding") Node new_child)
    {
        // The cast throws ClassCastException if new_child is not a TNodeTypeSpecifier; a null
        // replacement empties the slot.
        if(this._node_type_specifier_ == old_child)
        {
            setNodeTypeSpecifier((TNodeTypeSpecifier) new_child);
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    public <T extends Node> void getDescendants(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // The wrapper is tested before its token, so an accepted wrapper appears ahead of it in
        // the result.
        if(filter.accept(this))
        {
            ((Collection) list).add(this);
        }

        if(this._node_type_specifier_ != null)
        {
            this._node_type_specifier_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // The token is added only when it is present and passes the filter; an empty slot
        // contributes nothing.
        if((this._node_type_specifier_ != null) && filter.accept(this._node_type_specifier_))
        {
            ((Collection) list).add(this._node_type_specifier_);
        }

    }

    /**
     * Dispatch needs the Switch to be an Analysis; any other Switch makes the cast throw
     * ClassCastException.
     */
    @Override
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseANodeTypeSpecifier(this);
    }

    @Override
    public <A> A apply(
        Answer<A> answer)
    {
        return answer.caseANodeTypeSpecifier(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> question,
        Q param)
    {
        question.caseANodeTypeSpecifier(this, param);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> questionAnswer,
        Q param)
    {
        return questionAnswer.caseANodeTypeSpecifier(this, param);
    }
}
