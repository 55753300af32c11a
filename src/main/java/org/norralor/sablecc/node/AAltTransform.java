/*
 * Represents a node holding a left brace token, a list of term nodes and a right brace token, and
 * keeps each child's parent link in step with where it sits. The brace setters unlink an outgoing
 * token and pull an incoming one out of its former parent through that parent's removeChild before
 * linking it here. removeChild and replaceChild answer those callbacks from elsewhere. Cloning,
 * toString, child and descendant collection all visit the children in one order: left brace,
 * terms, right brace.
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

public final class AAltTransform extends PAltTransform
{
    private TLBrace _l_brace_;
    /**
     * Final and bound to this node when created, so setTerms refills it in place rather than
     * swapping in another list.
     */
    private final NodeList<PTerm> _terms_ = new NodeList<PTerm>(this);
    private TRBrace _r_brace_;

    /**
     * Leaves both braces null and the term list empty until the setters are used.
     */
    public AAltTransform()
    {
        // Constructor
    }

    /**
     * Goes through the setters so each argument is taken out of any previous parent and linked to
     * this node.
     */
    public AAltTransform(
        TLBrace _l_brace_,
        List<PTerm> _terms_,
        TRBrace _r_brace_)
    {
        // Constructor
        setLBrace(_l_brace_);
        setTerms(_terms_);
        setRBrace(_r_brace_);
    }

    @Override
    public AAltTransform clone()
    {
        // Deep copy: each child is cloned in turn and the copies are handed to the full
        // constructor.
        return new AAltTransform(
            cloneNode(this._l_brace_),
            cloneList(this._terms_),
            cloneNode(this._r_brace_));
    }

    @Override
    public AAltTransform clone(Map<Node, Node> map)
    {
        AAltTransform clone = new AAltTransform(
            cloneNode(this._l_brace_, map),
            cloneList(this._terms_, map),
            cloneNode(this._r_brace_, map));
        // Recorded only after the children have been cloned, pairing this node with its copy for
        // callers that must remap references.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._l_brace_)
            + toString(this._terms_)
            + toString(this._r_brace_);
    }

    @Override
    public TLBrace getLBrace()
    {
        return this._l_brace_;
    }

    @Override
    public void setLBrace(TLBrace node)
    {
        // Unlink the outgoing brace first; when node is that same brace, its parent is now null,
        // so the check below skips removeChild.
        if(this._l_brace_ != null)
        {
            this._l_brace_.parent(null);
        }
        if(node != null)
        {
            // A node records a single parent, so a token attached elsewhere is first taken out of
            // that parent, which nulls or drops its own reference.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._l_brace_ = node;
    }

    @Override
    public LinkedList<PTerm> getTerms()
    {
        return this._terms_;
    }

    @Override
    public void setTerms(List<PTerm> list)
    {
        // Without this guard, clear() would empty the argument itself before addAll, leaving no
        // terms.
        if(list == this._terms_)
        {
            return;
        }
        // The elements are copied in and the caller's list is not kept, so later changes to the
        // argument do not reach this node.
        this._terms_.clear();
        this._terms_.addAll(list);
    }

    @Override
    public TRBrace getRBrace()
    {
        return this._r_brace_;
    }

    @Override
    public void setRBrace(TRBrace node)
    {
        if(this._r_brace_ != null)
        {
            this._r_brace_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._r_brace_ = node;
    }

    /**
     * Called by a new parent while it takes a child away; slots are tried in order, braces by
     * identity, and anything unmatched throws "Not a child.".
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._l_brace_ == child)
        {
            this._l_brace_ = null;
            return;
        }
        // A true result means the term was in the list and has been dropped.
        if(this._terms_.remove(child))
        {
            return;
        }
        if(this._r_brace_ == child)
        {
            this._r_brace_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps oldChild, found by identity, for newChild; a newChild of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._l_brace_ == oldChild)
        {
            setLBrace((TLBrace) newChild);
            return;
        }
        for(ListIterator<PTerm> i = this._terms_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // In the list a null replacement deletes the entry instead of storing null; for a
                // brace, null goes through the setter and leaves that slot empty.
                if(newChild != null)
                {
                    i.set((PTerm) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        if(this._r_brace_ == oldChild)
        {
            setRBrace((TRBrace) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk: this node is added if the filter accepts it, then each child recurses. The
     * cast is unchecked, so the collection receives whatever the filter accepts.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._l_brace_ != null)
        {
            this._l_brace_.getDescendants(list, filter);
        }
        // Iterates over a snapshot, so changes to the live term list during the walk do not
        // disturb the loop.
        for(PTerm n : new ArrayList<PTerm>(this._terms_))
        {
            n.getDescendants(list, filter);
        }
        if(this._r_brace_ != null)
        {
            this._r_brace_.getDescendants(list, filter);
        }
    }

    /**
     * Offers only direct children to the filter, never this node or deeper nodes.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._l_brace_ != null) && filter.accept(this._l_brace_))
        {
            list.add((T) this._l_brace_);
        }
        for(PTerm n : new ArrayList<PTerm>(this._terms_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        if((this._r_brace_ != null) && filter.accept(this._r_brace_))
        {
            list.add((T) this._r_brace_);
        }
    }

    /**
     * The switch is cast to Analysis, so any other Switch fails with ClassCastException; the three
     * apply forms below dispatch likewise to this type's case method, passing the question and
     * returning the answer.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAltTransform(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAAltTransform(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAAltTransform(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAAltTransform(this, q);
    }
}
