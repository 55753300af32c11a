/*
 * Abstract node with one ACfgNew child and an ordered list of PCfgEdge children, each reporting
 * its own kind.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PCfgDesc extends Node
{
    public abstract ACfgNew getNew();
    public abstract void setNew(ACfgNew node);
    public abstract LinkedList<PCfgEdge> getEdges();
    public abstract void setEdges(List<PCfgEdge> list);
}
