package org.norralor.sablecc.types;

import org.norralor.sablecc.node.EUnOp;
import org.norralor.sablecc.node.PUnOp;
import org.norralor.sablecc.node.Token;

/**
 * A typed term of the transforms: its low type is what the term's own kind gives (a token, a
 * production of the Productions section, a New alternative), its AST type what it stands for in
 * the AST, and its unOp its multiplicity.
 */
public class TransformInfo implements TypedTerm {
	private final Token token;
	private final Type lowType;
	private final Type astType;
	private final EUnOp unOp;

	/**
	 * lowType and astType may be null when a subclass overrides their getters.
	 */
	public TransformInfo(Token token, Type lowType, Type astType, EUnOp unOp) {
		this.token = token;
		this.lowType = lowType;
		this.astType = astType;
		this.unOp = unOp;
	}

	/** NONE for a missing operator. */
	static EUnOp unOp(PUnOp op) {
		return op == null ? EUnOp.NONE : op.kindPUnOp();
	}

	public Token getToken() {
		return token;
	}

	public Type getLowType() {
		return lowType;
	}

	@Override
	public Type getAstType() {
		return astType;
	}

	public EUnOp getUnOp() {
		return unOp;
	}

	/** The AST type and operator, as in messages: PExp* */
	public String getTypeName() {
		// For example, PExp with STAR gives PExp*, and NONE adds nothing. The switch names every
		// EUnOp constant, so adding a constant breaks compilation here.
		return getAstType().getCanonicalName() + switch (getUnOp()) {
		case NONE -> "";
		case Q_MARK -> "?";
		case PLUS -> "+";
		case STAR -> "*";
		};
	}
}
