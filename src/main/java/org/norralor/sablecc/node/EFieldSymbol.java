/*
 * Values returned by PFieldSymbol.kindPFieldSymbol, so callers can switch on a field symbol node's
 * variant.
 */
package org.norralor.sablecc.node;

public enum EFieldSymbol
{
    TYPE,
    VARIANT,
    PARENT,
    PARENT_A,
    A_CHILD,
    ROOT,
    LEAF
}
