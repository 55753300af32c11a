/*
 * Abstract node holding an ordered list of PTokenDef children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PTokens extends Node
{
    public abstract LinkedList<PTokenDef> getTokenDefs();
    public abstract void setTokenDefs(List<PTokenDef> list);
}
