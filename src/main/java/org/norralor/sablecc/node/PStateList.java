/*
 * Abstract node with a leading id token, its ATransition child, and an ordered list of
 * PStateListTail children that each carry an id and a transition again.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PStateList extends Node
{
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract ATransition getTransition();
    public abstract void setTransition(ATransition node);
    public abstract LinkedList<PStateListTail> getStateLists();
    public abstract void setStateLists(List<PStateListTail> list);
}
