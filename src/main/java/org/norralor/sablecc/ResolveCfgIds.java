/*
 * Resolves the control-flow-graph part of a grammar against the AST description. A depth-first
 * walk visits each CFG production and binds it to exactly one AST alternative. It then turns every
 * edge and `new` clause into Vertex and Edge objects, which later write code through MacroExpander
 * templates. Per-production state is set in inACfgProd and read by the edge and `new` handlers
 * while the walk is inside that production. outACfgProd finalises that state, so the handlers rely
 * on the adapter calling them in that order. Results collect in the public maps keyed by the
 * ACfgProd node, and rule violations are reported through Errors or thrown as GrammarException.
 */
package org.norralor.sablecc;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AAstAlt;
import org.norralor.sablecc.node.ABackwardCfgListVertex;
import org.norralor.sablecc.node.ACfgAstAlt;
import org.norralor.sablecc.node.ACfgName;
import org.norralor.sablecc.node.ACfgNew;
import org.norralor.sablecc.node.ACfgProd;
import org.norralor.sablecc.node.ACfgVertex;
import org.norralor.sablecc.node.AEntryCfgId;
import org.norralor.sablecc.node.AExitCfgId;
import org.norralor.sablecc.node.AForwardCfgListVertex;
import org.norralor.sablecc.node.AIdCfgId;
import org.norralor.sablecc.node.AListCfgEdge;
import org.norralor.sablecc.node.ASimpleCfgEdge;
import org.norralor.sablecc.node.AThisCfgId;
import org.norralor.sablecc.node.EUnOp;
import org.norralor.sablecc.node.PCfgId;
import org.norralor.sablecc.node.PCfgListVertex;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.Token;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstElement;
import org.norralor.sablecc.types.AstProdType;

/**
 * The output maps are never cleared, so walking a second grammar with the same instance would mix
 * its results with the first.
 */
public class ResolveCfgIds extends DepthFirstAdapter
{
  // Input
  public ResolveIds ids;
  public ResolveAstIds astIds;

  // output
  public Map<ACfgProd, AAstAlt> productionToAlternativeMap = new HashMap<>();
  /**
   * Holds the alternative name without the "A" prefix; outACfgProd builds the point name from it.
   */
  public Map<ACfgProd, String> productionToAlternativeNameMap = new HashMap<>();
  /**
   * Filled only for productions whose CFG mentions This, together with pointNameToAlternativeMap.
   */
  public Map<ACfgProd, String> productionToPointNameMap = new HashMap<>();
  public Map<String, AAstAlt> pointNameToAlternativeMap = new HashMap<>();
  /**
   * Holds the distinct This ids used in a production; a bare This is recorded as the empty string.
   */
  public Map<ACfgProd, Set<String>> productionThisMap = new HashMap<>();
  /**
   * Edges are kept in the order the walk meets them, which is the order their code is later
   * emitted.
   */
  public Map<ACfgProd, List<Edge>> productionEdgeMap = new HashMap<>();
  /**
   * A production keeps only its last `new` clause, because put replaces any earlier one.
   */
  public Map<ACfgProd, NewInfo> productionNewMap = new HashMap<>();

  // Helper
  private ACfgProd currentProduction;
  private AstAltType currentAstAltInfo;
  private AstElement currentAstElemInfo;
  private AAstAlt currentAlternative;
  private String currentAlternativeName;
  /**
   * Set either by resolveVertex or by inAThisCfgId, and reset at the start of each production.
   */
  private boolean hasThis;

  public ResolveCfgIds(ResolveIds ids, ResolveAstIds astIds)
  {
    this.ids = ids;
    this.astIds = astIds;
  }

  @Override
  public void inACfgProd(ACfgProd prod)
  {
    currentProduction = prod;

    ACfgAstAlt ast = prod.getProd();

    String alt;

    currentAlternative = null;

    String prodName = GrammarSystem.createCanonicalName(ast.getProd().getText());
    // AST productions are looked up under the canonical name with a "P" prefix.
    AstProdType astProd = GrammarSystem.getAstProdInfo("P" + prodName);

    if (astProd == null)
    {
      Errors.errorNoMatchingASTProd(ast.getProd(), "P" + prodName);
    }

    currentAlternativeName = prodName;
    alt = "";

    // Without an alternative, alt stays empty and the name is just the production part. With
    // production text stmt and alternative if, the name is canonical(if) followed by
    // canonical(stmt), and the alternative is looked up by the raw text if.
    if (ast.getAlt() == null)
    {
      currentAlternativeName = prodName;
    }
    else
    {
      currentAlternativeName = GrammarSystem.createCanonicalName(ast.getAlt().getText());
      currentAlternativeName += prodName;
      alt = ast.getAlt().getText();
    }

    // now we have the current canonical name and prodName
    currentAstAltInfo = astProd.getAlt(alt);

    if (currentAstAltInfo == null)
    {
      // The message rebuilds the expected "A"-prefixed alternative name for the user.
      Errors.errorNoMatchingASTAlt(ast.getProd(), "A" + GrammarSystem.createCanonicalName(alt) + prodName);
    }

    // The map receives the canonical name before the "A" prefix is added below.

    productionToAlternativeNameMap.put(prod, currentAlternativeName);

    currentAlternativeName = "A" + currentAlternativeName;

// ------------------------------------------------------------------

    currentAlternative = currentAstAltInfo.getAlt();

    // containsValue is a linear scan over the alternatives bound so far, so two CFG productions
    // naming the same AST alternative are rejected.
    if (productionToAlternativeMap.containsValue(currentAlternative))
    {
      error(ast.getProd(), "Multiple CFG-productions for " + currentAlternativeName);
    }

    productionToAlternativeMap.put(prod, currentAlternative);

// ------------------------------------------------------------------

    hasThis = false;
  }

  @Override
  public void outACfgProd(ACfgProd prod)
  {
    // A stored alternative name IfStmt gives the point name CIfStmtPoint, registered in both
    // directions.
    if (hasThis)
    {
      String prodName = productionToAlternativeNameMap.get(prod);
      String pointName = "C" + prodName + "Point";
      productionToPointNameMap.put(currentProduction, pointName);
      pointNameToAlternativeMap.put(pointName,currentAlternative);
    }
    // Clearing these keeps a later production from seeing this production's alternative.
    currentAlternative = null;
    currentProduction = null;
  }

  @Override
  public void inACfgNew(ACfgNew acn)
  {
    TId acnName = acn.getName();
    String ename = null;

    // The name is optional; when absent ename stays null in the recorded NewInfo.
    if (acnName != null)
    {
      ename = GrammarSystem.createCanonicalName(acnName.getText());
      AstElement cfgElem = currentAstAltInfo.getAstElem(acnName.getText());

      if (cfgElem == null)
      {
        Errors.errorNoMatchingASTAltElem(acnName, currentAstAltInfo, ename);
      }

      // The named element must have a token type, detected by its low type's canonical name
      // beginning with "T".
      String cfgElemTypeName = cfgElem.getLowType().getCanonicalName();

      if (!cfgElemTypeName.startsWith("T"))
      {
        Errors.errorNameMustBeToken(acnName, currentAstAltInfo, ename);
      }
    }

    // Entry is resolved as a target and exit as a source. An Entry keyword in the entry slot
    // therefore becomes an OuterEntryVertex, and an Exit keyword in the exit slot becomes an
    // OuterExitVertex.
    Vertex entry = resolveVertex(acn.getEntry(), false, false);
    Vertex exit = resolveVertex(acn.getExit(), true, false);

    productionNewMap.put(currentProduction,new NewInfo(ename,entry,exit));
  }

  @Override
  public void inASimpleCfgEdge(ASimpleCfgEdge ase)
  {
    // The source side is resolved with isFrom true, which flips which Entry, Exit or This vertex
    // kind is chosen.
    Vertex from = resolveVertex(ase.getFrom(), true, false);
    Vertex to = resolveVertex(ase.getTo(), false, false);

    List<Edge> edges = productionEdgeMap.get(currentProduction);

    // The list is created on the first edge of a production, so productions without edges have no
    // entry in the map.
    if (edges == null)
    {
      edges = new LinkedList<Edge>();
      productionEdgeMap.put(currentProduction,edges);
    }

    edges.add(new SimpleEdge(from,to));
  }

  @Override
  public void inAListCfgEdge(AListCfgEdge ale)
  {
    Vertex from = resolveVertex(ale.getFrom(), true, false);
    Vertex to = resolveVertex(ale.getTo(), false, false);
    Vertex list = null;
    boolean forward = false;

    PCfgListVertex el = ale.getList();

    // Any list vertex that is not the forward form is treated as backward.
    if (el instanceof AForwardCfgListVertex)
    {
      // isList true makes resolveVertex demand a starred or plussed element and forbid suffixes.
      list = resolveVertex(((AForwardCfgListVertex) el).getItem(), false, true);
      forward = true;
    }
    else
    {
      list = resolveVertex(((ABackwardCfgListVertex) el).getItem(), false, true);
    }

    List<Edge> edges = productionEdgeMap.get(currentProduction);

    if (edges == null)
    {
      edges = new LinkedList<Edge>();
      productionEdgeMap.put(currentProduction,edges);
    }

    if (forward)
    {
      edges.add(new ForwardListEdge(from,list,to));
    }
    else
    {
      edges.add(new BackwardListEdge(from,list,to));
    }
  }

  /**
   * Picks the Vertex subtype from the id kind, whether the vertex is an edge source (isFrom), and
   * whether it fills a list slot (isList). The optional label is carried into every vertex it
   * builds.
   */
  private Vertex resolveVertex(ACfgVertex av, boolean isFrom, boolean isList)
  {
    String label = null;

    if (av.getLabel() != null)
    {
      label = av.getLabel().getText();
    }

    ACfgName name = av.getName();

    PCfgId id = name.getName();
    PCfgId suffix = name.getSuffix();

    // Entry as a source gives InnerEntryVertex; as a target it gives OuterEntryVertex.
    if (id instanceof AEntryCfgId)
    {
      AEntryCfgId ae = (AEntryCfgId) id;

      if (suffix != null)
      {
        error(ae.getToken(), "Entry cannot have a suffix.");
      }

      if (isFrom)
      {
        return new InnerEntryVertex(label);
      }
      else
      {
        return new OuterEntryVertex(label);
      }
    }
    else
    if (id instanceof AExitCfgId)
    {
      AExitCfgId ae = (AExitCfgId) id;

      if (suffix != null)
      {
        error(ae.getToken(), "Exit cannot have a suffix.");
      }

      // Exit mirrors Entry: as a source it gives OuterExitVertex, as a target InnerExitVertex.
      if (isFrom)
      {
        return new OuterExitVertex(label);
      }
      else
      {
        return new InnerExitVertex(label);
      }
    }
    else
    if (id instanceof AThisCfgId)
    {
      AThisCfgId ae = (AThisCfgId) id;

      if (suffix != null)
      {
        error(ae.getToken(), "This cannot have a suffix.");
      }

      // Raising the flag here makes outACfgProd register a point name for this production.
      hasThis = true;

      String iName = "";

      if (ae.getId() != null)
      {
        iName = ae.getId().getText();
      }

      // The This-id set is created lazily, and duplicate ids collapse because it is a set.
      Set<String> thisNames = productionThisMap.get(currentProduction);

      if (thisNames == null)
      {
        thisNames = new HashSet<String>();
        productionThisMap.put(currentProduction,thisNames);
      }

      thisNames.add(iName);

      // As with Exit and Entry, a source This becomes an exit vertex and a target This becomes an
      // entry vertex.
      if (isFrom)
      {
        return new ThisExitVertex(iName,label);
      }
      else
      {
        return new ThisEntryVertex(iName,label);
      }
    }
    else
    if (id instanceof AIdCfgId)
    {
      AIdCfgId ae = (AIdCfgId)id;

      AstElement cfgElemInfo = currentAstAltInfo.getAstElem(ae.getId().getText());

      if (cfgElemInfo == null)
      {
        Errors.errorNoMatchingASTAltElem(ae.getId(), currentAstAltInfo, ae.getId().getText());
      }

      String elemName = cfgElemInfo.getElemName();

      EUnOp uo = cfgElemInfo.getUnOp();

      // Cardinality must match the slot. An element declared with * or + may only fill a list
      // slot, and any other element only a simple slot, so stmts* in a simple edge is an error.
      if (isList)
      {
        if (uo != EUnOp.STAR && uo != EUnOp.PLUS)
        {
          error(ae.getId(), "Simple element " + elemName + " can not be used as list element of a list edge.");
        }
      }
      else
      {
        if (uo == EUnOp.STAR || uo == EUnOp.PLUS)
        {
          error(ae.getId(), "List element " + elemName + " can not be used in a simple edge.");
        }
      }

      // Without a suffix the position decides: the list slot gives ListVertex, a source gives the
      // element's exit and a target gives its entry.
      if (suffix == null)
      {
        // no constraints
        if (isList)
        {
          return new ListVertex(elemName,label);
        }
        else
        if (isFrom)
        {
          return new ElemExitVertex(elemName,label);
        }
        else
        {
          return new ElemEntryVertex(elemName,label);
        }
      }

      if (isList)
      {
        error(ae.getId(), "List element " + elemName + " can not be suffixed.");
      }

      // A suffix overrides the position: x.Entry used as a source still yields ElemEntryVertex.
      if (suffix instanceof AEntryCfgId)
      {
        return new ElemEntryVertex(elemName,label);
      }
      else
      if (suffix instanceof AExitCfgId)
      {
        return new ElemExitVertex(elemName,label);
      }
      else
      {
        error(ae.getId(), "Elements can only be suffixed by Entry or Exit.");
      }
    }

    // Reached for an id of none of the four kinds handled above.
    return null;
  }

  @Override
  public void inAThisCfgId(AThisCfgId ac)
  {
    // Covers This ids the walk reaches outside resolveVertex, so the point name is still produced.
    hasThis = true;
  }

  // --- Helper Stuff -----------------------------------------------

  private static void error(Token token, String msg)
  {
    // Always throws, so no caller continues past an error call.
    throw new GrammarException(token, msg);
  }

  /**
   * role is the template argument naming the slot the vertex fills: "from", "to" or "element".
   */
  public abstract static class Vertex
  {
    public String label;

    public Vertex(String label)
    {
      this.label = label;
    }

    public abstract void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException;
  }

  public static class InnerEntryVertex extends Vertex
  {
    public InnerEntryVertex(String label)
    {
      super(label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      // Unlabelled, inner and outer vertices pass distinct kinds. Labelled, both pass only Entry
      // or Exit, so a labelled InnerEntryVertex and OuterEntryVertex expand the same way.
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeEntryExit",
            new String[] { role, "InnerEntry" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeEntryExitLabel", new String[] {role,
            "Entry", label });
      }
    }
  }

  public static class InnerExitVertex extends Vertex
  {
    public InnerExitVertex(String label)
    {
      super(label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeEntryExit", new String[] { role,
            "InnerExit" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeEntryExitLabel", new String[] { role,
            "Exit", label });
      }
    }
  }

  public static class OuterEntryVertex extends Vertex
  {
    public OuterEntryVertex(String label)
    {
      super(label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeEntryExit", new String[] { role, "Entry" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeEntryExitLabel", new String[] { role,
            "Entry", label });
      }
    }
  }

  public static class OuterExitVertex extends Vertex
  {
    public OuterExitVertex(String label)
    {
      super(label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeEntryExit", new String[] { role, "Exit" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeEntryExitLabel", new String[] { role,
            "Exit", label });
      }
    }
  }

  public abstract static class ThisVertex extends Vertex
  {
    public String id;
    public String nameId;

    public ThisVertex(String id, String label)
    {
      super(label);
      this.id = id;
      this.nameId = GrammarSystem.createCanonicalName(id);
    }
  }

  public static class ThisEntryVertex extends ThisVertex
  {
    public ThisEntryVertex(String id, String label)
    {
      super(id,label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      // nameId is the canonical form of the This id; the raw id is kept alongside in id.
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeThis", new String[] { role, nameId, "Entry" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeThisLabel", new String[] { role, nameId, "Entry", label });
      }
    }
  }

  public static class ThisExitVertex extends ThisVertex
  {
    public ThisExitVertex(String id, String label)
    {
      super(id,label);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdgeThis", new String[] { role, nameId, "Exit" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeThisLabel", new String[] { role, nameId, "Exit", label });
      }
    }
  }

  public static class ElemEntryVertex extends Vertex
  {
    public String elem;

    public ElemEntryVertex(String elem, String label)
    {
      super(label);
      this.elem = elem;
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      // elem is the element name taken from the AST description, passed unchanged to the template.
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdge", new String[] { role, elem, "Entry" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeLabel", new String[] { role, elem,
            "Entry", label });
      }
    }
  }

  public static class ElemExitVertex extends Vertex
  {
    public String elem;

    public ElemExitVertex(String elem, String label)
    {
      super(label);
      this.elem = elem;
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      if (label == null)
      {
        e.apply(out, "CFGSimpleEdge", new String[] { role, elem, "Exit" });
      }
      else
      {
        e.apply(out, "CFGSimpleEdgeLabel", new String[] { role, elem, "Exit", label });
      }
    }
  }

  public static class ListVertex extends Vertex
  {
    public String elem;

    public ListVertex(String elem, String label)
    {
      super(label);
      this.elem = elem;
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out, String role)
        throws IOException
    {
      // The label is not used here; the enclosing ForwardListEdge emits the labelled loop footer
      // instead.
      e.apply(out, "CFGListEdgeLoopHeader", new String[] {elem});
    }
  }

  public abstract static class Edge
  {
    public Vertex from;
    public Vertex to;

    public Edge(Vertex from, Vertex to)
    {
      this.from = from;
      this.to = to;
    }

    /**
     * Implementations write a complete edge, header through footer, to out.
     */
    public abstract void apply(MacroExpander e, BufferedWriter out)
        throws IOException;
  }

  public static class SimpleEdge extends Edge
  {
    public SimpleEdge(Vertex from, Vertex to)
    {
      super(from, to);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out) throws IOException
    {
      // Template order matters: the header opens the edge, then source and target fill their
      // roles, then the footer closes it.
      e.apply(out, "CFGSimpleEdgeHeader");
      from.apply(e, out, "from");
      to.apply(e, out, "to");
      e.apply(out, "CFGSimpleEdgeFooter");
    }
  }

  public abstract static class ListEdge extends Edge
  {
    public Vertex list;

    public ListEdge(Vertex from, Vertex list, Vertex to)
    {
      super(from, to);
      this.list = list;
    }
  }


  public static class ForwardListEdge extends ListEdge
  {
    public ForwardListEdge(Vertex from, Vertex list, Vertex to)
    {
      super(from, list, to);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out) throws IOException
    {
      // The list vertex writes the loop header, so the source is emitted before the loop and the
      // target only after the loop is closed.
      e.apply(out, "CFGListEdgeHeader");
      from.apply(e, out, "from");
      list.apply(e, out, "element");

      // A labelled list vertex closes the loop with the label variant of the footer.
      if (list.label == null)
      {
        e.apply(out, "CFGListEdgeLoopFooter");
      }
      else
      {
        e.apply(out, "CFGListEdgeLoopFooterLabel", new String[] {list.label});
      }

      to.apply(e, out, "to");
      e.apply(out, "CFGListEdgeFooter");
    }
  }

  public static class BackwardListEdge extends ListEdge
  {
    public BackwardListEdge(Vertex from, Vertex list, Vertex to)
    {
      super(from, list, to);
    }

    @Override
    public void apply(MacroExpander e, BufferedWriter out) throws IOException
    {
      // The mirror of ForwardListEdge: the loop runs over the list from last to first.
      e.apply(out, "CFGListEdgeHeader");
      from.apply(e, out, "from");
      // The element name is read directly because ListVertex.apply only writes the forward loop
      // header; the cast expects the list slot to hold a ListVertex.
      e.apply(out, "CFGBackwardListEdgeLoopHeader", new String[] {((ListVertex) list).elem});

      if (list.label == null)
      {
        e.apply(out, "CFGListEdgeLoopFooter");
      }
      else
      {
        e.apply(out, "CFGListEdgeLoopFooterLabel", new String[] {list.label});
      }

      to.apply(e, out, "to");
      e.apply(out, "CFGListEdgeFooter");
    }
  }

  /**
   * Records one `new` clause: name is the canonical token element name or null, entry and exit are
   * the resolved vertices.
   */
  public static class NewInfo
  {
    public String name;
    public Vertex entry;
    public Vertex exit;

    public NewInfo(String name, Vertex entry, Vertex exit)
    {
      this.name = name;
      this.entry = entry;
      this.exit = exit;
    }
  }
}
