/*
 * Predicate given to getDescendants and getChildren; only nodes it accepts are added to the
 * collection.
 */
package org.norralor.sablecc.node;

public interface NodeFilter<T>
{
    boolean accept(Node node);
}
