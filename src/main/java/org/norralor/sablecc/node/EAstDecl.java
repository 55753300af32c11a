/*
 * Values returned by PAstDecl.kindPAstDecl, so callers can switch on a declaration node's variant.
 */
package org.norralor.sablecc.node;

public enum EAstDecl
{
    PROD,
    INTERFACE,
    TOKEN,
    NODE_TYPE,
    TOKEN_TYPE,
    ROUTING
}
