/*
 * Represents the EMPTY statement kind, whose only child is a semicolon token. setSemicolon is the
 * single place that changes the slot's parent links: the constructor and replaceChild both call
 * it, while removeChild only nulls the field. Traversals and toString touch just that token. apply
 * routes the node to caseAEmptyStmt in each of the four visitor styles.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEmptyStmt extends PStmt
{
    private TSemicolon _semicolon_;

    public AEmptyStmt()
    {
        // Constructor
    }

    public AEmptyStmt(
        @SuppressWarnings("hiding") TSemicolon _semicolon_)
    {
        // Constructor
        setSemicolon(_semicolon_);

    }

    /**
     * The new statement is built through its constructor, so the cloned semicolon is adopted by
     * the new node rather than by this one.
     */
    @Override
    public AEmptyStmt clone()
    {
        return  new AEmptyStmt(
            cloneNode(this._semicolon_));
    }

    @Override
    public AEmptyStmt clone(Map<Node, Node> oldToNewMap)
    {
        AEmptyStmt node =
            new AEmptyStmt(
            cloneNode(this._semicolon_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._semicolon_);
    }

    @Override
    public EStmt kindPStmt()
    {
        return EStmt.EMPTY;
    }

    public TSemicolon getSemicolon()
    {
        return this._semicolon_;
    }

    /**
     * Passing in the current semicolon leaves it in place, because its parent is cleared first and
     * so no removeChild happens. A semicolon belonging to another statement is removed from that
     * statement, which ends with a null slot.
     */
    public void setSemicolon(TSemicolon node)
    {
        if(this._semicolon_ != null)
        {
            this._semicolon_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._semicolon_ = node;
    }

    /**
     * Only the exact child instance matches. Anything else raises RuntimeException, and the parent
     * pointer of a matched child is not touched here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._semicolon_ == child)
        {
            this._semicolon_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild empties the slot through the setter. A node that is not a TSemicolon fails
     * the cast with ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._semicolon_ == oldChild)
        {
            setSemicolon((TSemicolon) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * This is a pre-order visit. Because guard runs after accept, a guarded node is still
     * collected but its semicolon is not visited.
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
        if (this._semicolon_ != null)
            this._semicolon_.getDescendants(collection, filter);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._semicolon_ != null && filter.accept(this._semicolon_))
        {
            collection.add((T)this._semicolon_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAEmptyStmt(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAEmptyStmt(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAEmptyStmt(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAEmptyStmt(this, question);
    }
}
