/*
 * Generates the source of the analysis package: four visitor interfaces, two adapters that forward
 * each case up a chain of defaults, and a depth-first walker. write does everything in order. Each
 * file is opened with open, which writes the header and declaration, and is closed with end, which
 * visitor and adapter call themselves. The static cases list, filled at the start of write, is
 * shared by every interface and adapter, so those helpers must run after it is set.
 */
package org.norralor.sablecc.output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.TokenBaseType;
import org.norralor.sablecc.types.Type;
import org.norralor.sablecc.types.TypeElement;

/**
 * Writes the analysis package: the visitors over the node classes, with one case per final node
 * class (Start, the alternatives, EOF and the tokens).
 */
public class AnalysisWriter {

	/**
	 * In the generated code the tables are created on first set, so the getters return null until
	 * then; Hashtable takes no null values, so a null set is turned into a removal.
	 */
	private static final String TABLES = """
				private Hashtable<Node,Object> in;
				private Hashtable<Node,Object> out;

				public Object getIn(Node node) {
					return this.in == null ? null : this.in.get(node);
				}

				/**
				 * Sets the value passed down to {@code node}; null removes it.
				 */
				public void setIn(Node node, Object o) {
					if (this.in == null) {
						this.in = new Hashtable<Node,Object>(1);
					}
					if (o != null) {
						this.in.put(node, o);
					}
					else {
						this.in.remove(node);
					}
				}

				public Object getOut(Node node) {
					return this.out == null ? null : this.out.get(node);
				}

				/**
				 * Sets the value passed up from {@code node}; null removes it.
				 */
				public void setOut(Node node, Object o) {
					if (this.out == null) {
						this.out = new Hashtable<Node,Object>(1);
					}
					if (o != null) {
						this.out.put(node, o);
					}
					else {
						this.out.remove(node);
					}
				}

			""";

	/**
	 * Shared doc comment for both adapters.
	 */
	private static final String[] ADAPTER = {
			"Sends each case to the default of its production or to defaultToken, and these to",
			"defaultNode, which does nothing."
	};

	/**
	 * Start, then each alternative, then the token subtypes, in that order; write fills it before
	 * visitor and adapter read it.
	 */
	private static List<Type> cases;

	public static void write() throws IOException {

		// The directory, and any missing parents, must exist before any Outputter opens a file in
		// it.
		GrammarSystem.getAnalysisPackageDir().mkdirs();

		// Start and the alternatives, which DepthFirstAdapter walks, then EOF and the tokens
		List<Type> nodes = new ArrayList<Type>();
		nodes.add(GrammarSystem.getStartNodeType());
		for (AstProdType prod : GrammarSystem.getAstProdInfos()) {
			for (Type type : prod.getSubTypes()) {
				// Subtypes of a production that are not alternatives are left out of nodes and so
				// get no case.
				if (type instanceof AstAltType) {
					nodes.add(type);
				}
			}
		}
		// A copy is taken so that nodes stays without tokens; the depth-first loop below uses
		// nodes only.
		cases = new ArrayList<Type>(nodes);
		cases.addAll(GrammarSystem.getTokenBaseType().getSubTypes());

		Outputter out = open("Analysis", "public interface Analysis",
				"A visitor with one case per node class.");
		// These accessor declarations must come before visitor, because visitor writes the cases
		// and then closes the file.
		out.println(1, "Object getIn(Node node);");
		out.println(1, "void setIn(Node node, Object o);");
		out.println(1, "Object getOut(Node node);");
		out.println(1, "void setOut(Node node, Object o);");
		visitor(out, "void", "");

		// The same case list is used for all four interfaces; only the result type and the
		// trailing parameter change.
		visitor(open("Answer", "public interface Answer<A>", "A visitor whose cases return an answer."),
				"A", "");
		visitor(open("Question", "public interface Question<Q>",
				"A visitor whose cases take a question."), "void", ", Q question");
		visitor(open("QuestionAnswer", "public interface QuestionAnswer<Q,A>",
				"A visitor whose cases take a question and return an answer."), "A", ", Q question");

		// out now points to a new file; the Analysis file was closed inside visitor.
		out = open("AnalysisAdapter", "public class AnalysisAdapter implements Analysis", ADAPTER);
		out.print(TABLES);
		adapter(out, "", "");

		// The parameter goes into each signature and the argument into each forwarded call, so the
		// question is passed on down to defaultNode.
		adapter(open("QuestionAdapter", "public class QuestionAdapter<Q> implements Question<Q>",
				ADAPTER), ", Q question", ", question");

		out = open("DepthFirstAdapter", "public class DepthFirstAdapter extends AnalysisAdapter",
				"Visits a node, then its children in order, calling inX before and outX after;",
				"these go to defaultIn and defaultOut through the defaults of the productions.");
		// For In and for Out, an empty root default is written, then one default per production
		// that forwards through up; for example, a production with no production above it forwards
		// to defaultIn or defaultOut.
		for (String when : new String[] { "In", "Out" }) {
			out.println(1, "public void default" + when + "(@SuppressWarnings(\"unused\") Node node) {");
			out.println(1, "}");
			out.println();
			for (AstProdType prod : GrammarSystem.getAstProdInfos()) {
				method(out, "default" + when + prod.getCanonicalName(), prod, "", up(prod, when) + "(node);");
			}
		}
		// Tokens get no in, out or case here, so AnalysisAdapter's forwarding to defaultToken
		// applies to them.
		for (Type type : nodes) {
			String name = type.getCanonicalName();
			method(out, "in" + name, type, "", up(type, "In") + "(node);");
			method(out, "out" + name, type, "", up(type, "Out") + "(node);");
			out.println(1, "@Override");
			out.println(1, "public void case" + name + "(" + name + " node) {");
			out.println(2, "in" + name + "(node);");
			for (TypeElement element : type.getElems()) {
				// Elements for which isBasic is false produce no visiting code.
				if (!element.isBasic()) {
					continue;
				}
				String get = "node.get" + element.getElemName() + "()";
				if (element.getElemType().isList()) {
					// The generated loop walks a copy of the list, so a case that edits the node's
					// list does not break the iteration.
					out.println(2, "for (" + element.getElemTypeName() + " e : new ArrayList<"
							+ element.getElemTypeName() + ">(" + get + ")) {");
					out.println(3, "e.apply(this);");
				}
				else {
					// Single children may be null and are then skipped.
					out.println(2, "if (" + get + " != null) {");
					out.println(3, get + ".apply(this);");
				}
				out.println(2, "}");
			}
			out.println(2, "out" + name + "(node);");
			out.println(1, "}");
			out.println();
		}
		end(out);
	}

	private static Outputter open(String name, String declaration, String... comment)
			throws IOException {
		// The generated file lives in the analysis package and imports the whole node package.
		Outputter out = new Outputter(new File(GrammarSystem.getAnalysisPackageDir(), name + ".java"));
		Generator.generateCopyright(out);
		out.println("package " + GrammarSystem.getAnalysisPackageName() + ";");
		out.println();
		Generator.generateImports(out);
		out.println("import " + GrammarSystem.getNodePackageName() + ".*;");
		out.println();
		Comments.printComment(out, 0, comment);
		out.println(declaration + " {");
		out.println();
		return out;
	}

	private static void end(Outputter out) {
		out.println("}");
		out.close();
	}

	private static void visitor(Outputter out, String result, String param) {
		for (Type type : cases) {
			String name = type.getCanonicalName();
			out.println(1, result + " case" + name + "(" + name + " node" + param + ");");
		}
		end(out);
	}

	private static void adapter(Outputter out, String param, String arg) {
		for (Type type : cases) {
			// Each case forwards to the default of its super production, or, for a token, to the
			// default named after the token base type.
			method(out, "case" + type.getCanonicalName(), type, param, up(type, "") + "(node" + arg + ");");
		}
		for (Type type : GrammarSystem.getAstProdInfos()) {
			method(out, "default" + type.getCanonicalName(), type, param,
					up(type, "") + "(node" + arg + ");");
		}
		// Tokens reach this default, which forwards to the last one, defaultNode.
		method(out, "defaultToken", GrammarSystem.getTokenBaseType(), param,
				"defaultNode(node" + arg + ");");
		out.println(1, "public void defaultNode(@SuppressWarnings(\"unused\") Node node" + param + ") {");
		out.println(1, "}");
		out.println();
		end(out);
	}

	private static void method(Outputter out, String name, Type type, String param, String body) {
		out.println(1, "public void " + name + "(" + type.getCanonicalName() + " node" + param + ") {");
		out.println(2, body);
		out.println(1, "}");
		out.println();
	}

	/**
	 * The default a case (when is "") or an in or out method goes to: that of the super
	 * production, defaultToken for a token, or the last default.
	 */
	private static String up(Type type, String when) {
		// For example, an alternative under production P with when equal to In gives defaultInP; a
		// type without a production above it gives defaultNode when when is empty, and otherwise
		// defaultIn or defaultOut.
		Type superType = type.getSuperType();
		if ((superType instanceof AstProdType)
				|| (when.isEmpty() && (superType instanceof TokenBaseType))) {
			return "default" + when + superType.getCanonicalName();
		}
		return when.isEmpty() ? "defaultNode" : "default" + when;
	}
}
