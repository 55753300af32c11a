/*
 * Values returned by PCfgEdge.kindPCfgEdge, so callers can switch on an edge node's variant.
 */
package org.norralor.sablecc.node;

public enum ECfgEdge
{
    SIMPLE,
    LIST
}
