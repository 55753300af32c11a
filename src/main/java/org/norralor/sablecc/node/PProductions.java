/*
 * Abstract node holding an ordered list of PProd children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PProductions extends Node
{
    public abstract LinkedList<PProd> getProds();
    public abstract void setProds(List<PProd> list);
}
