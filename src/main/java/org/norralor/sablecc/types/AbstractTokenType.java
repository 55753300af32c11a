package org.norralor.sablecc.types;

/**
 * A concrete token class: a token T.. or EOF. Text, line and pos are fields of Token, described by
 * the three shared elements below; getElems() holds only the extra fields.
 */
public abstract class AbstractTokenType extends AbstractTerminalType {
	/**
	 * One shared instance each, since they describe fields of Token itself. Not basic, so Element
	 * clones them shallow.
	 */
	private static final Element TEXT = new Element("text", new NamedType("String"), false);
	private static final Element LINE = new Element("line", new NamedType("int"), false);
	private static final Element POS = new Element("pos", new NamedType("int"), false);

	protected AbstractTokenType(String canonicalName, Type superType) {
		super(canonicalName, superType);
	}

	/** True when the token always has the same text, getText(). */
	public abstract boolean isFixed();

	/** The text of a fixed token, escaped for a Java string literal. */
	public abstract String getText();

	/** The name of the token in messages. */
	public abstract String getErrorName();

	public Element getTextElement() {
		return TEXT;
	}

	public Element getLineElement() {
		return LINE;
	}

	public Element getPosElement() {
		return POS;
	}

	@Override
	public String getReferenceName() {
		// Every token type is referred to by the same name, token, whatever its kind.
		return "token";
	}
}
