/*
 * Abstract node holding an ordered list of PUnExp children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PConcat extends Node
{
    public abstract LinkedList<PUnExp> getUnExps();
    public abstract void setUnExps(List<PUnExp> list);
}
