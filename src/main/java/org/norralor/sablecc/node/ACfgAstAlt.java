/*
 * Tree node holding two TId tokens, prod and alt, each either null or owned by this node through
 * its parent link. The setters keep field and parent link in step, and removeChild and
 * replaceChild let other nodes and the setters move tokens by identity. Cloning, string building
 * and both traversals visit prod before alt. The apply overloads hand the node to the matching
 * case method of a visitor.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ACfgAstAlt
    extends PCfgAstAlt
{
    /**
     * The no-argument constructor leaves both slots null, so traversal and setter code checks for
     * null before touching a token.
     */
    private TId _prod_;
    private TId _alt_;

    public ACfgAstAlt()
    {
        // Constructor
    }

    public ACfgAstAlt(
        @SuppressWarnings("hiding") TId _prod_,
        @SuppressWarnings("hiding") TId _alt_)
    {
        // Constructor
        setProd(_prod_);

        setAlt(_alt_);

    }

    @Override
    public ACfgAstAlt clone()
    {
        // Deep copy: each token is cloned, and the constructor's setters make the new node their
        // parent, so this node keeps its own children.
        return new ACfgAstAlt(
            cloneNode(this._prod_),
            cloneNode(this._alt_));
    }

    @Override
    public ACfgAstAlt clone(
        Map<Node, Node> map)
    {
        ACfgAstAlt clone = new ACfgAstAlt(
            cloneNode(this._prod_, map),
            cloneNode(this._alt_, map));
        // The pairing is recorded only after both tokens are cloned, letting the caller look up
        // the copy of this node afterwards.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._prod_)
            + toString(this._alt_);
    }

    @Override
    public TId getProd()
    {
        return this._prod_;
    }

    @Override
    public void setProd(
        TId node)
    {
        // The outgoing token is detached first so it stops naming this node as parent. A token
        // still owned elsewhere is then pulled from its old parent before adoption; for example,
        // setProd(getAlt()) goes through removeChild here, leaving alt null and prod holding that
        // token.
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
    public TId getAlt()
    {
        return this._alt_;
    }

    @Override
    public void setAlt(
        TId node)
    {
        if(this._alt_ != null)
        {
            this._alt_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._alt_ = node;
    }

    /**
     * Matches slots by identity and only nulls the field; clearing the child's parent link is left
     * to the caller, as the setters do right after. A node in neither slot raises a
     * RuntimeException.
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

        if(this._alt_ == child)
        {
            this._alt_ = null;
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
            // Going through the setter rewires parent links; a null newChild empties the slot, and
            // a node that is not a TId fails the cast.
            setProd((TId) newChild);
            return;
        }

        if(this._alt_ == oldChild)
        {
            setAlt((TId) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Pre-order walk: the filter only decides whether a node is collected, and recursion into
        // both tokens goes on whether or not this node was accepted. The raw cast lets the node be
        // added to a collection typed by the filter's T.
        if(f.accept(this))
        {
            ((Collection) c).add(this);
        }

        if(this._prod_ != null)
        {
            this._prod_.getDescendants(c, f);
        }

        if(this._alt_ != null)
        {
            this._alt_.getDescendants(c, f);
        }

    }

    @Override
    public <T extends Node> void getChildren(
        Collection<T> c,
        NodeFilter<T> f)
    {
        // Only the direct tokens are tested and collected, with no recursion.
        if(this._prod_ != null
            && f.accept(this._prod_))
        {
            ((Collection) c).add(this._prod_);
        }

        if(this._alt_ != null
            && f.accept(this._alt_))
        {
            ((Collection) c).add(this._alt_);
        }

    }

    /**
     * Double dispatch: the switch is cast to Analysis and this node calls its own case method, so
     * the visitor needs no type test.
     */
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseACfgAstAlt(this);
    }

    /**
     * The Answer, Question and QuestionAnswer overloads dispatch the same way for visitors that
     * return a value, take an argument, or both.
     */
    @Override
    public <A> A apply(
        Answer<A> s)
    {
        return s.caseACfgAstAlt(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> s,
        Q q)
    {
        s.caseACfgAstAlt(this, q);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> s,
        Q q)
    {
        return s.caseACfgAstAlt(this, q);
    }
}
