/*
 * Models a transition node whose only child is an identifier token. setId keeps parent links
 * consistent, and removeChild and replaceChild operate on that single child. getDescendants visits
 * this node and then the identifier, while getChildren yields only the identifier. The apply
 * overloads dispatch to the visitor's case method for this node.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ATransition extends PTransition
{
    private TId _id_;

    public ATransition()
    {
    }

    public ATransition(
        @SuppressWarnings("hiding") TId _id_)
    {
        setId(_id_);

    }

    @Override
    public ATransition clone()
    {
        return new ATransition(
            cloneNode(this._id_));
    }

    @Override
    public ATransition clone(Map<Node, Node> clones)
    {
        ATransition node = new ATransition(
            cloneNode(this._id_, clones));
        clones.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_);
    }

    /**
     * Implements an accessor declared in a supertype, so code holding only the supertype can read
     * the identifier.
     */
    @Override
    public TId getId()
    {
        return this._id_;
    }

    /**
     * Detaches the old identifier, then removes the new one from any previous parent before
     * adopting it. For example, moving an identifier from one transition to another nulls the
     * first transition's field. A null argument just clears it.
     */
    @Override
    public void setId(TId node)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id_ = node;
    }

    /**
     * Matches by identity and throws if the node is not the current identifier.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            // Passing null clears the identifier; a non-TId newChild throws ClassCastException.
            setId((TId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the current node
        if(filter.accept(this))
        {
            // This cast is unchecked, so the filter must only accept nodes of type T.
            collection.add((T) this);
        }

        // Visit the child nodes
        if(this._id_ != null)
        {
            this._id_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the children of the current node
        if(this._id_ != null)
        {
            if(filter.accept(this._id_))
            {
                collection.add((T) this._id_);
            }
        }

    }

    /**
     * The cast requires sw to be an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATransition(this);
    }

    @Override
    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATransition(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseATransition(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> questionAnswer, Q q)
    {
        return questionAnswer.caseATransition(this, q);
    }
}
