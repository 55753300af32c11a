package org.norralor.sablecc.lexer;

import org.norralor.sablecc.node.Token;

/**
 * The token only marks a position; the lexer passes an EOF built at that place.
 */
public class LexerException extends Exception
{
  // Marks the place of the error: the bad character or the start of the unterminated construct.
  private final Token token;

  public LexerException(Token token, String message)
  {
    super(message);
    this.token = token;
  }

  public Token getToken()
  {
    return token;
  }
}
