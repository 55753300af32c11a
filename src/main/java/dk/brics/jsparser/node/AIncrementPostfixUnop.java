/*
 * Represents the postfix `++` operator as a tree node holding one plus-plus token. It uses the
 * same token type as AIncrementPrefixUnop, so the two are told apart by class and by
 * kindPPostfixUnop, not by their child. The setter keeps the parent link and field consistent.
 * removeChild and replaceChild serve other nodes' setters, the traversals collect through a
 * filter, and apply dispatches to the visitor's postfix-increment case.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AIncrementPostfixUnop extends PPostfixUnop
{
    /**
     * The token alone does not say whether the increment is prefix or postfix; this node's class
     * does.
     */
    private TPlusPlus _plus_plus_;

    public AIncrementPostfixUnop()
    {
        this._plus_plus_ = null;
    }

    public AIncrementPostfixUnop(
        @SuppressWarnings("hiding") TPlusPlus _plus_plus_)
    {
        // Through the setter, so a token that was someone else's child is removed from there
        // before being linked here.
        setPlusPlus(_plus_plus_);
    }

    @Override
    public AIncrementPostfixUnop clone()
    {
        return new AIncrementPostfixUnop(
            cloneNode(this._plus_plus_));
    }

    @Override
    public AIncrementPostfixUnop clone(Map<Node,Node> oldToNewMap)
    {
        AIncrementPostfixUnop node =
            new AIncrementPostfixUnop(
                cloneNode(this._plus_plus_, oldToNewMap));
        // This entry is stored only after the token's clone has been made with the same map.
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
    public EPostfixUnop kindPPostfixUnop()
    {
        // INCREMENT of EPostfixUnop, distinct from the prefix enum's INCREMENT, lets PPostfixUnop
        // handlers switch on the kind.
        return EPostfixUnop.INCREMENT;
    }

    public TPlusPlus getPlusPlus()
    {
        return this._plus_plus_;
    }

    public void setPlusPlus(TPlusPlus node)
    {
        if(this._plus_plus_ != null)
        {
            // The replaced token is unlinked from this node but otherwise unchanged.
            this._plus_plus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Taking the token from its old parent before adopting it keeps every node under
                // at most one parent.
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
            // Identity match on the held token. Its parent link is reset by the calling setter.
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
            // Casting to TPlusPlus rejects any other node type before the slot changes, and null
            // clears the slot.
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

        // A guarded node keeps its own accepted entry, but its token is not searched.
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
        // Direct child only, tested against the filter, without recursion or guard.
        if(this._plus_plus_ != null && filter.accept(this._plus_plus_))
        {
            result.add((T) this._plus_plus_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        // Calls the visitor's postfix-increment case, so visitors need no instanceof checks.
        analysis.caseAIncrementPostfixUnop(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAIncrementPostfixUnop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAIncrementPostfixUnop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAIncrementPostfixUnop(this, question);
    }
}
