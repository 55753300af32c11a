/*
 * Holds a property name written as an identifier, as a tree node with one child typed as the
 * general Token. The setter updates the field and the child's parent link together. Taking a node
 * away from a previous parent goes through that parent's removeChild. Traversal methods gather
 * this node and its token through a filter, and apply forwards the node to the visitor case for
 * identifier property names.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AIdentifierPropertyName extends PPropertyName
{
    /**
     * Typed as the base Token, so replaceChild accepts any token subtype here rather than one
     * specific token class.
     */
    private Token _name_;

    public AIdentifierPropertyName()
    {
        this._name_ = null;
    }

    public AIdentifierPropertyName(
        @SuppressWarnings("hiding") Token _name_)
    {
        // Uses setName so the given token is unlinked from any earlier parent before it becomes
        // this node's child.
        setName(_name_);
    }

    @Override
    public AIdentifierPropertyName clone()
    {
        return new AIdentifierPropertyName(
            cloneNode(this._name_));
    }

    @Override
    public AIdentifierPropertyName clone(Map<Node,Node> oldToNewMap)
    {
        AIdentifierPropertyName node =
            new AIdentifierPropertyName(
                cloneNode(this._name_, oldToNewMap));
        // The original-to-copy entry is stored after the token's copy is made with the same map.
        oldToNewMap.put(this,node);
        return node;
    }

    @Override 
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    @Override
    public EPropertyName kindPPropertyName()
    {
        // Gives the property-name kind as an enum constant, so a caller can switch on it without
        // testing the class.
        return EPropertyName.IDENTIFIER;
    }

    public Token getName()
    {
        return this._name_;
    }

    public void setName(Token node)
    {
        if(this._name_ != null)
        {
            // The replaced token keeps no link back to this node once it is dropped.
            this._name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Runs before parent(this), so the former parent's slot is nulled and no two nodes
                // end up pointing at the same token.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            // Identity comparison: only the exact token object held here matches. The parent link
            // is reset by the setter that called this.
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            // Routed through setName, so the new token is detached from its old parent and linked
            // here. A null newChild clears the slot.
            setName((Token) newChild);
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

        // When the guard holds, this node may already have been added by accept above, but its
        // token is not visited.
        if(filter.guard(this))
        {
            return;
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(result, filter);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        Collection<T> result, NodeFilter<T> filter)
    {
        // Only the direct token is considered. No recursion happens and the guard is ignored.
        if(this._name_ != null && filter.accept(this._name_))
        {
            result.add((T) this._name_);
        }
    }

    @Override
    public void apply(Analysis analysis)
    {
        // Passes this node to the visitor's case method for identifier property names.
        analysis.caseAIdentifierPropertyName(this);
    }

    @Override
    public <A> A apply(Answer<A> caller)
    {
        return caller.caseAIdentifierPropertyName(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question)
    {
        caller.caseAIdentifierPropertyName(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question)
    {
        return caller.caseAIdentifierPropertyName(this, question);
    }
}
