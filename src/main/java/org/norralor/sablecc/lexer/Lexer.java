/*
 * Turns a grammar file into tokens by matching the whole text, read into memory once, against a
 * table of rules, each tried only in the states it lists. peek builds one token and holds it in
 * next, so repeated peeks return the same token until next() takes it. A rule with a target state
 * switches the lexer after making its token and stores that token as the entry of the new state.
 * If input ends outside the normal state, the error is placed at that entry.
 */
package org.norralor.sablecc.lexer;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.norralor.sablecc.node.*;

/**
 * Reads a grammar file. It has five states, each named by a letter: n normal, p package,
 * g general block, d default value and r routing element. Blanks and comments are dropped.
 */
public class Lexer
{
  /**
   * Maker for tokens whose text never varies, so only the place is passed.
   */
  private interface Fixed
  {
    Token make(int line, int pos);
  }

  /**
   * Maker that also receives the matched text.
   */
  private interface Variable
  {
    Token make(String text, int line, int pos);
  }

  /**
   * One line of the token table: the pattern, how to make the token (null to drop it), the
   * states where it is recognised and the state it switches to (0 to stay).
   */
  private record Rule(Pattern pattern, Variable make, String states, char next)
  {
  }

  /**
   * Shared by the blank-skipping rule and the rule that starts a default value, where blanks after
   * '=' are taken into the start token.
   */
  private static final String BLANK = "[ \t\r\n\f]";

  // The longest match wins; at equal length the rule listed first wins, so fixed texts come
  // before the patterns and a char before a string.
  private static final Rule[] RULES = {
    fixed("Package", TPackage::new, "n", 'p'),
    fixed("Helpers", THelpers::new, "n"),
    fixed("States", TStates::new, "n"),
    fixed("Tokens", TTokens::new, "n"),
    fixed("Ignored", TIgnored::new, "n"),
    fixed("Productions", TProductions::new, "n"),
    fixed("Abstract", TAbstract::new, "n"),
    fixed("Syntax", TSyntax::new, "n"),
    fixed("Tree", TTree::new, "n"),
    fixed("New", TNew::new, "n"),
    fixed("Null", TNull::new, "n"),
    fixed("Control", TControl::new, "n"),
    fixed("Flow", TFlow::new, "n"),
    fixed("Graph", TGraph::new, "n"),
    fixed("Entry", TEntry::new, "n"),
    fixed("Exit", TExit::new, "n"),
    fixed("This", TThis::new, "n"),
    fixed("T", TTokenSpecifier::new, "n"),
    fixed("P", TProductionSpecifier::new, "n"),
    fixed("Node", TNodeTypeSpecifier::new, "n"),
    fixed("Token", TTokenTypeSpecifier::new, "n"),
    fixed("I", TInterfaceSpecifier::new, "n"),
    fixed("R", TRoutingSpecifier::new, "n"),
    fixed("R", TRoutingSpecifier::new, "g", 'r'),
    fixed("none", TCloneNone::new, "g"),
    fixed("shallow", TCloneShallow::new, "g"),
    fixed("deep", TCloneDeep::new, "g"),
    fixed("constant", TCloneConstant::new, "g"),
    fixed(".", TDot::new, "npgr"),
    fixed("..", TDDot::new, "nr"),
    fixed(";", TSemicolon::new, "ng"),
    fixed(";", TSemicolon::new, "p", 'n'),
    fixed(";", TSemicolon::new, "dr", 'g'),
    fixed("=", TEqual::new, "nr"),
    fixed("[", TLBkt::new, "ng"),
    fixed("]", TRBkt::new, "ng"),
    fixed("(", TLPar::new, "nr"),
    fixed(")", TRPar::new, "nr"),
    fixed("{", TLBrace::new, "n"),
    fixed("}", TRBrace::new, "n"),
    fixed("+", TPlus::new, "n"),
    fixed("-", TMinus::new, "n"),
    fixed("?", TQMark::new, "n"),
    fixed("*", TStar::new, "ngr"),
    fixed("/", TSlash::new, "n"),
    fixed("|", TBar::new, "nr"),
    fixed(",", TComma::new, "ng"),
    fixed("->", TArrow::new, "nr"),
    fixed(":", TColon::new, "n"),
    fixed("<", TLt::new, "g"),
    fixed(">", TGt::new, "g"),
    fixed("$", TDollar::new, "nr"),
    fixed("^", THat::new, "nr"),
    fixed("<-", TLtMinus::new, "nr"),
    fixed("<:", TLtColon::new, "n"),
    fixed("{:", TGeneralStart::new, "n", 'g'),
    fixed(":}", TGeneralEnd::new, "gdr", 'n'),
    pattern("[a-z][a-z0-9_]*", TId::new, "nr"),
    pattern("'[^\r\n]'", TChar::new, "n"),
    pattern("'[^'\r\n]+'", TString::new, "n"),
    pattern("[0-9]+", TDecChar::new, "n"),
    pattern("0[xX][0-9a-fA-F]+", THexChar::new, "n"),
    pattern("[A-Za-z_$][A-Za-z0-9_$]*", TPkgId::new, "p"),
    pattern("[A-Za-z_$][A-Za-z0-9_$]*", TGeneralTypename::new, "g"),
    pattern("[A-Z][A-Za-z0-9_$]*", TGeneralTypename::new, "r"),
    new Rule(Pattern.compile("=" + BLANK + "*"), TDefaultStart::new, "g", 'd'),
    // A Java string or char literal, a run of text, or a lone colon.
    pattern("\"([^\"\\\\\r\n]|\\\\.)*\"|'([^'\\\\\r\n]|\\\\.)*'|[^;\"':]+|:", TDefaultPart::new,
        "d"),
    pattern(BLANK + "+", null, "npgr"),
    pattern("//[^\r\n]*|/\\*(?s:.*?)\\*/", null, "npgr"),
  };

  /**
   * Index into entries and NAMES; the letters here, the NAMES strings and the entries slots must
   * stay in the same order.
   */
  private static final String STATES = "npgdr";
  private static final String[] NAMES = {
    "normal", "Package", "general block", "default value", "routing element"};

  private final PushbackReader in;
  /**
   * Null until the first peek, which reads the whole reader into it.
   */
  private String text;
  /**
   * Offset of the first character not yet matched.
   */
  private int index;
  private int line = 1;
  private int pos = 1;
  private char state = 'n';
  // The token that entered each state, where an unterminated construct is reported.
  private final Token[] entries = new Token[STATES.length()];
  /**
   * The token built by peek and not yet taken by next(); null when nothing is buffered.
   */
  private Token next;

  public Lexer(PushbackReader in)
  {
    this.in = in;
  }

  private static Rule fixed(String text, Fixed make, String states)
  {
    return fixed(text, make, states, (char) 0);
  }

  /**
   * Pattern.LITERAL makes texts such as ".", "*", "|" and "$" match as themselves. The wrapper
   * drops the matched text because a fixed token already knows it.
   */
  private static Rule fixed(String text, Fixed make, String states, char next)
  {
    return new Rule(Pattern.compile(text, Pattern.LITERAL), (t, line, pos) -> make.make(line, pos),
        states, next);
  }

  private static Rule pattern(String regex, Variable make, String states)
  {
    return new Rule(Pattern.compile(regex), make, states, (char) 0);
  }

  /**
   * Clearing the buffer makes the following call scan on from index.
   */
  public Token next() throws LexerException, IOException
  {
    Token token = peek();
    next = null;
    return token;
  }

  public Token peek() throws LexerException, IOException
  {
    if (text == null)
    {
      StringWriter all = new StringWriter();
      in.transferTo(all);
      text = all.toString();
    }

    while (next == null)
    {
      // At the end a new EOF is built each time, so calls after the end keep returning EOF.
      if (index == text.length())
      {
        if (state != 'n')
        {
          Token entry = entries[STATES.indexOf(state)];
          throw new LexerException(new EOF(entry.getLine(), entry.getPos()),
              "unterminated " + NAMES[STATES.indexOf(state)]);
        }

        next = new EOF(line, pos);
        break;
      }

      Rule best = null;
      // A rule wins only with a strictly longer match. A match of length zero never counts, and at
      // equal length the earlier rule is kept. In state n, for 'a', both TChar and TString match
      // three characters, and TChar, listed first, wins.
      int end = index;

      for (Rule rule : RULES)
      {
        if (rule.states().indexOf(state) < 0)
        {
          continue;
        }

        // lookingAt anchors the match at index but does not require it to reach the end of the
        // text.
        Matcher matcher = rule.pattern().matcher(text).region(index, text.length());

        if (matcher.lookingAt() && matcher.end() > end)
        {
          best = rule;
          end = matcher.end();
        }
      }

      if (best == null)
      {
        // No rule of the current state matches even one character here, so the error names that
        // character at the current place.
        throw new LexerException(new EOF(line, pos), "Unknown token: " + text.charAt(index));
      }

      // Rules without a maker drop their text. next stays null, so the loop goes on, and such
      // rules never change state.
      if (best.make() != null)
      {
        next = best.make().make(text.substring(index, end), line, pos);

        if (best.next() != 0)
        {
          state = best.next();
          // The token that switched state is kept as the entry of the new state, for the
          // unterminated error.
          entries[STATES.indexOf(state)] = next;
        }
      }

      // CR, LF and CR LF each end a line.
      for (; index < end; index++)
      {
        char c = text.charAt(index);

        // For "a\r\nb", the CR raises line and resets pos to 1. The LF after it matches neither
        // branch, so CR LF counts as a single line end. Any other character, a tab included, moves
        // pos by one.
        if (c == '\r' || c == '\n' && (index == 0 || text.charAt(index - 1) != '\r'))
        {
          line++;
          pos = 1;
        }
        else if (c != '\n')
        {
          pos++;
        }
      }
    }

    return next;
  }
}
