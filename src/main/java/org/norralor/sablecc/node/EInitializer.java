/*
 * Values returned by PInitializer.kindPInitializer, telling the two initializer variants apart.
 */
package org.norralor.sablecc.node;

public enum EInitializer
{
    DEFAULT,
    ROUTING
}
