/*
 * Represents a node whose only children are declaration nodes, kept in an owned list that setDecls
 * refills in place. removeChild and replaceChild let a declaration be dropped or swapped from this
 * list, and the walk, cloning and visitor methods pass over the declarations in list order.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AAst extends PAst
{
    private final NodeList<PAstDecl> _decls_ = new NodeList<PAstDecl>(this);

    public AAst()
    {
        // Constructor
    }

    /**
     * Routes through setDecls, so the elements are copied and the given list is not kept; an empty
     * list gives a node with no declarations.
     */
    public AAst(
        List<PAstDecl> _decls_)
    {
        // Constructor
        setDecls(_decls_);
    }

    @Override
    public AAst clone()
    {
        return new AAst(
            cloneList(this._decls_));
    }

    @Override
    public AAst clone(Map<Node, Node> map)
    {
        AAst clone = new AAst(
            cloneList(this._decls_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._decls_);
    }

    @Override
    public LinkedList<PAstDecl> getDecls()
    {
        return this._decls_;
    }

    @Override
    public void setDecls(List<PAstDecl> list)
    {
        // Guards self-assignment: clearing the list and then adding from it would lose every
        // declaration.
        if(list == this._decls_)
        {
            return;
        }
        this._decls_.clear();
        this._decls_.addAll(list);
    }

    /**
     * Throws "Not a child." when the list reports that it did not hold the node.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._decls_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PAstDecl> i = this._decls_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // A null replacement removes the entry, so the list shrinks by one instead of
                // holding null.
                if(newChild != null)
                {
                    i.set((PAstDecl) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        // A snapshot copy is iterated, so the recursion is not disturbed if the live list changes
        // meanwhile.
        for(PAstDecl n : new ArrayList<PAstDecl>(this._decls_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PAstDecl n : new ArrayList<PAstDecl>(this._decls_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Double dispatch to this type's case method; the Switch must be an Analysis or the cast
     * throws.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAAst(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAAst(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAAst(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAAst(this, q);
    }
}
