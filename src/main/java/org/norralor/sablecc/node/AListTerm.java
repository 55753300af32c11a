/*
 * Represents a bracketed list term in the tree. It holds an opening-bracket token and an ordered
 * list of list-term children, plus a type and a term number that are plain data rather than child
 * nodes. The setters keep parent links consistent, and removeChild and replaceChild let the tree
 * detach or swap a child. Traversal visits the bracket first and then the list in order. Each
 * apply method hands the node to the matching case method of a visitor, so analyses branch without
 * instanceof checks.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.ExtendedType;

public final class AListTerm extends PTerm
{
    private TLBkt _l_bkt_;
    /**
     * The list is final and is created with this node as its owner, so it is never swapped out,
     * only cleared and refilled.
     */
    private final NodeList<PListTerm> _list_terms_ = new NodeList<PListTerm>(this);
    private ExtendedType _type_;
    private int _term_number_;

    public AListTerm()
    {
        // Constructor
    }

    /**
     * Both values go through their setters, so a bracket token that already has a parent is moved
     * here, not shared.
     */
    public AListTerm(
        TLBkt _l_bkt_,
        List<PListTerm> _list_terms_)
    {
        // Constructor
        setLBkt(_l_bkt_);
        setListTerms(_list_terms_);
    }

    public AListTerm(
        TLBkt _l_bkt_,
        List<PListTerm> _list_terms_,
        ExtendedType _type_,
        int _term_number_)
    {
        // Constructor
        setLBkt(_l_bkt_);
        setListTerms(_list_terms_);
        setType(_type_);
        setTermNumber(_term_number_);
    }

    @Override
    public AListTerm clone()
    {
        // The children go through cloneNode and cloneList, but the type reference and term number
        // are passed across as they are, so the copy points at the same ExtendedType object.
        return new AListTerm(
            cloneNode(this._l_bkt_),
            cloneList(this._list_terms_),
            this._type_,
            this._term_number_);
    }

    @Override
    public AListTerm clone(Map<Node, Node> map)
    {
        AListTerm clone = new AListTerm(
            cloneNode(this._l_bkt_, map),
            cloneList(this._list_terms_, map),
            this._type_,
            this._term_number_);
        // This node's entry is added only after its children are cloned, and callers can later use
        // the map to find the copy of any original.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._l_bkt_)
            + toString(this._list_terms_);
    }

    @Override
    public ETerm kindPTerm()
    {
        // Lets callers switch on the term kind instead of testing the class.
        return ETerm.LIST;
    }

    public TLBkt getLBkt()
    {
        return this._l_bkt_;
    }

    public void setLBkt(TLBkt node)
    {
        // The old child loses its parent link first, then the new node is taken out of whatever
        // parent held it, so one node never sits in two places; passing the current child again
        // leaves it attached here.
        if(this._l_bkt_ != null)
        {
            this._l_bkt_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._l_bkt_ = node;
    }

    public LinkedList<PListTerm> getListTerms()
    {
        return this._list_terms_;
    }

    public void setListTerms(List<PListTerm> list)
    {
        // Without this check, passing the list itself would clear it before addAll copies from it,
        // leaving it empty.
        if(list == this._list_terms_)
        {
            return;
        }
        this._list_terms_.clear();
        this._list_terms_.addAll(list);
    }

    @Override
    public ExtendedType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(ExtendedType value)
    {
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
        this._term_number_ = value;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._l_bkt_ == child)
        {
            // Only the slot is emptied; the child's own parent link is left for the caller to
            // reset, as the setters do right after calling this.
            this._l_bkt_ = null;
            return;
        }
        if(this._list_terms_.remove(child))
        {
            return;
        }
        // Reached when the node is neither the bracket nor in the list, for example when it was
        // already removed.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._l_bkt_ == oldChild)
        {
            // Going through the setter detaches the new node from its old parent; a replacement
            // that is not a TLBkt throws ClassCastException.
            setLBkt((TLBkt) newChild);
            return;
        }
        // Matches by identity, so only the exact child instance is found, not an equal copy.
        for(ListIterator<PListTerm> i = this._list_terms_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // A null replacement removes the entry instead of storing null, so the list
                // shrinks by one.
                if(newChild != null)
                {
                    i.set((PListTerm) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node is tested first, then the bracket, then each list element, so
        // results come out in source order.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._l_bkt_ != null)
        {
            this._l_bkt_.getDescendants(list, filter);
        }
        // Iterating over a copy avoids a ConcurrentModificationException if the list changes while
        // descendants are collected.
        for(PListTerm n : new ArrayList<PListTerm>(this._list_terms_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only direct children are tested here, not this node and not deeper ones.
        if((this._l_bkt_ != null) && filter.accept(this._l_bkt_))
        {
            list.add((T) this._l_bkt_);
        }
        for(PListTerm n : new ArrayList<PListTerm>(this._list_terms_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAListTerm(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAListTerm(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAListTerm(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAListTerm(this, q);
    }
}
