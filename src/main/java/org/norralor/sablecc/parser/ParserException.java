package org.norralor.sablecc.parser;

import org.norralor.sablecc.node.Token;

/**
 * A parse error that keeps the offending token, so its place can be reported.
 */
public class ParserException extends Exception
{
  // Marks the place of the error: the token that was found where another was expected.
  private final Token token;

  public ParserException(Token token, String message)
  {
    super(message);
    this.token = token;
  }

  public Token getToken()
  {
    return token;
  }
}
