/*
 * Represents a simple Cfg edge in the syntax tree, with a from vertex and a to vertex as its two
 * ACfgVertex children. Both setters keep parent links consistent: they clear the old vertex's
 * parent, remove the new vertex from any earlier parent and then adopt it. Because of this, one
 * vertex node cannot stay in both slots; calling setTo with the vertex currently in from leaves
 * from null. replaceChild goes through these setters, removeChild only clears a field, and
 * traversal, copying and text output handle from before to.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ASimpleCfgEdge extends PCfgEdge
{
    private ACfgVertex _from_;
    private ACfgVertex _to_;

    public ASimpleCfgEdge()
    {
        // Constructor
    }

    public ASimpleCfgEdge(
        @SuppressWarnings("hiding") ACfgVertex _from_,
        @SuppressWarnings("hiding") ACfgVertex _to_)
    {
        // Constructor
        setFrom(_from_);

        setTo(_to_);

    }

    @Override
    public ASimpleCfgEdge clone()
    {
        // Both vertices are copied and then adopted by the two-argument constructor's setters.
        return new ASimpleCfgEdge(
            cloneNode(this._from_),
            cloneNode(this._to_));
    }

    @Override
    public ASimpleCfgEdge clone(Map<Node, Node> oldToNewMap)
    {
        ASimpleCfgEdge clone =
            new ASimpleCfgEdge(
                cloneNode(this._from_, oldToNewMap),
                cloneNode(this._to_, oldToNewMap));
        // Adds this edge and its copy to the caller's map.
        oldToNewMap.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // The text is the from vertex followed by the to vertex.
        return ""
            + toString(this._from_)
            + toString(this._to_)
        ;
    }

    @Override
    public ECfgEdge kindPCfgEdge()
    {
        // Reports the SIMPLE kind for code that holds a PCfgEdge.
        return ECfgEdge.SIMPLE;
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
            // If the vertex already has a parent, that parent's removeChild clears its field
            // first. When that parent is this edge and the vertex sits in to, to becomes null
            // before from takes the vertex.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._from_ = node;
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
                // The same step applies in the other direction: moving the current from vertex
                // into to leaves from null.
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
            this._from_ = null;
            return;
        }

        if(this._to_ == child)
        {
            this._to_ = null;
            return;
        }

        // Reached when neither vertex is the given node.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._from_ == oldChild)
        {
            // The cast requires an ACfgVertex; the setter then detaches it from any old parent.
            setFrom((ACfgVertex) newChild);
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
    @SuppressWarnings("unchecked")
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: the edge itself, then the from subtree, then the to subtree.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._from_ != null)
        {
            this._from_.getDescendants(list, filter);
        }

        if(this._to_ != null)
        {
            this._to_.getDescendants(list, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the two vertices are tested, from before to, and a null vertex is skipped.
        if(this._from_ != null && filter.accept(this._from_))
        {
            list.add((T) this._from_);
        }

        if(this._to_ != null && filter.accept(this._to_))
        {
            list.add((T) this._to_);
        }
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleCfgEdge(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseASimpleCfgEdge(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q question)
    {
        sw.caseASimpleCfgEdge(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q question)
    {
        return sw.caseASimpleCfgEdge(this, question);
    }
}
