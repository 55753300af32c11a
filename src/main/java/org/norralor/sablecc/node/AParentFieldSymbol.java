/*
 * A field-symbol node that holds a single double-dot token and reports its kind as
 * EFieldSymbol.PARENT. Its one setter keeps the token's parent link pointing here. Its text,
 * traversal and clones consist of that token alone.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AParentFieldSymbol extends PFieldSymbol
{
    private TDDot _token_;

    public AParentFieldSymbol()
    {
        // Constructor
    }

    /**
     * The token goes through the setter, so one taken from another node is removed from that node
     * first.
     */
    public AParentFieldSymbol(
        TDDot _token_)
    {
        // Constructor
        setToken(_token_);
    }

    @Override
    public AParentFieldSymbol clone()
    {
        return new AParentFieldSymbol(
            cloneNode(this._token_));
    }

    @Override
    public AParentFieldSymbol clone(Map<Node, Node> map)
    {
        // The token is cloned before this node is entered in the map.
        AParentFieldSymbol clone = new AParentFieldSymbol(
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
        // Lets callers branch on the field-symbol kind without testing the class.
        return EFieldSymbol.PARENT;
    }

    public TDDot getToken()
    {
        return this._token_;
    }

    public void setToken(TDDot node)
    {
        // The old token is unhooked before the new one is pulled from its previous parent, so no
        // token is left under two parents.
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
            // Only the slot is cleared; resetting the removed token's parent link is left to the
            // caller.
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
            // The setter moves the replacement out of its old parent; a replacement that is not a
            // TDDot throws ClassCastException.
            setToken((TDDot) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then its token if one is set.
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
        if((this._token_ != null) && filter.accept(this._token_))
        {
            list.add((T) this._token_);
        }
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAParentFieldSymbol(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAParentFieldSymbol(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAParentFieldSymbol(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAParentFieldSymbol(this, q);
    }
}
