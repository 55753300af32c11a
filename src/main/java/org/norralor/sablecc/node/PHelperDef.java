/*
 * Abstract node pairing a helper's id token with its ARegExp child.
 */
package org.norralor.sablecc.node;

public abstract class PHelperDef extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract ARegExp getRegExp();
    public abstract void setRegExp(ARegExp node);
}
