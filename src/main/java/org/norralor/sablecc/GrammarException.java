package org.norralor.sablecc;

import org.norralor.sablecc.node.Token;

/**
 * An error in the grammar; the start prints it with Errors.outputErrorMessage.
 */
public class GrammarException extends RuntimeException {
	private final Token token;

	public GrammarException(Token token, String msg) {
		super(msg);
		// The token may be null when the error has no place in the grammar.
		this.token = token;
	}

	public GrammarException(String msg) {
		// For errors with no place in the grammar; getToken then returns null.
		this(null, msg);
	}

	/** Where the error is, or null. */
	public Token getToken() {
		return token;
	}
}
