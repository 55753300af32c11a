/*
 * Abstract node whose kindPCloneType reports one of the four ECloneType values.
 */
package org.norralor.sablecc.node;

public abstract class PCloneType extends Node
{
    public abstract ECloneType kindPCloneType();
}
