/*
 * Tree node joining an ACfgAstAlt child with an ACfgDesc child, either of which may be null. Its
 * setters keep each child's parent link pointing here and take a child away from any earlier
 * parent before adopting it. removeChild and replaceChild locate a child by identity, trying prod
 * before desc. Cloning is deep, and traversals cover the whole prod subtree before the desc
 * subtree.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgProd
    extends PCfgProd
{
    private ACfgAstAlt _prod_;
    private ACfgDesc _desc_;

    public ACfgProd()
    {
        // Constructor
    }

    public ACfgProd(
        @SuppressWarnings("hiding") ACfgAstAlt _prod_,
        @SuppressWarnings("hiding") ACfgDesc _desc_)
    {
        // Constructor
        setProd(_prod_);

        setDesc(_desc_);

    }

    @Override
    public ACfgProd clone()
    {
        // Deep copy of both subtrees, adopted by the new node through the constructor's setters.
        return new ACfgProd(
            cloneNode(this._prod_),
            cloneNode(this._desc_));
    }

    @Override
    public ACfgProd clone(
        Map<Node, Node> map)
    {
        ACfgProd clone = new ACfgProd(
            cloneNode(this._prod_, map),
            cloneNode(this._desc_, map));
        // Registered after the subtree clones, so the map covers both children before this node.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._prod_)
            + toString(this._desc_);
    }

    @Override
    public ACfgAstAlt getProd()
    {
        return this._prod_;
    }

    @Override
    public void setProd(
        ACfgAstAlt node)
    {
        // The old child loses its parent before the new one is adopted. A new child taken from
        // another tree is first removed there through its parent's removeChild, so it is never
        // listed under two parents.
        if(this._prod_ != null)
        {
            this._prod_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._prod_ = node;
    }

    @Override
    public ACfgDesc getDesc()
    {
        return this._desc_;
    }

    @Override
    public void setDesc(
        ACfgDesc node)
    {
        if(this._desc_ != null)
        {
            this._desc_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._desc_ = node;
    }

    /**
     * Identity match, prod first; only the field is nulled, and the child's parent link is left to
     * the caller. An unknown node raises a RuntimeException.
     */
    @Override
    void removeChild(
        Node child)
    {
        // Remove child
        if(this._prod_ == child)
        {
            this._prod_ = null;
            return;
        }

        if(this._desc_ == child)
        {
            this._desc_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(
        Node oldChild,
        Node newChild)
    {
        // Replace child
        if(this._prod_ == oldChild)
        {
            // The setter updates both parent links; a null newChild clears the slot, and a node of
            // the wrong type fails the cast.
            setProd((ACfgAstAlt) newChild);
            return;
        }

        if(this._desc_ == oldChild)
        {
            setDesc((ACfgDesc) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Pre-order and depth-first: a filter that accepts every TId collects the prod and alt
        // tokens under the ACfgAstAlt before any token inside the description. The filter only
        // chooses what is collected and never stops the descent.
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._prod_ != null)
        {
            this._prod_.getDescendants(c, f);
        }

        if(this._desc_ != null)
        {
            this._desc_.getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Only the two direct children are tested; nothing below them is visited.
        if(this._prod_ != null
            && f.accept(this._prod_))
        {
            ((Collection) c).add(this._prod_);
        }

        if(this._desc_ != null
            && f.accept(this._desc_))
        {
            ((Collection) c).add(this._desc_);
        }

    }

    /**
     * Double dispatch through the switch cast to Analysis, so the visitor receives this node's
     * exact type.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgProd(this);
    }

    /**
     * The Answer, Question and QuestionAnswer overloads dispatch in the same way for visitors that
     * return a value, take an argument, or both.
     */
    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgProd(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgProd(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgProd(this, q);
    }
}
