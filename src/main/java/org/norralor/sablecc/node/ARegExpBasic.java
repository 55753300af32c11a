/*
 * Wraps one ARegExp as a PBasic alternative, so a whole ARegExp subtree can stand wherever a
 * PBasic is expected. The single child field is linked through setRegExp, which replaceChild
 * reuses. Cloning, printing and both walk methods read that field, and the apply overloads
 * dispatch to caseARegExpBasic.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ARegExpBasic extends PBasic
{
    /**
     * Typed as the concrete ARegExp class rather than PRegExp, so only that class can be stored
     * here.
     */
    private ARegExp _reg_exp_;

    public ARegExpBasic()
    {
        // Constructor
    }

    public ARegExpBasic(
        ARegExp _reg_exp_)
    {
        // Constructor
        setRegExp(_reg_exp_);
    }

    @Override
    public ARegExpBasic clone()
    {
        return new ARegExpBasic(
            cloneNode(this._reg_exp_));
    }

    @Override
    public ARegExpBasic clone(Map<Node, Node> map)
    {
        ARegExpBasic clone = new ARegExpBasic(
            cloneNode(this._reg_exp_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._reg_exp_);
    }

    public ARegExp getRegExp()
    {
        return this._reg_exp_;
    }

    public void setRegExp(ARegExp node)
    {
        // Unlinks the old child first, then pulls the new one out of any parent it already has
        // before claiming it; a null argument leaves the slot empty with the old child detached.
        if(this._reg_exp_ != null)
        {
            this._reg_exp_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._reg_exp_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._reg_exp_ == child)
        {
            this._reg_exp_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._reg_exp_ == oldChild)
        {
            // A replacement that is not an ARegExp fails this cast, even if it is another PRegExp.
            setRegExp((ARegExp) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // The node itself is checked before descending, so the output is pre-order: this node,
        // then the nodes found under the ARegExp.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        if(this._reg_exp_ != null)
        {
            this._reg_exp_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        if((this._reg_exp_ != null) && filter.accept(this._reg_exp_))
        {
            list.add((T) this._reg_exp_);
        }
    }

    /**
     * The Switch must be an Analysis; any other Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARegExpBasic(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseARegExpBasic(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseARegExpBasic(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseARegExpBasic(this, q);
    }
}
