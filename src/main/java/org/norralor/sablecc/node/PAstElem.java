/*
 * Abstract element node with tokens for a name and an equals sign, a specifier, an id, an
 * alternative id and a unary operator.
 */
package org.norralor.sablecc.node;

public abstract class PAstElem extends Node
{
    public abstract TId getElemName();
    public abstract void setElemName(TId node);
    public abstract TEqual getEqual();
    public abstract void setEqual(TEqual node);
    public abstract PSpecifier getSpecifier();
    public abstract void setSpecifier(PSpecifier node);
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract TId getAltId();
    public abstract void setAltId(TId node);
    public abstract PUnOp getUnOp();
    public abstract void setUnOp(PUnOp node);
}
