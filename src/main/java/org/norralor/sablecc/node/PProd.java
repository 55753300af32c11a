/*
 * Abstract production node: an id token, an arrow token, a list of PProdElem transform elements,
 * and an ordered list of PAlt alternatives.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PProd extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract TArrow getArrow();
    public abstract void setArrow(TArrow node);
    public abstract LinkedList<PProdElem> getProdTransform();
    public abstract void setProdTransform(List<PProdElem> list);
    public abstract LinkedList<PAlt> getAlts();
    public abstract void setAlts(List<PAlt> list);
}
