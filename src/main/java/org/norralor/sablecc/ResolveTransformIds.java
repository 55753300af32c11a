/*
 * Checks the transforms of the Productions section against the AST types. inAProductions first
 * gives each production without an arrow a one-element transform to the AST production of its own
 * name. It records the resolved type of every transform element, checks the first production, and
 * then runs checkAlt on each alternative. checkAlt resets the per-alternative maps that simpleTerm
 * reads, adds an implicit transform where none is written, and checks each term against the
 * production transform element at the same index. term, newTerm, listTerm and simpleTerm recurse
 * through nested terms, store each term's TransformInfo and ExtendedType on the tree, and return
 * it.
 */
package org.norralor.sablecc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AAlt;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.AAltTransform;
import org.norralor.sablecc.node.AAstElem;
import org.norralor.sablecc.node.AListTerm;
import org.norralor.sablecc.node.ANewListTerm;
import org.norralor.sablecc.node.ANewTerm;
import org.norralor.sablecc.node.ANoneUnOp;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.AProdElem;
import org.norralor.sablecc.node.AProdName;
import org.norralor.sablecc.node.AProductionSpecifier;
import org.norralor.sablecc.node.AProductions;
import org.norralor.sablecc.node.ASimpleListTerm;
import org.norralor.sablecc.node.ASimpleTerm;
import org.norralor.sablecc.node.EUnOp;
import org.norralor.sablecc.node.PAlt;
import org.norralor.sablecc.node.PAltElem;
import org.norralor.sablecc.node.PListTerm;
import org.norralor.sablecc.node.PProd;
import org.norralor.sablecc.node.PProdElem;
import org.norralor.sablecc.node.PTerm;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.TLBrace;
import org.norralor.sablecc.node.TLPar;
import org.norralor.sablecc.node.TProductionSpecifier;
import org.norralor.sablecc.node.TRBrace;
import org.norralor.sablecc.node.Token;
import org.norralor.sablecc.types.AltElemInfo;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstElement;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.ExtendedType;
import org.norralor.sablecc.types.NullType;
import org.norralor.sablecc.types.ProdTransformInfo;
import org.norralor.sablecc.types.TokenType;
import org.norralor.sablecc.types.TransformInfo;
import org.norralor.sablecc.types.Type;

/**
 * Third checking pass: the production and alternative transforms. A production written without
 * a transform stands for the AST production of its own name, and an alternative written without
 * one builds the AST alternative of its own name from its elements in order; both are added to
 * the tree here, so that the parser writer only meets written transforms.
 */
public class ResolveTransformIds extends DepthFirstAdapter
{
  // productions written without a transform; referring to them undecorated is allowed
  private final Set<AProd> implicit = new HashSet<>();

  // the elements of the alternative being checked, by name, and the references already made
  private Map<String, AAltElem> elems;
  /**
   * Keys x or x.y already used in the current alternative, each with its first token.
   */
  private Map<String, Token> referred;

  @Override
  public void inAProductions(AProductions node)
  {
    for (PProd p : node.getProds())
    {
      AProd prod = (AProd) p;

      if (prod.getArrow() == null)
      {
        implicit.add(prod);
        // The added element has a production specifier at the id's position, a clone of the id, no
        // name or alternative, and no operator.
        prod.getProdTransform().add(new AProdElem(null,
            new AProductionSpecifier(new TProductionSpecifier(prod.getId().getLine(), prod.getId().getPos())),
            prod.getId().clone(), null, new ANoneUnOp()));
      }

      for (PProdElem e : prod.getProdTransform())
      {
        AProdElem elem = (AProdElem) e;
        // Every production's element types are recorded before any alternative is checked, because
        // transform() reads them in the checks below.
        GrammarSystem.setProdTransformElemType(prod, elem,
            GrammarSystem.resolveType(elem.getSpecifier(), elem.getId(), elem.getAltId()));
      }
    }

    if (!node.getProds().isEmpty())
    {
      AProd first = (AProd) node.getProds().getFirst();

      // The first production must transform to exactly one element, without an operator, of the
      // first AST production's type.
      if (first.getProdTransform().size() != 1
          || transform(first, 0).getUnOp() != EUnOp.NONE)
      {
        Errors.errorFirstProdSimple(first.getId());
      }

      if (transform(first, 0).getAstType() != GrammarSystem.getFirstAstProdInfo())
      {
        Errors.errorFirstProdUnreferred();
      }
    }

    for (PProd p : node.getProds())
    {
      AProd prod = (AProd) p;

      for (PAlt a : prod.getAlts())
      {
        checkAlt(prod, (AAlt) a);
      }
    }
  }

  private static ProdTransformInfo transform(AProd prod, int index)
  {
    return GrammarSystem.getProdTransformInfo((AProdElem) prod.getProdTransform().get(index));
  }

  private void checkAlt(AProd prod, AAlt alt)
  {
    // Errors without a better token point at the alternative's name, or at the production id for
    // an unnamed alternative.
    Token where = alt.getAltName() != null ? alt.getAltName() : prod.getId();

    elems = new HashMap<>();
    referred = new HashMap<>();

    for (PAltElem e : alt.getElems())
    {
      AAltElem elem = (AAltElem) e;
      // Keyed by explicit name, else by id; a later element with the same key replaces the earlier
      // one.
      elems.put((elem.getElemName() != null ? elem.getElemName() : elem.getId()).getText(), elem);
    }

    if (alt.getAltTransform() == null)
    {
      if (prod.getProdTransform().isEmpty())
      {
        Errors.errorTransformToEmpty(where);
      }

      // The implicit transform is set on the tree, so later passes see it like a written one.
      alt.setAltTransform(implicitTransform(prod, alt, where));
    }

    AAltTransform transform = (AAltTransform) alt.getAltTransform();
    List<PTerm> terms = transform.getTerms();

    if (prod.getProdTransform().isEmpty() && !terms.isEmpty())
    {
      Errors.errorTransformToEmpty(transform.getLBrace());
    }

    // A production transform of two elements needs exactly two terms in each alternative.
    if (terms.size() != prod.getProdTransform().size())
    {
      Errors.errorAltProdNumberMismatch(transform.getLBrace());
    }

    for (int i = 0; i < terms.size(); i++)
    {
      // Each term is numbered by its position and checked against the production transform element
      // at the same index.
      terms.get(i).setTermNumber(i);
      GrammarSystem.checkCompatibility(transform(prod, i), term(terms.get(i), transform.getLBrace()));
    }
  }

  /**
   * New prod.alt(e1, e2, ...) over the alternative's elements, in order.
   */
  private static AAltTransform implicitTransform(AProd prod, AAlt alt, Token where)
  {
    List<PTerm> params = new LinkedList<>();

    for (PAltElem e : alt.getElems())
    {
      AAltElem elem = (AAltElem) e;
      TId name = elem.getElemName() != null ? elem.getElemName() : elem.getId();
      // Each element becomes a simple term of its name, so elements x and y give New prod.alt(x,
      // y).
      params.add(new ASimpleTerm(null, name.clone(), null));
    }

    List<PTerm> terms = new LinkedList<>();
    // An unnamed alternative gives an AProdName with no tail.
    terms.add(new ANewTerm(new AProdName(prod.getId().clone(),
        alt.getAltName() == null ? null : alt.getAltName().clone()),
        new TLPar(where.getLine(), where.getPos()), params));

    return new AAltTransform(new TLBrace(where.getLine(), where.getPos()), terms,
        new TRBrace(where.getLine(), where.getPos()));
  }

  private TransformInfo term(PTerm term, Token where)
  {
    TransformInfo info;

    if (term instanceof ANewTerm)
    {
      info = newTerm(((ANewTerm) term).getProdName(), ((ANewTerm) term).getParams(), where);
    }
    else if (term instanceof AListTerm)
    {
      info = listTerm((AListTerm) term, where);
    }
    else if (term instanceof ASimpleTerm)
    {
      info = simpleTerm(((ASimpleTerm) term).getId(), ((ASimpleTerm) term).getSimpleTermTail());
    }
    else
    {
      // Any other kind of term gets NullType with no operator.
      info = new TransformInfo(where, NullType.instance, NullType.instance, EUnOp.NONE);
    }

    GrammarSystem.setTermTransformInfo(term, info);
    term.setType(extendedType(info));
    return info;
  }

  private TransformInfo newTerm(AProdName name, List<PTerm> params, Token where)
  {
    AstProdType prod = GrammarSystem.getAstProdInfo("P" + GrammarSystem.createCanonicalName(name.getId().getText()));

    if (prod == null)
    {
      Errors.errorNonexistingProd(name.getId(), name.getId().getText());
    }

    TId tail = name.getProdNameTail();
    // The unnamed alternative is looked up with the empty string.
    AstAltType alt = prod.getAlt(tail == null ? "" : tail.getText());

    if (alt == null)
    {
      Errors.errorNonexistingAlt(tail == null ? name.getId() : tail, tail == null ? "" : tail.getText());
    }

    List<AAstElem> astElems = alt.getAlt().getElems();

    // The number of parameters must equal the number of the AST alternative's elements.
    if (params.size() != astElems.size())
    {
      Errors.errorAltParamMismatch(name.getId(), alt.getCanonicalName(), params.size(), astElems.size());
    }

    for (int i = 0; i < params.size(); i++)
    {
      AstElement elem = GrammarSystem.getAstElemInfo(astElems.get(i));
      // Each parameter is checked against the AST element at the same index, with that element's
      // type and operator.
      GrammarSystem.checkCompatibility(new TransformInfo(elem.getToken(), elem.getAstType(),
          elem.getAstType(), elem.getUnOp()), term(params.get(i), where));
    }

    // The new term has the alternative's type and no operator.
    return new TransformInfo(name.getId(), alt, alt, EUnOp.NONE);
  }

  private TransformInfo listTerm(AListTerm list, Token where)
  {
    Type type = NullType.instance;
    boolean empty = true;

    for (PListTerm item : list.getListTerms())
    {
      TransformInfo info;

      if (item instanceof ANewListTerm)
      {
        info = newTerm(((ANewListTerm) item).getProdName(), ((ANewListTerm) item).getParams(), where);
      }
      else
      {
        info = simpleTerm(((ASimpleListTerm) item).getId(), ((ASimpleListTerm) item).getSimpleTermTail());
      }

      GrammarSystem.setListTermTransformInfo(item, info);
      item.setType(extendedType(info));

      // the list takes the most general item type; every other item must be assignable to it
      if (GrammarSystem.isAssignable(info.getAstType(), type))
      {
        type = info.getAstType();
      }
      else if (!GrammarSystem.isAssignable(type, info.getAstType()))
      {
        Errors.errorListElemMismatch(info.getToken());
      }

      // The list may be empty only if every item may be empty; [a?, b] with b unmarked gives PLUS,
      // and a list with no items gives STAR of NullType.
      empty &= info.getUnOp() == EUnOp.Q_MARK || info.getUnOp() == EUnOp.STAR;
    }

    return new TransformInfo(list.getLBkt(), type, type, empty ? EUnOp.STAR : EUnOp.PLUS);
  }

  /**
   * x or x.y: element x of the alternative, or the part y of its production's transform.
   */
  private TransformInfo simpleTerm(TId id, TId tail)
  {
    String name = id.getText();
    AAltElem elem = elems.get(name);

    if (elem == null)
    {
      Errors.errorUndefinedTransformElem(id, name);
    }

    // x and x.y are separate keys, so one element may be used whole once and through each part
    // once.
    String key = tail == null ? name : name + "." + tail.getText();

    if (referred.containsKey(key))
    {
      Errors.errorTwiceReferred(id, referred.get(key), key);
    }
    referred.put(key, id);

    AltElemInfo info = GrammarSystem.getAltElemInfo(elem);
    // An element without an operator counts as NONE.
    EUnOp unOp = elem.getUnOp() == null ? EUnOp.NONE : elem.getUnOp().kindPUnOp();

    if (info.getGrammarType() instanceof TokenType)
    {
      if (tail != null)
      {
        // A token has no transform parts, so a tail on a token element is reported.
        Errors.errorTransToken(id);
      }

      return new TransformInfo(id, info.getGrammarType(), info.getGrammarType(), unOp);
    }

    // The production behind the element is found as the parent of its declaration token.
    AProd prod = (AProd) GrammarSystem.getProdInfo(info.getGrammarType().getCanonicalName()).getToken().parent();
    ProdTransformInfo part = null;

    if (tail == null)
    {
      // A bare reference is allowed only to a production with an implicit transform, and it stands
      // for that transform's single element.
      if (!implicit.contains(prod))
      {
        Errors.errorProdTransUndecorated(id, info.getGrammarType().getCanonicalName());
      }

      part = transform(prod, 0);
    }
    else
    {
      for (PProdElem e : prod.getProdTransform())
      {
        AProdElem pe = (AProdElem) e;
        // The part is matched by its name, else its id; if several match, the last one wins.
        if ((pe.getElemName() != null ? pe.getElemName() : pe.getId()).getText().equals(tail.getText()))
        {
          part = GrammarSystem.getProdTransformInfo(pe);
        }
      }

      if (part == null)
      {
        Errors.errorUndefinedTransformTail(id, name, tail.getText());
      }
    }

    // The element's own operator and the part's operator combine into the term's multiplicity.
    return new TransformInfo(id, part.getAstType(), part.getAstType(), combine(unOp, part.getUnOp()));
  }

  /**
   * The multiplicity of a part of an element: a list if either is one, optional if either is.
   */
  private static EUnOp combine(EUnOp a, EUnOp b)
  {
    boolean list = a == EUnOp.STAR || a == EUnOp.PLUS || b == EUnOp.STAR || b == EUnOp.PLUS;
    boolean opt = a == EUnOp.STAR || a == EUnOp.Q_MARK || b == EUnOp.STAR || b == EUnOp.Q_MARK;

    // Example: a = Q_MARK and b = PLUS make both list and opt true, giving STAR; NONE and NONE
    // give NONE.
    return list ? (opt ? EUnOp.STAR : EUnOp.PLUS) : (opt ? EUnOp.Q_MARK : EUnOp.NONE);
  }

  private static ExtendedType extendedType(TransformInfo info)
  {
    EUnOp op = info.getUnOp();
    // STAR and PLUS mark a list, STAR and Q_MARK mark an optional value.
    return new ExtendedType(info.getAstType(), op == EUnOp.STAR || op == EUnOp.PLUS,
        op == EUnOp.STAR || op == EUnOp.Q_MARK);
  }
}
