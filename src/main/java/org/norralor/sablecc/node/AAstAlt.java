/*
 * A tree node for one alternative. It holds an optional TId name, three ordered child lists
 * (interfaces, elems and add_elems) and an AstAltType value that is not part of the tree. The name
 * setter keeps parent links consistent by first orphaning the old child and then taking the new
 * one away from any earlier parent. The list setters refill NodeList fields that are bound to this
 * node. removeChild and replaceChild are the hooks a former parent is called through.
 * getDescendants, getChildren and the four apply overloads let walkers and analyses visit the node
 * in field order: name, interfaces, elems, add_elems.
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
import org.norralor.sablecc.types.AstAltType;

public final class AAstAlt extends PAstAlt
{
    private TId _alt_name_;
    /**
     * The three lists are final and created with this node as owner, so the setters refill them in
     * place rather than swapping in the caller's list.
     */
    private final NodeList<TId> _interfaces_ = new NodeList<TId>(this);
    private final NodeList<AAstElem> _elems_ = new NodeList<AAstElem>(this);
    private final NodeList<PElem> _add_elems_ = new NodeList<PElem>(this);
    /**
     * Not a tree child: it has no parent link, is never seen by removeChild or replaceChild, and
     * clone, toString, getDescendants and getChildren all skip it.
     */
    private AstAltType _type_;

    public AAstAlt()
    {
        // Constructor
    }

    public AAstAlt(
        @SuppressWarnings("hiding") TId _alt_name_,
        @SuppressWarnings("hiding") List<TId> _interfaces_,
        @SuppressWarnings("hiding") List<AAstElem> _elems_,
        @SuppressWarnings("hiding") List<PElem> _add_elems_)
    {
        // Constructor
        setAltName(_alt_name_);

        // Each list setter copies entries into this node's own list, so later changes to the
        // caller's list are not reflected here.
        setInterfaces(_interfaces_);

        setElems(_elems_);

        setAddElems(_add_elems_);

    }

    public AAstAlt(
        @SuppressWarnings("hiding") TId _alt_name_,
        @SuppressWarnings("hiding") List<TId> _interfaces_,
        @SuppressWarnings("hiding") List<AAstElem> _elems_,
        @SuppressWarnings("hiding") List<PElem> _add_elems_,
        @SuppressWarnings("hiding") AstAltType _type_)
    {
        // Constructor
        setAltName(_alt_name_);

        setInterfaces(_interfaces_);

        setElems(_elems_);

        setAddElems(_add_elems_);

        setType(_type_);

    }

    @Override
    public AAstAlt clone()
    {
        // Built with the four-argument constructor, so the copy's type starts out null; only the
        // name and the three lists are copied.
        return new AAstAlt(
            cloneNode(this._alt_name_),
            cloneList(this._interfaces_),
            cloneList(this._elems_),
            cloneList(this._add_elems_));
    }

    @Override
    public AAstAlt clone(
        @SuppressWarnings("hiding") Map<Node, Node> map)
    {
        AAstAlt cloned = new AAstAlt(
            cloneNode(this._alt_name_, map),
            cloneList(this._interfaces_, map),
            cloneList(this._elems_, map),
            cloneList(this._add_elems_, map));
        // The entry mapping this node to its copy is added only after every child has been cloned
        // with the same map.
        map.put(this, cloned);
        return cloned;
    }

    @Override
    public String toString()
    {
        // The leading empty string makes the whole expression a String concatenation; the type is
        // not part of the text.
        return ""
            + toString(this._alt_name_)
            + toString(this._interfaces_)
            + toString(this._elems_)
            + toString(this._add_elems_);
    }

    @Override
    public TId getAltName()
    {
        return this._alt_name_;
    }

    @Override
    public void setAltName(TId node)
    {
        // The outgoing name loses its parent before anything else, so setAltName(null) leaves it
        // detached and the field null.
        if(this._alt_name_ != null)
        {
            this._alt_name_.parent(null);
        }

        if(node != null)
        {
            // A node has one parent, so it is first taken from wherever it sits; if that is
            // another slot of this same node, that slot is emptied.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._alt_name_ = node;
    }

    @Override
    public LinkedList<TId> getInterfaces()
    {
        return this._interfaces_;
    }

    @Override
    public void setInterfaces(List<TId> list)
    {
        // Without this identity check, passing the node's own list would clear it and then copy
        // nothing back from the now-empty source.
        if(list == this._interfaces_)
        {
            return;
        }
        this._interfaces_.clear();
        this._interfaces_.addAll(list);

    }

    @Override
    public LinkedList<AAstElem> getElems()
    {
        return this._elems_;
    }

    @Override
    public void setElems(List<AAstElem> list)
    {
        if(list == this._elems_)
        {
            return;
        }
        this._elems_.clear();
        this._elems_.addAll(list);

    }

    @Override
    public LinkedList<PElem> getAddElems()
    {
        return this._add_elems_;
    }

    @Override
    public void setAddElems(List<PElem> list)
    {
        if(list == this._add_elems_)
        {
            return;
        }
        this._add_elems_.clear();
        this._add_elems_.addAll(list);

    }

    @Override
    public AstAltType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(AstAltType node)
    {
        // Plain assignment, with no parent bookkeeping, because the value is not a tree child.
        this._type_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._alt_name_ == child)
        {
            this._alt_name_ = null;
            return;
        }

        if(this._interfaces_.remove(child))
        {
            return;
        }

        if(this._elems_.remove(child))
        {
            return;
        }

        if(this._add_elems_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._alt_name_ == oldChild)
        {
            setAltName((TId) newChild);
            return;
        }

        for(ListIterator<TId> i = this._interfaces_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // In a list, a non-null replacement keeps the old position through set, while null
                // deletes the entry so the list never holds a null. A replacement of the wrong
                // type fails on the cast.
                if(newChild != null)
                {
                    i.set((TId) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        for(ListIterator<AAstElem> i = this._elems_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((AAstElem) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        for(ListIterator<PElem> i = this._add_elems_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PElem) newChild);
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
        // Pre-order: a filter that accepts every node yields this node, the name, then each
        // interface, elem and add_elem subtree in turn.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._alt_name_ != null)
        {
            this._alt_name_.getDescendants(list, filter);
        }

        // Each list is copied before the loop, so a change to the live list during the walk does
        // not disturb the iteration.
        for(TId n : new ArrayList<TId>(this._interfaces_))
        {
            n.getDescendants(list, filter);
        }

        for(AAstElem n : new ArrayList<AAstElem>(this._elems_))
        {
            n.getDescendants(list, filter);
        }

        for(PElem n : new ArrayList<PElem>(this._add_elems_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only direct children are offered to the filter, not their subtrees, and a null name is
        // skipped; accepted nodes are cast to T unchecked.
        if((this._alt_name_ != null) && filter.accept(this._alt_name_))
        {
            list.add((T) this._alt_name_);
        }

        for(TId n : new ArrayList<TId>(this._interfaces_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }

        for(AAstElem n : new ArrayList<AAstElem>(this._elems_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }

        for(PElem n : new ArrayList<PElem>(this._add_elems_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }

    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAstAlt(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAAstAlt(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAAstAlt(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAAstAlt(this, question);
    }
}
