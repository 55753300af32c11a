/*
 * Abstract edge node linking a from vertex to a to vertex; kindPCfgEdge gives SIMPLE or LIST.
 */
package org.norralor.sablecc.node;

public abstract class PCfgEdge extends Node
{
    public abstract ECfgEdge kindPCfgEdge();
    public abstract ACfgVertex getFrom();
    public abstract void setFrom(ACfgVertex node);
    public abstract ACfgVertex getTo();
    public abstract void setTo(ACfgVertex node);
}
