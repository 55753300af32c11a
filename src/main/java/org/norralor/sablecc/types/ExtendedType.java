package org.norralor.sablecc.types;

/**
 * A type with a multiplicity: a list (* or +) and/or optional (? or *).
 */
public class ExtendedType {
	private final Type type;
	private final boolean list;
	private final boolean opt;

	/**
	 * The two flags are independent: per the class comment, * sets both, + sets only list and ?
	 * sets only opt.
	 */
	public ExtendedType(Type type, boolean list, boolean opt) {
		this.type = type;
		this.list = list;
		this.opt = opt;
	}

	/** The type of the value, or of each item of a list. */
	public Type getType() {
		return type;
	}

	public boolean isList() {
		return list;
	}

	public boolean isOpt() {
		return opt;
	}
}
