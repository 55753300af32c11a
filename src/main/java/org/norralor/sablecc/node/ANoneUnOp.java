/*
 * A unary-operator node that stands for having no operator. It holds no token, so its text is
 * empty and it has no children. Its kind is EUnOp.NONE, which lets callers tell it apart from the
 * other unary operators without instanceof. Each apply method sends it to the visitor's matching
 * case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class ANoneUnOp extends PUnOp
{

    public ANoneUnOp()
    {
        // Constructor
    }

    @Override
    public ANoneUnOp clone()
    {
        return new ANoneUnOp();
    }

    @Override
    public ANoneUnOp clone(Map<Node, Node> map)
    {
        ANoneUnOp clone = new ANoneUnOp();
        // The copy is recorded so that later lookups in the same map find it for this original.
        map.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        return "";
    }

    @Override
    public EUnOp kindPUnOp()
    {
        return EUnOp.NONE;
    }

    /**
     * With no children, every removal and every replacement is rejected with an exception.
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
        ((Analysis) sw).caseANoneUnOp(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseANoneUnOp(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseANoneUnOp(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseANoneUnOp(this, q);
    }
}
