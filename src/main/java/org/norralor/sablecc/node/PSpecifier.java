/*
 * Abstract node whose kindPSpecifier reports one of the four ESpecifier values.
 */
package org.norralor.sablecc.node;

public abstract class PSpecifier extends Node
{
    public abstract ESpecifier kindPSpecifier();
}
