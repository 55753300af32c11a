package org.norralor.sablecc.types;

/**
 * The type of Null, assignable to every type.
 */
public class NullType extends Type {
	/**
	 * This is the only instance; the private constructor allows no other.
	 */
	public static final NullType instance = new NullType();

	private NullType() {
		super("Null", null);
	}
}
