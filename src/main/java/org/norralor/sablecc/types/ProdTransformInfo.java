package org.norralor.sablecc.types;

import org.norralor.sablecc.node.AProdElem;

/**
 * One element of a production transform {-> ...}; its types are those of the typed term it
 * resolves to, set by setTypedTerm.
 */
public class ProdTransformInfo extends TransformInfo {
	private TypedTerm typedTerm;

	public ProdTransformInfo(ProdInfo prod, AProdElem elem) {
		// Named by the element name when written, else by the production id. Both types are left
		// null; the getters read them from the typed term.
		super(elem.getElemName() != null ? elem.getElemName() : elem.getId(), null, null,
				unOp(elem.getUnOp()));
	}

	public void setTypedTerm(TypedTerm typedTerm) {
		this.typedTerm = typedTerm;
	}

	@Override
	public Type getLowType() {
		// setTypedTerm must run first, or this throws NullPointerException.
		return typedTerm.getAstType();
	}

	@Override
	public Type getAstType() {
		return typedTerm.getAstType();
	}
}
