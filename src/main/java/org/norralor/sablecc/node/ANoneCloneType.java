/*
 * Wraps a single clone-none token as a clone-type node of kind NONE. Its only child slot is
 * managed by one setter, which moves the token out of any former parent before linking it here.
 * removeChild and replaceChild work only on that token and throw a RuntimeException otherwise. The
 * clone overloads, the child walks and visitor dispatch all revolve around this slot.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ANoneCloneType extends PCloneType
{
    private TCloneNone _clone_none_;

    public ANoneCloneType()
    {
        // Constructor
    }

    /**
     * The setter wires the token's parent to this node. With the no-argument constructor the slot
     * stays null.
     */
    public ANoneCloneType(
        @SuppressWarnings("hiding") TCloneNone _clone_none_)
    {
        // Constructor
        setCloneNone(_clone_none_);

    }

    @Override
    public ANoneCloneType clone()
    {
        // This is a deep copy of the single token; the wrapper carries no other state.
        return new ANoneCloneType(
                cloneNode(this._clone_none_));
    }

    @Override
    @SuppressWarnings("unchecked")
    public ANoneCloneType clone(
        Map<Node, Node> old_to_new)
    {
        ANoneCloneType result = new ANoneCloneType(
                cloneNode(this._clone_none_, old_to_new));

        // The entry for this node is stored after the token's copy is made, completing the map for
        // this subtree.
        old_to_new.put(this, result);
        return result;
    }

    @Override
    public String toString()
    {
        // The empty-string prefix makes the result the token's String rendering.
        return ""
                + toString(this._clone_none_);
    }

    @Override
    public ECloneType kindPCloneType()
    {
        // This constant lets code that switches over clone types recognise this variant.
        return ECloneType.NONE;
    }

    public TCloneNone getCloneNone()
    {
        return this._clone_none_;
    }

    public void setCloneNone(
        TCloneNone node)
    {
        // The old token is released first, then the new one is pulled from its former parent and
        // adopted. Passing null leaves the slot empty.
        if(this._clone_none_ != null)
        {
            this._clone_none_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._clone_none_ = node;
    }

    @Override
    void removeChild(
        @SuppressWarnings("hiding") Node child)
    {
        // The token is matched by reference and the field is set to null; its parent pointer is
        // left for the caller to reset.
        if(this._clone_none_ == child)
        {
            this._clone_none_ = null;
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(
        @SuppressWarnings("hiding") Node old_child,
        @SuppressWarnings("hiding") Node new_child)
    {
        // A replacement of the wrong class fails the cast to TCloneNone, and null empties the
        // slot.
        if(this._clone_none_ == old_child)
        {
            setCloneNone((TCloneNone) new_child);
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    public <T extends Node> void getDescendants(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // This is a pre-order walk: this node, then its token if present.
        if(filter.accept(this))
        {
            ((Collection) list).add(this);
        }

        if(this._clone_none_ != null)
        {
            this._clone_none_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // An empty slot or a rejected token adds nothing.
        if((this._clone_none_ != null) && filter.accept(this._clone_none_))
        {
            ((Collection) list).add(this._clone_none_);
        }

    }

    /**
     * The Switch must be an Analysis or the cast throws ClassCastException.
     */
    @Override
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseANoneCloneType(this);
    }

    @Override
    public <A> A apply(
        Answer<A> answer)
    {
        return answer.caseANoneCloneType(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> question,
        Q param)
    {
        question.caseANoneCloneType(this, param);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> questionAnswer,
        Q param)
    {
        return questionAnswer.caseANoneCloneType(this, param);
    }
}
