/*
 * Models an if statement as a tree node with seven ordered slots: the if keyword, the two
 * parentheses, the condition expression, the then body, the else keyword and the else body. Each
 * setter keeps its slot and the child's parent link consistent, and the constructor fills every
 * slot through those setters. toString, getDescendants and getChildren walk the slots in that same
 * order. removeChild and replaceChild are the hooks other nodes' setters use to pull a child out
 * of this statement, and apply sends it to the visitor's if-statement case.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AIfStmt extends PStmt
{
    /**
     * Every slot may be null. The no-argument constructor leaves all seven empty, and the
     * traversals skip any null slot.
     */
    private TIf _if_;
    private TLparen _lparen_;
    private PExp _condition_;
    private TRparen _rparen_;
    private PStmt _then_body_;
    private TElse _else_;
    private PStmt _else_body_;

    public AIfStmt()
    {
        this._if_ = null;
        this._lparen_ = null;
        this._condition_ = null;
        this._rparen_ = null;
        this._then_body_ = null;
        this._else_ = null;
        this._else_body_ = null;
    }

    /**
     * The setters run in slot order. If the same statement object is passed as both bodies, it
     * ends up only in the else slot. setThenBody(s) makes this its parent, then setElseBody(s)
     * finds that parent, calls removeChild(s), which nulls the then body, and stores s as the else
     * body.
     */
    public AIfStmt(
        @SuppressWarnings("hiding") TIf _if_,
        @SuppressWarnings("hiding") TLparen _lparen_,
        @SuppressWarnings("hiding") PExp _condition_,
        @SuppressWarnings("hiding") TRparen _rparen_,
        @SuppressWarnings("hiding") PStmt _then_body_,
        @SuppressWarnings("hiding") TElse _else_,
        @SuppressWarnings("hiding") PStmt _else_body_)
    {
        setIf(_if_);
        setLparen(_lparen_);
        setCondition(_condition_);
        setRparen(_rparen_);
        setThenBody(_then_body_);
        setElse(_else_);
        setElseBody(_else_body_);
    }

    @Override
    public AIfStmt clone()
    {
        // Each slot is cloned separately and handed to the constructor, whose setters make the
        // copies children of the new statement.
        return new AIfStmt(
            cloneNode(this._if_),
            cloneNode(this._lparen_),
            cloneNode(this._condition_),
            cloneNode(this._rparen_),
            cloneNode(this._then_body_),
            cloneNode(this._else_),
            cloneNode(this._else_body_));
    }

    @Override
    public AIfStmt clone(Map<Node,Node> oldToNewMap)
    {
        AIfStmt node =
            new AIfStmt(
                cloneNode(this._if_, oldToNewMap),
                cloneNode(this._lparen_, oldToNewMap),
                cloneNode(this._condition_, oldToNewMap),
                cloneNode(this._rparen_, oldToNewMap),
                cloneNode(this._then_body_, oldToNewMap),
                cloneNode(this._else_, oldToNewMap),
                cloneNode(this._else_body_, oldToNewMap));
        // Added after all seven children are cloned with the same map, so the child entries go in
        // before this one.
        oldToNewMap.put(this,node);
        return node;
    }

    @Override 
    public String toString()
    {
        // The pieces are concatenated in slot order, from the if keyword to the else body.
        return ""
            + toString(this._if_)
            + toString(this._lparen_)
            + toString(this._condition_)
            + toString(this._rparen_)
            + toString(this._then_body_)
            + toString(this._else_)
            + toString(this._else_body_);
    }

    @Override
    public EStmt kindPStmt()
    {
        // Gives the statement kind as an enum constant, so callers can switch on it instead of
        // testing the class.
        return EStmt.IF;
    }

    public TIf getIf()
    {
        return this._if_;
    }

    public void setIf(TIf node)
    {
        if(this._if_ != null)
        {
            this._if_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Detaches the incoming keyword from its old parent first. If that parent is this
                // statement, this is a no-op for other slots, since only the if slot has this
                // type.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._if_ = node;
    }

    public TLparen getLparen()
    {
        return this._lparen_;
    }

    public void setLparen(TLparen node)
    {
        if(this._lparen_ != null)
        {
            this._lparen_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lparen_ = node;
    }

    public PExp getCondition()
    {
        return this._condition_;
    }

    public void setCondition(PExp node)
    {
        if(this._condition_ != null)
        {
            this._condition_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A condition expression moved here from elsewhere in the tree is unlinked from
                // its old position first, so the tree stays a tree.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._condition_ = node;
    }

    public TRparen getRparen()
    {
        return this._rparen_;
    }

    public void setRparen(TRparen node)
    {
        if(this._rparen_ != null)
        {
            this._rparen_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rparen_ = node;
    }

    public PStmt getThenBody()
    {
        return this._then_body_;
    }

    public void setThenBody(PStmt node)
    {
        if(this._then_body_ != null)
        {
            // The previous then body keeps its subtree but loses its parent link, so it can be
            // attached under another node.
            this._then_body_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The then and else bodies share the PStmt type, so only these two slots can
                // compete for one node. This removal step keeps a statement from sitting in both.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._then_body_ = node;
    }

    public TElse getElse()
    {
        return this._else_;
    }

    public void setElse(TElse node)
    {
        if(this._else_ != null)
        {
            this._else_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._else_ = node;
    }

    public PStmt getElseBody()
    {
        return this._else_body_;
    }

    public void setElseBody(PStmt node)
    {
        if(this._else_body_ != null)
        {
            this._else_body_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Same detach step as setThenBody. It is the one that moves a shared statement out
                // of the then slot.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._else_body_ = node;
    }

    /**
     * Compares by identity and clears only the first slot that matches. The setters keep any node
     * out of two slots, so at most one can match. A node not held here raises RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._if_ == child)
        {
            this._if_ = null;
            return;
        }

        if(this._lparen_ == child)
        {
            this._lparen_ = null;
            return;
        }

        if(this._condition_ == child)
        {
            this._condition_ = null;
            return;
        }

        if(this._rparen_ == child)
        {
            this._rparen_ = null;
            return;
        }

        if(this._then_body_ == child)
        {
            this._then_body_ = null;
            return;
        }

        if(this._else_ == child)
        {
            this._else_ = null;
            return;
        }

        if(this._else_body_ == child)
        {
            this._else_body_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch casts to its slot's type before calling the setter. For example, replacing the
     * condition with a statement node throws ClassCastException and leaves the slot unchanged.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._if_ == oldChild)
        {
            setIf((TIf) newChild);
            return;
        }

        if(this._lparen_ == oldChild)
        {
            setLparen((TLparen) newChild);
            return;
        }

        if(this._condition_ == oldChild)
        {
            setCondition((PExp) newChild);
            return;
        }

        if(this._rparen_ == oldChild)
        {
            setRparen((TRparen) newChild);
            return;
        }

        if(this._then_body_ == oldChild)
        {
            setThenBody((PStmt) newChild);
            return;
        }

        if(this._else_ == oldChild)
        {
            setElse((TElse) newChild);
            return;
        }

        if(this._else_body_ == oldChild)
        {
            setElseBody((PStmt) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends NodeInterface> void getDescendants(
        Collection<T> result, NodeFilter<T> filter)
    {
        if(filter.accept(this))
        {
            result.add((T) this);
        }

        // Once guard holds, none of the seven slots is visited, even though this node itself may
        // already be in the result.
        if(filter.guard(this))
        {
            return;
        }

        // Pre-order: this node first if accepted, then each non-null slot's subtree in source
        // order. For `if (a) b; else c;` that gives the if token, the left parenthesis, the
        // subtree of a, the right parenthesis, then b, the else token, then c.
        if(this._if_ != null)
        {
            this._if_.getDescendants(result, filter);
        }

        if(this._lparen_ != null)
        {
            this._lparen_.getDescendants(result, filter);
        }

        if(this._condition_ != null)
        {
            this._condition_.getDescendants(result, filter);
        }

        if(this._rparen_ != null)
        {
            this._rparen_.getDescendants(result, filter);
        }

        if(this._then_body_ != null)
        {
            this._then_body_.getDescendants(result, filter);
        }

        if(this._else_ != null)
        {
            this._else_.getDescendants(result, filter);
        }

        if(this._else_body_ != null)
        {
            this._else_body_.getDescendants(result, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        Collection<T> result, NodeFilter<T> filter)
    {
        // Checks only the seven direct slots, each against the filter. It does not recurse and
        // never calls guard.
        if(this._if_ != null && filter.accept(this._if_))
        {
            result.add((T) this._if_);
        }

        if(this._lparen_ != null && filter.accept(this._lparen_))
        {
            result.add((T) this._lparen_);
        }

        if(this._condition_ != null && filter.accept(this._condition_))
        {
            result.add((T) this._condition_);
        }

        if(this._rparen_ != null && filter.accept(this._rparen_))
        {
            result.add((T) this._rparen_);
        }

        if(this._then_body_ != null && filter.accept(this._then_body_))
        {
            result.add((T) this._then_body_);
        }

        if(this._else_ != null && filter.accept(this._else_))
        {
            result.add((T) this._else_);
        }

        if(this._else_body_ != null && filter.accept(this._else_body_))
        {
            result.add((T) this._else_body_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        // Double dispatch to the visitor's case for if statements.
        analysis.caseAIfStmt(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAIfStmt(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAIfStmt(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAIfStmt(this, question);
    }
}
