/*
 * Registers the declarations of the AST section with GrammarSystem and reports errors in them
 * through Errors. inAAst walks the declarations several times, in a fixed order. First it
 * registers interfaces and indexes productions by name. Then it gives interfaces their
 * super-interfaces and fields. Next it checks interfaces for cycles and adds productions with
 * alternatives, Node, Token and token-type declarations. After that it adds the remaining
 * productions, and last it resolves every AST element's type. addProd recurses into the super
 * production first, so a production is registered after its super type, while addInterfaces and
 * addFields serve every kind of declaration.
 */
package org.norralor.sablecc;

import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.lang.model.SourceVersion;

import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AAst;
import org.norralor.sablecc.node.AAstAlt;
import org.norralor.sablecc.node.AAstElem;
import org.norralor.sablecc.node.AElem;
import org.norralor.sablecc.node.AGeneralType;
import org.norralor.sablecc.node.AInterfaceAstDecl;
import org.norralor.sablecc.node.ANodeTypeAstDecl;
import org.norralor.sablecc.node.AProdAstDecl;
import org.norralor.sablecc.node.ARoutingElem;
import org.norralor.sablecc.node.ATokenAstDecl;
import org.norralor.sablecc.node.ATokenTypeAstDecl;
import org.norralor.sablecc.node.ECloneType;
import org.norralor.sablecc.node.PAstAlt;
import org.norralor.sablecc.node.PAstDecl;
import org.norralor.sablecc.node.PElem;
import org.norralor.sablecc.node.TGeneralTypename;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.Token;
import org.norralor.sablecc.types.AbstractInterfaceType;
import org.norralor.sablecc.types.AstElement;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.GeneralElement;
import org.norralor.sablecc.types.InterfaceType;
import org.norralor.sablecc.types.RoutingElement;
import org.norralor.sablecc.types.Type;

/**
 * Second checking pass: registers the Abstract Syntax Tree section (productions, alternatives,
 * elements, interfaces, the Node, Token and T. declarations and their general-block fields) in
 * GrammarSystem and reports what it gets wrong.
 */
public class ResolveAstIds extends DepthFirstAdapter
{
  /**
   * Production declarations by written name, in source order, filled before any is added so that
   * addProd can find a super production declared later; with two declarations of one name, the
   * later one replaces the earlier here.
   */
  private final Map<String, AProdAstDecl> prodDecls = new LinkedHashMap<>();

  @Override
  public void inAAst(AAst node)
  {
    // Interfaces first, so any declaration may implement any interface; then the productions,
    // each after its super production.
    for (PAstDecl decl : node.getDecls())
    {
      // Interfaces are registered before anything resolves them, since addInterfaces looks them up
      // by name in GrammarSystem.
      if (decl instanceof AInterfaceAstDecl)
      {
        GrammarSystem.addInterface((AInterfaceAstDecl) decl);
      }
      else if (decl instanceof AProdAstDecl)
      {
        prodDecls.put(((AProdAstDecl) decl).getId().getText(), (AProdAstDecl) decl);
      }
    }

    // Only interfaces here: their own super-interfaces can now be resolved, because every
    // interface was registered in the loop above.
    for (PAstDecl decl : node.getDecls())
    {
      if (decl instanceof AInterfaceAstDecl)
      {
        AInterfaceAstDecl i = (AInterfaceAstDecl) decl;
        addInterfaces(i.getType(), i.getInterfaces());
        addFields(i.getType(), i.getAddElems());
      }
    }

    for (PAstDecl decl : node.getDecls())
    {
      if (decl instanceof AInterfaceAstDecl)
      {
        // The walk starts at the interface itself with a fresh seen set, so each interface is
        // checked for reaching itself again.
        checkCycle(((AInterfaceAstDecl) decl).getType(), ((AInterfaceAstDecl) decl).getType(), new HashSet<>());
      }
      else if (decl instanceof AProdAstDecl && !((AProdAstDecl) decl).getAlts().isEmpty())
      {
        // Each production with alternatives gets a fresh pending set, because pending only tracks
        // the super chain of one call.
        addProd((AProdAstDecl) decl, new HashSet<>());
      }
      else if (decl instanceof ATokenAstDecl)
      {
        ATokenAstDecl t = (ATokenAstDecl) decl;
        GrammarSystem.addToken(t);
        addInterfaces(t.getType(), t.getInterfaces());
        addFields(t.getType(), t.getAstElems());
      }
      else if (decl instanceof ANodeTypeAstDecl)
      {
        ANodeTypeAstDecl n = (ANodeTypeAstDecl) decl;
        GrammarSystem.addNodeType(n);
        addInterfaces(n.getType(), n.getInterfaces());
        addFields(n.getType(), n.getAstElems());
      }
      else if (decl instanceof ATokenTypeAstDecl)
      {
        ATokenTypeAstDecl t = (ATokenTypeAstDecl) decl;
        GrammarSystem.addTokenType(t);
        addInterfaces(t.getType(), t.getInterfaces());
        addFields(t.getType(), t.getAstElems());
      }
    }

    // A production without alternatives is added when one extends it, or here.
    for (AProdAstDecl decl : prodDecls.values())
    {
      // addProd returns at once for a declaration whose type is already set, so only productions
      // not added above get registered here.
      addProd(decl, new HashSet<>());
    }

    // Every type is known now: resolve each element's type, with its errors.
    for (AstElement elem : GrammarSystem.getAstElemInfos())
    {
      // Called only for its side effect of resolving the type; the result is dropped.
      elem.getAstType();
    }
  }

  /**
   * Returns decl's type after registering it, its super chain first. pending holds the
   * declarations on the current chain, so a loop such as A extends B, B extends A returns B's
   * still-unset type instead of recursing forever. Example: addProd(A) puts A in pending, calls
   * addProd(B), B has no super and is registered, then A is registered with B's type as superType.
   */
  private AstProdType addProd(AProdAstDecl decl, Set<AProdAstDecl> pending)
  {
    // A set type means the declaration was already added; a failing pending.add means it is
    // already on the chain being built.
    if (decl.getType() != null || !pending.add(decl))
    {
      return decl.getType();
    }

    AstProdType superType = null;

    if (decl.getSuper() != null)
    {
      AProdAstDecl superDecl = prodDecls.get(decl.getSuper().getText());

      if (superDecl == null)
      {
        Errors.errorNonexistingSuperType(decl.getSuper(), decl.getSuper().getText());
      }

      superType = addProd(superDecl, pending);
    }

    // Registered before its interfaces and fields, since those calls use decl.getType().
    GrammarSystem.addAstProd(decl, superType);
    addInterfaces(decl.getType(), decl.getInterfaces());
    addFields(decl.getType(), decl.getAddElems());

    for (PAstAlt a : decl.getAlts())
    {
      AAstAlt alt = (AAstAlt) a;
      GrammarSystem.addAstAlt(decl, alt);
      addInterfaces(GrammarSystem.getAstAltInfo(alt), alt.getInterfaces());

      for (AAstElem elem : alt.getElems())
      {
        // The explicit element name wins over the id; an element with neither gets no name check.
        Token name = elem.getElemName() != null ? elem.getElemName() : elem.getId();

        if (name != null)
        {
          checkName(name, name.getText());
        }
        GrammarSystem.addAstElem(alt, elem);
      }

      addFields(GrammarSystem.getAstAltInfo(alt), alt.getAddElems());
    }

    return decl.getType();
  }

  private static void addInterfaces(Type type, List<TId> ids)
  {
    for (TId id : ids)
    {
      // Interfaces are looked up as "I" followed by the canonical form of the written id.
      String name = "I" + GrammarSystem.createCanonicalName(id.getText());
      InterfaceType interfaze = GrammarSystem.getInterfaceInfo(name);

      if (interfaze == null)
      {
        Errors.errorUndefined(id, name);
      }

      // Naming the same interface twice on one declaration is reported.
      if (type.getInterfaces().contains(interfaze))
      {
        Errors.errorInterfaceExtendedTwice(interfaze);
      }

      type.addInterface(interfaze);
    }
  }

  /**
   * Depth-first search over super-interfaces from type, reporting when start is met again. seen
   * visits each interface once, so a cycle not passing through start still ends. Example: I1
   * implements I2 and I2 implements I1; from I1 the walk reaches I2, whose interface is I1, the
   * start, and reports it.
   */
  private static void checkCycle(AbstractInterfaceType start, Type type, Set<Type> seen)
  {
    for (AbstractInterfaceType i : type.getInterfaces())
    {
      if (i == start)
      {
        Errors.errorCyclicInterface(start);
      }

      if (seen.add(i))
      {
        checkCycle(start, i, seen);
      }
    }
  }

  /**
   * The fields of general blocks. The routes of routing fields are checked by ResolveRoutingIds.
   */
  private static void addFields(Type type, List<PElem> elems)
  {
    for (PElem e : elems)
    {
      if (e instanceof ARoutingElem)
      {
        ARoutingElem routing = (ARoutingElem) e;

        // A routing field inside a production declaration is reported with its parent taken as the
        // declaration.
        if (type instanceof AstProdType)
        {
          Errors.errorFieldInProd((PAstDecl) routing.parent(), routing);
        }

        routing.setElement(new RoutingElement(routing, type));
        type.addElem(routing.getElement());
      }

      // Only plain AElem fields get the name, type and clone checks below.
      if (!(e instanceof AElem))
      {
        continue;
      }

      AElem elem = (AElem) e;
      TGeneralTypename name = elem.getName();
      GeneralElement field = new GeneralElement(elem);

      checkName(name, name.getText());
      checkType(elem.getType());

      // A second field of the same name in one type is reported together with the first field's
      // token.
      if (type.getElem(field.getName()) != null)
      {
        Errors.errorRedefinitionElem(name, type.getElem(field.getName()).getToken(), field.getName());
      }

      // A list field may not have an initializer.
      if (elem.getStar() != null && elem.getInitializer() != null)
      {
        Errors.errorElemDefaultInitializerStar(name);
      }

      // A constant field may not be a list and must have a default value.
      if (field.getCloneType() == ECloneType.CONSTANT)
      {
        if (elem.getStar() != null)
        {
          Errors.errorConstantListField(field);
        }

        if (field.getDefaultValue() == null)
        {
          Errors.errorConstantFieldWithoutInitializer(field);
        }
      }

      // Deep cloning is reported for a field of primitive type.
      if (field.getCloneType() == ECloneType.DEEP && field.getElemType().getType().isPrimitive())
      {
        Errors.errorPrimitiveDeepClone(name, field.getElemTypeName());
      }

      type.addElem(field);
    }
  }

  /**
   * Element and field names may not be "class", start with an underscore or hold upper case; for
   * example myField fails the last check, since its lower-case form is myfield.
   */
  private static void checkName(Token token, String name)
  {
    if (name.equals("class"))
    {
      Errors.errorNameIsClass(token);
    }

    if (name.startsWith("_"))
    {
      Errors.errorElemNameStartWithUnderscore(token, name);
    }

    if (!name.equals(name.toLowerCase()))
    {
      Errors.errorElemNameUpperCase(token, name);
    }
  }

  /**
   * Each name of a Java type must be an identifier; a primitive type name stands only alone.
   */
  private static void checkType(AGeneralType type)
  {
    for (TGeneralTypename name : type.getNames())
    {
      // A Java keyword passes only as a lone primitive with no generics: int passes, while void, a
      // name list such as java.class, or int with generics is reported.
      if (SourceVersion.isKeyword(name.getText()) && (type.getNames().size() > 1
          || !type.getGenerics().isEmpty() || !isPrimitive(name.getText())))
      {
        Errors.errorIllegalType(name, name.getText());
      }
    }

    // Generic arguments are checked recursively, so every nested argument meets the same rules.
    for (Object generic : type.getGenerics())
    {
      checkType((AGeneralType) generic);
    }
  }

  private static boolean isPrimitive(String name)
  {
    return List.of("boolean", "byte", "char", "short", "int", "long", "float", "double").contains(name);
  }
}
