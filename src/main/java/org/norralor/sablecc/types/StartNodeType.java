package org.norralor.sablecc.types;

/**
 * Start, the root node: the first AST production and EOF.
 */
public class StartNodeType extends Type {
	public StartNodeType(NodeType nodeType) {
		super("Start", nodeType);
	}
}
