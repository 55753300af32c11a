/*
 * Values returned by PTerm.kindPTerm, so callers can switch on a term node's variant.
 */
package org.norralor.sablecc.node;

public enum ETerm
{
    NEW,
    LIST,
    SIMPLE,
    NULL
}
