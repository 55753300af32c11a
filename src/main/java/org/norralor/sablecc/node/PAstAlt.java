/*
 * Abstract alternative node of the tree description. It has a name token and three lists:
 * interface ids, elements, and added elements. It also carries an AstAltType attribute with its
 * own getter and setter.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

import org.norralor.sablecc.types.AstAltType;

public abstract class PAstAlt extends Node
{
    public abstract TId getAltName();
    public abstract void setAltName(TId node);
    public abstract LinkedList<TId> getInterfaces();
    public abstract void setInterfaces(List<TId> list);
    public abstract LinkedList<AAstElem> getElems();
    public abstract void setElems(List<AAstElem> list);
    public abstract LinkedList<PElem> getAddElems();
    public abstract void setAddElems(List<PElem> list);
    public abstract AstAltType getType();
    public abstract void setType(AstAltType type);
}
