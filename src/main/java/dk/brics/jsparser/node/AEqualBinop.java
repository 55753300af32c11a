/*
 * Represents the EQUAL binary operator as a node whose only child is the TEqEq token. It carries
 * no operands; those live elsewhere in the tree. Setting the token keeps parent links consistent,
 * and replaceChild goes through the same setter. Traversal, clone and toString deal only with that
 * token. apply dispatches to caseAEqualBinop.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEqualBinop extends PBinop
{
    private TEqEq _eq_eq_;

    public AEqualBinop()
    {
        // Constructor
    }

    public AEqualBinop(
        @SuppressWarnings("hiding") TEqEq _eq_eq_)
    {
        // Constructor
        setEqEq(_eq_eq_);

    }

    @Override
    public AEqualBinop clone()
    {
        return  new AEqualBinop(
            cloneNode(this._eq_eq_));
    }

    /**
     * The map entry for this operator is added after its token has been cloned with the same map.
     */
    @Override
    public AEqualBinop clone(Map<Node, Node> oldToNewMap)
    {
        AEqualBinop node =
            new AEqualBinop(
            cloneNode(this._eq_eq_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._eq_eq_);
    }

    /**
     * EQUAL marks the operator written as the two-character token held in the child. The
     * three-character form has its own node and tag.
     */
    @Override
    public EBinop kindPBinop()
    {
        return EBinop.EQUAL;
    }

    public TEqEq getEqEq()
    {
        return this._eq_eq_;
    }

    /**
     * Moving a TEqEq that belongs to another AEqualBinop clears that node's slot through its
     * removeChild, so one token is never held by two operators.
     */
    public void setEqEq(TEqEq node)
    {
        if(this._eq_eq_ != null)
        {
            this._eq_eq_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._eq_eq_ = node;
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._eq_eq_ == child)
        {
            this._eq_eq_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The token is matched by identity. A non-TEqEq replacement throws ClassCastException, and a
     * null replacement empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._eq_eq_ == oldChild)
        {
            setEqEq((TEqEq) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * guard can stop the walk from reaching the token even when this node was accepted and added.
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
        if (this._eq_eq_ != null)
            this._eq_eq_.getDescendants(collection, filter);
    }

    /**
     * Only the direct token is checked and collected, with no recursion into it.
     */
    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._eq_eq_ != null && filter.accept(this._eq_eq_))
        {
            collection.add((T)this._eq_eq_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAEqualBinop(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAEqualBinop(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAEqualBinop(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAEqualBinop(this, question);
    }
}
