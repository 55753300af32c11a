package org.norralor.sablecc.types;

/**
 * Node, the super class of every node.
 */
public class NodeType extends Type {
	public NodeType(NamedType objectType) {
		// The constructor registers Node in the given Object type's getSubTypes.
		super("Node", objectType);
	}
}
