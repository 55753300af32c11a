package org.norralor.sablecc.routing;

/**
 * ^: the root of the tree.
 */
public class RoutingRoot extends RoutingSymbol {
	/**
	 * Carries only its letter; the root needs no name or relations.
	 */
	public RoutingRoot(char symbol) {
		super(symbol);
	}
}
