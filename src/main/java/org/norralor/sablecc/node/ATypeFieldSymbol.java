/*
 * Models a field-symbol node of the TYPE kind that holds one identifier token child, named _type_.
 * setType keeps parent links consistent, and removeChild and replaceChild act on that one child.
 * Traversal visits this node before the token, and getChildren returns just the token. The apply
 * overloads dispatch to the visitor's case method for this node.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

@SuppressWarnings("nls")
public final class ATypeFieldSymbol extends PFieldSymbol
{
    /**
     * This field is a TId child node with a parent link, unlike the TokenBaseType field of the
     * same name in the declaration node.
     */
    private TId _type_;

    public ATypeFieldSymbol()
    {
    }

    public ATypeFieldSymbol(
        @SuppressWarnings("hiding") TId _type_)
    {
        setType(_type_);

    }

    @Override
    public ATypeFieldSymbol clone()
    {
        return new ATypeFieldSymbol(
            cloneNode(this._type_));
    }

    @Override
    public ATypeFieldSymbol clone(Map<Node, Node> clones)
    {
        // Passing the clones map down lets the token's copy be recorded too, and this node's entry
        // follows.
        ATypeFieldSymbol node = new ATypeFieldSymbol(
            cloneNode(this._type_, clones));
        clones.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._type_);
    }

    @Override
    public EFieldSymbol kindPFieldSymbol()
    {
        // Kind tag that callers can switch on in place of instanceof checks.
        return EFieldSymbol.TYPE;
    }

    public TId getType()
    {
        return this._type_;
    }

    /**
     * Unlinks the previous token, then detaches the new one from its former parent through
     * removeChild before adopting it. For example, taking the token of another ATypeFieldSymbol
     * leaves that node's field null. A null argument only clears the field.
     */
    public void setType(TId node)
    {
        if(this._type_ != null)
        {
            this._type_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._type_ = node;
    }

    /**
     * Identity comparison; a node that is not the current token causes an exception.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._type_ == child)
        {
            this._type_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._type_ == oldChild)
        {
            // A null newChild clears the field, and a newChild that is not a TId throws
            // ClassCastException.
            setType((TId) newChild);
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
            // This cast is unchecked, so the filter must accept only nodes of type T.
            collection.add((T) this);
        }

        // Visit the child nodes
        if(this._type_ != null)
        {
            this._type_.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the children of the current node
        if(this._type_ != null)
        {
            if(filter.accept(this._type_))
            {
                collection.add((T) this._type_);
            }
        }

    }

    /**
     * sw must be an Analysis, or the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeFieldSymbol(this);
    }

    @Override
    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATypeFieldSymbol(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseATypeFieldSymbol(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> questionAnswer, Q q)
    {
        return questionAnswer.caseATypeFieldSymbol(this, q);
    }
}
