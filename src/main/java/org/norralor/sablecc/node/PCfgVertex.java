/*
 * Abstract vertex node with an ACfgName child and a label token.
 */
package org.norralor.sablecc.node;

public abstract class PCfgVertex extends Node
{
    public abstract ACfgName getName();
    public abstract void setName(ACfgName node);
    public abstract TId getLabel();
    public abstract void setLabel(TId node);
}
