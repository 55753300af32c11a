package org.norralor.sablecc.types;

import java.util.List;

/**
 * Start, the root node: the first AST production and EOF.
 */
public class StartNodeType extends Type {
	public StartNodeType(NodeType nodeType) {
		super("Start", nodeType);
	}

	/** With the inherited fields, which this final class holds. */
	@Override
	public List<TypeElement> getElems() {
		// Includes the fields of Node and of any interfaces, not only Start's own.
		return getAllElems();
	}
}
