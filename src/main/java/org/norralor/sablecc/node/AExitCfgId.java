/*
 * Models the exit variant of a control-flow-graph id as a tree node wrapping one token. The
 * setter, removeChild and replaceChild together keep the token attached to at most one parent.
 * Clones, toString and the child and descendant walks all cover just that token, and each apply
 * overload calls the visitor's exit case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

/**
 * Control-flow-graph id of kind EXIT, holding one exit token that may be null.
 */
public final class AExitCfgId extends PCfgId
{
    private TExit _token_;

    public AExitCfgId()
    {
        // Constructor
    }

    /**
     * Building through setToken means a token passed in here is taken from any previous owner
     * first.
     */
    public AExitCfgId(
            @SuppressWarnings("hiding") TExit _token_)
    {
        // Constructor
        setToken(_token_);

    }

    @Override
    public AExitCfgId clone()
    {
        return new AExitCfgId(
                cloneNode(this._token_));
    }

    @Override
    public AExitCfgId clone(Map<Node, Node> map)
    {
        final AExitCfgId node =
                new AExitCfgId(
                        cloneNode(this._token_, map));

        // The copy is registered in the map only after its token has been cloned through the same
        // map.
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
        return ECfgId.EXIT;
    }

    public TExit getToken()
    {
        return this._token_;
    }

    public void setToken(TExit node)
    {
        // The old token loses its parent first, so passing the current token again just
        // re-attaches it without a removal callback.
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
            // The token's parent link is not reset here; the setter that triggered this reassigns
            // it.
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
            // A non-TExit replacement throws ClassCastException; a null one empties the slot.
            setToken((TExit) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> container,
            NodeFilter<T> filter)
    {
        // The node itself is offered to the filter before its token, giving pre-order.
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
     * Casting assumes sw is an Analysis; any other Switch throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExitCfgId(this);
    }

    @Override
    public <A> A apply(Answer<A> ans)
    {
        return ans.caseAExitCfgId(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseAExitCfgId(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAExitCfgId(this, q);
    }

}
