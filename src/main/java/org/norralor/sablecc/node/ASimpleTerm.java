/*
 * Models the SIMPLE kind of PTerm: three syntax children (a PSpecifier, a TId and a second TId
 * stored as the tail) plus two plain attributes, an ExtendedType and an int term number. The
 * children are linked through setters that keep parent links, and replaceChild, removeChild,
 * toString and the walks visit them in the order specifier, id, tail. The attributes sit outside
 * that tree logic. They are read and written only by their own accessors and are carried over by
 * the five-argument constructor during cloning.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.ExtendedType;

public final class ASimpleTerm extends PTerm
{
    private PSpecifier _specifier_;
    private TId _id_;
    private TId _simple_term_tail_;
    /**
     * This is not a child node: no parent link is set, and the walk, print and remove methods
     * ignore it.
     */
    private ExtendedType _type_;
    /**
     * Stays 0 unless it is set, because Java zero-initialises int fields.
     */
    private int _term_number_;

    public ASimpleTerm()
    {
        // Constructor
    }

    /**
     * Leaves the type null and the term number 0.
     */
    public ASimpleTerm(
        PSpecifier _specifier_,
        TId _id_,
        TId _simple_term_tail_)
    {
        // Constructor
        setSpecifier(_specifier_);
        setId(_id_);
        setSimpleTermTail(_simple_term_tail_);
    }

    /**
     * Full-state form used by both clone methods, so the attributes survive copying.
     */
    public ASimpleTerm(
        PSpecifier _specifier_,
        TId _id_,
        TId _simple_term_tail_,
        ExtendedType _type_,
        int _term_number_)
    {
        // Constructor
        setSpecifier(_specifier_);
        setId(_id_);
        setSimpleTermTail(_simple_term_tail_);
        setType(_type_);
        setTermNumber(_term_number_);
    }

    @Override
    public ASimpleTerm clone()
    {
        // The children are cloned, but the same ExtendedType reference is passed to the copy, so
        // both nodes share one type object; the int is copied by value.
        return new ASimpleTerm(
            cloneNode(this._specifier_),
            cloneNode(this._id_),
            cloneNode(this._simple_term_tail_),
            this._type_,
            this._term_number_);
    }

    @Override
    public ASimpleTerm clone(Map<Node, Node> map)
    {
        ASimpleTerm clone = new ASimpleTerm(
            cloneNode(this._specifier_, map),
            cloneNode(this._id_, map),
            cloneNode(this._simple_term_tail_, map),
            this._type_,
            this._term_number_);
        // The map gets this node's entry after the three children have been cloned with it.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._specifier_)
            + toString(this._id_)
            + toString(this._simple_term_tail_);
    }

    @Override
    public ETerm kindPTerm()
    {
        // A fixed ETerm tag lets callers branch on the term's kind without a class test.
        return ETerm.SIMPLE;
    }

    public PSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    public void setSpecifier(PSpecifier node)
    {
        // The same three-step relink as the other setters: detach the old specifier, take the new
        // one from its current parent, then adopt and store it.
        if(this._specifier_ != null)
        {
            this._specifier_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._specifier_ = node;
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

    public TId getSimpleTermTail()
    {
        return this._simple_term_tail_;
    }

    public void setSimpleTermTail(TId node)
    {
        if(this._simple_term_tail_ != null)
        {
            this._simple_term_tail_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._simple_term_tail_ = node;
    }

    @Override
    public ExtendedType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(ExtendedType value)
    {
        // Plain assignment: unlike the child setters, no parent link is touched, and null is
        // stored as-is.
        this._type_ = value;
    }

    @Override
    public int getTermNumber()
    {
        return this._term_number_;
    }

    @Override
    public void setTermNumber(int value)
    {
        // Any int is accepted; there is no range check.
        this._term_number_ = value;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._specifier_ == child)
        {
            this._specifier_ = null;
            return;
        }
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        if(this._simple_term_tail_ == child)
        {
            this._simple_term_tail_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._specifier_ == oldChild)
        {
            setSpecifier((PSpecifier) newChild);
            return;
        }
        if(this._id_ == oldChild)
        {
            // Both id and tail take a TId, so the identity test against each field, not the type,
            // decides which slot is replaced.
            setId((TId) newChild);
            return;
        }
        if(this._simple_term_tail_ == oldChild)
        {
            setSimpleTermTail((TId) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node, then the specifier's subtree, the id's subtree and the tail's
        // subtree.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._specifier_ != null)
        {
            this._specifier_.getDescendants(list, filter);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        if(this._simple_term_tail_ != null)
        {
            this._simple_term_tail_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Direct children only, in the order specifier, id, tail; the type and term number are
        // never reported.
        if((this._specifier_ != null) && filter.accept(this._specifier_))
        {
            list.add((T) this._specifier_);
        }
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._simple_term_tail_ != null) && filter.accept(this._simple_term_tail_))
        {
            list.add((T) this._simple_term_tail_);
        }
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleTerm(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseASimpleTerm(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseASimpleTerm(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseASimpleTerm(this, q);
    }
}
