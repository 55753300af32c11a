/*
 * Abstract node pairing an id token with a tail id token.
 */
package org.norralor.sablecc.node;

public abstract class PProdName extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract TId getProdNameTail();
    public abstract void setProdNameTail(TId node);
}
