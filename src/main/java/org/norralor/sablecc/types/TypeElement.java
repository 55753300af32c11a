package org.norralor.sablecc.types;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.ECloneType;
import org.norralor.sablecc.node.Token;

/**
 * A field of a generated class: getX/setX use getElemName(), the Java field is getPrivateName().
 */
public abstract class TypeElement {
	private final String name;
	private final Token token;
	/**
	 * Package-visible and not final, so code in this package may rename the getter and setter
	 * part.
	 */
	String elemName;

	protected TypeElement(String name, Token token) {
		this.name = name;
		this.token = token;
		// Computed once from the written name; later changes to name cannot happen, as it is
		// final.
		this.elemName = GrammarSystem.createCanonicalName(name);
	}

	/** The name as written. */
	public String getName() {
		return name;
	}

	/** Where the element is written; null for built-in elements. */
	public Token getToken() {
		return token;
	}

	/** The canonical name, as in getX/setX. */
	public String getElemName() {
		return elemName;
	}

	public String getPrivateName() {
		// For example, name x gives the Java field _x_.
		return "_" + name + "_";
	}

	/** The Java type text of the value, or of each item of a list. */
	public String getElemTypeName() {
		return getElemType().getType().getCanonicalName();
	}

	public abstract ExtendedType getElemType();

	/** True for a child node of the AST. */
	public abstract boolean isBasic();

	public abstract ECloneType getCloneType();

	/** True when the class has a setter for it. */
	public boolean isAssignable() {
		return true;
	}

	/** The Java expression of the default value, null if none. */
	public String getDefaultValue() {
		return null;
	}

	/** A constant whose default value is a throw statement. */
	public boolean isThrow() {
		// getDefaultValue is called twice, and subclasses may build the text on each call. For
		// example, "throw new X()" counts.
		return getDefaultValue() != null && getDefaultValue().startsWith("throw");
	}

	/**
	 * False when the element narrows the type of getSuperElement(), the element of the same name it
	 * redefines; nothing redefines an element yet, so every element is exact.
	 */
	public boolean isExact() {
		return true;
	}

	public TypeElement getSuperElement() {
		return null;
	}
}
