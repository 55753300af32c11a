package org.norralor.sablecc.types;

import java.util.List;

/**
 * A type generated as a final class: an AST alternative or a token.
 */
public abstract class AbstractTerminalType extends Type {
	/**
	 * superType is the production for an alternative, or the token base for EOF.
	 */
	protected AbstractTerminalType(String canonicalName, Type superType) {
		super(canonicalName, superType);
	}

	/** With the inherited fields, which this final class holds. */
	@Override
	public List<TypeElement> getElems() {
		return getAllElems();
	}
}
