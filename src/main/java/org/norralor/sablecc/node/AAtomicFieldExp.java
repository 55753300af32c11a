/*
 * A field-expression node of the ATOMIC kind that wraps one optional PFieldSymbol child. setSymbol
 * keeps the parent link consistent. removeChild and replaceChild let the child's old parent drop
 * or swap it. The clone, walk and apply methods expose the single child to copies and visitors.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AAtomicFieldExp extends PFieldExp
{
    private PFieldSymbol _symbol_;

    public AAtomicFieldExp()
    {
        // Constructor
    }

    public AAtomicFieldExp(
        @SuppressWarnings("hiding") PFieldSymbol _symbol_)
    {
        // Constructor
        setSymbol(_symbol_);

    }

    @Override
    public AAtomicFieldExp clone()
    {
        // The copied symbol is adopted by the new node through the constructor's setSymbol call.
        return new AAtomicFieldExp(
            cloneNode(this._symbol_));
    }

    @Override
    public AAtomicFieldExp clone(
        @SuppressWarnings("hiding") Map<Node, Node> map)
    {
        AAtomicFieldExp cloned = new AAtomicFieldExp(
            cloneNode(this._symbol_, map));
        // The entry mapping this node to its copy is recorded after the symbol has been cloned
        // with the same map.
        map.put(this, cloned);
        return cloned;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._symbol_);
    }

    @Override
    public EFieldExp kindPFieldExp()
    {
        return EFieldExp.ATOMIC;
    }

    public PFieldSymbol getSymbol()
    {
        return this._symbol_;
    }

    public void setSymbol(PFieldSymbol node)
    {
        // Release the current symbol before adopting the new one; setSymbol(null) leaves the field
        // empty.
        if(this._symbol_ != null)
        {
            this._symbol_.parent(null);
        }

        if(node != null)
        {
            // A symbol still attached elsewhere is first removed from that parent.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._symbol_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._symbol_ == child)
        {
            this._symbol_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._symbol_ == oldChild)
        {
            // A replacement of the wrong type fails on the cast; null empties the field through
            // setSymbol.
            setSymbol((PFieldSymbol) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order: this node first, then the symbol's subtree.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._symbol_ != null)
        {
            this._symbol_.getDescendants(list, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the direct child is filtered, and it is skipped when null.
        if((this._symbol_ != null) && filter.accept(this._symbol_))
        {
            list.add((T) this._symbol_);
        }

    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAtomicFieldExp(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAAtomicFieldExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAAtomicFieldExp(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
    {
        return caller.caseAAtomicFieldExp(this, question);
    }
}
