/*
 * Abstract node whose kindPFieldSymbol reports which EFieldSymbol variant a subclass is.
 */
package org.norralor.sablecc.node;

public abstract class PFieldSymbol extends Node
{
    public abstract EFieldSymbol kindPFieldSymbol();
}
