/*
 * Abstract element node. kindPElem picks the variant. The type and star children have setters
 * here, while the name token and the initializer are read-only at this level.
 */
package org.norralor.sablecc.node;

public abstract class PElem extends Node
{
    public abstract EElem kindPElem();
    public abstract AGeneralType getType();
    public abstract void setType(AGeneralType node);
    public abstract TStar getStar();
    public abstract void setStar(TStar node);
    public abstract Token getName();
    public abstract PInitializer getInitializer();
}
