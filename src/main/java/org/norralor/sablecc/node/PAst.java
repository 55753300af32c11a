/*
 * Abstract node holding an ordered list of declaration children, read as LinkedList and replaced
 * from any List.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PAst extends Node
{
    public abstract LinkedList<PAstDecl> getDecls();
    public abstract void setDecls(List<PAstDecl> list);
}
