/*
 * Wraps a single TTokenSpecifier token as an AST specifier node whose variant tag is TOKEN. Its
 * one child is changed only through setTokenSpecifier, which keeps the token's parent link
 * pointing here. removeChild, replaceChild, cloning and the tree queries all deal with that single
 * slot, and visitors reach the node through their caseATokenSpecifier method.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ATokenSpecifier extends PSpecifier
{
    private TTokenSpecifier _token_specifier_;

    public ATokenSpecifier()
    {
        // Constructor
    }

    public ATokenSpecifier(
        @SuppressWarnings("hiding") TTokenSpecifier _token_specifier_)
    {
        // Constructor
        setTokenSpecifier(_token_specifier_);

    }

        @Override
        public ATokenSpecifier clone()
        {
            return new ATokenSpecifier(
                cloneNode(this._token_specifier_));
        }

        /**
         * The token is cloned through the same map, then the new node is put into hash, pairing
         * this node with its copy.
         */
        @Override
        public ATokenSpecifier clone(Map<Node,Node> hash)
        {
            ATokenSpecifier node =
                new ATokenSpecifier(
                    cloneNode(this._token_specifier_, hash));

            hash.put(this, node);

            return node;
        }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_specifier_);
    }

    /**
     * Returns a fixed variant tag, so callers can switch on the kind instead of testing the class.
     */
    @Override
    public ESpecifier kindPSpecifier()
    {
        return ESpecifier.TOKEN;
    }

    public TTokenSpecifier getTokenSpecifier()
    {
        return this._token_specifier_;
    }

    /**
     * The old token drops its parent link first; the new one is then removed from any previous
     * parent through that parent's removeChild before being adopted, and null simply empties the
     * slot.
     */
    public void setTokenSpecifier(TTokenSpecifier node)
    {
        if(this._token_specifier_ != null)
        {
            this._token_specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._token_specifier_ = node;
    }

    /**
     * Clears the field only when child is the held token by identity, leaving the child's own
     * parent link untouched; anything else raises a RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._token_specifier_ == child)
        {
            this._token_specifier_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the setter so parent links stay consistent; a newChild that is not a
     * TTokenSpecifier fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild,
                          @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._token_specifier_ == oldChild)
        {
            setTokenSpecifier((TTokenSpecifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Tests this node first, then recurses into the token if one is set.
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

        if(this._token_specifier_ != null)
        {
            this._token_specifier_.<T>getDescendants(collection, filter);
        }

    }

    /**
     * Adds only the token, and only when it is set and passes the filter.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> collection,
                                             NodeFilter<T> filter)
    {
        // Get children
        if(this._token_specifier_ != null &&
           filter.accept(this._token_specifier_))
        {
            collection.add((T)this._token_specifier_);
        }

    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokenSpecifier(this);
    }

    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATokenSpecifier(this);
    }

    public <Q> void apply(Question<Q> question, Q arg)
    {
        question.caseATokenSpecifier(this, arg);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> qa, Q arg)
    {
        return qa.caseATokenSpecifier(this, arg);
    }
}
