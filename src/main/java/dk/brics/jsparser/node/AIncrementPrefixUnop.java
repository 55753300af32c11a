/*
 * Represents the prefix `++` operator as a tree node holding one plus-plus token. It has the same
 * shape as AIncrementPostfixUnop but extends PPrefixUnop and reports EPrefixUnop.INCREMENT, which
 * is how the two positions are distinguished. The setter moves the token under this node.
 * removeChild and replaceChild serve other nodes' setters, getDescendants and getChildren filter
 * the node and its token, and apply routes to the visitor's prefix-increment case.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AIncrementPrefixUnop extends PPrefixUnop
{
    /**
     * The prefix or postfix distinction lives in this node's class, not in the token, which has
     * the same type in both.
     */
    private TPlusPlus _plus_plus_;

    public AIncrementPrefixUnop()
    {
        this._plus_plus_ = null;
    }

    public AIncrementPrefixUnop(
        @SuppressWarnings("hiding") TPlusPlus _plus_plus_)
    {
        // Through the setter, so a token held elsewhere is detached from its old parent first.
        setPlusPlus(_plus_plus_);
    }

    @Override
    public AIncrementPrefixUnop clone()
    {
        return new AIncrementPrefixUnop(
            cloneNode(this._plus_plus_));
    }

    @Override
    public AIncrementPrefixUnop clone(Map<Node,Node> oldToNewMap)
    {
        AIncrementPrefixUnop node =
            new AIncrementPrefixUnop(
                cloneNode(this._plus_plus_, oldToNewMap));
        // This node is entered in the map after its token has been cloned with the same map.
        oldToNewMap.put(this,node);
        return node;
    }

    @Override 
    public String toString()
    {
        return ""
            + toString(this._plus_plus_);
    }

    @Override
    public EPrefixUnop kindPPrefixUnop()
    {
        // INCREMENT of EPrefixUnop, so PPrefixUnop handlers can switch on the kind without class
        // tests.
        return EPrefixUnop.INCREMENT;
    }

    public TPlusPlus getPlusPlus()
    {
        return this._plus_plus_;
    }

    public void setPlusPlus(TPlusPlus node)
    {
        if(this._plus_plus_ != null)
        {
            // The outgoing token stops pointing at this node.
            this._plus_plus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Runs before the parent is set to this node, so the former parent's slot is
                // cleared and the token has a single owner.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._plus_plus_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._plus_plus_ == child)
        {
            // Only the exact object held here matches. The calling setter restores a parent link.
            this._plus_plus_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._plus_plus_ == oldChild)
        {
            // The cast fails for a non-TPlusPlus node before the slot changes. A null newChild
            // empties the slot.
            setPlusPlus((TPlusPlus) newChild);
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

        // Stops before the token even when this node was added by accept above.
        if(filter.guard(this))
        {
            return;
        }

        if(this._plus_plus_ != null)
        {
            this._plus_plus_.getDescendants(result, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        Collection<T> result, NodeFilter<T> filter)
    {
        // Considers only the direct token. There is no recursion and no guard check.
        if(this._plus_plus_ != null && filter.accept(this._plus_plus_))
        {
            result.add((T) this._plus_plus_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        // Dispatches to the visitor's prefix-increment case.
        analysis.caseAIncrementPrefixUnop(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAIncrementPrefixUnop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAIncrementPrefixUnop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAIncrementPrefixUnop(this, question);
    }
}
