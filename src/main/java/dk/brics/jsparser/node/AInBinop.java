/*
 * Represents the `in` binary operator as a tree node holding one keyword token. The setter moves
 * the token under this node, and removeChild and replaceChild let other nodes' setters detach or
 * swap it. The filter-driven traversals collect the node and its token, and the apply overloads
 * route the node to the visitor's case for this operator.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AInBinop extends PBinop
{
    /**
     * The only child. When non-null, its parent is this node.
     */
    private TIn _in_;

    public AInBinop()
    {
        this._in_ = null;
    }

    public AInBinop(
        @SuppressWarnings("hiding") TIn _in_)
    {
        // Uses the setter so a token taken from another node is unlinked from that node first.
        setIn(_in_);
    }

    @Override
    public AInBinop clone()
    {
        return new AInBinop(
            cloneNode(this._in_));
    }

    @Override
    public AInBinop clone(Map<Node,Node> oldToNewMap)
    {
        AInBinop node =
            new AInBinop(
                cloneNode(this._in_, oldToNewMap));
        // Recorded only after the token has been cloned with the same map.
        oldToNewMap.put(this,node);
        return node;
    }

    @Override 
    public String toString()
    {
        return ""
            + toString(this._in_);
    }

    @Override
    public EBinop kindPBinop()
    {
        // Identifies the operator through an enum, so code handling PBinop can switch on the kind.
        return EBinop.IN;
    }

    public TIn getIn()
    {
        return this._in_;
    }

    public void setIn(TIn node)
    {
        if(this._in_ != null)
        {
            // The dropped token no longer reports this node as its parent.
            this._in_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Must happen before parent(this), or the former parent would keep a stale
                // reference to the token.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._in_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._in_ == child)
        {
            // Matches by identity only. The token's parent link is set again by whichever setter
            // called this.
            this._in_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._in_ == oldChild)
        {
            // A wrong node type fails at the cast before anything changes, and a null newChild
            // empties the slot.
            setIn((TIn) newChild);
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

        // guard stops the descent into the token, but this node may already have been added by
        // accept.
        if(filter.guard(this))
        {
            return;
        }

        if(this._in_ != null)
        {
            this._in_.getDescendants(result, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        Collection<T> result, NodeFilter<T> filter)
    {
        // Only the direct token, filtered, with no recursion and no guard check.
        if(this._in_ != null && filter.accept(this._in_))
        {
            result.add((T) this._in_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAInBinop(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAInBinop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAInBinop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAInBinop(this, question);
    }
}
