/*
 * Values returned by PFieldExp.kindPFieldExp, so callers can switch on a field expression node's
 * variant.
 */
package org.norralor.sablecc.node;

public enum EFieldExp
{
    UNION,
    CONCAT,
    KLEENE,
    ATOMIC
}
