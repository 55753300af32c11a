/*
 * Represents the greater-or-equal binary operator as a tree node that owns a single token child.
 * The setter keeps the field and the child's parent link in step. removeChild and replaceChild let
 * another node's setter detach or swap that child. getDescendants and getChildren collect nodes
 * through a filter, and the four apply overloads pass the node to the matching case method of a
 * visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AGreaterEqualBinop extends PBinop
{
    /**
     * The only child slot. It is null until set, and whenever it is non-null its parent is this
     * node.
     */
    private TGtEq _gt_eq_;

    public AGreaterEqualBinop()
    {
        this._gt_eq_ = null;
    }

    public AGreaterEqualBinop(
        @SuppressWarnings("hiding") TGtEq _gt_eq_)
    {
        // Goes through the setter instead of assigning the field, so a token that already belongs
        // to another node is taken out of that node first.
        setGtEq(_gt_eq_);
    }

    @Override
    public AGreaterEqualBinop clone()
    {
        return new AGreaterEqualBinop(
            cloneNode(this._gt_eq_));
    }

    @Override
    public AGreaterEqualBinop clone(Map<Node,Node> oldToNewMap)
    {
        AGreaterEqualBinop node =
            new AGreaterEqualBinop(
                cloneNode(this._gt_eq_, oldToNewMap));
        // This node's entry is added only after the child has been cloned with the same map.
        oldToNewMap.put(this,node);
        return node;
    }

    @Override 
    public String toString()
    {
        return ""
            + toString(this._gt_eq_);
    }

    @Override
    public EBinop kindPBinop()
    {
        // Lets callers branch on the operator kind with a switch instead of instanceof tests.
        return EBinop.GREATER_EQUAL;
    }

    public TGtEq getGtEq()
    {
        return this._gt_eq_;
    }

    public void setGtEq(TGtEq node)
    {
        // The outgoing child loses its parent link but is otherwise left intact, so it can be
        // attached somewhere else.
        if(this._gt_eq_ != null)
        {
            this._gt_eq_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The node is removed from its former parent before it is adopted here, so no node
                // is ever held by two parents at once.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._gt_eq_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._gt_eq_ == child)
        {
            // Only the field is cleared here. The caller is the setter of the node's new parent,
            // which sets the parent link right after.
            this._gt_eq_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._gt_eq_ == oldChild)
        {
            // The cast throws ClassCastException for a non-TGtEq node before any state changes. A
            // null newChild just empties the slot.
            setGtEq((TGtEq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(
        Collection<T> result, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            result.add((T) this);
        }

        // guard is checked after accept, so a guarded node can still be collected itself while its
        // token is skipped.
        if(filter.guard(this))
        {
            return;
        }

        if(this._gt_eq_ != null)
        {
            this._gt_eq_.getDescendants(result, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        Collection<T> result, NodeFilter<T> filter)
    {
        // Looks only at the direct child and never recurses, and the guard is not consulted.
        if(this._gt_eq_ != null && filter.accept(this._gt_eq_))
        {
            result.add((T) this._gt_eq_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        // Double dispatch: the visitor's case method for this exact node type runs, with no type
        // tests in the visitor.
        analysis.caseAGreaterEqualBinop(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAGreaterEqualBinop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAGreaterEqualBinop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAGreaterEqualBinop(this, question);
    }
}
