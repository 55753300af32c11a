package org.norralor.sablecc.types;

/**
 * A type generated as a final class: an AST alternative or a token.
 */
public abstract class AbstractTerminalType extends Type {
	protected AbstractTerminalType(String canonicalName, Type superType) {
		super(canonicalName, superType);
	}
}
