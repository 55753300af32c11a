/*
 * A null term in the tree: a leaf with no child nodes that still carries a type and a term number
 * like the other terms. Those two values are plain fields with no parent bookkeeping. Both clone
 * methods copy them as they are, so a clone shares the same ExtendedType object. Its kind is
 * ETerm.NULL, and the apply methods route it to each visitor's null-term case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.ExtendedType;

public final class ANullTerm extends PTerm
{
    private ExtendedType _type_;
    private int _term_number_;

    public ANullTerm()
    {
        // Constructor
    }

    /**
     * The setters only store the values; nothing here touches parent links.
     */
    public ANullTerm(
        ExtendedType _type_,
        int _term_number_)
    {
        // Constructor
        setType(_type_);
        setTermNumber(_term_number_);
    }

    @Override
    public ANullTerm clone()
    {
        // The type and term number are carried across directly because they are not tree nodes.
        return new ANullTerm(
            this._type_,
            this._term_number_);
    }

    @Override
    public ANullTerm clone(Map<Node, Node> map)
    {
        ANullTerm clone = new ANullTerm(
            this._type_,
            this._term_number_);
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // There is no token to render, so the text is always empty.
        return "";
    }

    @Override
    public ETerm kindPTerm()
    {
        return ETerm.NULL;
    }

    @Override
    public ExtendedType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(ExtendedType value)
    {
        this._type_ = value;
    }

    @Override
    public int getTermNumber()
    {
        return this._term_number_;
    }

    @Override
    public void setTermNumber(int value)
    {
        this._term_number_ = value;
    }

    /**
     * No child slots exist, so any node is reported as not a child.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Only this node can match, since it has nothing beneath it.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANullTerm(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseANullTerm(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseANullTerm(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseANullTerm(this, q);
    }
}
