/*
 * Abstract node holding an ordered list of id tokens.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PIgnTokens extends Node
{
    public abstract LinkedList<TId> getListId();
    public abstract void setListId(List<TId> list);
}
