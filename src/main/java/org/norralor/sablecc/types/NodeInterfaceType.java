package org.norralor.sablecc.types;

/**
 * NodeInterface, implemented by Node and every interface under -nodeinterface.
 */
public class NodeInterfaceType extends AbstractInterfaceType {
	public NodeInterfaceType() {
		// The token is null because no grammar text declares this interface.
		super("NodeInterface", "NodeInterface", null);
	}
}
