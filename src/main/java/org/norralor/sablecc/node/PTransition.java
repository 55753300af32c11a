/*
 * Abstract node with one id token child.
 */
package org.norralor.sablecc.node;

public abstract class PTransition extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
}
