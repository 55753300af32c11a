package org.norralor.sablecc.types;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The type of a generated class or interface. A type registers itself with its super type, so
 * getSubTypes lists the types built with this one as super, in creation order.
 */
public abstract class Type implements TypedTerm {
	private final String canonicalName;
	private final Type superType;
	/**
	 * Keeps creation order, and a type added twice is listed once.
	 */
	private final Set<Type> subTypes = new LinkedHashSet<>();
	private final List<AbstractInterfaceType> interfaces = new LinkedList<>();
	private final List<TypeElement> elems = new LinkedList<>();

	protected Type(String canonicalName, Type superType) {
		this.canonicalName = canonicalName;
		this.superType = superType;
		if (superType != null) {
			// Registration happens during construction, so a subtype is listed before its own
			// constructor finishes.
			superType.subTypes.add(this);
		}
	}

	/** The Java class name. */
	public String getCanonicalName() {
		return canonicalName;
	}

	/** Null at the root. */
	public Type getSuperType() {
		return superType;
	}

	public Set<Type> getSubTypes() {
		// This is the live set, not a copy.
		return subTypes;
	}

	public List<AbstractInterfaceType> getInterfaces() {
		return interfaces;
	}

	public void addInterface(AbstractInterfaceType interfaze) {
		interfaces.add(interfaze);
	}

	/** The fields in declaration order. */
	public List<TypeElement> getElems() {
		return elems;
	}

	/**
	 * The fields of a final class: its own, then those of its interfaces and super types that it
	 * does not redefine, whose getters and setters are abstract there.
	 */
	protected List<TypeElement> getAllElems() {
		// The first entry for a name wins. Own fields beat interface fields, and interface fields
		// beat super type fields.
		Map<String, TypeElement> all = new LinkedHashMap<>();
		collectElems(this, all);
		// Each call builds a fresh list, so changing it leaves the types untouched.
		return new LinkedList<>(all.values());
	}

	private static void collectElems(Type type, Map<String, TypeElement> all) {
		for (TypeElement elem : type.elems) {
			all.putIfAbsent(elem.getName(), elem);
		}
		for (AbstractInterfaceType interfaze : type.interfaces) {
			collectElems(interfaze, all);
		}
		if (type.superType != null) {
			collectElems(type.superType, all);
		}
	}

	public void addElem(TypeElement elem) {
		elems.add(elem);
	}

	/** The element with this (source) name, or null. */
	public TypeElement getElem(String name) {
		// Only own fields are searched, not inherited ones. The first match wins.
		for (TypeElement elem : elems) {
			if (elem.getName().equals(name)) {
				return elem;
			}
		}
		return null;
	}

	/** True when the class has a kind enum listing its direct subtypes. */
	public boolean hasEnum() {
		return false;
	}

	public String getEnumClassName() {
		return null;
	}

	/** This type's constant in its super type's enum. */
	public String getEnumName() {
		return null;
	}

	/** The noun generated comments use for an instance. */
	public String getReferenceName() {
		return "node";
	}

	public boolean isPrimitive() {
		return false;
	}

	@Override
	public Type getAstType() {
		return this;
	}

	@Override
	public String toString() {
		return canonicalName;
	}
}
