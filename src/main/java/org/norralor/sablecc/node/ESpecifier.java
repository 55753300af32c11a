/*
 * Values returned by PSpecifier.kindPSpecifier, so callers can switch on a specifier node's
 * variant.
 */
package org.norralor.sablecc.node;

public enum ESpecifier
{
    TOKEN,
    PRODUCTION,
    TOKEN_TYPE,
    NODE_TYPE
}
