/*
 * A PCfgEdge of kind LIST that joins a from vertex to a to vertex through a PCfgListVertex, with
 * all three held as children. getFrom, setFrom, getTo and setTo override members of the base type,
 * so code working with any PCfgEdge reaches the ends of this one. The list part is reachable only
 * through this class. Each setter unlinks the old child and detaches the new one from its previous
 * parent before linking it here. removeChild, replaceChild, the traversal methods and toString all
 * take from, then list, then to.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AListCfgEdge extends PCfgEdge
{
    private ACfgVertex _from_;
    private PCfgListVertex _list_;
    private ACfgVertex _to_;

    public AListCfgEdge()
    {
        // Constructor
    }

    public AListCfgEdge(
        ACfgVertex _from_,
        PCfgListVertex _list_,
        ACfgVertex _to_)
    {
        // Constructor
        setFrom(_from_);
        setList(_list_);
        // Because setters detach a node from its previous parent, passing one vertex as both from
        // and to leaves it only in to. setTo calls this.removeChild, which finds the vertex in the
        // from slot first and nulls that slot.
        setTo(_to_);
    }

    @Override
    public AListCfgEdge clone()
    {
        return new AListCfgEdge(
            cloneNode(this._from_),
            cloneNode(this._list_),
            cloneNode(this._to_));
    }

    @Override
    public AListCfgEdge clone(Map<Node, Node> map)
    {
        AListCfgEdge clone = new AListCfgEdge(
            cloneNode(this._from_, map),
            cloneNode(this._list_, map),
            cloneNode(this._to_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._from_)
            + toString(this._list_)
            + toString(this._to_);
    }

    @Override
    public ECfgEdge kindPCfgEdge()
    {
        // Fixed for the class, so callers can branch on ECfgEdge rather than test types.
        return ECfgEdge.LIST;
    }

    @Override
    public ACfgVertex getFrom()
    {
        return this._from_;
    }

    @Override
    public void setFrom(ACfgVertex node)
    {
        if(this._from_ != null)
        {
            this._from_.parent(null);
        }
        if(node != null)
        {
            // Example: moving a vertex from another edge E into this one calls E.removeChild,
            // which empties E's matching slot before the vertex is relinked here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._from_ = node;
    }

    public PCfgListVertex getList()
    {
        return this._list_;
    }

    public void setList(PCfgListVertex node)
    {
        if(this._list_ != null)
        {
            this._list_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._list_ = node;
    }

    @Override
    public ACfgVertex getTo()
    {
        return this._to_;
    }

    @Override
    public void setTo(ACfgVertex node)
    {
        if(this._to_ != null)
        {
            this._to_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._to_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._from_ == child)
        {
            // Only the slot is cleared here. The child's parent link is left for the calling
            // setter to reset.
            this._from_ = null;
            return;
        }
        if(this._list_ == child)
        {
            this._list_ = null;
            return;
        }
        if(this._to_ == child)
        {
            this._to_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._from_ == oldChild)
        {
            // Throws ClassCastException if newChild is not an ACfgVertex. Null leaves the edge
            // without a from vertex.
            setFrom((ACfgVertex) newChild);
            return;
        }
        if(this._list_ == oldChild)
        {
            setList((PCfgListVertex) newChild);
            return;
        }
        if(this._to_ == oldChild)
        {
            setTo((ACfgVertex) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order, then from, list and to in turn, with each subtree finished before the next
        // one starts.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._from_ != null)
        {
            this._from_.getDescendants(list, filter);
        }
        if(this._list_ != null)
        {
            this._list_.getDescendants(list, filter);
        }
        if(this._to_ != null)
        {
            this._to_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Collects only direct children and not their descendants. Null slots are skipped before
        // the filter sees them.
        if((this._from_ != null) && filter.accept(this._from_))
        {
            list.add((T) this._from_);
        }
        if((this._list_ != null) && filter.accept(this._list_))
        {
            list.add((T) this._list_);
        }
        if((this._to_ != null) && filter.accept(this._to_))
        {
            list.add((T) this._to_);
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAListCfgEdge(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAListCfgEdge(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAListCfgEdge(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAListCfgEdge(this, q);
    }
}
