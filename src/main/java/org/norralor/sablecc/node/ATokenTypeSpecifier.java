/*
 * Models a token-type specifier node with a single optional child token. The setter keeps parent
 * links consistent, and removeChild and replaceChild let that child detach or be swapped.
 * getDescendants visits this node and then the token, while getChildren returns only the token.
 * The apply overloads route to the visitor's case method for this node.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ATokenTypeSpecifier extends PSpecifier
{
    private TTokenTypeSpecifier _token_type_specifier_;

    public ATokenTypeSpecifier()
    {
    }

    public ATokenTypeSpecifier(
        @SuppressWarnings("hiding") TTokenTypeSpecifier _token_type_specifier_)
    {
        // Goes through the setter, so a token that already has a parent is moved out of it first.
        setTokenTypeSpecifier(_token_type_specifier_);

    }

    @Override
    public ATokenTypeSpecifier clone()
    {
        // Deep copy of the child token; cloneNode is handed the field even when it is null.
        return new ATokenTypeSpecifier(
            cloneNode(this._token_type_specifier_));
    }

    @Override
    public ATokenTypeSpecifier clone(Map<Node, Node> clones)
    {
        ATokenTypeSpecifier node = new ATokenTypeSpecifier(
            cloneNode(this._token_type_specifier_, clones));
        // Recorded after the child is copied, so clones ends up holding this node's copy.
        clones.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._token_type_specifier_);
    }

    @Override
    public ESpecifier kindPSpecifier()
    {
        // Fixed tag that lets callers branch on the specifier kind without instanceof.
        return ESpecifier.TOKEN_TYPE;
    }

    public TTokenTypeSpecifier getTokenTypeSpecifier()
    {
        return this._token_type_specifier_;
    }

    /**
     * Unlinks the current token, then pulls the new one out of its former parent. For example,
     * passing another specifier's token leaves that specifier with null, and the token's parent
     * becomes this node.
     */
    public void setTokenTypeSpecifier(TTokenTypeSpecifier node)
    {
        if(this._token_type_specifier_ != null)
        {
            this._token_type_specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._token_type_specifier_ = node;
    }

    /**
     * Identity test only; any node other than the current token is rejected with an exception.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._token_type_specifier_ == child)
        {
            this._token_type_specifier_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._token_type_specifier_ == oldChild)
        {
            // A null newChild simply clears the field, and a non-token newChild throws
            // ClassCastException.
            setTokenTypeSpecifier((TTokenTypeSpecifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the current node
        if(filter.accept(this))
        {
            // This cast is unchecked, so the filter decides what T really is.
            collection.add((T) this);
        }

        // Visit the child nodes
        if(this._token_type_specifier_ != null)
        {
            this._token_type_specifier_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the children of the current node
        if(this._token_type_specifier_ != null)
        {
            if(filter.accept(this._token_type_specifier_))
            {
                collection.add((T) this._token_type_specifier_);
            }
        }

    }

    /**
     * Throws ClassCastException if sw is not an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokenTypeSpecifier(this);
    }

    @Override
    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATokenTypeSpecifier(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseATokenTypeSpecifier(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> questionAnswer, Q q)
    {
        return questionAnswer.caseATokenTypeSpecifier(this, q);
    }
}
