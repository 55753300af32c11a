/*
 * Abstract node with an id token and an ATransition child.
 */
package org.norralor.sablecc.node;

public abstract class PStateListTail extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract ATransition getTransition();
    public abstract void setTransition(ATransition node);
}
