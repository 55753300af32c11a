/*
 * Abstract node whose kindPFieldExp reports one of the four EFieldExp values.
 */
package org.norralor.sablecc.node;

public abstract class PFieldExp extends Node
{
    public abstract EFieldExp kindPFieldExp();
}
