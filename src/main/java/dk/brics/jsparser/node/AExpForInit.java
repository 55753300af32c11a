/*
 * Represents the EXP kind of PForInit, which wraps a single expression. setExp keeps the
 * expression's parent link pointing here and takes the expression away from any former parent.
 * removeChild and replaceChild are the callbacks used during such moves. Traversals descend into
 * the expression's own subtree. apply routes to caseAExpForInit.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AExpForInit extends PForInit
{
    private PExp _exp_;

    public AExpForInit()
    {
        // Constructor
    }

    public AExpForInit(
        @SuppressWarnings("hiding") PExp _exp_)
    {
        // Constructor
        setExp(_exp_);

    }

    @Override
    public AExpForInit clone()
    {
        return  new AExpForInit(
            cloneNode(this._exp_));
    }

    /**
     * This node's original-to-copy entry is added after the whole expression subtree has been
     * cloned with the same map.
     */
    @Override
    public AExpForInit clone(Map<Node, Node> oldToNewMap)
    {
        AExpForInit node =
            new AExpForInit(
            cloneNode(this._exp_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._exp_);
    }

    @Override
    public EForInit kindPForInit()
    {
        return EForInit.EXP;
    }

    public PExp getExp()
    {
        return this._exp_;
    }

    /**
     * Any PExp fits, including an ADynamicPropertyExp. For example, passing the base of such a
     * node detaches it there, leaving that node's base null.
     */
    public void setExp(PExp node)
    {
        if(this._exp_ != null)
        {
            this._exp_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._exp_ = node;
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._exp_ == child)
        {
            this._exp_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot. A token or other non-expression fails the cast with
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._exp_ == oldChild)
        {
            setExp((PExp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * Unlike the token-only nodes, recursion here enters a full expression subtree, so guard can
     * prune a large part of the tree.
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
        if (this._exp_ != null)
            this._exp_.getDescendants(collection, filter);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Only the wrapped expression is offered to the filter. Its own children are not.
        if(this._exp_ != null && filter.accept(this._exp_))
        {
            collection.add((T)this._exp_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAExpForInit(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAExpForInit(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAExpForInit(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAExpForInit(this, question);
    }
}
