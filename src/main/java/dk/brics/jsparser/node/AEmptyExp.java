/*
 * Represents the EMPTY kind of expression, which has no operands and whose only child slot holds a
 * comma token. The constructor and replaceChild both go through setComma to keep parent links
 * consistent, while removeChild only empties the slot. Cloning, toString and both traversals touch
 * just that one slot. apply dispatches to caseAEmptyExp in each of the four visitor styles.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEmptyExp extends PExp
{
    private TComma _comma_;

    public AEmptyExp()
    {
        // Constructor
    }

    public AEmptyExp(
        @SuppressWarnings("hiding") TComma _comma_)
    {
        // Constructor
        setComma(_comma_);

    }

    @Override
    public AEmptyExp clone()
    {
        return  new AEmptyExp(
            cloneNode(this._comma_));
    }

    /**
     * The map gets this node's entry only after the comma has been cloned with the same map.
     */
    @Override
    public AEmptyExp clone(Map<Node, Node> oldToNewMap)
    {
        AEmptyExp node =
            new AEmptyExp(
            cloneNode(this._comma_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._comma_);
    }

    /**
     * The fixed tag lets callers switch on the expression kind instead of testing classes.
     */
    @Override
    public EExp kindPExp()
    {
        return EExp.EMPTY;
    }

    public TComma getComma()
    {
        return this._comma_;
    }

    /**
     * Passing null detaches the old comma and leaves the slot empty. A comma taken from another
     * AEmptyExp is first removed there, so that node ends up with a null comma.
     */
    public void setComma(TComma node)
    {
        if(this._comma_ != null)
        {
            this._comma_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._comma_ = node;
    }

    /**
     * The comparison is by identity, so an equal but distinct token raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._comma_ == child)
        {
            this._comma_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._comma_ == oldChild)
        {
            setComma((TComma) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * accept decides whether this node is collected, and guard decides whether the comma below is
     * visited. Both are consulted even when accept returns false.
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
        if (this._comma_ != null)
            this._comma_.getDescendants(collection, filter);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._comma_ != null && filter.accept(this._comma_))
        {
            collection.add((T)this._comma_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAEmptyExp(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAEmptyExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAEmptyExp(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAEmptyExp(this, question);
    }
}
