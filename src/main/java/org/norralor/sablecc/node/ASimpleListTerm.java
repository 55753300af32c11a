/*
 * Represents a simple list term in the syntax tree, with three children (a specifier, an id token
 * and a tail id token) and two values that are not tree children: an ExtendedType and an int term
 * number. The child setters keep parent links consistent, replaceChild goes through them, and
 * removeChild only clears a field. The type and term number are plain fields set without any
 * linking. Both clone methods carry these two values over to the copy, while traversal, text
 * output and removal only ever look at the three children.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.ExtendedType;

@SuppressWarnings("nls")
public final class ASimpleListTerm extends PListTerm
{
    private PSpecifier _specifier_;
    private TId _id_;
    private TId _simple_term_tail_;

    /**
     * Shared by reference with any copy made by clone, and never visited as a child.
     */
    private ExtendedType _type_;

    /**
     * Stays 0 until setTermNumber or the five-argument constructor sets it.
     */
    private int _term_number_;

    /**
     * All children and the type start null, and the term number starts at 0.
     */
    public ASimpleListTerm()
    {
        // Constructor
    }

    public ASimpleListTerm(
        @SuppressWarnings("hiding") PSpecifier _specifier_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") TId _simple_term_tail_)
    {
        // Constructor
        setSpecifier(_specifier_);

        setId(_id_);

        setSimpleTermTail(_simple_term_tail_);

    }

    /**
     * Sets the analysis type and term number together with the three children.
     */
    public ASimpleListTerm(
        @SuppressWarnings("hiding") PSpecifier _specifier_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") TId _simple_term_tail_,
        @SuppressWarnings("hiding") ExtendedType _type_,
        @SuppressWarnings("hiding") int _term_number_)
    {
        // Constructor
        setSpecifier(_specifier_);

        setId(_id_);

        setSimpleTermTail(_simple_term_tail_);

        setType(_type_);

        setTermNumber(_term_number_);

    }

    @Override
    public ASimpleListTerm clone()
    {
        // The copy receives the same ExtendedType object and the same term number. For example, a
        // term numbered 3 yields a copy numbered 3 whose getType returns the identical object.
        return new ASimpleListTerm(
            cloneNode(this._specifier_),
            cloneNode(this._id_),
            cloneNode(this._simple_term_tail_),
            this._type_,
            this._term_number_);
    }

    @Override
    public ASimpleListTerm clone(Map<Node, Node> oldToNewMap)
    {
        ASimpleListTerm clone =
            new ASimpleListTerm(
                cloneNode(this._specifier_, oldToNewMap),
                cloneNode(this._id_, oldToNewMap),
                cloneNode(this._simple_term_tail_, oldToNewMap),
                this._type_,
                this._term_number_);
        // Records this term against its copy in the caller's map; the type object gets no entry of
        // its own.
        oldToNewMap.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The text covers specifier, id and tail in that order; the type and term number are left
        // out.
        return ""
            + toString(this._specifier_)
            + toString(this._id_)
            + toString(this._simple_term_tail_)
        ;
    }

    @Override
    public EListTerm kindPListTerm()
    {
        return EListTerm.SIMPLE;
    }

    public PSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    public void setSpecifier(PSpecifier node)
    {
        if(this._specifier_ != null)
        {
            this._specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A specifier held elsewhere is first removed from that holder, which clears its
                // field, so it ends up held only by this term.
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
            // The id and tail setters both take a TId. Passing the token already in the tail slot
            // here means this term's own removeChild finds it in the tail field and nulls it
            // before the token moves into id.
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
                // The same applies the other way: moving the current id token into the tail slot
                // leaves id null.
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
    public void setType(ExtendedType type)
    {
        // Plain assignment with no parent link; null is accepted.
        this._type_ = type;
    }

    @Override
    public int getTermNumber()
    {
        return this._term_number_;
    }

    @Override
    public void setTermNumber(int termNumber)
    {
        // Any int is stored as given; no range is checked here.
        this._term_number_ = termNumber;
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

        // Thrown when the node is none of the three children.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._specifier_ == oldChild)
        {
            // Replacement goes through the setter, so the new node is detached from its old
            // parent; the type and term number stay unchanged.
            setSpecifier((PSpecifier) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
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
    @SuppressWarnings("unchecked")
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order over this term and its three children only; the type and term number are not
        // walked.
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
    @SuppressWarnings("unchecked")
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Direct children only, in field order, skipping null ones.
        if(this._specifier_ != null && filter.accept(this._specifier_))
        {
            list.add((T) this._specifier_);
        }

        if(this._id_ != null && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }

        if(this._simple_term_tail_ != null && filter.accept(this._simple_term_tail_))
        {
            list.add((T) this._simple_term_tail_);
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleListTerm(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseASimpleListTerm(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q question)
    {
        sw.caseASimpleListTerm(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q question)
    {
        return sw.caseASimpleListTerm(this, question);
    }
}
