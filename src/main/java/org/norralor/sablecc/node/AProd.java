/*
 * A production node with an identifier token, an arrow token, a list of transform elements and a
 * list of alternatives. Single children are set through setters that detach the old child and pull
 * the new one out of any previous parent. The two lists are NodeLists constructed with this node
 * and kept for the node's whole life. Cloning, toString, and descendant and child collection all
 * visit children in the same order: id, arrow, transform elements, alternatives. The apply
 * overloads pass the node to the visitor's caseAProd method.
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

public final class AProd extends PProd
{
    private TId _id_;
    private TArrow _arrow_;
    /**
     * Created once with this node and refilled by setProdTransform, so a list obtained from
     * getProdTransform stays the node's live list.
     */
    private final NodeList<PProdElem> _prod_transform_ = new NodeList<PProdElem>(this);
    private final NodeList<PAlt> _alts_ = new NodeList<PAlt>(this);

    public AProd()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so tokens are reparented to this node and the list
     * contents are copied into the node's own lists.
     */
    public AProd(
        TId _id_,
        TArrow _arrow_,
        List<PProdElem> _prod_transform_,
        List<PAlt> _alts_)
    {
        // Constructor
        setId(_id_);
        setArrow(_arrow_);
        setProdTransform(_prod_transform_);
        setAlts(_alts_);
    }

    @Override
    public AProd clone()
    {
        return new AProd(
            cloneNode(this._id_),
            cloneNode(this._arrow_),
            cloneList(this._prod_transform_),
            cloneList(this._alts_));
    }

    @Override
    public AProd clone(Map<Node, Node> map)
    {
        // Children are cloned with the same map before this node's own pair is recorded.
        AProd clone = new AProd(
            cloneNode(this._id_, map),
            cloneNode(this._arrow_, map),
            cloneList(this._prod_transform_, map),
            cloneList(this._alts_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The children's text is joined without separators; the leading empty string makes the
        // chain a string concatenation.
        return ""
            + toString(this._id_)
            + toString(this._arrow_)
            + toString(this._prod_transform_)
            + toString(this._alts_);
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        // Detach the current child first; if node is that same child, its parent is cleared here,
        // the next check then sees no parent, and the token is simply reattached.
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }
        if(node != null)
        {
            // A node held elsewhere is first taken out of its old parent through that parent's
            // removeChild, so it is not left attached in two places.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._id_ = node;
    }

    @Override
    public TArrow getArrow()
    {
        return this._arrow_;
    }

    @Override
    public void setArrow(TArrow node)
    {
        if(this._arrow_ != null)
        {
            this._arrow_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._arrow_ = node;
    }

    @Override
    public LinkedList<PProdElem> getProdTransform()
    {
        return this._prod_transform_;
    }

    @Override
    public void setProdTransform(List<PProdElem> list)
    {
        // Without this guard, passing the node's own list would clear it before addAll copied
        // anything, leaving it empty.
        if(list == this._prod_transform_)
        {
            return;
        }
        this._prod_transform_.clear();
        this._prod_transform_.addAll(list);
    }

    @Override
    public LinkedList<PAlt> getAlts()
    {
        return this._alts_;
    }

    @Override
    public void setAlts(List<PAlt> list)
    {
        if(list == this._alts_)
        {
            return;
        }
        this._alts_.clear();
        this._alts_.addAll(list);
    }

    /**
     * A matching token field is nulled without touching the child's parent, which the calling
     * setter sets right after; list entries are removed through the NodeList. Throws when neither
     * field nor list holds child.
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
        if(this._arrow_ == child)
        {
            this._arrow_ = null;
            return;
        }
        if(this._prod_transform_.remove(child))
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
     * Token fields are replaced through their setters, so the new child is reparented; a list
     * entry is overwritten in place, or removed when newChild is null. A newChild of the wrong
     * type fails the cast with ClassCastException.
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
        if(this._arrow_ == oldChild)
        {
            setArrow((TArrow) newChild);
            return;
        }
        for(ListIterator<PProdElem> i = this._prod_transform_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PProdElem) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        for(ListIterator<PAlt> i = this._alts_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PAlt) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk: this node first, then each child's subtree in field order; the unchecked
     * casts assume the filter accepts only T instances.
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
        if(this._arrow_ != null)
        {
            this._arrow_.getDescendants(list, filter);
        }
        // Loops over a copy so changes made to the list during the walk do not raise
        // ConcurrentModificationException.
        for(PProdElem n : new ArrayList<PProdElem>(this._prod_transform_))
        {
            n.getDescendants(list, filter);
        }
        for(PAlt n : new ArrayList<PAlt>(this._alts_))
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
        if((this._arrow_ != null) && filter.accept(this._arrow_))
        {
            list.add((T) this._arrow_);
        }
        for(PProdElem n : new ArrayList<PProdElem>(this._prod_transform_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        for(PAlt n : new ArrayList<PAlt>(this._alts_))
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
        ((Analysis) sw).caseAProd(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAProd(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAProd(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAProd(this, q);
    }
}
