/*
 * Abstract node with a name token and two ACfgVertex children, returned by getEntry and getExit.
 */
package org.norralor.sablecc.node;

public abstract class PCfgNew extends Node
{
    public abstract TId getName();
    public abstract void setName(TId node);
    public abstract ACfgVertex getEntry();
    public abstract void setEntry(ACfgVertex node);
    public abstract ACfgVertex getExit();
    public abstract void setExit(ACfgVertex node);
}
