/*
 * Abstract node holding an ordered list of PConcat children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PRegExp extends Node
{
    public abstract LinkedList<PConcat> getConcats();
    public abstract void setConcats(List<PConcat> list);
}
