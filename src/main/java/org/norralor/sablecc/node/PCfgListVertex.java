/*
 * Abstract node wrapping one ACfgVertex item; kindPCfgListVertex gives FORWARD or BACKWARD.
 */
package org.norralor.sablecc.node;

public abstract class PCfgListVertex extends Node
{
    public abstract ECfgListVertex kindPCfgListVertex();
    public abstract ACfgVertex getItem();
    public abstract void setItem(ACfgVertex node);
}
