/*
 * Keeps parent links consistent however a node's child list is edited: through single or bulk
 * insertion, replacement, removal, clearing, or the list iterator.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Child list of a node: an element that enters it is taken from its former parent and gets the
 * owner as parent; an element that leaves it gets no parent.
 */
public class NodeList<T extends Node> extends LinkedList<T>
{
    /**
     * The node made parent of every element this list takes in.
     */
    private final Node owner;

    public NodeList(Node owner)
    {
        this.owner = owner;
    }

    /**
     * The node must not be null. It is first removed from its former parent through removeChild,
     * so it never sits under two parents at once.
     */
    private T take(T node)
    {
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }
        node.parent(this.owner);
        return node;
    }

    @Override
    public boolean add(T node)
    {
        // take runs before insertion, so the node has already left its old place when it enters
        // this list.
        return super.add(take(node));
    }

    @Override
    public void add(int index, T node)
    {
        super.add(index, take(node));
    }

    @Override
    public void addFirst(T node)
    {
        super.addFirst(take(node));
    }

    @Override
    public void addLast(T node)
    {
        super.addLast(take(node));
    }

    @Override
    public boolean addAll(Collection<? extends T> c)
    {
        // Routes through the indexed form, so every element passes through take.
        return addAll(size(), c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c)
    {
        // A copy, since taking an element may shrink c itself.
        for(Object o : c.toArray())
        {
            // index++ keeps the source order, so [x, y] added at index 2 lands at 2 and 3.
            add(index++, (T) o);
        }
        return !c.isEmpty();
    }

    @Override
    public T set(int index, T node)
    {
        // The old element loses its parent only after the new one is in place.
        T old = super.set(index, take(node));
        old.parent(null);
        return old;
    }

    @Override
    public T remove(int index)
    {
        T old = super.remove(index);
        // A removed element is detached, so parent() no longer points at the owner.
        old.parent(null);
        return old;
    }

    @Override
    public boolean remove(Object o)
    {
        // The parent link is cleared only when an element was actually found and removed.
        if(super.remove(o))
        {
            ((Node) o).parent(null);
            return true;
        }
        return false;
    }

    @Override
    public void clear()
    {
        // Every element is detached before the list is emptied, so no node keeps pointing at the
        // owner.
        for(T node : this)
        {
            node.parent(null);
        }
        super.clear();
    }

    /**
     * LinkedList's iterator() and listIterator() reach this method, so removal during a for-each
     * or iterator loop also clears parents.
     */
    @Override
    public ListIterator<T> listIterator(int index)
    {
        ListIterator<T> i = super.listIterator(index);
        return new ListIterator<T>()
        {
            // Element last returned by next or previous; remove and set act on it.
            private T last;

            public boolean hasNext()
            {
                return i.hasNext();
            }

            public T next()
            {
                return this.last = i.next();
            }

            public boolean hasPrevious()
            {
                return i.hasPrevious();
            }

            public T previous()
            {
                return this.last = i.previous();
            }

            public int nextIndex()
            {
                return i.nextIndex();
            }

            public int previousIndex()
            {
                return i.previousIndex();
            }

            public void remove()
            {
                // The underlying removal runs first; without a prior next or previous it throws
                // IllegalStateException before last is touched.
                i.remove();
                this.last.parent(null);
            }

            public void set(T node)
            {
                // The new node is taken before insertion, the replaced one is detached, and last
                // moves to the new node so a later set replaces it in turn.
                i.set(take(node));
                this.last.parent(null);
                this.last = node;
            }

            public void add(T node)
            {
                // Added nodes are not stored in last; under the ListIterator contract, remove or
                // set straight after add is refused by the underlying iterator.
                i.add(take(node));
            }
        };
    }
}
