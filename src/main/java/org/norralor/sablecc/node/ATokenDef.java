/*
 * Represents one token definition in the AST: a state list, a TId name, a main regular expression,
 * a slash token and a second regular expression held as the look-ahead, plus a TokenType value
 * kept beside the tree. Each of the five children is changed only through its setter, which
 * detaches the old child and pulls the new one out of any previous parent so fields and parent
 * links agree. removeChild, replaceChild, cloning, toString and both tree queries all handle the
 * five slots in the same order. The accessors override declarations in PTokenDef, so callers can
 * use them through that base type.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.TokenType;

public final class ATokenDef extends PTokenDef
{
    private AStateList _state_list_;
    private TId _id_;
    private ARegExp _reg_exp_;
    private TSlash _slash_;
    private ARegExp _look_ahead_;

    /**
     * Attached value, not a child: removeChild, replaceChild and the tree queries never look at
     * it.
     */
    private TokenType _token_type_;

    public ATokenDef()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter in slot order; any of them may be null, leaving that
     * slot empty.
     */
    public ATokenDef(
        @SuppressWarnings("hiding") AStateList _state_list_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") ARegExp _reg_exp_,
        @SuppressWarnings("hiding") TSlash _slash_,
        @SuppressWarnings("hiding") ARegExp _look_ahead_)
    {
        // Constructor
        setStateList(_state_list_);

        setId(_id_);

        setRegExp(_reg_exp_);

        setSlash(_slash_);

        setLookAhead(_look_ahead_);
    }

    /**
     * Fills the five tree slots as the five-argument constructor does, then stores the token type.
     */
    public ATokenDef(
        @SuppressWarnings("hiding") AStateList _state_list_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") ARegExp _reg_exp_,
        @SuppressWarnings("hiding") TSlash _slash_,
        @SuppressWarnings("hiding") ARegExp _look_ahead_,
        @SuppressWarnings("hiding") TokenType _token_type_)
    {
        // Constructor
        setStateList(_state_list_);

        setId(_id_);

        setRegExp(_reg_exp_);

        setSlash(_slash_);

        setLookAhead(_look_ahead_);

        setType(_token_type_);
    }

        @Override
        public ATokenDef clone()
        {
            return new ATokenDef(
                cloneNode(this._state_list_),
                cloneNode(this._id_),
                cloneNode(this._reg_exp_),
                cloneNode(this._slash_),
                cloneNode(this._look_ahead_));
        }

        /**
         * All five children are cloned through the same map before the new node is put into hash,
         * so afterwards the map pairs this definition with its copy.
         */
        @Override
        public ATokenDef clone(Map<Node,Node> hash)
        {
            ATokenDef node =
                new ATokenDef(
                    cloneNode(this._state_list_, hash),
                    cloneNode(this._id_, hash),
                    cloneNode(this._reg_exp_, hash),
                    cloneNode(this._slash_, hash),
                    cloneNode(this._look_ahead_, hash));

            hash.put(this, node);

            return node;
        }

    /**
     * Joins the slots' string forms in field order, from state list through look-ahead.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._state_list_)
            + toString(this._id_)
            + toString(this._reg_exp_)
            + toString(this._slash_)
            + toString(this._look_ahead_);
    }

    @Override
    public AStateList getStateList()
    {
        return this._state_list_;
    }

    /**
     * The old state list drops its parent link first; the new node is then removed from any
     * previous parent by that parent's removeChild, which clears the parent's field, before this
     * node adopts it.
     */
    @Override
    public void setStateList(AStateList node)
    {
        if(this._state_list_ != null)
        {
            this._state_list_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._state_list_ = node;
    }

    @Override
    public TId getId()
    {
        return this._id_;
    }

    @Override
    public void setId(TId node)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id_ = node;
    }

    @Override
    public ARegExp getRegExp()
    {
        return this._reg_exp_;
    }

    /**
     * Same steps as setStateList. If node is currently this definition's look-ahead, its parent is
     * this node, so removeChild clears _look_ahead_ before the node is stored here and one ARegExp
     * never fills both slots.
     */
    @Override
    public void setRegExp(ARegExp node)
    {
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
    public TSlash getSlash()
    {
        return this._slash_;
    }

    @Override
    public void setSlash(TSlash node)
    {
        if(this._slash_ != null)
        {
            this._slash_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._slash_ = node;
    }

    @Override
    public ARegExp getLookAhead()
    {
        return this._look_ahead_;
    }

    /**
     * Accepts null, which leaves the definition with an empty look-ahead slot and its old
     * look-ahead detached.
     */
    @Override
    public void setLookAhead(ARegExp node)
    {
        if(this._look_ahead_ != null)
        {
            this._look_ahead_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._look_ahead_ = node;
    }

    @Override
    public TokenType getType()
    {
        return this._token_type_;
    }

    /**
     * Stores the value as is, with no parent bookkeeping.
     */
    @Override
    public void setType(TokenType value)
    {
        this._token_type_ = value;
    }

    /**
     * Checks the slots by identity in field order and clears the first match, leaving the child's
     * own parent link untouched here; a node in no slot raises a RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._state_list_ == child)
        {
            this._state_list_ = null;
            return;
        }

        if(this._id_ == child)
        {
            this._id_ = null;
            return;
        }

        if(this._reg_exp_ == child)
        {
            this._reg_exp_ = null;
            return;
        }

        if(this._slash_ == child)
        {
            this._slash_ = null;
            return;
        }

        if(this._look_ahead_ == child)
        {
            this._look_ahead_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The slot is found by identity, not by type, so the two ARegExp slots are told apart only by
     * which one holds oldChild; a newChild of the wrong class fails its cast with
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._state_list_ == oldChild)
        {
            setStateList((AStateList) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }

        if(this._reg_exp_ == oldChild)
        {
            setRegExp((ARegExp) newChild);
            return;
        }

        if(this._slash_ == oldChild)
        {
            setSlash((TSlash) newChild);
            return;
        }

        if(this._look_ahead_ == oldChild)
        {
            setLookAhead((ARegExp) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk: this node is tested first, then each non-null slot recurses in field order,
     * so matches from the main expression come before those from the look-ahead.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> collection,
                                                NodeFilter<T> filter)
    {
        // Get descendants
        if(filter.accept(this))
        {
            collection.add((T) this);
        }

        if(this._state_list_ != null)
        {
            this._state_list_.<T>getDescendants(collection, filter);
        }

        if(this._id_ != null)
        {
            this._id_.<T>getDescendants(collection, filter);
        }

        if(this._reg_exp_ != null)
        {
            this._reg_exp_.<T>getDescendants(collection, filter);
        }

        if(this._slash_ != null)
        {
            this._slash_.<T>getDescendants(collection, filter);
        }

        if(this._look_ahead_ != null)
        {
            this._look_ahead_.<T>getDescendants(collection, filter);
        }

    }

    /**
     * Looks one level down only; this node itself is never added, and empty slots are skipped
     * before the filter sees them.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> collection,
                                             NodeFilter<T> filter)
    {
        // Get children
        if(this._state_list_ != null && filter.accept(this._state_list_))
        {
            collection.add((T)this._state_list_);
        }

        if(this._id_ != null && filter.accept(this._id_))
        {
            collection.add((T)this._id_);
        }

        if(this._reg_exp_ != null && filter.accept(this._reg_exp_))
        {
            collection.add((T)this._reg_exp_);
        }

        if(this._slash_ != null && filter.accept(this._slash_))
        {
            collection.add((T)this._slash_);
        }

        if(this._look_ahead_ != null && filter.accept(this._look_ahead_))
        {
            collection.add((T)this._look_ahead_);
        }

    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokenDef(this);
    }

    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATokenDef(this);
    }

    public <Q> void apply(Question<Q> question, Q arg)
    {
        question.caseATokenDef(this, arg);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> qa, Q arg)
    {
        return qa.caseATokenDef(this, arg);
    }
}
