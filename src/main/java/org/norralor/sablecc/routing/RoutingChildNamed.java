package org.norralor.sablecc.routing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.Type;

/**
 * ->name: a step from a node to the child in its field name.
 */
public class RoutingChildNamed extends RoutingSymbol {
	private final String name;
	/**
	 * Keyed by alternative; one field may hold several types, and adding the same relation twice
	 * keeps one entry.
	 */
	private final Map<AstAltType, Set<Type>> children = new HashMap<>();

	public RoutingChildNamed(char symbol, String name) {
		super(symbol);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Field name of alt may hold a node of subType. */
	public void addRelation(AstAltType alt, Type subType) {
		children.computeIfAbsent(alt, a -> new HashSet<>()).add(subType);
	}

	/** The (leaf) types the step leads to from a node of alt. */
	public Set<Type> getChildren(AstAltType alt) {
		// An alternative with no relation gives an empty, immutable set, never null.
		return children.getOrDefault(alt, Set.of());
	}
}
