/*
 * Values returned by PCfgListVertex.kindPCfgListVertex, telling the two list vertex variants
 * apart.
 */
package org.norralor.sablecc.node;

public enum ECfgListVertex
{
    FORWARD,
    BACKWARD
}
