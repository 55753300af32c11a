/*
 * Abstract node whose kindPUnOp reports one of the four EUnOp values.
 */
package org.norralor.sablecc.node;

public abstract class PUnOp extends Node
{
    public abstract EUnOp kindPUnOp();
}
