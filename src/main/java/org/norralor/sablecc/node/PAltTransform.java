/*
 * Abstract transform node: left and right brace tokens around an ordered list of PTerm children.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PAltTransform extends Node
{
    public abstract TLBrace getLBrace();
    public abstract void setLBrace(TLBrace node);
    public abstract LinkedList<PTerm> getTerms();
    public abstract void setTerms(List<PTerm> list);
    public abstract TRBrace getRBrace();
    public abstract void setRBrace(TRBrace node);
}
