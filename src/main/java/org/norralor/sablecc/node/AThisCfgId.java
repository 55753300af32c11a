/*
 * Holds one AST node made of a TThis token followed by a TId, and keeps each child's parent link
 * in step with the field that holds it. Setters and replaceChild adopt a node only after detaching
 * it from any previous parent, while removeChild only clears the matching field. Cloning, toString
 * and both tree queries walk the two children in one fixed order, token then id. Visitors reach
 * the node by double dispatch to their caseAThisCfgId method.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AThisCfgId extends PCfgId
{
    private TThis _token_;
    private TId _id_;

    public AThisCfgId()
    {
        // Constructor
    }

    /**
     * Routes both arguments through the setters, so a passed node is first taken out of any tree
     * it already belonged to; either argument may be null.
     */
    public AThisCfgId(
        @SuppressWarnings("hiding") TThis _token_,
        @SuppressWarnings("hiding") TId _id_)
    {
        // Constructor
        setToken(_token_);

        setId(_id_);

    }

        @Override
        public AThisCfgId clone()
        {
            return new AThisCfgId(
                cloneNode(this._token_),
                cloneNode(this._id_));
        }

        /**
         * The copy is put into hash only after both children are cloned through the same map, so
         * after the call the map also pairs this node with its copy.
         */
        @Override
        public AThisCfgId clone(Map<Node,Node> hash)
        {
            AThisCfgId node =
                new AThisCfgId(
                    cloneNode(this._token_, hash),
                    cloneNode(this._id_, hash));

            hash.put(this, node);

            return node;
        }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            + toString(this._id_);
    }

    /**
     * Returns a fixed variant tag, so callers can switch on the kind instead of testing the class.
     */
    @Override
    public ECfgId kindPCfgId()
    {
        return ECfgId.THIS;
    }

    public TThis getToken()
    {
        return this._token_;
    }

    /**
     * Order matters: the old token drops its parent link, then the new node is pulled out of its
     * previous parent, whose removeChild clears that parent's field, and only then is it adopted
     * here; null just empties the slot.
     */
    public void setToken(TThis node)
    {
        if(this._token_ != null)
        {
            this._token_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._token_ = node;
    }

    public TId getId()
    {
        return this._id_;
    }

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
     * Matches by identity and clears only the field, leaving the child's own parent link untouched
     * here; any other node raises a RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            this._token_ = null;
            return;
        }

        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through the setters so parent links stay consistent; a newChild of the wrong class
     * fails the cast with ClassCastException, and null empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild,
                          @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            setToken((TThis) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk: this node is tested first, then the token subtree, then the id subtree,
     * skipping null slots.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> collection,
                                                NodeFilter<T> filter)
    {
        // Get descendants
        if(filter.accept(this))
        {
            collection.add((T) this);
        }

        if(this._token_ != null)
        {
            this._token_.<T>getDescendants(collection, filter);
        }

        if(this._id_ != null)
        {
            this._id_.<T>getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> collection,
                                             NodeFilter<T> filter)
    {
        // Get children
        if(this._token_ != null && filter.accept(this._token_))
        {
            collection.add((T)this._token_);
        }

        if(this._id_ != null && filter.accept(this._id_))
        {
            collection.add((T)this._id_);
        }

    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAThisCfgId(this);
    }

    public <A> A apply(Answer<A> answer)
    {
        return answer.caseAThisCfgId(this);
    }

    public <Q> void apply(Question<Q> question, Q arg)
    {
        question.caseAThisCfgId(this, arg);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> qa, Q arg)
    {
        return qa.caseAThisCfgId(this, arg);
    }
}
