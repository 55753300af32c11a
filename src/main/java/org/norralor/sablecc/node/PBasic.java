/*
 * Abstract base with no members; PUnExp's basic child has this type.
 */
package org.norralor.sablecc.node;

public abstract class PBasic extends Node
{
}
