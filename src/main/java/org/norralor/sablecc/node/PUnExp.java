/*
 * Abstract node pairing a PBasic child with a PUnOp child.
 */
package org.norralor.sablecc.node;

public abstract class PUnExp extends Node
{
    public abstract PBasic getBasic();
    public abstract void setBasic(PBasic node);
    public abstract PUnOp getUnOp();
    public abstract void setUnOp(PUnOp node);
}
