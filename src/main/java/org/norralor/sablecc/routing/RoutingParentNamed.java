package org.norralor.sablecc.routing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.Type;

/**
 * <-name: a step from a node held in field name to its parent.
 */
public class RoutingParentNamed extends RoutingSymbol {
	private final String name;
	/**
	 * Keyed by child type, the reverse of RoutingChildNamed; a type held in several alternatives
	 * maps to all of them.
	 */
	private final Map<Type, Set<AstAltType>> parents = new HashMap<>();

	public RoutingParentNamed(char symbol, String name) {
		super(symbol);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** A node of subType may be held in field name of alt. */
	public void addRelation(Type subType, AstAltType alt) {
		parents.computeIfAbsent(subType, t -> new HashSet<>()).add(alt);
	}

	/** The alternatives the step leads to from a node of subType. */
	public Set<AstAltType> getParents(Type subType) {
		// A type never added gives an empty, immutable set, never null.
		return parents.getOrDefault(subType, Set.of());
	}
}
