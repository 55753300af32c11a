/*
 * Abstract base with no members beyond those Node declares.
 */
package org.norralor.sablecc.node;

public abstract class PChar extends Node
{
}
