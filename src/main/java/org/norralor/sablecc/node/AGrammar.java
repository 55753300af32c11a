/*
 * Holds a tree node with one list child, _package_, and seven single-valued children: _helpers_,
 * _states_, _tokens_, _ign_tokens_, _productions_, _ast_ and _cfg_, each of which may be null. The
 * list is filled by clearing it and re-adding entries. Each single child is installed by a setter
 * that releases the old child, detaches the new one from its previous parent and then adopts it.
 * removeChild and replaceChild search the list first and then the single fields in declared order,
 * and the traversal, copy and print methods follow that same order. The apply overloads dispatch
 * to caseAGrammar.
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

public final class AGrammar extends PGrammar
{
    /**
     * Final, so getPackage always hands out the same live list; setPackage changes only its
     * entries.
     */
    private final NodeList<TPkgId> _package_ = new NodeList<TPkgId>(this);
    private PHelpers _helpers_;
    private PStates _states_;
    private PTokens _tokens_;
    private PIgnTokens _ign_tokens_;
    private PProductions _productions_;
    private PAst _ast_;
    private PCfg _cfg_;

    /**
     * All seven single children start null and _package_ starts empty.
     */
    public AGrammar()
    {
        // Constructor
    }

    /**
     * The setters do the work, so each argument node is detached from any earlier parent and
     * adopted here. _package_ receives the argument list's entries, not the list object.
     */
    public AGrammar(
        List<TPkgId> _package_,
        PHelpers _helpers_,
        PStates _states_,
        PTokens _tokens_,
        PIgnTokens _ign_tokens_,
        PProductions _productions_,
        PAst _ast_,
        PCfg _cfg_)
    {
        // Constructor
        setPackage(_package_);
        setHelpers(_helpers_);
        setStates(_states_);
        setTokens(_tokens_);
        setIgnTokens(_ign_tokens_);
        setProductions(_productions_);
        setAst(_ast_);
        setCfg(_cfg_);
    }

    @Override
    public AGrammar clone()
    {
        // Deep copy built from cloned children; the constructor's setters then parent the copies
        // to the new node.
        return new AGrammar(
            cloneList(this._package_),
            cloneNode(this._helpers_),
            cloneNode(this._states_),
            cloneNode(this._tokens_),
            cloneNode(this._ign_tokens_),
            cloneNode(this._productions_),
            cloneNode(this._ast_),
            cloneNode(this._cfg_));
    }

    @Override
    public AGrammar clone(Map<Node, Node> map)
    {
        // Same copy as clone(), with the caller's map passed to every child copy.
        AGrammar clone = new AGrammar(
            cloneList(this._package_, map),
            cloneNode(this._helpers_, map),
            cloneNode(this._states_, map),
            cloneNode(this._tokens_, map),
            cloneNode(this._ign_tokens_, map),
            cloneNode(this._productions_, map),
            cloneNode(this._ast_, map),
            cloneNode(this._cfg_, map));
        // The entry for this node is written last, after the package list and all seven single
        // children have been copied.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // Text of the package entries comes first, then each single child in declared order.
        return ""
            + toString(this._package_)
            + toString(this._helpers_)
            + toString(this._states_)
            + toString(this._tokens_)
            + toString(this._ign_tokens_)
            + toString(this._productions_)
            + toString(this._ast_)
            + toString(this._cfg_);
    }

    @Override
    public LinkedList<TPkgId> getPackage()
    {
        return this._package_;
    }

    @Override
    public void setPackage(List<TPkgId> list)
    {
        // Guard against being handed the node's own list: clear() would empty it before addAll
        // read it, so setPackage(getPackage()) would drop every entry.
        if(list == this._package_)
        {
            return;
        }
        this._package_.clear();
        this._package_.addAll(list);
    }

    @Override
    public PHelpers getHelpers()
    {
        return this._helpers_;
    }

    /**
     * Release, detach, adopt: the current helpers child loses its parent, the incoming node leaves
     * any former parent, and then it is attached here. Passing null empties the slot.
     */
    @Override
    public void setHelpers(PHelpers node)
    {
        // Re-setting the node already held is harmless: its parent is cleared here, so the detach
        // branch below is skipped and it is simply re-adopted.
        if(this._helpers_ != null)
        {
            this._helpers_.parent(null);
        }
        if(node != null)
        {
            // Without this, the previous parent would keep a field pointing at a node whose parent
            // is now this grammar.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._helpers_ = node;
    }

    @Override
    public PStates getStates()
    {
        return this._states_;
    }

    /**
     * Same release, detach and adopt order as setHelpers.
     */
    @Override
    public void setStates(PStates node)
    {
        if(this._states_ != null)
        {
            this._states_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._states_ = node;
    }

    @Override
    public PTokens getTokens()
    {
        return this._tokens_;
    }

    /**
     * Same order as setHelpers; moving a tokens node from another grammar clears that grammar's
     * _tokens_ field through its removeChild.
     */
    @Override
    public void setTokens(PTokens node)
    {
        if(this._tokens_ != null)
        {
            this._tokens_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._tokens_ = node;
    }

    @Override
    public PIgnTokens getIgnTokens()
    {
        return this._ign_tokens_;
    }

    /**
     * Same order as setHelpers.
     */
    @Override
    public void setIgnTokens(PIgnTokens node)
    {
        if(this._ign_tokens_ != null)
        {
            this._ign_tokens_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._ign_tokens_ = node;
    }

    @Override
    public PProductions getProductions()
    {
        return this._productions_;
    }

    /**
     * Same order as setHelpers.
     */
    @Override
    public void setProductions(PProductions node)
    {
        if(this._productions_ != null)
        {
            this._productions_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._productions_ = node;
    }

    @Override
    public PAst getAst()
    {
        return this._ast_;
    }

    /**
     * Same order as setHelpers.
     */
    @Override
    public void setAst(PAst node)
    {
        if(this._ast_ != null)
        {
            this._ast_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._ast_ = node;
    }

    @Override
    public PCfg getCfg()
    {
        return this._cfg_;
    }

    /**
     * Same order as setHelpers.
     */
    @Override
    public void setCfg(PCfg node)
    {
        if(this._cfg_ != null)
        {
            this._cfg_.parent(null);
        }
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }
            node.parent(this);
        }
        this._cfg_ = node;
    }

    /**
     * Checks _package_ first through its remove, then compares each single field by identity. Only
     * the field is cleared; the setter that triggered the removal resets the child's parent. A
     * node that is not a child raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._package_.remove(child))
        {
            return;
        }
        if(this._helpers_ == child)
        {
            this._helpers_ = null;
            return;
        }
        if(this._states_ == child)
        {
            this._states_ = null;
            return;
        }
        if(this._tokens_ == child)
        {
            this._tokens_ = null;
            return;
        }
        if(this._ign_tokens_ == child)
        {
            this._ign_tokens_ = null;
            return;
        }
        if(this._productions_ == child)
        {
            this._productions_ = null;
            return;
        }
        if(this._ast_ == child)
        {
            this._ast_ = null;
            return;
        }
        if(this._cfg_ == child)
        {
            this._cfg_ = null;
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Searches _package_ by identity first, then the single fields. In the list, a null newChild
     * deletes the entry and a non-null one takes its position. In a single field, newChild goes to
     * the setter, which keeps parent links in step and empties the slot on null. A wrong class
     * fails the cast with ClassCastException.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        for(ListIterator<TPkgId> i = this._package_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set((TPkgId) newChild);
                    return;
                }
                i.remove();
                return;
            }
        }
        if(this._helpers_ == oldChild)
        {
            setHelpers((PHelpers) newChild);
            return;
        }
        if(this._states_ == oldChild)
        {
            setStates((PStates) newChild);
            return;
        }
        if(this._tokens_ == oldChild)
        {
            setTokens((PTokens) newChild);
            return;
        }
        if(this._ign_tokens_ == oldChild)
        {
            setIgnTokens((PIgnTokens) newChild);
            return;
        }
        if(this._productions_ == oldChild)
        {
            setProductions((PProductions) newChild);
            return;
        }
        if(this._ast_ == oldChild)
        {
            setAst((PAst) newChild);
            return;
        }
        if(this._cfg_ == oldChild)
        {
            setCfg((PCfg) newChild);
            return;
        }
        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order over the whole grammar: this node, then each package entry's subtree, then the
     * seven single children in declared order, skipping nulls. For example, with two package
     * entries and only _tokens_ set, an accept-all filter yields this node, both entries and their
     * descendants, and then the _tokens_ subtree.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            list.add((T) this);
        }
        // Iterates over an ArrayList copy, so changes to _package_ during the walk cannot break
        // the loop.
        for(TPkgId n : new ArrayList<TPkgId>(this._package_))
        {
            n.getDescendants(list, filter);
        }
        if(this._helpers_ != null)
        {
            this._helpers_.getDescendants(list, filter);
        }
        if(this._states_ != null)
        {
            this._states_.getDescendants(list, filter);
        }
        if(this._tokens_ != null)
        {
            this._tokens_.getDescendants(list, filter);
        }
        if(this._ign_tokens_ != null)
        {
            this._ign_tokens_.getDescendants(list, filter);
        }
        if(this._productions_ != null)
        {
            this._productions_.getDescendants(list, filter);
        }
        if(this._ast_ != null)
        {
            this._ast_.getDescendants(list, filter);
        }
        if(this._cfg_ != null)
        {
            this._cfg_.getDescendants(list, filter);
        }
    }

    /**
     * Direct children only, with the package entries first; null slots are skipped and nothing
     * below the children is examined.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        for(TPkgId n : new ArrayList<TPkgId>(this._package_))
        {
            if(filter.accept(n))
            {
                list.add((T) n);
            }
        }
        if((this._helpers_ != null) && filter.accept(this._helpers_))
        {
            list.add((T) this._helpers_);
        }
        if((this._states_ != null) && filter.accept(this._states_))
        {
            list.add((T) this._states_);
        }
        if((this._tokens_ != null) && filter.accept(this._tokens_))
        {
            list.add((T) this._tokens_);
        }
        if((this._ign_tokens_ != null) && filter.accept(this._ign_tokens_))
        {
            list.add((T) this._ign_tokens_);
        }
        if((this._productions_ != null) && filter.accept(this._productions_))
        {
            list.add((T) this._productions_);
        }
        if((this._ast_ != null) && filter.accept(this._ast_))
        {
            list.add((T) this._ast_);
        }
        if((this._cfg_ != null) && filter.accept(this._cfg_))
        {
            list.add((T) this._cfg_);
        }
    }

    /**
     * The Switch is cast to Analysis, so any other implementation throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGrammar(this);
    }

    /**
     * Double dispatch: the visitor's caseAGrammar receives this node, and its result is returned
     * as is.
     */
    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseAGrammar(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseAGrammar(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseAGrammar(this, q);
    }
}
