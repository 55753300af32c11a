package org.norralor.sablecc.routing;

/**
 * A letter of the routing alphabet (GrammarSystem.createRoutingAlphabet).
 */
public abstract class RoutingSymbol {
	/**
	 * The letter written for this symbol; set once and never changed.
	 */
	private final char symbol;

	protected RoutingSymbol(char symbol) {
		this.symbol = symbol;
	}

	public char getSymbol() {
		return symbol;
	}
}
