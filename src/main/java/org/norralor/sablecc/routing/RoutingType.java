package org.norralor.sablecc.routing;

import org.norralor.sablecc.types.Type;

/**
 * A type test: the node is of an AST production, alternative or token.
 */
public class RoutingType extends RoutingSymbol {
	/**
	 * The type tested; set once, so the symbol's test cannot change.
	 */
	private final Type type;

	public RoutingType(char symbol, Type type) {
		super(symbol);
		this.type = type;
	}

	public Type getType() {
		return type;
	}
}
