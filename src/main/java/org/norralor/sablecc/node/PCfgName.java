/*
 * Abstract name node made of two PCfgId children, a name and a suffix.
 */
package org.norralor.sablecc.node;

public abstract class PCfgName extends Node
{
    public abstract PCfgId getName();
    public abstract void setName(PCfgId node);
    public abstract PCfgId getSuffix();
    public abstract void setSuffix(PCfgId node);
}
