/*
 * Abstract node holding an ordered list of PHelperDef children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PHelpers extends Node
{
    public abstract LinkedList<PHelperDef> getHelperDefs();
    public abstract void setHelperDefs(List<PHelperDef> list);
}
