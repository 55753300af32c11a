/*
 * Abstract node pairing one ACfgAstAlt child with one ACfgDesc child.
 */
package org.norralor.sablecc.node;

public abstract class PCfgProd extends Node
{
    public abstract ACfgAstAlt getProd();
    public abstract void setProd(ACfgAstAlt node);
    public abstract ACfgDesc getDesc();
    public abstract void setDesc(ACfgDesc node);
}
