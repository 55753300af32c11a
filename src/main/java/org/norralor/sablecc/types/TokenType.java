package org.norralor.sablecc.types;

import java.util.List;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.ResolveIds;
import org.norralor.sablecc.node.ATokenDef;
import org.norralor.sablecc.node.EUnOp;
import org.norralor.sablecc.node.Token;

/**
 * A token of the Tokens section, generated as T+canonical name.
 */
public class TokenType extends AbstractTokenType {
	private final ATokenDef def;
	private final List<TransformInfo> transformInfo;
	private boolean ignored;
	/**
	 * Set from outside. getText is meaningful only when this is true.
	 */
	private boolean fixed;
	private String errorName;

	/** index: the token's number in declaration order (kept by no member yet). */
	public TokenType(ATokenDef def, int index) {
		super("T" + GrammarSystem.createCanonicalName(def.getId().getText()),
				GrammarSystem.getTokenBaseType());
		this.def = def;
		// This is a derived default; setErrorName may replace it later.
		this.errorName = GrammarSystem.createErrorName(def.getId().getText());
		// a token is never transformed: it stands for itself
		this.transformInfo = List.of(new TransformInfo(def.getId(), this, this, EUnOp.NONE));
	}

	public Token getToken() {
		return def.getId();
	}

	public List<TransformInfo> getTransformInfo() {
		return transformInfo;
	}

	public boolean isIgnored() {
		return ignored;
	}

	public void setIgnored() {
		ignored = true;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	@Override
	public boolean isFixed() {
		return fixed;
	}

	/** Fixed means the expression is one string or one quoted char, whose text this is. */
	@Override
	public String getText() {
		// Backslashes are escaped before quotes. Otherwise the backslash added before each quote
		// would be doubled. For example, a"b\ becomes a\"b\\.
		return ResolveIds.fixedText(def.getRegExp()).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}

	@Override
	public String getErrorName() {
		return errorName;
	}

	@Override
	public String getEnumName() {
		return GrammarSystem.createEnumName(def.getId().getText());
	}
}
