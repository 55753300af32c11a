/*
 * Abstract identifier node; kindPCfgId reports which ECfgId variant a subclass is.
 */
package org.norralor.sablecc.node;

public abstract class PCfgId extends Node
{
    public abstract ECfgId kindPCfgId();
}
