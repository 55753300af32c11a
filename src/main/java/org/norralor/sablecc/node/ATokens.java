/*
 * Groups a sequence of token definitions under one node, kept in a final list field. Setting the
 * list copies elements into that field, and getTokenDefs exposes the live list. Removal,
 * replacement and both walks work on it in order, so each definition keeps its position unless a
 * replacement passes null.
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

public final class ATokens extends PTokens
{
    /**
     * Starts empty and is never reassigned; only its contents change.
     */
    private final NodeList<PTokenDef> _token_defs_ = new NodeList<PTokenDef>(this);

    public ATokens()
    {
        // Constructor
    }

    /**
     * Copies the given list's elements, so the caller's list stays separate from this node's.
     */
    public ATokens(
        List<PTokenDef> _token_defs_)
    {
        // Constructor
        setTokenDefs(_token_defs_);
    }

    @Override
    public ATokens clone()
    {
        return new ATokens(
            cloneList(this._token_defs_));
    }

    @Override
    public ATokens clone(Map<Node, Node> map)
    {
        ATokens clone = new ATokens(
            cloneList(this._token_defs_, map));
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_defs_);
    }

    @Override
    public LinkedList<PTokenDef> getTokenDefs()
    {
        return this._token_defs_;
    }

    @Override
    public void setTokenDefs(List<PTokenDef> list)
    {
        // Skips the copy when handed the node's own list; otherwise clear would wipe the source
        // before addAll reads it.
        if(list == this._token_defs_)
        {
            return;
        }
        this._token_defs_.clear();
        this._token_defs_.addAll(list);
    }

    /**
     * Removes the first matching definition; a node that is not in the list triggers the
     * exception.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._token_defs_.remove(child))
        {
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<PTokenDef> i = this._token_defs_.listIterator(); i.hasNext();)
        {
            // Example: with definitions a, b and c, replacing b with d gives a, d, c, while
            // replacing b with null gives a, c.
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((PTokenDef) newChild);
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
        // Walks a copy of the list, so the loop is unaffected if the list changes during the walk.
        for(PTokenDef n : new ArrayList<PTokenDef>(this._token_defs_))
        {
            n.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(PTokenDef n : new ArrayList<PTokenDef>(this._token_defs_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
    }

    /**
     * Casts sw to Analysis, so a Switch of any other type fails here.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokens(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseATokens(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseATokens(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseATokens(this, q);
    }
}
