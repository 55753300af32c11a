/*
 * Values returned by PListTerm.kindPListTerm, telling the two list term variants apart.
 */
package org.norralor.sablecc.node;

public enum EListTerm
{
    NEW,
    SIMPLE
}
