/*
 * Abstract node whose kindPInitializer gives DEFAULT or ROUTING.
 */
package org.norralor.sablecc.node;

public abstract class PInitializer extends Node
{
    public abstract EInitializer kindPInitializer();
}
