/*
 * Values returned by PCloneType.kindPCloneType, so callers can switch on a clone type node's
 * variant.
 */
package org.norralor.sablecc.node;

public enum ECloneType
{
    NONE,
    SHALLOW,
    DEEP,
    CONSTANT
}
