/*
 * Checks the routes of the AST section by simulating them over sets of node types, and gives each
 * routing field the Java expression that the written Route class evaluates. inAAst collects named
 * routes first. Each named route is checked from all alternatives and tokens, and each routing
 * field from those types that are its owner or descend from it. Every type a field's route can
 * reach must be assignable to the field's type. reach builds Route.or, cat and star calls while
 * computing reachable types; step handles single symbols and move follows the parent and child
 * relations kept in GrammarSystem.
 */
package org.norralor.sablecc;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AAChildFieldSymbol;
import org.norralor.sablecc.node.AAst;
import org.norralor.sablecc.node.AAtomicFieldExp;
import org.norralor.sablecc.node.AConcatFieldExp;
import org.norralor.sablecc.node.AKleeneFieldExp;
import org.norralor.sablecc.node.ALeafFieldSymbol;
import org.norralor.sablecc.node.AParentAFieldSymbol;
import org.norralor.sablecc.node.AParentFieldSymbol;
import org.norralor.sablecc.node.ARootFieldSymbol;
import org.norralor.sablecc.node.ARoutingAstDecl;
import org.norralor.sablecc.node.ARoutingElem;
import org.norralor.sablecc.node.ATypeFieldSymbol;
import org.norralor.sablecc.node.AUnionFieldExp;
import org.norralor.sablecc.node.AVariantFieldSymbol;
import org.norralor.sablecc.node.PAstDecl;
import org.norralor.sablecc.node.PFieldExp;
import org.norralor.sablecc.node.PFieldSymbol;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.routing.RoutingParentNamed;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.RoutingElement;
import org.norralor.sablecc.types.TokenType;
import org.norralor.sablecc.types.Type;
import org.norralor.sablecc.types.TypedTerm;

/**
 * The routing pass, after GrammarSystem.createRoutingAlphabet(): checks each route on the routing
 * alphabet, simulating it over the types its nodes can have, and gives each routing field the Java
 * code of its route, evaluated by the written node.Route.
 */
public class ResolveRoutingIds extends DepthFirstAdapter
{
  /** The named routes, R name = route; */
  private final Map<String, ARoutingAstDecl> routes = new HashMap<>();

  @Override
  public void inAAst(AAst node)
  {
    // Collected on entering the AST section, before the walk meets any routing declaration or
    // field, so a route may name one declared later; a later route of the same name replaces an
    // earlier one.
    for (PAstDecl decl : node.getDecls())
    {
      if (decl instanceof ARoutingAstDecl)
      {
        routes.put(((ARoutingAstDecl) decl).getId().getText(), (ARoutingAstDecl) decl);
      }
    }
  }

  @Override
  public void inARoutingAstDecl(ARoutingAstDecl node)
  {
    // A named route is checked once on its own, from every alternative and token; the code built
    // here is dropped.
    reach(node.getExp(), alphabet(null), new StringBuilder());
  }

  @Override
  public void inARoutingElem(ARoutingElem node)
  {
    RoutingElement field = node.getElement();
    TypedTerm term = GrammarSystem.getTypedTerm(field.getElemTypeName());

    // The field's declared type must name a typed term of the grammar.
    if (term == null)
    {
      Errors.errorRoutingNotInternal(node);
    }

    StringBuilder code = new StringBuilder();

    // Every type the route can end on must be assignable to the field's type.
    for (Type type : reach(node.getInitializer().getFieldExp(), alphabet(field.getOwner()), code))
    {
      if (!GrammarSystem.isAssignable(term.getAstType(), type))
      {
        Errors.errorFieldUnassignable(node.getName(), term.getAstType(), type);
      }
    }

    field.setRoute(code.toString());
  }

  /** The alternatives and tokens, those that are an owner only if it is not null. */
  private static Set<Type> alphabet(Type owner)
  {
    Set<Type> types = types();
    types.addAll(GrammarSystem.getAstAltInfos());
    types.addAll(GrammarSystem.getTokenInfos());
    // With an owner, only types that are the owner or descend from it stay.
    types.removeIf(type -> owner != null && !isA(type, owner));
    return types;
  }

  /**
   * Walks type and then its super types, and at each one searches its interfaces recursively for
   * owner.
   */
  private static boolean isA(Type type, Type owner)
  {
    for (; type != null; type = type.getSuperType())
    {
      if (type == owner || type.getInterfaces().stream().anyMatch(i -> isA(i, owner)))
      {
        return true;
      }
    }

    return false;
  }

  private static Set<Type> types()
  {
    // Sets ordered by canonical name, so iteration and the written code do not depend on hashing;
    // two types with one canonical name count as one.
    return new TreeSet<>(Comparator.comparing(Type::getCanonicalName));
  }

  /**
   * The types the route reaches from nodes of the types from; appends the route's Java code.
   */
  private Set<Type> reach(PFieldExp exp, Set<Type> from, StringBuilder code)
  {
    Set<Type> to = types();

    if (exp instanceof AUnionFieldExp u)
    {
      // Both branches start from the same types, and their results are united.
      code.append("Route.or(");
      to.addAll(reach(u.getLeft(), from, code));
      code.append(", ");
      to.addAll(reach(u.getRight(), from, code));
      code.append(")");
    }
    else if (exp instanceof AConcatFieldExp c)
    {
      // Concatenation: the right part starts from the types the left part reaches.
      code.append("Route.cat(");
      Set<Type> middle = reach(c.getLeft(), from, code);
      code.append(", ");
      to = reach(c.getRight(), middle, code);
      code.append(")");
    }
    else if (exp instanceof AKleeneFieldExp k)
    {
      // Zero repetitions keep the starting types, so to begins as from. The body's code is
      // appended once, by the first call; later rounds use throwaway builders. The loop repeats
      // the body from the growing set until a round adds nothing, which ends because to only grows
      // within the known types.
      code.append("Route.star(");
      to.addAll(from);
      Set<Type> next = reach(k.getExp(), to, code);
      code.append(")");

      while (to.addAll(next))
      {
        next = reach(k.getExp(), to, new StringBuilder());
      }
    }
    else
    {
      // Any other expression is a single symbol.
      return step(((AAtomicFieldExp) exp).getSymbol(), from, code);
    }

    return to;
  }

  private Set<Type> step(PFieldSymbol symbol, Set<Type> from, StringBuilder code)
  {
    if (symbol instanceof AParentFieldSymbol)
    {
      code.append("Route.up()");
      // Up without a field name follows every parent relation.
      return move(from, null, true);
    }
    else if (symbol instanceof AParentAFieldSymbol s)
    {
      if (GrammarSystem.getRoutingParentNamed(s.getField().getText()) == null)
      {
        Errors.errorUnknownFieldName(s.getField());
      }

      // The code carries the canonical field name, while move matches the written text against
      // each relation's name.
      code.append("Route.up(\"" + GrammarSystem.createCanonicalName(s.getField().getText()) + "\")");
      return move(from, s.getField().getText(), true);
    }
    else if (symbol instanceof AAChildFieldSymbol s)
    {
      if (GrammarSystem.getRoutingChildNamed(s.getField().getText()) == null)
      {
        Errors.errorUnknownFieldName(s.getField());
      }

      code.append("Route.down(\"" + GrammarSystem.createCanonicalName(s.getField().getText()) + "\")");
      return move(from, s.getField().getText(), false);
    }
    else if (symbol instanceof ARootFieldSymbol)
    {
      // the top node below Start: an alternative of the first AST production
      code.append("Route.root()");
      AstProdType first = GrammarSystem.getFirstAstProdInfo();
      Set<Type> to = types();

      // Root reaches every non-abstract subtype of the first AST production, and nothing when
      // there is no starting type or no such production.
      if (!from.isEmpty() && first != null)
      {
        to.addAll(GrammarSystem.getNonAbstractSubTypes(first));
      }

      return to;
    }
    else if (symbol instanceof ALeafFieldSymbol)
    {
      // the tokens below, or the token itself
      code.append("Route.leaves()");
      Set<Type> below = types();
      below.addAll(from);

      // Adds the children of everything found until a round adds nothing; then only tokens are
      // kept, including starting types that are tokens themselves.
      while (below.addAll(move(below, null, false)))
      {
      }

      below.removeIf(type -> !(type instanceof TokenType));
      return below;
    }
    else if (symbol instanceof AVariantFieldSymbol s)
    {
      // A variant symbol filters the current types by the resolved variant type.
      return test(GrammarSystem.resolveType(null, s.getType(), s.getVariant()).getAstType(), from, code);
    }

    TId id = ((ATypeFieldSymbol) symbol).getType();
    String name = GrammarSystem.createCanonicalName(id.getText());
    // The name may be a token, an AST production or a named route; being both a type and a route
    // is reported as ambiguous.
    boolean type = GrammarSystem.getTokenInfo("T" + name) != null
        || GrammarSystem.getAstProdInfo("P" + name) != null;
    ARoutingAstDecl route = routes.get(id.getText());

    if (type && route != null)
    {
      Errors.errorAmbiguous(id, id.getText());
    }

    if (!type && route == null)
    {
      Errors.errorUndefined(id, id.getText());
    }

    // A named route is expanded in place: its code is appended and it is simulated from the
    // current types.
    return route != null ? reach(route.getExp(), from, code)
        : test(GrammarSystem.resolveType(null, id, null).getAstType(), from, code);
  }

  /** One step up to the parents or down to the children, through the field (any if null). */
  private static Set<Type> move(Set<Type> from, String field, boolean up)
  {
    Set<Type> to = types();

    // Each named parent relation is followed when no field is given or its name equals the field.
    for (RoutingParentNamed parent : GrammarSystem.getRoutingParentNamed())
    {
      if (field == null || field.equals(parent.getName()))
      {
        for (Type type : from)
        {
          if (up)
          {
            to.addAll(parent.getParents(type));
          }
          else if (type instanceof AstAltType alt)
          {
            to.addAll(GrammarSystem.getRoutingChildNamed(parent.getName()).getChildren(alt));
          }
        }
      }
    }

    return to;
  }

  /** Keeps the types of the type test. */
  private static Set<Type> test(Type test, Set<Type> from, StringBuilder code)
  {
    // Keeps the starting types assignable to the tested type; the code tests the node's class.
    code.append("Route.is(" + test.getCanonicalName() + ".class)");
    Set<Type> to = types();
    from.stream().filter(type -> GrammarSystem.isAssignable(test, type)).forEach(to::add);
    return to;
  }
}
