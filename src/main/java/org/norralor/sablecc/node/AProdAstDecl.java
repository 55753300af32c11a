/*
 * An AST production declaration node holding a name token, a super token, and lists of interface
 * tokens, added elements and AST alternatives, plus an AstProdType value set from outside. The
 * tokens and lists are tree children, kept consistent by setters that detach and reparent nodes.
 * The type value is a plain field that no tree operation touches. Clone, toString, getDescendants
 * and getChildren follow the order id, super, interfaces, added elements, alternatives, and the
 * apply overloads dispatch to caseAProdAstDecl.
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
import org.norralor.sablecc.types.AstProdType;

public final class AProdAstDecl extends PAstDecl
{
    private TId _id_;
    private TId _super_;
    private final NodeList<TId> _interfaces_ = new NodeList<TId>(this);
    private final NodeList<PElem> _add_elems_ = new NodeList<PElem>(this);
    private final NodeList<PAstAlt> _alts_ = new NodeList<PAstAlt>(this);
    /**
     * Not a child node: it is not cloned, printed, collected or reparented, so a clone starts with
     * a null type until setType is called.
     */
    private AstProdType _type_;

    public AProdAstDecl()
    {
        // Constructor
    }

    /**
     * Leaves the type null; only the tree children are set here.
     */
    public AProdAstDecl(
        TId _id_,
        TId _super_,
        List<TId> _interfaces_,
        List<PElem> _add_elems_,
        List<PAstAlt> _alts_)
    {
        // Constructor
        setId(_id_);
        setSuper(_super_);
        setInterfaces(_interfaces_);
        setAddElems(_add_elems_);
        setAlts(_alts_);
    }

    @Override
    public AProdAstDecl clone()
    {
        return new AProdAstDecl(
            cloneNode(this._id_),
            cloneNode(this._super_),
            cloneList(this._interfaces_),
            cloneList(this._add_elems_),
            cloneList(this._alts_));
    }

    @Override
    public AProdAstDecl clone(Map<Node, Node> map)
    {
        // The copy gets cloned children but no type, since the constructor never sets it.
        AProdAstDecl clone = new AProdAstDecl(
            cloneNode(this._id_, map),
            cloneNode(this._super_, map),
            cloneList(this._interfaces_, map),
            cloneList(this._add_elems_, map),
            cloneList(this._alts_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The type value is left out; only the tree children contribute text, in declaration
        // order.
        return ""
            + toString(this._id_)
            + toString(this._super_)
            + toString(this._interfaces_)
            + toString(this._add_elems_)
            + toString(this._alts_);
    }

    /**
     * Returns the fixed PROD tag, the same for every instance.
     */
    @Override
    public EAstDecl kindPAstDecl()
    {
        return EAstDecl.PROD;
    }

    public TId getId()
    {
        return this._id_;
    }

    public void setId(TId node)
    {
        // Free the old name token before taking the new one; a new token still attached elsewhere
        // is removed from that parent first.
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

    public TId getSuper()
    {
        return this._super_;
    }

    /**
     * Same detach-then-attach steps as setId, applied to the super token.
     */
    public void setSuper(TId node)
    {
        if(this._super_ != null)
        {
            this._super_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._super_ = node;
    }

    public LinkedList<TId> getInterfaces()
    {
        return this._interfaces_;
    }

    public void setInterfaces(List<TId> list)
    {
        // Identity guard: refilling the list from itself would clear it first and end up empty.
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

    public LinkedList<PAstAlt> getAlts()
    {
        return this._alts_;
    }

    public void setAlts(List<PAstAlt> list)
    {
        if(list == this._alts_)
        {
            return;
        }
        this._alts_.clear();
        this._alts_.addAll(list);
    }

    public AstProdType getType()
    {
        return this._type_;
    }

    /**
     * Stores the value as is; unlike the child setters, nothing is detached or reparented.
     */
    public void setType(AstProdType value)
    {
        this._type_ = value;
    }

    /**
     * Checks the two tokens, then the three lists, stopping at the first holder; a removed token
     * keeps its parent reference for the caller to reset. Throws when nothing holds child.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }
        if(this._super_ == child)
        {
            this._super_ = null;
            return;
        }
        if(this._interfaces_.remove(child))
        {
            return;
        }
        if(this._add_elems_.remove(child))
        {
            return;
        }
        if(this._alts_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacing the id or super token uses its setter; in the interface, element and alternative
     * lists the matching entry is swapped in place, or dropped when newChild is null. Throws if
     * oldChild is not found in any of them.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }
        if(this._super_ == oldChild)
        {
            setSuper((TId) newChild);
            return;
        }
        for(ListIterator<TId> i = this._interfaces_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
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
                    i.set((PElem) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        for(ListIterator<PAstAlt> i = this._alts_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PAstAlt) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Adds this node if accepted, then walks each child's subtree: id, super, interfaces, added
     * elements, alternatives.
     */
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
        if(this._super_ != null)
        {
            this._super_.getDescendants(list, filter);
        }
        // Each list is copied before iterating so edits during the walk cannot invalidate the
        // iterator.
        for(TId n : new ArrayList<TId>(this._interfaces_))
        {
            n.getDescendants(list, filter);
        }
        for(PElem n : new ArrayList<PElem>(this._add_elems_))
        {
            n.getDescendants(list, filter);
        }
        for(PAstAlt n : new ArrayList<PAstAlt>(this._alts_))
        {
            n.getDescendants(list, filter);
        }
    }

    /**
     * Only direct children are tested against the filter; this node and deeper nodes are not
     * added.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._id_ != null) && filter.accept(this._id_))
        {
            list.add((T) this._id_);
        }
        if((this._super_ != null) && filter.accept(this._super_))
        {
            list.add((T) this._super_);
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
        for(PAstAlt n : new ArrayList<PAstAlt>(this._alts_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Requires the switch to be an Analysis; any other Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProdAstDecl(this);
    }

    /**
     * The visitor overloads return whatever caseAProdAstDecl returns, forwarding q when given.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAProdAstDecl(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAProdAstDecl(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAProdAstDecl(this, q);
    }
}
