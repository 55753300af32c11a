package org.norralor.sablecc.types;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AAstElem;
import org.norralor.sablecc.node.ATokenTypeSpecifier;
import org.norralor.sablecc.node.ECloneType;
import org.norralor.sablecc.node.EUnOp;

/**
 * A child of an AST alternative, [name]:type op. Unnamed, it takes the name of its id (token or
 * node for Token and Node).
 */
public class AstElement extends TypeElement implements TypedTerm {
	private final AstAltType alt;
	private final AAstElem elem;
	private Type type;

	public AstElement(AstAltType alt, AAstElem elem) {
		// Name: the explicit name, else the id, else token or node for bare Token or Node. The
		// token kept is the name, else the id, so it is null for bare Token or Node.
		super(elem.getElemName() != null ? elem.getElemName().getText()
				: elem.getId() != null ? elem.getId().getText()
				: elem.getSpecifier() instanceof ATokenTypeSpecifier ? "token" : "node",
				elem.getElemName() != null ? elem.getElemName() : elem.getId());
		this.alt = alt;
		this.elem = elem;
	}

	public AstAltType getAlt() {
		return alt;
	}

	public EUnOp getUnOp() {
		return TransformInfo.unOp(elem.getUnOp());
	}

	/**
	 * The type the element refers to, resolved on first use (with its errors), so that it may name
	 * productions and alternatives declared later.
	 */
	@Override
	public Type getAstType() {
		// Cached after the first call, so resolveType runs and reports its errors only once.
		if (type == null) {
			type = GrammarSystem.resolveType(elem.getSpecifier(), elem.getId(), elem.getAltId())
					.getAstType();
		}
		return type;
	}

	/** The same as the AST type: an AST element is not transformed. */
	public Type getLowType() {
		return getAstType();
	}

	@Override
	public ExtendedType getElemType() {
		EUnOp op = getUnOp();
		// STAR gives a list that may be empty, PLUS a non-empty list, Q_MARK an optional single
		// node; no operator gives one required node.
		return new ExtendedType(getAstType(), op == EUnOp.STAR || op == EUnOp.PLUS,
				op == EUnOp.STAR || op == EUnOp.Q_MARK);
	}

	@Override
	public boolean isBasic() {
		return true;
	}

	/** Children are always deep-copied. */
	@Override
	public ECloneType getCloneType() {
		return ECloneType.DEEP;
	}
}
