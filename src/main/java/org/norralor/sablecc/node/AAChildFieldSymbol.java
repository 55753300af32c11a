/*
 * Tree node for one field-symbol alternative with two child tokens, a TArrow and a TId. Each
 * setter keeps parent links in step: it detaches the old child, pulls the new one out of any
 * former parent through that parent's removeChild, and then adopts it. replaceChild goes through
 * the same setters. Visitors reach the node through the apply overloads, each of which calls its
 * caseAAChildFieldSymbol method.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AAChildFieldSymbol extends PFieldSymbol
{
    private TArrow _token_;
    private TId _field_;

    /**
     * Leaves both children null.
     */
    public AAChildFieldSymbol()
    {
        // Constructor
    }

    /**
     * Going through the setters means tokens passed in are first taken from any parent they had.
     */
    public AAChildFieldSymbol(
        TArrow _token_,
        TId _field_)
    {
        // Constructor
        setToken(_token_);
        setField(_field_);
    }

    /**
     * A deep copy: each child is copied with cloneNode and the copies are adopted by the new node.
     */
    @Override
    public AAChildFieldSymbol clone()
    {
        return new AAChildFieldSymbol(
            cloneNode(this._token_),
            cloneNode(this._field_));
    }

    /**
     * The pair for this node is added after its children have been cloned.
     */
    @Override
    public AAChildFieldSymbol clone(Map<Node, Node> map)
    {
        AAChildFieldSymbol clone = new AAChildFieldSymbol(
            cloneNode(this._token_, map),
            cloneNode(this._field_, map));
        map.put(this, clone);
        return clone;
    }

    /**
     * The text of the two children, in field order, with nothing between them.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._token_)
            + toString(this._field_);
    }

    /**
     * The kind constant for this alternative, letting callers branch on it without instanceof.
     */
    @Override
    public EFieldSymbol kindPFieldSymbol()
    {
        return EFieldSymbol.A_CHILD;
    }

    public TArrow getToken()
    {
        return this._token_;
    }

    /**
     * If the node belongs to another AAChildFieldSymbol, that parent's removeChild nulls its
     * _token_ first. Only then is the node adopted here, so it ends up with one parent.
     */
    public void setToken(TArrow node)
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

    public TId getField()
    {
        return this._field_;
    }

    public void setField(TId node)
    {
        if(this._field_ != null)
        {
            this._field_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._field_ = node;
    }

    /**
     * Matches by identity and only clears the field; the setter that called it then gives the
     * child its new parent. Anything that is not a child throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_ == child)
        {
            this._token_ = null;
            return;
        }
        if(this._field_ == child)
        {
            this._field_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot through the setter. A node of the wrong type for the slot
     * fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._token_ == oldChild)
        {
            setToken((TArrow) newChild);
            return;
        }
        if(this._field_ == oldChild)
        {
            setField((TId) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order: this node if the filter accepts it, then the token's subtree, then the field's
     * subtree.
     */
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
        if(this._field_ != null)
        {
            this._field_.getDescendants(list, filter);
        }
    }

    /**
     * Only direct children, null ones skipped, are tested against the filter.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._token_ != null) && filter.accept(this._token_))
        {
            list.add((T) this._token_);
        }
        if((this._field_ != null) && filter.accept(this._field_))
        {
            list.add((T) this._field_);
        }
    }

    /**
     * The switch is cast to Analysis, so any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAChildFieldSymbol(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAAChildFieldSymbol(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAAChildFieldSymbol(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAAChildFieldSymbol(this, q);
    }
}
