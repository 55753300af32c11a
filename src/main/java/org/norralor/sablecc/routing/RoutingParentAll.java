package org.norralor.sablecc.routing;

/**
 * ..: a step to the parent, whatever field holds the node.
 */
public class RoutingParentAll extends RoutingSymbol {
	/**
	 * Carries only its letter; unlike <-name it keeps no per-field relations.
	 */
	public RoutingParentAll(char symbol) {
		super(symbol);
	}
}
