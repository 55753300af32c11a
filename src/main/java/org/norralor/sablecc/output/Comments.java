/*
 * Generates the Javadoc text for the classes and members of a generated AST and writes it through
 * an Outputter. Most methods build an array of comment lines from the names a Type or TypeElement
 * supplies and pass it to printComment, with indent 0 for class comments and 1 for member
 * comments. A few class comment methods instead write the delimiters straight to the Outputter
 * with no indent. Names are placed inside {@link} and {@code} tags as they are, and only the token
 * error name goes through htmlEscape.
 */
package org.norralor.sablecc.output;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.types.AbstractTokenType;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.ExtendedType;
import org.norralor.sablecc.types.StartNodeType;
import org.norralor.sablecc.types.Type;
import org.norralor.sablecc.types.TypeElement;

public class Comments {

  public static String htmlEscape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        .replace("'", "&apos;") // XML
        .replace("*/", "&#42;&#47;"); // Comments
  }

  /**
   * Wraps escaped text in HTML code tags for use inside a generated Javadoc line, for example
   * "x&y" becomes "<code>x&amp;y</code>".
   */
  public static String htmlCode(String s) {
    StringBuffer buffer = new StringBuffer();
    buffer.append("<code>");
    buffer.append(htmlEscape(s));
    buffer.append("</code>");
    return buffer.toString();
  }

  /**
   * Writes one Javadoc block, prefixing every line with the same number of tabs. The lines are
   * written verbatim, so callers must escape any text that needs it. An empty array still produces
   * the opening and closing delimiters.
   */
  public static void printComment(Outputter out, int indent, String[] lines) {
    out.println(indent, "/**");
    for (int i = 0; i < lines.length; i++) {
      // The prefix is printed without a newline, so the entry that follows lands on the same line
      // after the star.
      out.print(indent, " * ");
      out.println(lines[i]);
    }
    out.println(indent, " */");
  }

  /**
   * Uses indent 1 because the comment sits above a method inside the generated class.
   */
  public static void cloneComment(Outputter out, String canonicalTypeName) {
    printComment(out, 1, new String[] {
        "Returns a deep clone of this {@link " + canonicalTypeName + "} node.",
        "@return a deep clone of this {@link " + canonicalTypeName + "} node" });
  }

  public static void cloneMapComment(Outputter out, String canonicalTypeName) {
    printComment(out, 1, new String[] {
        "Creates a deep clone of this {@link " + canonicalTypeName + "} node while putting all",
        "old node-new node relations in the map {@code oldToNewMap}.",
        "@param oldToNewMap the map filled with the old node-new node relation",
        "@return a deep clone of this {@link " + canonicalTypeName + "} node" });
  }

  public static void getterComment(Outputter out, Type type, TypeElement element) {
    // Fails early with a message naming the owning type, before getElemType would be called on
    // null.
    if (element == null)
      throw new RuntimeException(type + ".element=null");
    ExtendedType et = element.getElemType();
    if (element.isBasic()) {
      if (et.isList()) {
        String opt = et.isOpt() ? " possibly empty" : "";
        String typeName = " list of {@link " + et.getType().getCanonicalName() + "} nodes";
        String part = " that are the {@code " + element.getName() + "} children of this {@link "
            + type.getCanonicalName() + "} node";
        // The summary line ends with a period, and the @return line repeats the same phrase
        // without one.
        printComment(out, 1, new String[] { "Returns the" + opt + typeName + part + ".",
            "@return the" + opt + typeName + part });
      } else {
        String opt = et.isOpt() ? " possibly {@code null}" : "";
        String typeName = " {@link " + et.getType().getCanonicalName() + "} node";
        String part = " which is the {@code " + element.getName() + "} child of this {@link "
            + type.getCanonicalName() + "} node";
        printComment(out, 1, new String[] { "Returns the" + opt + typeName + part + ".",
            "@return the" + opt + typeName + part });
      }
    } else {
      printComment(out, 1, new String[] {
          "Returns the {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node.",
          "@return the {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node" });
    }
  }

  /**
   * Builds exactly the same text as getterComment but has no null check, so a null element throws
   * a NullPointerException at getElemType.
   */
  public static void peekComment(Outputter out, Type type, TypeElement element) {
    ExtendedType et = element.getElemType();
    if (element.isBasic()) {
      if (et.isList()) {
        String opt = et.isOpt() ? " possibly empty" : "";
        String typeName = " list of {@link " + et.getType().getCanonicalName() + "} nodes";
        String part = " that are the {@code " + element.getName() + "} children of this {@link "
            + type.getCanonicalName() + "} node";
        printComment(out, 1, new String[] { "Returns the" + opt + typeName + part + ".",
            "@return the" + opt + typeName + part });
      } else {
        String opt = et.isOpt() ? " possibly {@code null}" : "";
        String typeName = " {@link " + et.getType().getCanonicalName() + "} node";
        String part = " which is the {@code " + element.getName() + "} child of this {@link "
            + type.getCanonicalName() + "} node";
        printComment(out, 1, new String[] { "Returns the" + opt + typeName + part + ".",
            "@return the" + opt + typeName + part });
      }
    } else {
      printComment(out, 1, new String[] {
          "Returns the {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node.",
          "@return the {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node" });
    }
  }

  /**
   * Only the list flag changes the wording, between "children" and "child". The optional flag is
   * not consulted, and the parameter is always documented as "value".
   */
  public static void setterComment(Outputter out, Type type, TypeElement element) {
    ExtendedType et = element.getElemType();
    if (element.isBasic()) {
      if (et.isList()) {
        printComment(out, 1, new String[] { "Sets the {@code " + element.getName()
            + "} children of this {@link " + type.getCanonicalName() + "} node.",
            "@param value the new {@code " + element.getName() + "} children of this {@link "
                + type.getCanonicalName() + "} node" });
      } else {
        printComment(out, 1, new String[] { "Sets the {@code " + element.getName()
            + "} child of this {@link " + type.getCanonicalName() + "} node.",
            "@param value the new {@code " + element.getName() + "} child of this {@link "
                + type.getCanonicalName() + "} node" });
      }
    } else {
      printComment(out, 1, new String[] {
          "Sets the {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node.",
          "@param value the new {@code " + element.getName() + "} field of this {@link "
              + type.getCanonicalName() + "} node" });
    }
  }

  /**
   * The linked class name comes from GrammarSystem.getFirstAstProdInfo(), so the grammar system
   * must already know its first AST production when this runs.
   */
  public static void generateStartClassComment(Outputter out, StartNodeType type) {
    printComment(out, 0, new String[] {
        "The {@code Start} node is the topmost node in the AST. It holds the ",
        "{@link " + GrammarSystem.getFirstAstProdInfo().getCanonicalName() + "} node "
            + "which is the initial production of the grammar." });
  }

  /**
   * Writes the block by hand with no indent, which gives the same layout as printComment at indent
   * 0 with a single line. The names are inserted without escaping.
   */
  public static void generateAltClassComment(Outputter out, AstAltType type) {
    out.println("/**");
    out.print(" * {@code ");
    out.print(type.getCanonicalName());
    out.print("} represents the {@code ");
    out.print(type.getName());
    out.print("} alternative of the {@code ");
    out.print(type.getProd().getName());
    out.println("} production in the AST.");
    out.println(" */");
  }

  /**
   * The error name is passed through htmlCode, so characters such as "<" in it appear as "&lt;"
   * inside code tags and cannot break the HTML or end the comment.
   */
  public static void generateAbstractTokenClassComment(Outputter out, AbstractTokenType type) {
    out.println("/**");
    out.println(" * {@code " + type.getCanonicalName() + "} represents a "
        + Comments.htmlCode(type.getErrorName()) + " token from the input file.");
    out.println(" */");
  }

  /**
   * Produces a single-line class comment at indent 0. It uses the canonical name for the class
   * itself and the plain name for the subclasses it describes.
   */
  public static void generateProdClassComment(Outputter out, AstProdType type) {
    printComment(out, 0, new String[] { "{@code " + type.getCanonicalName()
        + "} is the super class of all {@code " + type.getName() + "} classes." });
  }

  public static void generateInterfaceClassComment(Outputter out, Type type) {

  }

  public static void generateNodeClassComment(Outputter out) {
    printComment(out, 0, new String[] { "{@code Node} is the superclass of all nodes in the AST." });
  }

  public static void generateTokenClassComment(Outputter out) {
    out.println("/**");
    out.println(" * {@code Token} is the superclass of all tokens is the AST.");
    out.println(" */");
  }

  /**
   * Member-level text with no type-specific parts, so the same comment serves every node class
   * that gets this method.
   */
  public static void ancestorFilter(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the nearest ancestor of this node (including itself)",
        "which is accepted by the {@link NodeFilter} {@code filter}.",
        "Traversal is stopped if the node is guarded by",
        "the {@link NodeFilter} {@code filter}.", "@param filter the {@link NodeFilter} used",
        "@return the nearest ancestor of this node" });
  }

  public static void ancestorClass(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the nearest ancestor of this node (including itself)",
        "which is a subclass of {@code classType}.", "@param classType the superclass used",
        "@return the nearest ancestor of this node" });
  }

  public static void ancestorClassGuard(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the nearest ancestor of this node (including itself)",
        "which is a subclass of {@code classType}. Traversal is stopped",
        "if a subclass of {@code guardClass} is found.",
        "@param classType the superclass used for filtering",
        "@param guardClass the superclass used for guarding",
        "@return the nearest ancestor of this node" });
  }

  /**
   * Unlike the parameterless variants, this comment links the concrete node type, so it is built
   * per generated class.
   */
  public static void descendantsCollectionFilter(Outputter out, Type type) {
    printComment(out, 1, new String[] {
        "Adds all descendants of this {@link " + type.getCanonicalName()
            + "} node (including the node itself) that are",
        "accepted by the {@link NodeFilter} {@code filter} to {@code collection}.",
        "@param collection the collection to which the descendants are added",
        "@param filter the {@link NodeFilter} used" });
  }

  public static void descendantsFilter(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the collection of descendants to this node (including the node",
        "itself) which are accepted by the {@link NodeFilter} {@code filter}.",
        "Descandants of nodes which are guarded by the {@link NodeFilter} {@code filter}",
        "are not included.", "@param filter the {@link NodeFilter} used",
        "@return a collection of the accepted descendants" });
  }

  public static void descendantsClass(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the collection of descendants to this node (including itself)",
        "which are subtypes of {@code classType}.",
        "@param classType the supertype for all collected descendants",
        "@return a collection of the accepted nodes" });
  }

  public static void descendantsClassGuard(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the collection of descendants to this node (including itself)",
        "which are subtypes of {@code classType}. Descendants of subtypes of",
        "{@code guardClass} are not included.",
        "@param classType the supertype for all collected descendants",
        "@return a collection of the accepted nodes" });
  }

  /**
   * Per-type comment that documents the order in which children are added to the caller's
   * collection.
   */
  public static void childrenCollectionFilter(Outputter out, Type type) {
    printComment(out, 1, new String[] {
        "Adds all children of this {@link " + type.getCanonicalName() + "} node that are",
        "accepted by the {@link NodeFilter} {@code filter} to {@code collection}.",
        "The children are added in the order they occur.",
        "@param collection the collection to which the children are added",
        "@param filter the {@link NodeFilter} used" });
  }

  public static void childrenFilter(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the list of children to this node which are accepted by the",
        "{@link NodeFilter} {@code filter}.",
        "The children are added in the order they occur.",
        "@param filter the {@link NodeFilter} used",
        "@return a list of the accepted children" });
  }

  public static void childrenClass(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns the list of children to this node which are subtypes of",
        "{@code classType}.", "The children are added in the order they occur.",
        "@param classType the supertype for all collected children",
        "@return a list of the accepted nodes" });
  }

  public static void toStringNode(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns a textual representation of {@code node}. If {@code node} is {@code null}",
        "an empty string is returned.",
        "@param node the node for which a textual representation is returned",
        "@return a textual representation of {@code node}" });
  }

  public static void toStringList(Outputter out) {
    printComment(out, 1, new String[] {
        "Returns a textual representation of {@code list}.",
        "@param list the list for which a textual representation is returned",
        "@return a textual representation of {@code list}" });
  }

  public static void toString(Outputter out, Type type) {
    printComment(out, 1, new String[] {
        "Returns a textual representation of this {@link " + type.getCanonicalName() + "} "
            + type.getReferenceName() + ".",
        "@return a textual representation of this {@link " + type.getCanonicalName() + "} "
            + type.getReferenceName() });
  }

  public static void getParent(Outputter out) {
    printComment(out, 1, new String[] { "Returns the parent node of this node.",
        "@return the parent node of this node" });
  }

  public static void setParent(Outputter out) {
    printComment(out, 1, new String[] { "Sets the parent node of this node.",
        "@param parent the new parent node of this node" });
  }

}
