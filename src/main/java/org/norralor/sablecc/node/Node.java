/*
 * Base of every tree node. Each node holds one parent link. Subclasses implement child removal and
 * replacement so that setters and NodeList can move a node out of its old place before linking it
 * to a new one. Subclasses also provide plain and map-recording clones, collection of children or
 * descendants through a NodeFilter, and four visitor entry points. The protected helpers let
 * subclasses clone and print optional children and child lists.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public abstract class Node implements Cloneable
{
    /**
     * Null for a root or a detached node.
     */
    private Node parent;

    public Node parent()
    {
        return this.parent;
    }

    /**
     * Package-private, so only code in this package relinks parents; it does not detach the node
     * from its old parent, which callers do first through removeChild.
     */
    void parent(Node parent)
    {
        this.parent = parent;
    }

    /**
     * Called on a node's former parent by NodeList and by field setters when that node moves
     * elsewhere.
     */
    abstract void removeChild(Node child);

    abstract void replaceChild(Node oldChild, Node newChild);

    @Override
    public abstract Node clone();

    /**
     * Fills map with original-to-copy pairs for this node and its subtree.
     */
    public abstract Node clone(Map<Node, Node> map);

    /**
     * Both collectors append to the caller's collection instead of returning a new one.
     */
    public abstract <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter);

    public abstract <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter);

    public abstract void apply(Switch sw);

    public abstract <A> A apply(Answer<A> caller);

    public abstract <Q> void apply(Question<Q> caller, Q question);

    public abstract <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question);

    protected <T extends Node> T cloneNode(T node)
    {
        // A null child clones to null, so absent optional fields stay absent.
        if(node != null)
        {
            return (T) node.clone();
        }
        return null;
    }

    protected <T extends Node> T cloneNode(T node, Map<Node, Node> map)
    {
        if(node != null)
        {
            T clone = (T) node.clone(map);
            // Also puts the pair here, so the map holds it even if a subclass's clone(map) does
            // not.
            map.put(node, clone);
            return clone;
        }
        return null;
    }

    protected <T extends Node> List<T> cloneList(List<T> list)
    {
        // The copy is a plain LinkedList, and no parent links are set on its elements here.
        List<T> clone = new LinkedList<T>();
        for(T n : list)
        {
            // Elements must not be null, since unlike cloneNode there is no null check.
            clone.add((T) n.clone());
        }
        return clone;
    }

    protected <T extends Node> List<T> cloneList(List<T> list, Map<Node, Node> map)
    {
        List<T> clone = new LinkedList<T>();
        for(T n : list)
        {
            T c = (T) n.clone(map);
            // Records each element's pair, as cloneNode does for single children.
            map.put(n, c);
            clone.add(c);
        }
        return clone;
    }

    protected String toString(Node node)
    {
        if(node != null)
        {
            return node.toString();
        }
        // A null child prints as the empty string.
        return "";
    }

    protected String toString(List<?> list)
    {
        StringBuilder s = new StringBuilder();
        // Elements are joined with no separator, so "a" then "b" give "ab"; StringBuilder prints a
        // null element as "null".
        for(Object o : list)
        {
            s.append(o);
        }
        return s.toString();
    }
}
