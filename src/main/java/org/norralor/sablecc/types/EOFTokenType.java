package org.norralor.sablecc.types;

/**
 * EOF, the token at the end of input: fixed, with empty text.
 */
public class EOFTokenType extends AbstractTokenType {
	public EOFTokenType(TokenBaseType tokenBaseType) {
		super("EOF", tokenBaseType);
	}

	@Override
	public boolean isFixed() {
		return true;
	}

	@Override
	public String getText() {
		// Every EOF token has the same text, "", so it is fixed.
		return "";
	}

	@Override
	public String getErrorName() {
		return "EOF";
	}

	@Override
	public String getEnumName() {
		return "_EOF_";
	}
}
