/*
 * Abstract node holding an ordered list of ACfgProd children, read as LinkedList, set from any
 * List.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PCfg extends Node
{
    public abstract LinkedList<ACfgProd> getProds();
    public abstract void setProds(List<ACfgProd> list);
}
