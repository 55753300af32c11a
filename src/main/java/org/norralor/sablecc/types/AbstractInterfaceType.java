package org.norralor.sablecc.types;

import org.norralor.sablecc.node.Token;

/**
 * A generated interface; its extended interfaces are its getInterfaces().
 */
public abstract class AbstractInterfaceType extends Type {
	private final String name;
	private final Token token;

	protected AbstractInterfaceType(String canonicalName, String name, Token token) {
		// An interface has no superclass, so the super type is null; its extended interfaces come
		// from getInterfaces() instead.
		super(canonicalName, null);
		this.name = name;
		this.token = token;
	}

	/** The name as written. */
	public String getName() {
		return name;
	}

	public Token getToken() {
		return token;
	}
}
