/*
 * Abstract type node with three lists: name tokens, nested PGeneralType generics, and left-bracket
 * tokens. Because generics hold PGeneralType again, types can nest to any depth.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PGeneralType extends Node
{
    public abstract LinkedList<TGeneralTypename> getNames();
    public abstract void setNames(List<TGeneralTypename> list);
    public abstract LinkedList<PGeneralType> getGenerics();
    public abstract void setGenerics(List<PGeneralType> list);
    public abstract LinkedList<TLBkt> getArrays();
    public abstract void setArrays(List<TLBkt> list);
}
