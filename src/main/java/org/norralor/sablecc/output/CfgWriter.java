package org.norralor.sablecc.output;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.TreeSet;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.MacroExpander;
import org.norralor.sablecc.ResolveCfgIds;
import org.norralor.sablecc.ResolveCfgIds.Edge;
import org.norralor.sablecc.ResolveCfgIds.NewInfo;
import org.norralor.sablecc.ResolveCfgIds.SimpleEdge;
import org.norralor.sablecc.ResolveCfgIds.Vertex;
import org.norralor.sablecc.node.ACfg;
import org.norralor.sablecc.node.ACfgProd;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.Start;

/**
 * Writes the cfg package of a grammar with a Control Flow Graph section, through the CFG macros:
 * Vertex, Edge and Graph; a point class per production that uses This; and CfgBuilder, whose outX
 * for each CFG production's alternative X adds its points, its New node and its edges in order.
 */
public class CfgWriter {

	/**
	 * One expander is shared by every file written.
	 */
	private final MacroExpander e = new MacroExpander();
	private StringWriter text;
	private BufferedWriter out;

	private CfgWriter() throws IOException {
	}

	public static void write(Start grammar, ResolveCfgIds cfg) throws IOException {
		ACfg section = (ACfg) ((AGrammar) grammar.getGrammar()).getCfg();
		// A grammar without a CFG section writes nothing, not even the package directory.
		if (section != null) {
			new CfgWriter().write(section.getProds(), cfg);
		}
	}

	private void write(List<ACfgProd> prods, ResolveCfgIds cfg) throws IOException {
		GrammarSystem.getCfgPackageDir().mkdirs();
		for (String name : new String[] { "Vertex", "Edge", "Graph" }) {
			open();
			this.e.apply(this.out, "CFG" + name);
			close(name);
		}

		for (ACfgProd prod : prods) {
			String point = cfg.productionToPointNameMap.get(prod);
			// Only productions that have a point name get a point class.
			if (point != null) {
				open();
				this.e.apply(this.out, "CFGPoint", new String[] { point, alt(cfg, prod) });
				close(point);
			}
		}

		open();
		this.e.apply(this.out, "CFGBuilderHeader");
		for (ACfgProd prod : prods) {
			this.e.apply(this.out, "CFGBuilderAltHeader", new String[] { alt(cfg, prod) });
			String point = cfg.productionToPointNameMap.get(prod);
			if (point != null) {
				// The TreeSet sorts the This ids and drops duplicates, so the output order does
				// not depend on the map's set.
				for (String id : new TreeSet<String>(cfg.productionThisMap.get(prod))) {
					this.e.apply(this.out, "CFGBuilderThis",
							new String[] { point, GrammarSystem.createCanonicalName(id) });
				}
			}

			// New: entry -> the New vertex (of the named token, or of the node; an absent token's is
			// the parent's vertex named after it) -> exit
			NewInfo n = cfg.productionNewMap.get(prod);
			if (n != null) {
				// With no name, the New vertex is the node itself; otherwise it is the getter of
				// the named child.
				String node = n.name == null ? "node" : "node.get" + n.name + "()";
				Vertex v = new Vertex(null) {
					@Override
					public void apply(MacroExpander m, BufferedWriter w, String role) throws IOException {
						m.apply(w, "CFGNew", new String[] { role, node, n.name });
					}
				};
				// The entry-to-New edge is written before the New-to-exit edge, and both come
				// before the production's own edges.
				new SimpleEdge(n.entry, v).apply(this.e, this.out);
				new SimpleEdge(v, n.exit).apply(this.e, this.out);
			}

			// A production with no edges writes none.
			for (Edge edge : cfg.productionEdgeMap.getOrDefault(prod, List.of())) {
				edge.apply(this.e, this.out);
			}
			this.e.apply(this.out, "CFGBuilderAltFooter");
		}
		this.e.apply(this.out, "CFGBuilderFooter");
		close("CfgBuilder");
	}

	private static String alt(ResolveCfgIds cfg, ACfgProd prod) {
		return "A" + cfg.productionToAlternativeNameMap.get(prod);
	}

	private void open() throws IOException {
		this.text = new StringWriter();
		this.out = new BufferedWriter(this.text);
		this.e.apply(this.out, "CFGHeader", new String[] { GrammarSystem.getCfgPackageName(),
				GrammarSystem.getAnalysisPackageName(), GrammarSystem.getNodePackageName() });
	}

	private void close(String name) throws IOException {
		// The BufferedWriter holds text until flushed; without this, the end of the file would be
		// missing from the StringWriter.
		this.out.flush();
		Outputter file = new Outputter(new File(GrammarSystem.getCfgPackageDir(), name + ".java"));
		Generator.generateCopyright(file);
		file.print(this.text.toString());
		file.close();
	}
}
