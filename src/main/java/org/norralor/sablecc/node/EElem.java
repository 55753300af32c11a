/*
 * Values returned by PElem.kindPElem, so callers can switch on an element node's variant.
 */
package org.norralor.sablecc.node;

public enum EElem
{
    _unnamed_,
    GENERAL,
    ROUTING
}
