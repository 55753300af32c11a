package org.norralor.sablecc.types;

/**
 * Token, the super class of every token; its kind enum is TokenEnum.
 */
public class TokenBaseType extends Type {
	public TokenBaseType(NodeType nodeType) {
		super("Token", nodeType);
	}

	@Override
	public boolean hasEnum() {
		// The enum lists the direct subtypes of Token.
		return true;
	}

	@Override
	public String getEnumClassName() {
		return "TokenEnum";
	}

	@Override
	public String getReferenceName() {
		// Generated comments refer to an instance as "token", not "node".
		return "token";
	}
}
