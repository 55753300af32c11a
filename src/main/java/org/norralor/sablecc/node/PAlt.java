/*
 * Abstract alternative node: a name token, an ordered element list and a transform child. Getters
 * return a LinkedList, setters accept any List.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PAlt extends Node
{
    public abstract TId getAltName();
    public abstract void setAltName(TId node);
    public abstract LinkedList<PAltElem> getElems();
    public abstract void setElems(List<PAltElem> list);
    public abstract PAltTransform getAltTransform();
    public abstract void setAltTransform(PAltTransform node);
}
