/*
 * Holds a field symbol of the VARIANT kind made of three child tokens: two identifiers separated
 * by a dot token. The constructor and replaceChild both go through the three setters, which keep
 * each token under exactly one parent. Text output, cloning and both walks keep the order type,
 * dot, variant. kindPFieldSymbol tags the node, so code holding a PFieldSymbol can branch on it.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AVariantFieldSymbol extends PFieldSymbol
{
    /**
     * The order of these fields is the order used by every method below, and any of them may be
     * null.
     */
    private TId _type_;
    private TDot _token_;
    private TId _variant_;

    public AVariantFieldSymbol()
    {
        // Constructor
    }

    /**
     * The setters run in field order. Passing one TId as both type and variant leaves it in the
     * variant slot only, because setVariant pulls it out of the type slot through removeChild.
     */
    public AVariantFieldSymbol(
        TId _type_,
        TDot _token_,
        TId _variant_)
    {
        // Constructor
        setType(_type_);
        setToken(_token_);
        setVariant(_variant_);
    }

    @Override
    public AVariantFieldSymbol clone()
    {
        return new AVariantFieldSymbol(
            cloneNode(this._type_),
            cloneNode(this._token_),
            cloneNode(this._variant_));
    }

    @Override
    public AVariantFieldSymbol clone(Map<Node, Node> map)
    {
        // The three tokens are copied in field order before this node's own entry goes into map.
        AVariantFieldSymbol clone = new AVariantFieldSymbol(
            cloneNode(this._type_, map),
            cloneNode(this._token_, map),
            cloneNode(this._variant_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // Joins the three parts in field order; no separator is added in this method.
        return ""
            + toString(this._type_)
            + toString(this._token_)
            + toString(this._variant_);
    }

    /**
     * A constant tag independent of the children, so it stays VARIANT even when slots are null.
     */
    @Override
    public EFieldSymbol kindPFieldSymbol()
    {
        return EFieldSymbol.VARIANT;
    }

    public TId getType()
    {
        return this._type_;
    }

    public void setType(TId node)
    {
        // Unlink the old token, detach the new one from its former parent, link it, then assign;
        // setToken and setVariant repeat the same four steps.
        if(this._type_ != null)
        {
            this._type_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._type_ = node;
    }

    public TDot getToken()
    {
        return this._token_;
    }

    /**
     * The parameter type accepts only a TDot, so the separator slot cannot hold an identifier.
     */
    public void setToken(TDot node)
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

    public TId getVariant()
    {
        return this._variant_;
    }

    /**
     * A TId taken from this node's type slot is removed from there first, so one token never fills
     * both identifier slots.
     */
    public void setVariant(TId node)
    {
        if(this._variant_ != null)
        {
            this._variant_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._variant_ = node;
    }

    /**
     * Slots are checked by identity in field order; since the setters keep a token in at most one
     * slot, at most one branch matches.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._type_ == child)
        {
            this._type_ = null;
            return;
        }
        if(this._token_ == child)
        {
            this._token_ = null;
            return;
        }
        if(this._variant_ == child)
        {
            this._variant_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch casts to its slot's type, so passing a TDot in place of an identifier throws
     * ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._type_ == oldChild)
        {
            setType((TId) newChild);
            return;
        }
        if(this._token_ == oldChild)
        {
            setToken((TDot) newChild);
            return;
        }
        if(this._variant_ == oldChild)
        {
            setVariant((TId) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then the type, dot and variant subtrees. With a filter that
        // accepts everything and all slots set, the list grows by this node followed by whatever
        // each token adds, in that order.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._type_ != null)
        {
            this._type_.getDescendants(list, filter);
        }
        if(this._token_ != null)
        {
            this._token_.getDescendants(list, filter);
        }
        if(this._variant_ != null)
        {
            this._variant_.getDescendants(list, filter);
        }
    }

    /**
     * Tests only the three direct tokens and skips null slots; this node itself is never added.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._type_ != null) && filter.accept(this._type_))
        {
            list.add((T) this._type_);
        }
        if((this._token_ != null) && filter.accept(this._token_))
        {
            list.add((T) this._token_);
        }
        if((this._variant_ != null) && filter.accept(this._variant_))
        {
            list.add((T) this._variant_);
        }
    }

    /**
     * Relies on sw being an Analysis; any other Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariantFieldSymbol(this);
    }

    /**
     * The remaining apply overloads forward to the same case method, passing q through and
     * returning the visitor's result where the overload declares one.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAVariantFieldSymbol(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAVariantFieldSymbol(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAVariantFieldSymbol(this, q);
    }
}
