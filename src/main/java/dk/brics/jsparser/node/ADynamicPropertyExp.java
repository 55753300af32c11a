/*
 * Represents a bracketed property access in the syntax tree. It holds four children in source
 * order: the base expression, the left bracket token, the expression that yields the property, and
 * the right bracket token. Each setter keeps every node under a single parent, and removeChild and
 * replaceChild are the hooks that parents call back into during those moves. getDescendants,
 * getChildren and toString visit the four slots in that order. The apply overloads hand the node
 * to the matching case method of a visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class ADynamicPropertyExp extends PExp implements IPropertyAccessNode
{
    private PExp _base_;
    private TLbrack _lbrack_;
    private PExp _property_exp_;
    private TRbrack _rbrack_;

    public ADynamicPropertyExp()
    {
        // Constructor
    }

    /**
     * Every argument goes through its setter, so a node that already sits under another parent is
     * first taken out of there. A null argument leaves its slot empty.
     */
    public ADynamicPropertyExp(
        @SuppressWarnings("hiding") PExp _base_,
        @SuppressWarnings("hiding") TLbrack _lbrack_,
        @SuppressWarnings("hiding") PExp _property_exp_,
        @SuppressWarnings("hiding") TRbrack _rbrack_)
    {
        // Constructor
        setBase(_base_);

        setLbrack(_lbrack_);

        setPropertyExp(_property_exp_);

        setRbrack(_rbrack_);

    }

    @Override
    public ADynamicPropertyExp clone()
    {
        // Unlike the other nodes, the copy passes through postclone, so anything the
        // superclass carries over onto clones also reaches this node.
        return  postclone(new ADynamicPropertyExp(
            cloneNode(this._base_),
            cloneNode(this._lbrack_),
            cloneNode(this._property_exp_),
            cloneNode(this._rbrack_)));
    }

    @Override
    public ADynamicPropertyExp clone(Map<Node, Node> oldToNewMap)
    {
        // This node's own original-to-copy entry goes into the map only after all four children
        // have been cloned with the same map.
        ADynamicPropertyExp node =
            postclone(new ADynamicPropertyExp(
            cloneNode(this._base_, oldToNewMap),
            cloneNode(this._lbrack_, oldToNewMap),
            cloneNode(this._property_exp_, oldToNewMap),
            cloneNode(this._rbrack_, oldToNewMap)));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._base_)
            + toString(this._lbrack_)
            + toString(this._property_exp_)
            + toString(this._rbrack_);
    }

    @Override
    public EExp kindPExp()
    {
        return EExp.DYNAMIC_PROPERTY;
    }

    @Override
    public PExp getBase()
    {
        return this._base_;
    }

    /**
     * The steps run in a fixed order: the outgoing child's parent is cleared, the incoming node is
     * pulled from its old parent, and then it is adopted. Passing the current base back in leaves
     * it unchanged, because its parent was just cleared, so no removeChild happens. Passing the
     * current property expression moves it: removeChild nulls _property_exp_, and the node then
     * lives only in _base_.
     */
    @Override
    public void setBase(PExp node)
    {
        if(this._base_ != null)
        {
            this._base_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._base_ = node;
    }

    public TLbrack getLbrack()
    {
        return this._lbrack_;
    }

    public void setLbrack(TLbrack node)
    {
        if(this._lbrack_ != null)
        {
            this._lbrack_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lbrack_ = node;
    }

    public PExp getPropertyExp()
    {
        return this._property_exp_;
    }

    public void setPropertyExp(PExp node)
    {
        if(this._property_exp_ != null)
        {
            this._property_exp_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._property_exp_ = node;
    }

    public TRbrack getRbrack()
    {
        return this._rbrack_;
    }

    public void setRbrack(TRbrack node)
    {
        if(this._rbrack_ != null)
        {
            this._rbrack_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rbrack_ = node;
    }

    /**
     * Children are matched by identity and only the first matching slot is cleared. The child's
     * parent pointer is left as is, because the calling setter sets it next. A node that is not
     * one of the four children raises RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._base_ == child)
        {
            this._base_ = null;
            return;
        }

        if(this._lbrack_ == child)
        {
            this._lbrack_ = null;
            return;
        }

        if(this._property_exp_ == child)
        {
            this._property_exp_ = null;
            return;
        }

        if(this._rbrack_ == child)
        {
            this._rbrack_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The replacement goes through the slot's setter, so it is detached and adopted correctly. The
     * cast throws ClassCastException if the node does not fit the slot, for example a TRbrack
     * offered for the base. A null newChild simply empties the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._base_ == oldChild)
        {
            setBase((PExp) newChild);
            return;
        }

        if(this._lbrack_ == oldChild)
        {
            setLbrack((TLbrack) newChild);
            return;
        }

        if(this._property_exp_ == oldChild)
        {
            setPropertyExp((PExp) newChild);
            return;
        }

        if(this._rbrack_ == oldChild)
        {
            setRbrack((TRbrack) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * This is a pre-order walk, with children taken in source order. guard is checked after
     * accept, so a guarded node can still be collected while its subtree is skipped. The cast to T
     * is unchecked, so the filter must accept only nodes of type T.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T)this);
        }
        if (filter.guard(this))
            return;
        if (this._base_ != null)
            this._base_.getDescendants(collection, filter);
        if (this._lbrack_ != null)
            this._lbrack_.getDescendants(collection, filter);
        if (this._property_exp_ != null)
            this._property_exp_.getDescendants(collection, filter);
        if (this._rbrack_ != null)
            this._rbrack_.getDescendants(collection, filter);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._base_ != null && filter.accept(this._base_))
        {
            collection.add((T)this._base_);
        }

        if(this._lbrack_ != null && filter.accept(this._lbrack_))
        {
            collection.add((T)this._lbrack_);
        }

        if(this._property_exp_ != null && filter.accept(this._property_exp_))
        {
            collection.add((T)this._property_exp_);
        }

        if(this._rbrack_ != null && filter.accept(this._rbrack_))
        {
            collection.add((T)this._rbrack_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseADynamicPropertyExp(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseADynamicPropertyExp(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseADynamicPropertyExp(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseADynamicPropertyExp(this, question);
    }

    /**
     * Returns true, so a bracketed access such as a[i] counts as assignable.
     */
    @Override
    public boolean isAssignable() {
        return true;
    }

    /**
     * Runs the superclass step on the fresh copy and returns it typed as ADynamicPropertyExp,
     * which keeps the covariant return types of both clone methods.
     */
    protected ADynamicPropertyExp postclone(ADynamicPropertyExp __node){
        super.postclone(__node);
        return __node;
    }


}
