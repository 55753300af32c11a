/*
 * Represents the EQUAL_STRICT binary operator as a node that holds only its TEqEqEq token, without
 * operands. The constructor and replaceChild change the slot through setEqEqEq, which keeps parent
 * links consistent, while removeChild just clears it. Cloning, toString and both traversals cover
 * that single token. apply sends the node to caseAEqualStrictBinop.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEqualStrictBinop extends PBinop
{
    private TEqEqEq _eq_eq_eq_;

    public AEqualStrictBinop()
    {
        // Constructor
    }

    public AEqualStrictBinop(
        @SuppressWarnings("hiding") TEqEqEq _eq_eq_eq_)
    {
        // Constructor
        setEqEqEq(_eq_eq_eq_);

    }

    @Override
    public AEqualStrictBinop clone()
    {
        return  new AEqualStrictBinop(
            cloneNode(this._eq_eq_eq_));
    }

    /**
     * The caller's map receives this node's entry after the token clone has been made with the
     * same map.
     */
    @Override
    public AEqualStrictBinop clone(Map<Node, Node> oldToNewMap)
    {
        AEqualStrictBinop node =
            new AEqualStrictBinop(
            cloneNode(this._eq_eq_eq_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._eq_eq_eq_);
    }

    /**
     * EQUAL_STRICT distinguishes this node from the EQUAL operator, whose token has one fewer
     * equals sign.
     */
    @Override
    public EBinop kindPBinop()
    {
        return EBinop.EQUAL_STRICT;
    }

    public TEqEqEq getEqEqEq()
    {
        return this._eq_eq_eq_;
    }

    /**
     * The old token loses its parent before the new one is pulled from any former owner and
     * adopted. A TEqEqEq taken from another operator therefore leaves that operator's slot null.
     */
    public void setEqEqEq(TEqEqEq node)
    {
        if(this._eq_eq_eq_ != null)
        {
            this._eq_eq_eq_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._eq_eq_eq_ = node;
    }

    /**
     * Identity comparison only. Any other node raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._eq_eq_eq_ == child)
        {
            this._eq_eq_eq_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast rejects tokens of other types with ClassCastException, even the two-character
     * equality token.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._eq_eq_eq_ == oldChild)
        {
            setEqEqEq((TEqEqEq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * This is a pre-order walk, and guard decides whether the token below is visited.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T)this);
        }
        if (filter.guard(this))
            return;
        if (this._eq_eq_eq_ != null)
            this._eq_eq_eq_.getDescendants(collection, filter);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._eq_eq_eq_ != null && filter.accept(this._eq_eq_eq_))
        {
            collection.add((T)this._eq_eq_eq_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAEqualStrictBinop(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAEqualStrictBinop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAEqualStrictBinop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAEqualStrictBinop(this, question);
    }
}
