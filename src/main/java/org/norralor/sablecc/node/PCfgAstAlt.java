/*
 * Abstract node pairing two id tokens, returned by getProd and getAlt.
 */
package org.norralor.sablecc.node;

public abstract class PCfgAstAlt extends Node
{
    public abstract TId getProd();
    public abstract void setProd(TId node);
    public abstract TId getAlt();
    public abstract void setAlt(TId node);
}
