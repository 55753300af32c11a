/*
 * A specifier node that wraps a single production-specifier token and reports its kind as
 * PRODUCTION. The setter keeps the token's parent link in step, and the tree operations deal only
 * with that one child.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class AProductionSpecifier extends PSpecifier
{
    private TProductionSpecifier _production_specifier_;

    public AProductionSpecifier()
    {
        // Constructor
    }

    /**
     * The token is attached through the setter, so it is first removed from any earlier parent.
     */
    public AProductionSpecifier(
        TProductionSpecifier _production_specifier_)
    {
        // Constructor
        setProductionSpecifier(_production_specifier_);
    }

    @Override
    public AProductionSpecifier clone()
    {
        return new AProductionSpecifier(
            cloneNode(this._production_specifier_));
    }

    @Override
    public AProductionSpecifier clone(Map<Node, Node> map)
    {
        AProductionSpecifier clone = new AProductionSpecifier(
            cloneNode(this._production_specifier_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._production_specifier_);
    }

    /**
     * Constant PRODUCTION tag, independent of whether the token is set.
     */
    @Override
    public ESpecifier kindPSpecifier()
    {
        return ESpecifier.PRODUCTION;
    }

    public TProductionSpecifier getProductionSpecifier()
    {
        return this._production_specifier_;
    }

    public void setProductionSpecifier(TProductionSpecifier node)
    {
        // Detach before attach: if node is already the held token, its parent is cleared here and
        // the next check does not call removeChild on this node.
        if(this._production_specifier_ != null)
        {
            this._production_specifier_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._production_specifier_ = node;
    }

    /**
     * Nulls the field without resetting the token's parent; any other node throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._production_specifier_ == child)
        {
            this._production_specifier_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild clears the field through the setter; a newChild of another type fails the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._production_specifier_ == oldChild)
        {
            setProductionSpecifier((TProductionSpecifier) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * This node, if accepted, then the token's subtree when the token is set.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._production_specifier_ != null)
        {
            this._production_specifier_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._production_specifier_ != null) && filter.accept(this._production_specifier_))
        {
            list.add((T) this._production_specifier_);
        }
    }

    /**
     * Requires an Analysis; other Switch types throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAProductionSpecifier(this);
    }

    /**
     * The remaining overloads return the result of caseAProductionSpecifier, forwarding q when
     * present.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAProductionSpecifier(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAProductionSpecifier(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAProductionSpecifier(this, q);
    }
}
