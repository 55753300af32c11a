/*
 * Parses a grammar file into the node tree by recursive descent, one method per construct, with
 * grammar reading the sections in a fixed order. The field token always holds the next unread
 * token. parse primes it, is and at test it, take and option consume it by pulling the next one
 * from the lexer, and error builds a ParserException naming the expected kinds through TEXTS.
 * Loops over a section's definitions stop at any token in SECTIONS, while BASIC, ELEM, TERM and
 * FIELD hold the tokens that may start one more item of a list. Only alt looks past the current
 * token, through lexer.peek.
 */
package org.norralor.sablecc.parser;

import static org.norralor.sablecc.node.TokenEnum.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.norralor.sablecc.Errors;
import org.norralor.sablecc.lexer.Lexer;
import org.norralor.sablecc.lexer.LexerException;
import org.norralor.sablecc.node.*;

/**
 * Reads a grammar file by recursive descent, one method per rule of the grammar language. One
 * token of look-ahead decides every choice except the start of an alternative, see alt().
 */
public class Parser
{
  // The text of each fixed token, for the messages.
  private static final Map<TokenEnum, String> TEXTS = new EnumMap<>(TokenEnum.class);

  /**
   * Fills TEXTS from pairs of enum name and spelling, so name(DOT) gives '.'. The split is on
   * single spaces, so no spelling may contain one.
   */
  static
  {
    String[] pairs = ("PACKAGE Package HELPERS Helpers STATES States TOKENS Tokens IGNORED Ignored "
        + "PRODUCTIONS Productions ABSTRACT Abstract SYNTAX Syntax TREE Tree NEW New NULL Null "
        + "CONTROL Control FLOW Flow GRAPH Graph ENTRY Entry EXIT Exit THIS This "
        + "TOKENSPECIFIER T PRODUCTIONSPECIFIER P NODETYPESPECIFIER Node TOKENTYPESPECIFIER Token "
        + "INTERFACESPECIFIER I ROUTINGSPECIFIER R CLONENONE none CLONESHALLOW shallow "
        + "CLONEDEEP deep CLONECONSTANT constant DOT . DDOT .. SEMICOLON ; EQUAL = LBKT [ RBKT ] "
        + "LPAR ( RPAR ) LBRACE { RBRACE } PLUS + MINUS - QMARK ? STAR * BAR | COMMA , SLASH / "
        + "ARROW -> COLON : LT < GT > DOLLAR $ HAT ^ LTMINUS <- LTCOLON <: GENERALSTART {: "
        + "GENERALEND :}").split(" ");

    for (int i = 0; i < pairs.length; i += 2)
    {
      TEXTS.put(TokenEnum.valueOf(pairs[i]), pairs[i + 1]);
    }
  }

  // The tokens that end a section: the section keywords and the end of the file.
  private static final Set<TokenEnum> SECTIONS =
      EnumSet.of(PACKAGE, HELPERS, STATES, TOKENS, IGNORED, PRODUCTIONS, ABSTRACT, CONTROL, _EOF_);
  /**
   * Tokens that can start a basic; regExp keeps adding unary expressions while one of them comes
   * next.
   */
  private static final Set<TokenEnum> BASIC = EnumSet.of(CHAR, DECCHAR, HEXCHAR, LBKT, STRING, ID,
      LPAR);
  /**
   * Tokens that can start an element: a name bracket, a specifier or an id.
   */
  private static final Set<TokenEnum> ELEM = EnumSet.of(LBKT, TOKENSPECIFIER, PRODUCTIONSPECIFIER,
      ID, TOKENTYPESPECIFIER, NODETYPESPECIFIER);
  /**
   * Tokens that can start a transform term; alt reads terms while one of them comes next.
   */
  private static final Set<TokenEnum> TERM = EnumSet.of(NEW, LBKT, NULL, TOKENSPECIFIER,
      PRODUCTIONSPECIFIER, ID);
  /**
   * Tokens that can start a routing operand; fieldConcat keeps concatenating while one comes next,
   * LPAR included so a parenthesised group can follow.
   */
  private static final Set<TokenEnum> FIELD = EnumSet.of(LPAR, ID, DDOT, LTMINUS, ARROW, HAT,
      DOLLAR);

  private final Lexer lexer;
  // The next token, not yet taken.
  private Token token;

  public Parser(Lexer lexer)
  {
    this.lexer = lexer;
  }

  /**
   * Reads the first token before any rule runs; after the grammar, anything but EOF is reported as
   * expecting EOF.
   */
  public Start parse() throws ParserException, LexerException, IOException
  {
    token = lexer.next();
    AGrammar grammar = grammar();
    return new Start(grammar, take(_EOF_));
  }

  private AGrammar grammar() throws ParserException, LexerException, IOException
  {
    List<TPkgId> pkg = new ArrayList<>();

    // Package a.b.c; the names are PKGID tokens separated by dots.
    if (option(PACKAGE) != null)
    {
      do
      {
        pkg.add(take(PKGID));
      }
      while (option(DOT) != null);

      take(SEMICOLON);
    }

    // Each section is optional but read only in this order. With Tokens before Helpers, helpers is
    // skipped and tokens stops at 'Helpers'. No later test matches it, so take(_EOF_) in parse
    // reports expecting EOF, found 'Helpers'.
    AHelpers helpers = is(HELPERS) ? helpers() : null;
    AStates states = is(STATES) ? states() : null;
    ATokens tokens = is(TOKENS) ? tokens() : null;
    AIgnTokens ignTokens = is(IGNORED) ? ignTokens() : null;
    AProductions productions = is(PRODUCTIONS) ? productions() : null;
    AAst ast = is(ABSTRACT) ? ast() : null;
    ACfg cfg = is(CONTROL) ? cfg() : null;
    return new AGrammar(pkg, helpers, states, tokens, ignTokens, productions, ast, cfg);
  }

  // --- Helpers, States, Tokens, Ignored Tokens

  private AHelpers helpers() throws ParserException, LexerException, IOException
  {
    take(HELPERS);
    List<PHelperDef> defs = new ArrayList<>();

    // SECTIONS holds EOF too, so the loop also ends at the end of the file; any other token must
    // start a definition id = regexp ;.
    while (!at(SECTIONS))
    {
      TId id = take(ID);
      take(EQUAL);
      ARegExp regExp = regExp();
      take(SEMICOLON);
      defs.add(new AHelperDef(id, regExp));
    }

    return new AHelpers(defs);
  }

  private AStates states() throws ParserException, LexerException, IOException
  {
    // At least one id, separated by commas, then ';'.
    take(STATES);
    List<TId> ids = ids();
    take(SEMICOLON);
    return new AStates(ids);
  }

  private ATokens tokens() throws ParserException, LexerException, IOException
  {
    take(TOKENS);
    List<PTokenDef> defs = new ArrayList<>();

    while (!at(SECTIONS))
    {
      // A token may start with a state list in braces; a slash after its regular expression
      // introduces the look-ahead expression.
      AStateList stateList = is(LBRACE) ? stateList() : null;
      TId id = take(ID);
      take(EQUAL);
      ARegExp regExp = regExp();
      TSlash slash = option(SLASH);
      ARegExp lookAhead = slash != null ? regExp() : null;
      take(SEMICOLON);
      defs.add(new ATokenDef(stateList, id, regExp, slash, lookAhead));
    }

    return new ATokens(defs);
  }

  private AStateList stateList() throws ParserException, LexerException, IOException
  {
    // { s1 -> t1, s2 }: each state may carry a transition.
    take(LBRACE);
    TId id = take(ID);
    ATransition transition = transition();
    List<PStateListTail> tails = new ArrayList<>();

    while (option(COMMA) != null)
    {
      TId tailId = take(ID);
      tails.add(new AStateListTail(tailId, transition()));
    }

    take(RBRACE);
    return new AStateList(id, transition, tails);
  }

  private ATransition transition() throws ParserException, LexerException, IOException
  {
    // Null when no arrow follows; otherwise the id after the arrow.
    return option(ARROW) != null ? new ATransition(take(ID)) : null;
  }

  private AIgnTokens ignTokens() throws ParserException, LexerException, IOException
  {
    take(IGNORED);
    take(TOKENS);
    // Ignored Tokens ; with no ids gives an empty list, not null.
    List<TId> ids = is(ID) ? ids() : new ArrayList<>();
    take(SEMICOLON);
    return new AIgnTokens(ids);
  }

  // id (',' id)*
  private List<TId> ids() throws ParserException, LexerException, IOException
  {
    List<TId> ids = new ArrayList<>();

    do
    {
      ids.add(take(ID));
    }
    while (option(COMMA) != null);

    return ids;
  }

  private ARegExp regExp() throws ParserException, LexerException, IOException
  {
    List<PConcat> concats = new ArrayList<>();

    do
    {
      List<PUnExp> unExps = new ArrayList<>();

      // A concatenation may be empty: for a = ; the loop adds nothing and the expression holds one
      // empty concatenation, and each '|' starts another.
      while (at(BASIC))
      {
        PBasic basic = basic();
        // unOp never returns null, so every unary expression carries an operator node.
        unExps.add(new AUnExp(basic, unOp()));
      }

      concats.add(new AConcat(unExps));
    }
    while (option(BAR) != null);

    return new ARegExp(concats);
  }

  private PBasic basic() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case CHAR:
    case DECCHAR:
    case HEXCHAR:
      return new ACharBasic(character());
    case LBKT:
      return new ASetBasic(set());
    case STRING:
      return new AStringBasic(take(STRING));
    case ID:
      return new AIdBasic(take(ID));
    // Parentheses nest a whole regular expression.
    case LPAR:
      take(LPAR);
      ARegExp regExp = regExp();
      take(RPAR);
      return new ARegExpBasic(regExp);
    default:
      throw error(CHAR, DECCHAR, HEXCHAR, LBKT, STRING, ID, LPAR);
    }
  }

  private PChar character() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case CHAR:
      return new ACharChar(take(CHAR));
    case DECCHAR:
      return new ADecChar(take(DECCHAR));
    case HEXCHAR:
      return new AHexChar(take(HEXCHAR));
    default:
      throw error(CHAR, DECCHAR, HEXCHAR);
    }
  }

  // '[' is left-factored: a first basic, then '..' after a single char makes an interval, '+' or
  // '-' an operation.
  private PSet set() throws ParserException, LexerException, IOException
  {
    take(LBKT);
    PBasic left = basic();

    // An interval needs a single character on the left, as in ['a'..'z']. Any other left side, or
    // a character without '..', must be followed by + or - and a second basic, as in [letter -
    // 'x'].
    if (left instanceof ACharBasic && option(DDOT) != null)
    {
      PChar right = character();
      take(RBKT);
      return new AIntervalSet(((ACharBasic) left).getChar(), right);
    }

    PBinOp binOp;

    switch (token.kindToken())
    {
    case PLUS:
      take(PLUS);
      binOp = new APlusBinOp();
      break;
    case MINUS:
      take(MINUS);
      binOp = new AMinusBinOp();
      break;
    default:
      throw error(PLUS, MINUS);
    }

    PBasic right = basic();
    take(RBKT);
    return new AOperationSet(left, binOp, right);
  }

  // An absent operator is ANoneUnOp, never null.
  private PUnOp unOp() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case STAR:
      return new AStarUnOp(take(STAR));
    case QMARK:
      return new AQMarkUnOp(take(QMARK));
    case PLUS:
      return new APlusUnOp(take(PLUS));
    default:
      return new ANoneUnOp();
    }
  }

  // --- Productions

  private AProductions productions() throws ParserException, LexerException, IOException
  {
    take(PRODUCTIONS);
    List<PProd> prods = new ArrayList<>();

    while (!at(SECTIONS))
    {
      TId id = take(ID);
      TArrow arrow = null;
      List<PProdElem> transform = new ArrayList<>();

      // The optional production transform {-> elems} is read with elem(false) and its children
      // moved into AProdElem nodes; without it arrow stays null and the list empty.
      if (option(LBRACE) != null)
      {
        arrow = take(ARROW);

        while (at(ELEM))
        {
          AAstElem e = elem(false);
          transform.add(new AProdElem(e.getElemName(), e.getSpecifier(), e.getId(), e.getAltId(),
              e.getUnOp()));
        }

        take(RBRACE);
      }

      take(EQUAL);
      List<PAlt> alts = new ArrayList<>();

      // At least one alternative, separated by '|', even an empty one.
      do
      {
        alts.add(alt());
      }
      while (option(BAR) != null);

      take(SEMICOLON);
      prods.add(new AProd(id, arrow, transform, alts));
    }

    return new AProductions(prods);
  }

  private AAlt alt() throws ParserException, LexerException, IOException
  {
    TId name = null;

    // The only choice that needs two tokens: '{' '->' starts the transform of an empty
    // alternative, any other '{' its name.
    if (is(LBRACE) && lexer.peek().kindToken() != ARROW)
    {
      take(LBRACE);
      name = take(ID);
      take(RBRACE);
    }

    // Elements follow while the token can start one; none gives an empty alternative.
    List<PAltElem> elems = new ArrayList<>();

    while (at(ELEM))
    {
      AAstElem e = elem(false);
      elems.add(new AAltElem(e.getElemName(), e.getSpecifier(), e.getId(), e.getAltId(),
          e.getUnOp()));
    }

    AAltTransform transform = null;

    // A transform is '{' '->' terms '}'; {->} gives a transform with no terms, while no braces
    // leave transform null.
    if (is(LBRACE))
    {
      TLBrace lBrace = take(LBRACE);
      take(ARROW);
      List<PTerm> terms = new ArrayList<>();

      while (at(TERM))
      {
        terms.add(term());
      }

      transform = new AAltTransform(lBrace, terms, take(RBRACE));
    }

    return new AAlt(name, elems, transform);
  }

  /**
   * An element, built as an AAstElem; the callers for Productions move its children into an
   * AAltElem or AProdElem. Only an AST element may be named with "[name]=".
   */
  private AAstElem elem(boolean ast) throws ParserException, LexerException, IOException
  {
    TId name = null;
    TEqual equal = null;

    // For an AST element '[name]=' is also accepted and kept in equal; elsewhere the name must be
    // followed by ':', and '=' is reported as expecting ':'.
    if (option(LBKT) != null)
    {
      name = take(ID);
      take(RBKT);

      if (ast && is(EQUAL))
      {
        equal = take(EQUAL);
      }
      else
      {
        take(COLON);
      }
    }

    // After Token and Node, a name and a suffix are accepted only so that the checks can report
    // them.
    boolean type = is(TOKENTYPESPECIFIER) || is(NODETYPESPECIFIER);
    PSpecifier specifier = specifier();
    TId id = null;
    TId altId = null;

    // Without Token or Node the id is required; after them it is read only when a dot follows.
    if (!type || option(DOT) != null)
    {
      id = take(ID);
      altId = suffix();
    }

    return new AAstElem(name, equal, specifier, id, altId, unOp());
  }

  // "T." or "P." (the dot is taken), "Token", "Node", or null.
  private PSpecifier specifier() throws ParserException, LexerException, IOException
  {
    PSpecifier specifier;

    switch (token.kindToken())
    {
    case TOKENSPECIFIER:
      specifier = new ATokenSpecifier(take(TOKENSPECIFIER));
      break;
    case PRODUCTIONSPECIFIER:
      specifier = new AProductionSpecifier(take(PRODUCTIONSPECIFIER));
      break;
    case TOKENTYPESPECIFIER:
      return new ATokenTypeSpecifier(take(TOKENTYPESPECIFIER));
    case NODETYPESPECIFIER:
      return new ANodeTypeSpecifier(take(NODETYPESPECIFIER));
    default:
      return null;
    }

    // Only T and P reach this point, so only they need the dot; Token and Node have returned
    // without one.
    take(DOT);
    return specifier;
  }

  // ('.' id)?
  private TId suffix() throws ParserException, LexerException, IOException
  {
    return option(DOT) != null ? take(ID) : null;
  }

  private PTerm term() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case NEW:
      take(NEW);
      AProdName name = prodName();
      // Java evaluates arguments left to right, so take(LPAR) consumes '(' before params reads the
      // terms and the ')'.
      return new ANewTerm(name, take(LPAR), params());
    case LBKT:
      TLBkt lBkt = take(LBKT);
      List<PListTerm> terms = new ArrayList<>();

      // [ ] gives an empty list term; otherwise list terms separated by commas.
      if (!is(RBKT))
      {
        do
        {
          terms.add(listTerm());
        }
        while (option(COMMA) != null);
      }

      take(RBKT);
      return new AListTerm(lBkt, terms);
    case NULL:
      take(NULL);
      return new ANullTerm();
    case TOKENSPECIFIER:
    case PRODUCTIONSPECIFIER:
    case ID:
      // A simple term is an optional T. or P., an id and an optional .id.
      PSpecifier specifier = specifier();
      TId id = take(ID);
      return new ASimpleTerm(specifier, id, suffix());
    default:
      throw error(NEW, LBKT, NULL, TOKENSPECIFIER, PRODUCTIONSPECIFIER, ID);
    }
  }

  private PListTerm listTerm() throws ParserException, LexerException, IOException
  {
    // A list item may not itself be a list or Null, so only new and simple terms are accepted.
    switch (token.kindToken())
    {
    case NEW:
      take(NEW);
      AProdName name = prodName();
      return new ANewListTerm(name, take(LPAR), params());
    case TOKENSPECIFIER:
    case PRODUCTIONSPECIFIER:
    case ID:
      PSpecifier specifier = specifier();
      TId id = take(ID);
      return new ASimpleListTerm(specifier, id, suffix());
    default:
      throw error(NEW, TOKENSPECIFIER, PRODUCTIONSPECIFIER, ID);
    }
  }

  private AProdName prodName() throws ParserException, LexerException, IOException
  {
    TId id = take(ID);
    // The production name may carry a dotted suffix.
    return new AProdName(id, suffix());
  }

  // The terms after '(', up to and with ')'.
  private List<PTerm> params() throws ParserException, LexerException, IOException
  {
    List<PTerm> params = new ArrayList<>();

    if (!is(RPAR))
    {
      do
      {
        params.add(term());
      }
      while (option(COMMA) != null);
    }

    take(RPAR);
    return params;
  }

  // --- Abstract Syntax Tree

  private AAst ast() throws ParserException, LexerException, IOException
  {
    // The section header is three keywords: Abstract Syntax Tree.
    take(ABSTRACT);
    take(SYNTAX);
    take(TREE);
    List<PAstDecl> decls = new ArrayList<>();

    while (!at(SECTIONS))
    {
      decls.add(astDecl());
    }

    return new AAst(decls);
  }

  private PAstDecl astDecl() throws ParserException, LexerException, IOException
  {
    List<TId> interfaces = new ArrayList<>();
    PAstDecl decl;

    switch (token.kindToken())
    {
    case ID:
      // After the id come an optional <: list whose first name may be a super production, the
      // blocks, then alternatives after '='; without '=' the list of alternatives stays empty.
      TId id = take(ID);
      TId superProd = supers(interfaces, true);
      List<PElem> elems = blocks();
      List<PAstAlt> alts = new ArrayList<>();

      if (option(EQUAL) != null)
      {
        do
        {
          alts.add(astAlt());
        }
        while (option(BAR) != null);
      }

      decl = new AProdAstDecl(id, superProd, interfaces, elems, alts);
      break;
    case INTERFACESPECIFIER:
      // An I.name declaration takes only interfaces after <:, never a super production.
      TId name = iface();
      supers(interfaces, false);
      decl = new AInterfaceAstDecl(name, interfaces, blocks());
      break;
    case TOKENSPECIFIER:
      ATokenSpecifier specifier = new ATokenSpecifier(take(TOKENSPECIFIER));
      take(DOT);
      TId tokenId = take(ID);
      supers(interfaces, false);
      decl = new ATokenAstDecl(specifier, tokenId, interfaces, blocks());
      break;
    case NODETYPESPECIFIER:
      ANodeTypeSpecifier node = new ANodeTypeSpecifier(take(NODETYPESPECIFIER));
      supers(interfaces, false);
      decl = new ANodeTypeAstDecl(node, interfaces, blocks());
      break;
    case TOKENTYPESPECIFIER:
      ATokenTypeSpecifier type = new ATokenTypeSpecifier(take(TOKENTYPESPECIFIER));
      supers(interfaces, false);
      decl = new ATokenTypeAstDecl(type, interfaces, blocks());
      break;
    case ROUTINGSPECIFIER:
      // R id = routing expression.
      take(ROUTINGSPECIFIER);
      TId route = take(ID);
      take(EQUAL);
      decl = new ARoutingAstDecl(route, fieldExp());
      break;
    default:
      throw error(ID, INTERFACESPECIFIER, TOKENSPECIFIER, NODETYPESPECIFIER, TOKENTYPESPECIFIER,
          ROUTINGSPECIFIER);
    }

    // Every declaration kind ends with ';'.
    take(SEMICOLON);
    return decl;
  }

  /**
   * Reads "<: I.a, I.b" into interfaces. For a production the first name may instead be a super
   * production, which is returned.
   */
  private TId supers(List<TId> interfaces, boolean prod)
      throws ParserException, LexerException, IOException
  {
    TId superProd = null;

    if (option(LTCOLON) != null)
    {
      // Only the first position may hold a super production: in <: base, I.a the id base is
      // returned, and every later name must be I.name.
      if (prod && is(ID))
      {
        superProd = take(ID);
      }
      else
      {
        interfaces.add(iface());
      }

      while (option(COMMA) != null)
      {
        interfaces.add(iface());
      }
    }

    return superProd;
  }

  // I.name
  private TId iface() throws ParserException, LexerException, IOException
  {
    take(INTERFACESPECIFIER);
    take(DOT);
    return take(ID);
  }

  private AAstAlt astAlt() throws ParserException, LexerException, IOException
  {
    TId name = null;

    // An AST alternative may be named {name}, may list interfaces but no super production, and its
    // elements may use '[name]='.
    if (option(LBRACE) != null)
    {
      name = take(ID);
      take(RBRACE);
    }

    List<TId> interfaces = new ArrayList<>();
    supers(interfaces, false);
    List<AAstElem> elems = new ArrayList<>();

    while (at(ELEM))
    {
      elems.add(elem(true));
    }

    return new AAstAlt(name, interfaces, elems, blocks());
  }

  // --- General blocks

  // The fields of the general blocks '{:' ... ':}' that follow.
  private List<PElem> blocks() throws ParserException, LexerException, IOException
  {
    List<PElem> elems = new ArrayList<>();

    // Consecutive blocks are merged into one list; an empty block {: :} adds nothing.
    while (option(GENERALSTART) != null)
    {
      while (!is(GENERALEND))
      {
        elems.add(generalElem());
      }

      take(GENERALEND);
    }

    return elems;
  }

  private PElem generalElem() throws ParserException, LexerException, IOException
  {
    // The first token is kept so that a clone type on a routing element is reported where the
    // element starts.
    Token start = token;
    PCloneType cloneType = cloneType();

    if (is(ROUTINGSPECIFIER))
    {
      // A routing element has no clone type.
      if (cloneType != null)
      {
        // Reported through Errors at the element's first token.
        Errors.errorRoutingCloneType(start);
      }

      take(ROUTINGSPECIFIER);
      AGeneralType type = generalType();
      TStar star = option(STAR);
      TId name = take(ID);
      take(EQUAL);
      ARoutingInitializer initializer = new ARoutingInitializer(fieldExp());
      take(SEMICOLON);
      return new ARoutingElem(type, star, name, initializer);
    }

    AGeneralType type = generalType();
    TStar star = option(STAR);
    // A plain field's name is a GENERALTYPENAME token, while a routing element's name is an ID.
    TGeneralTypename name = take(GENERALTYPENAME);
    ADefaultInitializer initializer = null;

    // A default initializer is a DEFAULTSTART token followed by any number of DEFAULTPART tokens,
    // kept as they are.
    if (is(DEFAULTSTART))
    {
      TDefaultStart defaultStart = take(DEFAULTSTART);
      List<TDefaultPart> parts = new ArrayList<>();

      while (is(DEFAULTPART))
      {
        parts.add(take(DEFAULTPART));
      }

      initializer = new ADefaultInitializer(defaultStart, parts);
    }

    take(SEMICOLON);
    return new AElem(cloneType, type, star, name, initializer);
  }

  private PCloneType cloneType() throws ParserException, LexerException, IOException
  {
    // None, shallow, deep or constant; null when the element has no clone type.
    switch (token.kindToken())
    {
    case CLONENONE:
      return new ANoneCloneType(take(CLONENONE));
    case CLONESHALLOW:
      return new AShallowCloneType(take(CLONESHALLOW));
    case CLONEDEEP:
      return new ADeepCloneType(take(CLONEDEEP));
    case CLONECONSTANT:
      return new AConstantCloneType(take(CLONECONSTANT));
    default:
      return null;
    }
  }

  // name ('.' name)* ('<' type (',' type)* '>')? ('[' ']')*
  private AGeneralType generalType() throws ParserException, LexerException, IOException
  {
    List<TGeneralTypename> names = new ArrayList<>();

    do
    {
      names.add(take(GENERALTYPENAME));
    }
    while (option(DOT) != null);

    List<PGeneralType> generics = new ArrayList<>();

    // Generic arguments nest by recursion, so Map<String, List<X>>[] gives the name Map, two
    // generics and one array bracket.
    if (option(LT) != null)
    {
      do
      {
        generics.add(generalType());
      }
      while (option(COMMA) != null);

      take(GT);
    }

    List<TLBkt> arrays = new ArrayList<>();

    while (is(LBKT))
    {
      // Only the '[' of each pair is kept; the ']' is checked and dropped.
      arrays.add(take(LBKT));
      take(RBKT);
    }

    return new AGeneralType(names, generics, arrays);
  }

  // --- Routing expressions: union below concatenation below Kleene star, all left-associative.

  private PFieldExp fieldExp() throws ParserException, LexerException, IOException
  {
    // Union binds loosest: a b | c* parses as union(concat(a, b), kleene(c)).
    PFieldExp exp = fieldConcat();

    while (option(BAR) != null)
    {
      exp = new AUnionFieldExp(exp, fieldConcat());
    }

    return exp;
  }

  private PFieldExp fieldConcat() throws ParserException, LexerException, IOException
  {
    PFieldExp exp = fieldKleene();

    while (at(FIELD))
    {
      exp = new AConcatFieldExp(exp, fieldKleene());
    }

    return exp;
  }

  private PFieldExp fieldKleene() throws ParserException, LexerException, IOException
  {
    PFieldExp exp;

    if (option(LPAR) != null)
    {
      exp = fieldExp();
      take(RPAR);
    }
    else
    {
      exp = new AAtomicFieldExp(fieldSymbol());
    }

    // Each further star wraps again: a** gives kleene(kleene(a)).
    while (option(STAR) != null)
    {
      exp = new AKleeneFieldExp(exp);
    }

    return exp;
  }

  private PFieldSymbol fieldSymbol() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case ID:
      TId type = take(ID);
      // An id followed by a dot reads as id.id; left-to-right argument order takes the dot before
      // the second id.
      return is(DOT) ? new AVariantFieldSymbol(type, take(DOT), take(ID))
          : new ATypeFieldSymbol(type);
    case DDOT:
      return new AParentFieldSymbol(take(DDOT));
    case LTMINUS:
      return new AParentAFieldSymbol(take(LTMINUS), take(ID));
    case ARROW:
      return new AAChildFieldSymbol(take(ARROW), take(ID));
    case HAT:
      return new ARootFieldSymbol(take(HAT));
    case DOLLAR:
      return new ALeafFieldSymbol(take(DOLLAR));
    default:
      throw error(LPAR, ID, DDOT, LTMINUS, ARROW, HAT, DOLLAR);
    }
  }

  // --- Control Flow Graph

  private ACfg cfg() throws ParserException, LexerException, IOException
  {
    take(CONTROL);
    take(FLOW);
    take(GRAPH);
    List<ACfgProd> prods = new ArrayList<>();

    while (!at(SECTIONS))
    {
      TId prod = take(ID);
      ACfgAstAlt alt = new ACfgAstAlt(prod, suffix());
      take(LBRACE);
      ACfgNew cfgNew = null;

      // An entry is id[.alt] { [New [name] ( vertex , vertex ) ;] edges }; the optional name after
      // New is an ID.
      if (option(NEW) != null)
      {
        TId name = option(ID);
        take(LPAR);
        ACfgVertex entry = cfgVertex();
        take(COMMA);
        ACfgVertex exit = cfgVertex();
        take(RPAR);
        take(SEMICOLON);
        cfgNew = new ACfgNew(name, entry, exit);
      }

      List<PCfgEdge> edges = new ArrayList<>();

      // option(RBRACE) both tests for and consumes the closing brace, so the edges may be none.
      while (option(RBRACE) == null)
      {
        edges.add(cfgEdge());
      }

      prods.add(new ACfgProd(alt, new ACfgDesc(cfgNew, edges)));
    }

    return new ACfg(prods);
  }

  // from '->' to ';' or, for a list edge, from '->' '[' '-'? item ']' '->' to ';'
  private PCfgEdge cfgEdge() throws ParserException, LexerException, IOException
  {
    ACfgVertex from = cfgVertex();
    take(ARROW);
    PCfgEdge edge;

    // A list edge puts [vertex] or [- vertex] between two arrows.
    if (option(LBKT) != null)
    {
      PCfgListVertex list = option(MINUS) != null ? new ABackwardCfgListVertex(cfgVertex())
          : new AForwardCfgListVertex(cfgVertex());
      take(RBKT);
      take(ARROW);
      edge = new AListCfgEdge(from, list, cfgVertex());
    }
    else
    {
      edge = new ASimpleCfgEdge(from, cfgVertex());
    }

    take(SEMICOLON);
    return edge;
  }

  // id ('.' id)? (':' label)?, where an id is Entry, Exit, This ('(' name ')')? or a name
  private ACfgVertex cfgVertex() throws ParserException, LexerException, IOException
  {
    PCfgId name = cfgId();
    // A vertex is id[.id] with an optional ': label'.
    ACfgName cfgName = new ACfgName(name, option(DOT) != null ? cfgId() : null);
    return new ACfgVertex(cfgName, option(COLON) != null ? take(ID) : null);
  }

  private PCfgId cfgId() throws ParserException, LexerException, IOException
  {
    switch (token.kindToken())
    {
    case ENTRY:
      return new AEntryCfgId(take(ENTRY));
    case EXIT:
      return new AExitCfgId(take(EXIT));
    case THIS:
      TThis t = take(THIS);
      TId id = null;

      // This may name something in parentheses: This(x).
      if (option(LPAR) != null)
      {
        id = take(ID);
        take(RPAR);
      }

      return new AThisCfgId(t, id);
    case ID:
      return new AIdCfgId(take(ID));
    default:
      throw error(ENTRY, EXIT, THIS, ID);
    }
  }

  // --- Tokens

  private boolean is(TokenEnum kind)
  {
    return token.kindToken() == kind;
  }

  private boolean at(Set<TokenEnum> kinds)
  {
    return kinds.contains(token.kindToken());
  }

  // Takes the next token, which must be of the given kind.
  @SuppressWarnings("unchecked")
  private <T extends Token> T take(TokenEnum kind) throws ParserException, LexerException,
      IOException
  {
    if (!is(kind))
    {
      // On a mismatch the error names only the kind that was required.
      throw error(kind);
    }

    // The cast to T is unchecked: the caller must take the result as the token class that kind
    // produces, or a ClassCastException follows where it is assigned.
    Token taken = token;
    token = lexer.next();
    return (T) taken;
  }

  // Takes the next token if it is of the given kind, else gives null.
  private <T extends Token> T option(TokenEnum kind) throws ParserException, LexerException,
      IOException
  {
    // Tests before taking, so an absent token is never an error here.
    return is(kind) ? take(kind) : null;
  }

  private ParserException error(TokenEnum... expected)
  {
    // The found token is shown quoted, or as EOF at the end of the input.
    String found = token instanceof EOF ? "EOF" : "'" + token.getText() + "'";
    return new ParserException(token, "expecting: "
        + Arrays.stream(expected).map(Parser::name).collect(Collectors.joining(", "))
        + ", found: " + found);
  }

  private static String name(TokenEnum kind)
  {
    // Fixed tokens show their spelling quoted, as 'Package' or ';'; EOF shows as EOF, and other
    // kinds such as ID as their lower-case enum name, id.
    if (TEXTS.containsKey(kind))
    {
      return "'" + TEXTS.get(kind) + "'";
    }

    return kind == _EOF_ ? "EOF" : kind.name().toLowerCase();
  }
}
