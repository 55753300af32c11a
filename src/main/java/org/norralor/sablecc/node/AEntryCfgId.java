/*
 * Models the entry variant of a control-flow-graph id as a tree node around a single token.
 * setToken keeps the parent link consistent, while removeChild and replaceChild are the callbacks
 * used when that token is moved elsewhere. Cloning, toString and traversal all work on that one
 * child, and the apply overloads send the node to the visitor's entry case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

/**
 * Control-flow-graph id of kind ENTRY, holding one entry token that may be null.
 */
public final class AEntryCfgId extends PCfgId
{
    private TEntry _token_;

    public AEntryCfgId()
    {
        // Constructor
    }

    /**
     * The constructor goes through setToken, so a token already owned elsewhere is taken from its
     * old parent first.
     */
    public AEntryCfgId(
            @SuppressWarnings("hiding") TEntry _token_)
    {
        // Constructor
        setToken(_token_);

    }

    @Override
    public AEntryCfgId clone()
    {
        return new AEntryCfgId(
                cloneNode(this._token_));
    }

    @Override
    public AEntryCfgId clone(Map<Node, Node> map)
    {
        final AEntryCfgId node =
                new AEntryCfgId(
                        cloneNode(this._token_, map));

        // The original is mapped to its copy after the token has been cloned through the same map.
        map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._token_);
    }

    @Override
    public final ECfgId kindPCfgId()
    {
        return ECfgId.ENTRY;
    }

    public TEntry getToken()
    {
        return this._token_;
    }

    public void setToken(TEntry node)
    {
        // Detaching the current token first means re-setting the same token skips the removal
        // below and just re-attaches it.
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

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            // Only the field is cleared; the caller is left to reassign the token's parent.
            this._token_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            // The replacement must be a TEntry or the cast throws; null clears the slot.
            setToken((TEntry) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> container,
            NodeFilter<T> filter)
    {
        // Pre-order: this node is checked before its token.
        if(filter.accept(this))
            ((Collection) container).add(this);

        if(this._token_ != null)
        {
            this._token_.getDescendants(container, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> container,
            NodeFilter<T> filter)
    {
        if(this._token_ != null)
        {
            if(filter.accept(this._token_))
            {
                ((Collection) container).add(this._token_);
            }
        }
    }

    /**
     * sw must be an Analysis or the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEntryCfgId(this);
    }

    @Override
    public <A> A apply(Answer<A> ans)
    {
        return ans.caseAEntryCfgId(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseAEntryCfgId(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAEntryCfgId(this, q);
    }

}
