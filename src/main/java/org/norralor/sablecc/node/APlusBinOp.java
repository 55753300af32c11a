/*
 * Models the plus binary operator as a node with no token or other child, so it is a leaf. Its
 * text is empty, it lists no children, and removeChild and replaceChild always throw. Cloning
 * makes a fresh instance, and each apply method dispatches to the visitor's plus case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class APlusBinOp extends PBinOp
{

    public APlusBinOp()
    {
        // Constructor
    }

    @Override
    public APlusBinOp clone()
    {
        return new APlusBinOp();
    }

    @Override
    public APlusBinOp clone(Map<Node, Node> map)
    {
        APlusBinOp clone = new APlusBinOp();
        // The copy is recorded so that later lookups in the same map find it for this original.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return "";
    }

    /**
     * There are no child fields, so any node passed in is reported as not a child.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // The node itself is the only candidate, since nothing lies below it.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPlusBinOp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAPlusBinOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAPlusBinOp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAPlusBinOp(this, q);
    }
}
