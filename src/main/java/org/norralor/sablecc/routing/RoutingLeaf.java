package org.norralor.sablecc.routing;

/**
 * $: a node without children.
 */
public class RoutingLeaf extends RoutingSymbol {
	/**
	 * Carries only its letter; a leaf step needs no name or relations.
	 */
	public RoutingLeaf(char symbol) {
		super(symbol);
	}
}
