package org.norralor.sablecc.types;

import org.norralor.sablecc.node.ECloneType;

/**
 * A built-in element: a child of Start, or the text, line or pos of a token.
 */
public class Element extends TypeElement {
	private final ExtendedType type;
	private final boolean basic;

	/** A child node. */
	public Element(String name, Type type) {
		this(name, type, true);
	}

	public Element(String name, Type type, boolean basic) {
		// No source token: built-in elements are not written in the grammar.
		super(name, null);
		// Always a single required value, never a list or optional.
		this.type = new ExtendedType(type, false, false);
		this.basic = basic;
	}

	public void setElemName(String elemName) {
		this.elemName = elemName;
	}

	@Override
	public ExtendedType getElemType() {
		return type;
	}

	@Override
	public boolean isBasic() {
		return basic;
	}

	@Override
	public ECloneType getCloneType() {
		// Child nodes are copied deeply; text, line and pos values are copied shallow.
		return basic ? ECloneType.DEEP : ECloneType.SHALLOW;
	}
}
