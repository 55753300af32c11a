package org.norralor.sablecc;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.norralor.sablecc.node.ARoutingElem;
import org.norralor.sablecc.node.ATokenAstDecl;
import org.norralor.sablecc.node.PAstDecl;
import org.norralor.sablecc.node.Token;
import org.norralor.sablecc.types.AbstractInterfaceType;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.GeneralElement;
import org.norralor.sablecc.types.TransformInfo;
import org.norralor.sablecc.types.Type;

public class Errors {
  // Returns "[line,pos]" for the token, or an empty string if there is none.
  private static String positionText(Token token) {
    if (token == null)
      return "";

    StringBuffer msg = new StringBuffer();
    msg.append("[");
    if (token.getLine() < 0)
      msg.append("?");
    else
      msg.append(token.getLine());

    msg.append(",");
    if (token.getPos() < 0)
      msg.append("?");
    else
      msg.append(token.getPos());

    msg.append("]");

    return msg.toString();
  }

  public static void outputErrorMessage(String fileName, Token token,
      String msg) {
    // With no file name there is no source to echo, so only the "[line,pos] " prefix is printed,
    // and only when there is a token. With no token the message is printed bare.
    if (fileName == null || token == null) {
      if (token != null)
        System.err.print(positionText(token) + " ");
    }
    else {
      System.err.println("Error at " + fileName + ":" + token.getLine() + "." +
          token.getPos() + ":");
      // Zero or negative line or position values mean the location is unknown, so the source file
      // is not read. The header above still prints the raw numbers.
      if (token.getLine() > 0 && token.getPos() > 0) {
        try {
          BufferedReader in = new BufferedReader(new FileReader(fileName));
          String line = in.readLine();
          int count = 1;
          while (line != null) {
            if (count == token.getLine()) {
              // A position past the end of the line means there is nothing to point at, so no echo
              // is printed; the error header and the message are printed either way.
              if (line.length() >= token.getPos()) {
                StringBuffer sb = new StringBuffer();
                StringBuffer sb2 = new StringBuffer();
                for (int i = 0; i < line.length(); i++) {
                  // getPos() is 1-based, so the caret goes at index getPos()-1. It is written
                  // before any tab padding for the same character, so a caret under a tab lands on
                  // the tab's first column.
                  if (token.getPos() == i + 1)
                    sb2.append('^');
                  else
                    sb2.append(' ');
                  // A tab is widened to the next multiple of 4 columns, so the echoed line lines
                  // up the same way in both buffers. At column 0, 4 or 8, nbSpaces is 4 and
                  // the tab takes four spaces; at column 5 it is 3, which reach column 8. The caret
                  // line gets the same padding, minus the slot it already filled above, so the
                  // '^' stays under the right character.
                  if (line.charAt(i) == '\t') {
                    int nbSpaces = 4 - sb.length() % 4;
                    for (int j = 0; j < nbSpaces - 1; j++) {
                      sb.append(' ');
                      sb2.append(' ');
                    }
                    sb.append(' ');
                  }
                  else
                    sb.append(line.charAt(i));
                }
                System.err.println(sb.toString());
                System.err.println(sb2.toString());
              }
              // Only the token's line matters, so reading stops as soon as it is reached, whether
              // or not it was echoed.
              break;
            }
            count++;
            line = in.readLine();
          }
          in.close();
        }
        catch (IOException e) {
        }
      }
    }

    // The message is printed on every path, after whatever location text came before it.
    System.err.println(msg);
  }

  /**
   * Every error method from here on throws GrammarException and never returns. Callers can treat a
   * call as the end of their check.
   */
  public static void errorNonexistingSuperType(Token token, String superType) {
    /*
     * # AST production supertype "id" has not been defined.
     */

    throw new GrammarException(token,
        "AST production supertype '" + superType + "' has not been defined.");
  }

  /**
   * tok1 is where the error is reported, and tok2 is only cited in the text as the earlier
   * definition.
   */
  public static void errorRedefinition(Token tok1, Token tok2, String name) {
    /*
     * # Redefinition of "name" previously defined at [line,pos].
     */

    throw new GrammarException(tok1, "Redefinition of '" + name +
        "' previously defined at " + positionText(tok2) + ".");
  }

  public static void errorRedefinitionElem(Token tok1, Token tok2, String name) {
    /*
     * Redefinition of element 'name' previously defined at [line,pos].
     */

    throw new GrammarException(tok1, "Redefinition of element '" + name +
        "' previously defined at " + positionText(tok2) + ".");
  }

  public static void errorRedefinition(Token token, String name) {
    /*
     * # Redefinition of "name".
     */

    throw new GrammarException(token, "Redefinition of '" + name + "'.");
  }

  public static void errorUndefined(Token token, String name) {
    /*
     * # "name" undefined.
     */

    throw new GrammarException(token, "'" + name + "' undefined.");
  }

  public static void errorIgnored(Token token, String name) {
    /*
     * # "name" is ignored.
     */

    throw new GrammarException(token, "'" + name + "' is ignored.");
  }

  public static void errorAmbiguous(Token token, String name) {
    /*
     * # Ambiguous "name".
     */

    throw new GrammarException(token, "Ambiguous '" + name + "'.");
  }

  public static void errorNameIsClass(Token name) {
    /*
     * # 'class' is an invalid element name.
     */

    throw new GrammarException(name, "'class' is an invalid element name.");
  }

  public static void errorProdEnumNameIsEOF(Token name) {
    /*
     * # 'name' is an invalid production name.
     */

    throw new GrammarException(name, "'" + name.getText() + "' is an invalid production name.");
  }

  public static void errorUndefinedASTProduction(Token tok, String name) {
    /*
     * # "name" must be a production defined in section AST.
     */

    throw new GrammarException(tok, "'" + name +
        "' must be a production defined in section AST.");
  }

  public static void errorTransToken(Token tok) {
    /*
     * # As tokens are never transformed this syntax is incorrect.
     */

    throw new GrammarException(tok, "Tokens are never transformed. " +
        "This syntax is incorrect");
  }

  public static void errorUndefinedTransformElem(Token tok, String name) {
    /*
     * # "name" must be one of the elements on the left side of the arrow.
     */

    throw new GrammarException(tok, "'" + name +
        "' must be one of the elements on the left side of the arrow.");
  }

  public static void errorProdTransUndecorated(Token tok, String name) {
    /*
     * # Production "name" was transformed, and may not appear here
     * undecorated.
     */

    throw new GrammarException(tok, "Production '" + name +
        "' was transformed, and may not appear here undecorated.");
  }

  public static void errorUndefinedTransformTail(Token tok, String head_name,
      String tail_name) {
    /*
     * # "name" can not be transformed into "tail".
     */

    throw new GrammarException(tok, "'" + head_name +
        "' can not be transformed into '" + tail_name + "'.");
  }

  public static void errorTwiceReferred(Token loc, Token firstOne, String name) {
    /*
     * # "name" is already referred to in this alternative at [line,pos].
     */

    throw new GrammarException(loc, "'" + name +
        "' is already referred to in this alternative at " +
        positionText(firstOne) + ".");
  }

  public static void errorNonexistingAlt(Token name, String text) {
    /*
     * # Alternative "name" doesn't exist in section AST
     */

    throw new GrammarException(name, "Alternative '" + text +
        "' doesn't exist in section AST");
  }

  public static void errorNonexistingProd(Token name, String text) {
    /*
     * # Production "name" doesn't exist in section AST
     */

    throw new GrammarException(name, "Production '" + text +
        "' doesn't exist in section AST");
  }

  public static void errorAltProdNumberMismatch(Token name) {
    /*
     * # This alternative transformation is incorrect because the number of
     * production transformations and alternatives don't match
     */

    throw new GrammarException(name,
        "This alternative transformation is incorrect because the number "
            + "of  production transformations and alternatives don't match");
  }

  /**
   * The pluralization only looks at found: found=1 gives "found 1 parameter", and found=0 or 2
   * gives "parameters".
   */
  public static void errorAltParamMismatch(Token name, String altName, int found, int needed) {
    /*
     * # The number of parameters for this alternative in section AST
     * doesn't match : found x parameter|s| but expected y.
     */

    throw new GrammarException(name,
        "The number of parameters for this alternative in section AST "
            + "doesn't match : found " + found + " parameter"
            + (found == 1 ? "" : "s") + " but expected " + needed + ".");
  }

  /**
   * The error is reported at type2's token, the value being assigned; type1 is the target type.
   */
  public static void errorIncompatibleTypes(TransformInfo type1,
      TransformInfo type2) {
    throw new GrammarException(type2.getToken(), "The type " +
        type2.getTypeName() + " is not assignable to the type " +
        type1.getTypeName() + ".");
  }

  public static void errorListElemMismatch(Token elem) {
    throw new GrammarException(elem,
        "All the elements within a list must have the same type");
  }

  /**
   * No token is passed, so this error has no source position.
   */
  public static void errorFirstProdUnreferred() {
    /*
     * # The first production transformation must refer to the first production
     * in section AST
     */

    throw new GrammarException("The first production transformation must "
        + "refer to the first production in section AST");
  }

  public static void errorFirstProdSimple(Token name) {
    /*
     * # The first production's transformation must be only one element without
     * an operator.
     */

    throw new GrammarException(name, "The first production's transformation "
        + "must be only one element without an operator.");
  }

  public static void errorTransformToEmpty(Token name) {
    /*
     * # This alternative transformation should be transformed to { -> }
     */

    throw new GrammarException(name,
        "This alternative transformation should be transformed "
            + "to {-> } ");
  }

  public static void errorPrimitiveDeepClone(Token loc, String type_name) {
    /*
     * # Primitive type x can not be deeply cloned.
     */

    throw new GrammarException(loc, "Primitive type " + type_name +
        " can not be deeply cloned.");
  }

  public static void errorIllegalType(Token loc, String name) {
    /*
     * # "name" is not a Java type name.
     */

    throw new GrammarException(loc, "\"" + name + "\" is not a Java type name.");
  }

  public static void errorTokenSpecifierAndAlt(Token loc, String type) {
    /*
     * # "name" can not have token and alternative specifier.
     */

    throw new GrammarException(loc, "\"" + type
        + "\" can not have token and alternative specifier.");
  }

  /**
   * prod is not used in the message; the error is reported at the routing element's name.
   */
  public static void errorFieldInProd(PAstDecl prod, ARoutingElem id) {
    /*
     * # Routing fields can not be declared in productions.
     */

    throw new GrammarException(id.getName(),
        "Routing fields can not be declared in productions.");
  }

  public static void errorRoutingNotInternal(ARoutingElem id) {
    /*
     * # The type of a routing field must be an AST type.
     */

    throw new GrammarException(id.getName(),
        "The type of a routing field must be an AST type.");
  }

  public static void errorInterfaceExtendedTwice(AbstractInterfaceType inter) {
    /*
     * # Interface name extended twice.
     */

    throw new GrammarException(inter.getToken(), "Interface '" +
        inter.getName() + "' extended twice.");
  }

  public static void errorCyclicInterface(AbstractInterfaceType inter) {
    /*
     * # Cyclic interface declaration with name.
     */

    throw new GrammarException(inter.getToken(),
        "Cyclic interface declaration with '" + inter.getName() + "'.");
  }

  public static void errorNoMatchingASTProd(Token token, String name) {
    /*
     * # No matching AST production found for name
     */

    throw new GrammarException(token,
        "No matching AST production found for '" + name + "'.");
  }

  /**
   * Unlike its neighbours, this passes the position as text in the message instead of passing the
   * token. A null token gives a message that starts with a space.
   */
  public static void errorNoMatchingASTAlt(Token token, String name) {
    /*
     * # No matching AST alternative found for name
     */

    throw new GrammarException(positionText(token)
        + " No matching AST alternative found for '" + name + "'.");
  }

  public static void errorNoMatchingASTAltElem(Token token, AstAltType alt,
      String name) {
    /*
     * # name did resolve to an element on alt.
     */

    throw new GrammarException(token, "'" + name
        + "' did resolve to an element on '" + alt.getName() + "'.");
  }

  public static void errorNameMustBeToken(Token token, AstAltType alt,
      String name) {
    // "Name" must be a token element on "alt".

    throw new GrammarException(token, "'" + name
        + "' must be a token element on '" + alt.getName() + "'.");
  }

  /**
   * The message takes the field name from the token's own text, so the token must not be null.
   */
  public static void errorUnknownFieldName(Token token) {
    /*
     * # text does not denominate a valid field.
     */

    throw new GrammarException(token, "'" + token.getText()
        + "' is not a valid field name.");
  }

  public static void errorFieldUnassignable(Token sourceToken, Type fieldType,
      Type referredType) {
    /*
     * # A routing expression can point to type y which isn't assignable to the
     * field type x.
     */

    throw new GrammarException(sourceToken,
        "Routing expression can point to type "
            + referredType.getCanonicalName()
            + " which is not a assignable to the field type "
            + fieldType.getCanonicalName() + ".");
  }

  public static void errorProductionSpecifier(ATokenAstDecl tok) {
    /*
     * Production specifier is not allowed in the AST declarations.
     */

    throw new GrammarException(tok.getId(), "Production specifier is "
        + "not allowed in the AST declarations.");
  }

  public static void errorTokenTypeId(Token token) {
    /*
     * Identifier can not be used with type Token.
     */

    throw new GrammarException(token, "Identifer can not be used with "
        + "type Token.");
  }

  public static void errorTokenTypeSuffix(Token token) {
    /*
     * Suffix can not be used with type Token.
     */

    throw new GrammarException(token, "Suffix can not be used with " + "type Token.");
  }

  public static void errorNodeTypeId(Token name) {
    // identifer can not be used with type Node.

    throw new GrammarException(name, "Identifer can not be used with "
        + "type Node.");
  }

  public static void errorNodeTypeSuffix(Token name) {
    // suffix can not be used with type Node.

    throw new GrammarException(name, "Suffix can not be used with "
        + "type Node.");
  }

  public static void errorElemNameStartWithUnderscore(Token location,
      String name) {
    throw new GrammarException(location, "Element name '" + name +
        "' is invalid. " + "Element names must not begin with '_'.");
  }

  public static void errorElemNameUpperCase(Token location, String name) {
    throw new GrammarException(location, "Element name '" + name +
        "' is invalid. " + "Element names must not contain uppercase letter.");
  }

  public static void errorElemDefaultInitializerStar(Token loc) {
    throw new GrammarException(loc, "A list element can not have a default "
        + "value.");
  }

  public static void errorRoutingCloneType(Token loc) {
    throw new GrammarException(loc, "Routing element can not have a "
        + "clone type.");
  }

  public static void errorConstantFieldWithoutInitializer(GeneralElement elem) {
    throw new GrammarException(elem.getToken(), "Element '" +
        elem.getElemName() +
        "' is declared as constant, but has no initializer.");
  }

  public static void errorConstantListField(GeneralElement elem) {
    throw new GrammarException(elem.getToken(), "The list element '" +
        elem.getElemName() + "' must not be declared constant.");
  }

}
