/*
 * Represents the shallow variant of a clone type in the syntax tree, wrapping one shallow-clone
 * token as its only child. The setter keeps parent links consistent: it clears the old token's
 * parent, removes the new token from any earlier parent and then adopts it. replaceChild routes
 * through that setter, while removeChild only clears the field. The clone, text, traversal and
 * visitor methods each deal with that single token.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class AShallowCloneType extends PCloneType
{
    private TCloneShallow _clone_shallow_;

    public AShallowCloneType()
    {
        // Constructor
    }

    public AShallowCloneType(
        @SuppressWarnings("hiding") TCloneShallow _clone_shallow_)
    {
        // Constructor
        setCloneShallow(_clone_shallow_);

    }

    @Override
    public AShallowCloneType clone()
    {
        // The copied token is adopted through the constructor's setter, so the copy becomes its
        // parent.
        return new AShallowCloneType(
            cloneNode(this._clone_shallow_));
    }

    @Override
    public AShallowCloneType clone(Map<Node, Node> oldToNewMap)
    {
        AShallowCloneType clone =
            new AShallowCloneType(
                cloneNode(this._clone_shallow_, oldToNewMap));
        // Records this node against its copy in the caller's map.
        oldToNewMap.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._clone_shallow_)
        ;
    }

    @Override
    public ECloneType kindPCloneType()
    {
        // Reports the SHALLOW kind, so code that holds a PCloneType can branch on the enum value.
        return ECloneType.SHALLOW;
    }

    public TCloneShallow getCloneShallow()
    {
        return this._clone_shallow_;
    }

    public void setCloneShallow(TCloneShallow node)
    {
        // The replaced token gets its parent cleared, so it no longer points at this node.
        if(this._clone_shallow_ != null)
        {
            this._clone_shallow_.parent(null);
        }

        if(node != null)
        {
            // Removing the token from its previous parent clears that parent's field; the parent
            // link is then set to this node.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._clone_shallow_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._clone_shallow_ == child)
        {
            this._clone_shallow_ = null;
            return;
        }

        // Thrown when the given node is not the current token.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._clone_shallow_ == oldChild)
        {
            // A node that is not a TCloneShallow fails this cast with ClassCastException.
            setCloneShallow((TCloneShallow) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then the token's own traversal.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._clone_shallow_ != null)
        {
            this._clone_shallow_.getDescendants(list, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Tests only the token, never this node.
        if(this._clone_shallow_ != null && filter.accept(this._clone_shallow_))
        {
            list.add((T) this._clone_shallow_);
        }
    }

    /**
     * Requires the Switch to be an Analysis; otherwise the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAShallowCloneType(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseAShallowCloneType(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q question)
    {
        sw.caseAShallowCloneType(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q question)
    {
        return sw.caseAShallowCloneType(this, question);
    }
}
