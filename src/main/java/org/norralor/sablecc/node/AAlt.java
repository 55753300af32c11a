/*
 * Tree node for an alternative: an optional name, an ordered list of PAltElem children and an
 * optional PAltTransform. The single children are managed by setters that keep parent links in
 * step. The elements live in a NodeList owned by this node, which setElems refills by copying.
 * Cloning, child search, replacement and traversal all handle the parts in the same order: name,
 * elements, transform.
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

public final class AAlt extends PAlt
{
    private TId _alt_name_;
    /**
     * Final and created with this node as owner. getElems returns it directly, so callers edit the
     * live list.
     */
    private final NodeList<PAltElem> _elems_ = new NodeList<PAltElem>(this);
    private PAltTransform _alt_transform_;

    public AAlt()
    {
        // Constructor
    }

    public AAlt(
        TId _alt_name_,
        List<PAltElem> _elems_,
        PAltTransform _alt_transform_)
    {
        // Constructor
        setAltName(_alt_name_);
        // The given list is copied into _elems_, so later changes to the caller's list do not
        // reach this node.
        setElems(_elems_);
        setAltTransform(_alt_transform_);
    }

    @Override
    public AAlt clone()
    {
        // cloneList copies each element, so the clone shares no element nodes with this one.
        return new AAlt(
            cloneNode(this._alt_name_),
            cloneList(this._elems_),
            cloneNode(this._alt_transform_));
    }

    @Override
    public AAlt clone(Map<Node, Node> map)
    {
        AAlt clone = new AAlt(
            cloneNode(this._alt_name_, map),
            cloneList(this._elems_, map),
            cloneNode(this._alt_transform_, map));
        // The pair for this node is added after its children have been cloned.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._alt_name_)
            + toString(this._elems_)
            + toString(this._alt_transform_);
    }

    @Override
    public TId getAltName()
    {
        return this._alt_name_;
    }

    @Override
    public void setAltName(TId node)
    {
        if(this._alt_name_ != null)
        {
            this._alt_name_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._alt_name_ = node;
    }

    @Override
    public LinkedList<PAltElem> getElems()
    {
        return this._elems_;
    }

    @Override
    public void setElems(List<PAltElem> list)
    {
        // Without this check, clear() would empty the very list that addAll then reads, leaving
        // the alternative with no elements.
        if(list == this._elems_)
        {
            return;
        }
        // Elements already present are dropped before the new ones are added.
        this._elems_.clear();
        this._elems_.addAll(list);
    }

    @Override
    public PAltTransform getAltTransform()
    {
        return this._alt_transform_;
    }

    @Override
    public void setAltTransform(PAltTransform node)
    {
        if(this._alt_transform_ != null)
        {
            this._alt_transform_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._alt_transform_ = node;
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
        // List.remove reports whether the child was found, so a miss falls through to the
        // transform check.
        if(this._elems_.remove(child))
        {
            return;
        }
        if(this._alt_transform_ == child)
        {
            this._alt_transform_ = null;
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
        // Searched by identity. A non-null newChild takes the old one's place; null removes it, so
        // [a, b, c] with b replaced by null becomes [a, c].
        for(ListIterator<PAltElem> i = this._elems_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PAltElem) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        if(this._alt_transform_ == oldChild)
        {
            setAltTransform((PAltTransform) newChild);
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
        if(this._alt_name_ != null)
        {
            this._alt_name_.getDescendants(list, filter);
        }
        // Iterates over a copy, so changes to the element list during the walk do not disturb the
        // loop.
        for(PAltElem n : new ArrayList<PAltElem>(this._elems_))
        {
            n.getDescendants(list, filter);
        }
        if(this._alt_transform_ != null)
        {
            this._alt_transform_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._alt_name_ != null) && filter.accept(this._alt_name_))
        {
            list.add((T) this._alt_name_);
        }
        // Same copy as in getDescendants; only direct children are tested against the filter.
        for(PAltElem n : new ArrayList<PAltElem>(this._elems_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        if((this._alt_transform_ != null) && filter.accept(this._alt_transform_))
        {
            list.add((T) this._alt_transform_);
        }
    }

    /**
     * The switch is cast to Analysis, so any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAlt(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAAlt(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAAlt(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAAlt(this, q);
    }
}
