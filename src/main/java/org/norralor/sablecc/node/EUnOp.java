/*
 * Values returned by PUnOp.kindPUnOp, so callers can switch on a unary operator node's variant.
 */
package org.norralor.sablecc.node;

public enum EUnOp
{
    NONE,
    STAR,
    Q_MARK,
    PLUS
}
