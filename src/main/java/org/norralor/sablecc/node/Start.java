/*
 * Root of a parsed tree: a PGrammar followed by the EOF token. Its two setters keep parent links
 * right. removeChild and replaceChild let NodeList and other setters move either child out.
 * Cloning, text output, child and descendant collection, and the four apply forms each treat the
 * grammar before the EOF.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class Start extends Node
{
    /**
     * Either child may be null; every method below checks or uses a null-tolerant helper.
     */
    private PGrammar _grammar_;
    private EOF _eof_;

    public Start()
    {
        // Constructor
    }

    /**
     * Goes through the setters, so nodes passed in are detached from any former parent.
     */
    public Start(
        PGrammar _grammar_,
        EOF _eof_)
    {
        // Constructor
        setGrammar(_grammar_);
        setEOF(_eof_);
    }

    @Override
    public Start clone()
    {
        // Deep copy: each child is cloned with its whole subtree, and the new Start becomes their
        // parent.
        return new Start(
            cloneNode(this._grammar_),
            cloneNode(this._eof_));
    }

    @Override
    public Start clone(Map<Node, Node> map)
    {
        Start clone = new Start(
            cloneNode(this._grammar_, map),
            cloneNode(this._eof_, map));
        // The root's pair is added after its children's, so the map ends up covering the whole
        // tree.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // Grammar text then EOF text; a null child adds "", and an EOF built by its constructors
        // adds "" too.
        return ""
            + toString(this._grammar_)
            + toString(this._eof_);
    }

    public PGrammar getGrammar()
    {
        return this._grammar_;
    }

    public void setGrammar(PGrammar node)
    {
        // The old child is unlinked first, so it stops pointing here.
        if(this._grammar_ != null)
        {
            this._grammar_.parent(null);
        }
        if(node != null)
        {
            // A node moving from elsewhere is removed there first. Setting the current grammar
            // again still works: it is unlinked above, has no parent here, and is relinked.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._grammar_ = node;
    }

    public EOF getEOF()
    {
        return this._eof_;
    }

    public void setEOF(EOF node)
    {
        if(this._eof_ != null)
        {
            this._eof_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._eof_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._grammar_ == child)
        {
            this._grammar_ = null;
            return;
        }
        if(this._eof_ == child)
        {
            this._eof_ = null;
            return;
        }
        // Thrown when the given node is neither child.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._grammar_ == oldChild)
        {
            // Uses the setter, so the old child is unlinked and the new one detached; a newChild
            // of the wrong type fails the cast, and null clears the field.
            setGrammar((PGrammar) newChild);
            return;
        }
        if(this._eof_ == oldChild)
        {
            setEOF((EOF) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Preorder: this node first, then the grammar subtree, then EOF. Rejection by the filter
        // does not stop the descent below a node.
        if(filter.accept(this))
        {
            // The cast to T is unchecked, so the filter must accept only nodes of type T, or
            // reading the collection fails later.
            list.add((T) this);
        }
        if(this._grammar_ != null)
        {
            this._grammar_.getDescendants(list, filter);
        }
        if(this._eof_ != null)
        {
            this._eof_.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only the direct children are tested; this node and deeper nodes are not.
        if((this._grammar_ != null) && filter.accept(this._grammar_))
        {
            list.add((T) this._grammar_);
        }
        if((this._eof_ != null) && filter.accept(this._eof_))
        {
            list.add((T) this._eof_);
        }
    }

    /**
     * The switch must be an Analysis; any other Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseStart(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseStart(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseStart(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseStart(this, q);
    }
}
