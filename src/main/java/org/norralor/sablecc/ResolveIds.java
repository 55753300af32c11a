/*
 * Checks and registers the grammar sections before the AST section as the depth-first walk enters
 * them, storing results in the static GrammarSystem and reporting errors through Errors.
 * inAGrammar sets the package name and output directory. Helpers are all registered on entering
 * their section, before any use is checked. Each token definition is stored with whether it is
 * fixed text and the name used for it in error messages. Every production is registered before the
 * element names of its alternatives are checked for duplicates and resolved to a token or
 * production name.
 */
package org.norralor.sablecc;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AAlt;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.ACharBasic;
import org.norralor.sablecc.node.ACharChar;
import org.norralor.sablecc.node.AConcat;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.AHelperDef;
import org.norralor.sablecc.node.AHelpers;
import org.norralor.sablecc.node.AIdBasic;
import org.norralor.sablecc.node.AIgnTokens;
import org.norralor.sablecc.node.ANodeTypeSpecifier;
import org.norralor.sablecc.node.ANoneUnOp;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.AProductionSpecifier;
import org.norralor.sablecc.node.AProductions;
import org.norralor.sablecc.node.ARegExp;
import org.norralor.sablecc.node.AStateList;
import org.norralor.sablecc.node.AStateListTail;
import org.norralor.sablecc.node.AStates;
import org.norralor.sablecc.node.AStringBasic;
import org.norralor.sablecc.node.ATokenDef;
import org.norralor.sablecc.node.ATokenSpecifier;
import org.norralor.sablecc.node.ATokenTypeSpecifier;
import org.norralor.sablecc.node.ATransition;
import org.norralor.sablecc.node.AUnExp;
import org.norralor.sablecc.node.PAlt;
import org.norralor.sablecc.node.PAltElem;
import org.norralor.sablecc.node.PHelperDef;
import org.norralor.sablecc.node.PProd;
import org.norralor.sablecc.node.PSpecifier;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.TPkgId;
import org.norralor.sablecc.node.Token;
import org.norralor.sablecc.types.TokenType;

/**
 * First checking pass: registers the Package, Helpers, States, Tokens, Ignored Tokens and
 * Productions sections in GrammarSystem and reports what they get wrong.
 */
public class ResolveIds extends DepthFirstAdapter
{
  /**
   * Base directory for generated sources; the package path is placed beneath it.
   */
  private final File outDir;

  public ResolveIds(File outDir)
  {
    this.outDir = outDir;
  }

  @Override
  public void inAGrammar(AGrammar node)
  {
    // Joins the package ids with dots, so ids org and example give org.example and the directory
    // outDir/org/example.
    StringBuilder name = new StringBuilder();

    for (TPkgId id : node.getPackage())
    {
      if (name.length() > 0)
      {
        name.append('.');
      }
      name.append(id.getText());
    }

    GrammarSystem.setPackageName(name.toString());
    GrammarSystem.setPackageDir(new File(outDir, name.toString().replace('.', File.separatorChar)));
  }

  @Override
  public void inAHelpers(AHelpers node)
  {
    // All helpers are known before any expression is checked, so a helper may use a later one.
    for (PHelperDef def : node.getHelperDefs())
    {
      GrammarSystem.addHelper((AHelperDef) def);
    }
  }

  @Override
  public void inAIdBasic(AIdBasic node)
  {
    // Each helper reference inside a regular expression must name a registered helper.
    if (GrammarSystem.getHelper(node.getId().getText()) == null)
    {
      Errors.errorUndefined(node.getId(), node.getId().getText());
    }
  }

  @Override
  public void inAStates(AStates node)
  {
    for (TId id : node.getListId())
    {
      GrammarSystem.addState(id);
    }
  }

  @Override
  public void inAStateList(AStateList node)
  {
    checkState(node.getId());
  }

  @Override
  public void inAStateListTail(AStateListTail node)
  {
    checkState(node.getId());
  }

  @Override
  public void inATransition(ATransition node)
  {
    checkState(node.getId());
  }

  /**
   * The state is looked up by its upper-cased text, so a use written normal is looked up as
   * NORMAL.
   */
  private static void checkState(TId id)
  {
    if (GrammarSystem.getState(id.getText().toUpperCase()) == null)
    {
      Errors.errorUndefined(id, id.getText());
    }
  }

  @Override
  public void inATokenDef(ATokenDef node)
  {
    // Registered first, because setFixedToken and setErrorName take the same node.
    GrammarSystem.addToken(node);

    String text = fixedText(node.getRegExp());

    // A fixed token's error name is its text in single quotes, such as 'while'; any other token
    // gets createErrorName of its id.
    GrammarSystem.setFixedToken(node, text != null);
    GrammarSystem.setErrorName(node, text != null ? "'" + text + "'"
        : GrammarSystem.createErrorName(node.getId().getText()));
  }

  /**
   * The text of an expression that is one string or one quoted character and nothing else, or
   * null.
   */
  public static String fixedText(ARegExp regExp)
  {
    // Qualifies only when the expression has one concatenation holding one unary expression
    // without an operator; 'a' | 'b' has two concatenations and 'a'* has an operator, so both give
    // null.
    if (regExp.getConcats().size() != 1)
    {
      return null;
    }

    AConcat concat = (AConcat) regExp.getConcats().getFirst();

    if (concat.getUnExps().size() != 1)
    {
      return null;
    }

    AUnExp unExp = (AUnExp) concat.getUnExps().getFirst();

    if (!(unExp.getUnOp() instanceof ANoneUnOp))
    {
      return null;
    }

    String text = null;

    if (unExp.getBasic() instanceof AStringBasic)
    {
      text = ((AStringBasic) unExp.getBasic()).getString().getText();
    }
    else if (unExp.getBasic() instanceof ACharBasic
        && ((ACharBasic) unExp.getBasic()).getChar() instanceof ACharChar)
    {
      text = ((ACharChar) ((ACharBasic) unExp.getBasic()).getChar()).getChar().getText();
    }

    // Cuts off the first and last character of the token text, so the token text 'while' gives
    // while.
    return text == null ? null : text.substring(1, text.length() - 1);
  }

  @Override
  public void inAIgnTokens(AIgnTokens node)
  {
    for (TId id : node.getListId())
    {
      GrammarSystem.addIgnToken(id);
    }
  }

  @Override
  public void inAProductions(AProductions node)
  {
    // Every production is registered before any element is resolved, so an element may name a
    // later production.
    for (PProd prod : node.getProds())
    {
      GrammarSystem.addProd((AProd) prod);
    }

    for (PProd p : node.getProds())
    {
      AProd prod = (AProd) p;

      for (PAlt a : prod.getAlts())
      {
        AAlt alt = (AAlt) a;
        // A fresh map for each alternative, so different alternatives may reuse an element name.
        Map<String, Token> names = new HashMap<>();

        GrammarSystem.addAlt(prod, alt);

        for (PAltElem e : alt.getElems())
        {
          AAltElem elem = (AAltElem) e;
          TId nameToken = elem.getElemName() != null ? elem.getElemName() : elem.getId();

          if (nameToken != null)
          {
            // put returns the earlier token of the same name, which marks a duplicate within this
            // alternative.
            Token previous = names.put(nameToken.getText(), nameToken);

            if (previous != null)
            {
              Errors.errorRedefinitionElem(nameToken, previous, nameToken.getText());
            }
          }

          // The element's parser type is set before the element itself is added.
          GrammarSystem.setElemTypeForParser(elem, resolveElem(elem.getSpecifier(), elem.getId(), elem.getAltId()));
          GrammarSystem.addAltElem(alt, elem);
        }
      }
    }
  }

  /**
   * Resolves an element of the Productions section to the canonical name of the token (T...) or
   * production (P...) it refers to.
   */
  private static String resolveElem(PSpecifier spec, TId id, TId altId)
  {
    // Token and Node specifiers are reported here, with those words as the undefined names.
    if (spec instanceof ATokenTypeSpecifier)
    {
      Errors.errorUndefined(((ATokenTypeSpecifier) spec).getTokenTypeSpecifier(), "Token");
    }

    if (spec instanceof ANodeTypeSpecifier)
    {
      Errors.errorUndefined(((ANodeTypeSpecifier) spec).getNodeTypeSpecifier(), "Node");
    }

    String name = GrammarSystem.createCanonicalName(id.getText());
    TokenType token = GrammarSystem.getTokenInfo("T" + name);
    boolean isProd = GrammarSystem.getProdInfo("P" + name) != null;

    // A token is chosen when the element is marked as a token, or when it is unmarked and no
    // production of that name exists.
    if (spec instanceof ATokenSpecifier || (spec == null && !isProd))
    {
      if (token == null)
      {
        // For an unmarked element the report names both candidates, P and T with the canonical
        // name.
        Errors.errorUndefined(id, spec == null ? "P" + name + " and T" + name : "T" + name);
      }

      if (token.isIgnored())
      {
        Errors.errorIgnored(id, "T" + name);
      }

      if (altId != null)
      {
        Errors.errorTokenSpecifierAndAlt(id, altId.getText());
      }

      return "T" + name;
    }

    // Unmarked with both a production and a token of the name: reported as ambiguous, then
    // resolved as the production.
    if (spec == null && token != null)
    {
      Errors.errorAmbiguous(id, "P" + name + " and T" + name);
    }

    if (spec instanceof AProductionSpecifier && !isProd)
    {
      Errors.errorUndefined(id, "P" + name);
    }

    // Only a token element is returned above, so reaching here with an alternative id on a
    // production element is reported.
    if (altId != null)
    {
      Errors.errorNonexistingAlt(altId, altId.getText());
    }

    return "P" + name;
  }
}
