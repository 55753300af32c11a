/*
 * Marker interface with no methods; each apply(Switch) shown casts its argument to Analysis before
 * dispatching.
 */
package org.norralor.sablecc.node;

public interface Switch
{
}
