/*
 * Values returned by PCfgId.kindPCfgId, so callers can switch on an identifier node's variant.
 */
package org.norralor.sablecc.node;

public enum ECfgId
{
    ENTRY,
    EXIT,
    THIS,
    ID
}
