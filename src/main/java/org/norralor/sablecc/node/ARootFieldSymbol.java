/*
 * Represents the ROOT kind of PFieldSymbol, whose only child is a THat token. setToken owns the
 * parent bookkeeping, and replaceChild delegates to it. cloneNode supplies the token for both
 * clone methods, toString prints it, and the walk methods report it after this node. Visitors
 * reach the node through caseARootFieldSymbol.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ARootFieldSymbol extends PFieldSymbol
{
    private THat _token_;

    public ARootFieldSymbol()
    {
        // Constructor
    }

    public ARootFieldSymbol(
        THat _token_)
    {
        // Constructor
        setToken(_token_);
    }

    @Override
    public ARootFieldSymbol clone()
    {
        return new ARootFieldSymbol(
            cloneNode(this._token_));
    }

    @Override
    public ARootFieldSymbol clone(Map<Node, Node> map)
    {
        ARootFieldSymbol clone = new ARootFieldSymbol(
            cloneNode(this._token_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_);
    }

    @Override
    public EFieldSymbol kindPFieldSymbol()
    {
        // The constant lets a caller that holds a PFieldSymbol tell this alternative apart without
        // a class check.
        return EFieldSymbol.ROOT;
    }

    public THat getToken()
    {
        return this._token_;
    }

    public void setToken(THat node)
    {
        // Steps run in a fixed order: free the previous token, detach the incoming one from its
        // current parent, then point it at this node and store it.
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
            // A null newChild empties the slot; an argument that is not a THat throws
            // ClassCastException.
            setToken((THat) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._token_ != null)
        {
            this._token_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the direct child is considered, and only when it is present and accepted; this node
        // itself is never added here.
        if((this._token_ != null) && filter.accept(this._token_))
        {
            list.add((T) this._token_);
        }
    }

    /**
     * Any Switch that is not an Analysis fails this cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARootFieldSymbol(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseARootFieldSymbol(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseARootFieldSymbol(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseARootFieldSymbol(this, q);
    }
}
