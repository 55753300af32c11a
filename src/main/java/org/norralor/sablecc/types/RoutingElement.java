package org.norralor.sablecc.types;

import org.norralor.sablecc.node.ARoutingElem;

/**
 * A routing field R type name = route; its value is computed by the route, so it has no setter.
 */
public class RoutingElement extends GeneralElement {
	public RoutingElement(ARoutingElem elem) {
		super(elem);
	}

	@Override
	public boolean isAssignable() {
		return false;
	}
}
