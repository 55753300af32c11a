package org.norralor.sablecc.types;

import org.norralor.sablecc.node.ARoutingElem;
import org.norralor.sablecc.node.ECloneType;

/**
 * A routing field R type name = route; its value is computed by the route, so it has no setter.
 */
public class RoutingElement extends GeneralElement {
	private final Type owner;
	private String route;

	public RoutingElement(ARoutingElem elem, Type owner) {
		super(elem);
		this.owner = owner;
	}

	/** The type whose block declares the field. */
	public Type getOwner() {
		return owner;
	}

	/** The Java expression of the route, a node.Route (ResolveRoutingIds). */
	public void setRoute(String route) {
		this.route = route;
	}

	@Override
	public boolean isAssignable() {
		// Never assignable, whatever clone type the grammar wrote.
		return false;
	}

	/** Printed as a constant: no field, and the getter evaluates the route from this node. */
	@Override
	public ECloneType getCloneType() {
		return ECloneType.CONSTANT;
	}

	@Override
	public String getDefaultValue() {
		// For example, a list of PExp with route r gives Route.all(this, PExp.class, r). setRoute
		// must run first, or the text reads null.
		return "Route." + (getElemType().isList() ? "all" : "one") + "(this, " + getElemTypeName()
				+ ".class, " + route + ")";
	}
}
