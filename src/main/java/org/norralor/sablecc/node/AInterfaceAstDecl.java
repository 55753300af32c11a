/*
 * Describes an interface declaration in the syntax tree. Its children are an identifier token, a
 * list of identifier tokens for the interfaces and a list of added elements, and it also holds an
 * InterfaceType value that is not a child. The single slot is set through setId with the usual
 * parent relinking, while the two lists are owned NodeLists that their setters refill in place.
 * removeChild and replaceChild search the slot first, then the interface list, then the element
 * list, and the traversal methods follow the same order. The type is only stored and returned here
 * and takes no part in cloning, printing or traversal.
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
import org.norralor.sablecc.types.InterfaceType;

public final class AInterfaceAstDecl extends PAstDecl
{
    private TId _id_;
    private final NodeList<TId> _interfaces_ = new NodeList<TId>(this);
    private final NodeList<PElem> _add_elems_ = new NodeList<PElem>(this);
    /**
     * A plain field with no parent link. setType stores the reference as given, including null.
     */
    private InterfaceType _type_;

    public AInterfaceAstDecl()
    {
        // Constructor
    }

    public AInterfaceAstDecl(
        TId _id_,
        List<TId> _interfaces_,
        List<PElem> _add_elems_)
    {
        // Constructor
        setId(_id_);
        // The caller's lists are copied into the node's own NodeLists rather than adopted, so
        // later changes to the caller's lists do not reach this node.
        setInterfaces(_interfaces_);
        setAddElems(_add_elems_);
    }

    @Override
    public AInterfaceAstDecl clone()
    {
        // Only the three child parts are passed on, so a clone's type is null until setType is
        // called on it.
        return new AInterfaceAstDecl(
            cloneNode(this._id_),
            cloneList(this._interfaces_),
            cloneList(this._add_elems_));
    }

    @Override
    public AInterfaceAstDecl clone(Map<Node, Node> map)
    {
        AInterfaceAstDecl clone = new AInterfaceAstDecl(
            cloneNode(this._id_, map),
            cloneList(this._interfaces_, map),
            cloneList(this._add_elems_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._id_)
            + toString(this._interfaces_)
            + toString(this._add_elems_);
    }

    @Override
    public EAstDecl kindPAstDecl()
    {
        return EAstDecl.INTERFACE;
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

    public LinkedList<TId> getInterfaces()
    {
        // Returns the live list: adding or removing through it edits this node's children
        // directly.
        return this._interfaces_;
    }

    public void setInterfaces(List<TId> list)
    {
        // Guards against the node's own list being passed in, since clear() would wipe it before
        // addAll could copy from it.
        if(list == this._interfaces_)
        {
            return;
        }
        this._interfaces_.clear();
        this._interfaces_.addAll(list);
    }

    public LinkedList<PElem> getAddElems()
    {
        return this._add_elems_;
    }

    public void setAddElems(List<PElem> list)
    {
        if(list == this._add_elems_)
        {
            return;
        }
        this._add_elems_.clear();
        this._add_elems_.addAll(list);
    }

    public InterfaceType getType()
    {
        return this._type_;
    }

    public void setType(InterfaceType value)
    {
        this._type_ = value;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        // remove returns false when the child is absent, and the search then moves on to the
        // element list.
        if(this._interfaces_.remove(child))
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
        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }
        for(ListIterator<TId> i = this._interfaces_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // Null deletes the entry. Otherwise the new token takes the old one's position in
                // the list.
                if(newChild != null)
                {
                    i.set((TId) newChild);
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
                    // The cast to PElem throws ClassCastException for a node of another type.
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
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._id_ != null)
        {
            this._id_.getDescendants(list, filter);
        }
        // Snapshot copies let either list change during the walk without breaking the loop.
        for(TId n : new ArrayList<TId>(this._interfaces_))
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
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        for(TId n : new ArrayList<TId>(this._interfaces_))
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

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInterfaceAstDecl(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAInterfaceAstDecl(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAInterfaceAstDecl(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAInterfaceAstDecl(this, q);
    }
}
