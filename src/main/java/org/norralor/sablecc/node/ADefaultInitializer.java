/*
 * Models the default form of an initializer as a tree node: an optional start token followed by an
 * ordered list of part tokens. Setters keep parent links consistent, while removeChild and
 * replaceChild are the hooks other nodes' setters call back into. Cloning copies the subtree,
 * toString joins the children in field order, and the apply overloads dispatch to the matching
 * visitor case.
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

public final class ADefaultInitializer extends PInitializer
{
    private TDefaultStart _default_start_;
    /**
     * The list is created bound to this node and is final, so setDefaultPart refills it in place
     * rather than swapping it.
     */
    private final NodeList<TDefaultPart> _default_part_ = new NodeList<>(this);

    public ADefaultInitializer()
    {
        // Constructor
    }

    /**
     * Both arguments go through the setters, so they get the same parent bookkeeping as later
     * edits; the part list itself must not be null, since addAll would throw.
     */
    public ADefaultInitializer(
            @SuppressWarnings("hiding") TDefaultStart _default_start_,
            @SuppressWarnings("hiding") List<TDefaultPart> _default_part_)
    {
        // Constructor
        setDefaultStart(_default_start_);

        setDefaultPart(_default_part_);

    }

    @Override
    public ADefaultInitializer clone()
    {
        return new ADefaultInitializer(
                cloneNode(this._default_start_),
                cloneList(this._default_part_));
    }

    @Override
    public ADefaultInitializer clone(Map<Node, Node> map)
    {
        final ADefaultInitializer node =
                new ADefaultInitializer(
                        cloneNode(this._default_start_, map),
                        cloneList(this._default_part_, map));

        // The original is mapped to its copy only after both children have been cloned through the
        // same map.
        map.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._default_start_)
                + toString(this._default_part_);
    }

    @Override
    public final EInitializer kindPInitializer()
    {
        return EInitializer.DEFAULT;
    }

    public TDefaultStart getDefaultStart()
    {
        return this._default_start_;
    }

    public void setDefaultStart(TDefaultStart node)
    {
        // Detaching first matters when node is already the start token: its parent becomes null
        // here, so the removal below is skipped and it is simply re-attached.
        if(this._default_start_ != null)
        {
            this._default_start_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A node has only one parent, so its old owner must forget it before this node
                // adopts it.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._default_start_ = node;
    }

    public LinkedList<TDefaultPart> getDefaultPart()
    {
        return this._default_part_;
    }

    public void setDefaultPart(List<TDefaultPart> list)
    {
        // Without this guard, clearing the list and then adding all of itself would leave it
        // empty.
        if(list == this._default_part_)
        {
            return;
        }
        this._default_part_.clear();
        this._default_part_.addAll(list);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._default_start_ == child)
        {
            // Only the field is cleared; the child's parent link is left for the calling setter to
            // reassign.
            this._default_start_ = null;
            return;
        }

        if(this._default_part_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._default_start_ == oldChild)
        {
            setDefaultStart((TDefaultStart) newChild);
            return;
        }

        // A replaced part keeps its list position; a null newChild removes that part instead.
        for(final ListIterator<TDefaultPart> i = this._default_part_.listIterator(); i
                .hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((TDefaultPart) newChild);
                    return;
                }

                i.remove();
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> container,
            NodeFilter<T> filter)
    {
        if(filter.accept(this))
            ((Collection) container).add(this);

        if(this._default_start_ != null)
        {
            this._default_start_.getDescendants(container, filter);
        }

        // The loop walks a copy, so changes to the part list during traversal do not disturb it.
        for(final TDefaultPart child : new ArrayList<>(this._default_part_))
        {
            child.getDescendants(container, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> container,
            NodeFilter<T> filter)
    {
        if(this._default_start_ != null)
        {
            if(filter.accept(this._default_start_))
            {
                ((Collection) container).add(this._default_start_);
            }
        }

        for(final TDefaultPart child : new ArrayList<>(this._default_part_))
        {
            if(filter.accept(child))
            {
                ((Collection) container).add(child);
            }
        }
    }

    /**
     * The Switch must actually be an Analysis, or the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefaultInitializer(this);
    }

    @Override
    public <A> A apply(Answer<A> ans)
    {
        return ans.caseADefaultInitializer(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseADefaultInitializer(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseADefaultInitializer(this, q);
    }

}
