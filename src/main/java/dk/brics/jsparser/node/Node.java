package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

/**
 * {@code Node} is the superclass of all nodes in the AST.
 */
public abstract class Node implements Cloneable, NodeInterface
{
    /**
     * Null at the root and for a node not yet placed under a parent.
     */
    private Node parent;

    /**
     * Returns the parent node of this node, or null at the root.
     */
    public Node parent()
    {
        return this.parent;
    }

    /**
     * Package-private: only the setters of the node classes link a child to its parent.
     */
    void parent(@SuppressWarnings("hiding") Node parent)
    {
        // Only sets the link; the node is not taken out of any slot of its old parent here.
        this.parent = parent;
    }

    /**
     * Clears the slot holding {@code child}; the child's own parent link is left to the caller.
     * @throws RuntimeException if {@code child} is not a child of this node
     */
    abstract void removeChild(Node child);

    /**
     * Puts {@code newChild} in the slot of {@code oldChild} through that slot's setter.
     * @throws RuntimeException if {@code oldChild} is not a child of this node
     */
    abstract void replaceChild(Node oldChild, Node newChild);

    /**
     * Replaces this node by {@code node} in the AST. If this node has no parent node, this results
     * in a {@link NullPointerException}. The replacing {@code node} is removed from its previous
     * parent.
     */
    public void replaceBy(Node node)
    {
        // The setter behind replaceChild is what detaches node from its old parent.
        this.parent.replaceChild(this, node);
    }

    /**
     * Returns a textual representation of {@code node}, or "" if {@code node} is null.
     */
    protected String toString(Node node)
    {
        if(node != null)
        {
            // Optional children are null; printing them as nothing keeps "null" out of the text.
            return node.toString();
        }
        return "";
    }

    /**
     * Returns a deep clone of {@code node} or null if {@code node} is null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Node> T cloneNode(T node)
    {
        if(node != null)
        {
            return (T) node.clone();
        }
        return null;
    }

    /**
     * As {@link #cloneNode(Node)}, putting the old node-new node relation into
     * {@code oldToNewMap}.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Node> T cloneNode(T node, Map<Node,Node> oldToNewMap)
    {
        if(node != null)
        {
            T clone = (T) node.clone(oldToNewMap);
            // Token clones already record themselves, so the same pair may be put twice; the map
            // keeps the identical value.
            oldToNewMap.put(node, clone);
            return clone;
        }
        return null;
    }

    @Override
    public abstract Node clone();

    public abstract Node clone(Map<Node,Node> oldToNewMap);

    /**
     * Adds this node (if accepted) and, unless {@code filter} guards it, its accepted descendants to
     * {@code collection}, in pre-order.
     */
    public abstract <T extends NodeInterface> void getDescendants(
        Collection<T> collection, NodeFilter<T> filter);

    /**
     * Adds the direct children accepted by {@code filter} to {@code collection}, in source order.
     */
    public abstract <T extends NodeInterface> void getChildren(
        Collection<T> collection, NodeFilter<T> filter);

    public abstract void apply(Analysis analysis);

    public abstract <A> A apply(Answer<A> caller);

    public abstract <Q> void apply(Question<Q> caller, Q question);

    public abstract <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question);
}
