/*
 * Tests generated AST node classes by generating code from a grammar, compiling a small Check
 * class against it, loading that class and comparing the string its run() returns. check() builds
 * the Check source around a statement body and imports the grammar's node and analysis packages.
 * It also sets the static SableCC.NODE_INTERFACE flag for that one generation. The example test
 * runs the bundled calc grammar with both flag values. The other tests use RULES, whose AST
 * section declares shallow, deep, none and constant fields, interfaces, a super-production and
 * list fields.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class NodeWriterTest {

	/**
	 * One grammar drives three tests: base inherits I.i (which extends I.j), p extends base, and
	 * alternative y has a constant whose initializer throws, to check that getT() evaluates it
	 * only when called.
	 */
	static final String RULES = "Package r;\nTokens a = 'a'; b = 'b'; w = 'w'+;\nProductions s = a;\n"
			+ "Abstract Syntax Tree\n  s = T.a;\n  I.i <: I.j {: shallow String s; :};\n  Token {: shallow String o = \"o\"; :};\n"
			+ "  I.j {: shallow int k = 4; :};\n  base <: I.i {: deep int[] d; deep int[]* rows; none Object n; shallow Object sh;\n"
			+ "    constant int c = 3; shallow Integer v = Integer.valueOf(7); shallow String* l; :};\n"
			+ "  p <: base = {x} T.a [bs]:T.b* [q]:p?\n"
			+ "    | {y} {: constant String t = throw new IllegalStateException(\"t\"); :};\n";

	@TempDir
	Path dir;

	/**
	 * Runs the program on the grammar, compiles what it writes with a class
	 * Check whose run() has the given body, and returns what run() returns.
	 */
	String check(String grammar, boolean nodeInterface, String body) throws Exception {
		// (?s) lets the lazy .*? run across newlines, so for "Package r;\n..." the whole text is
		// replaced by "r". If there is no Package clause, replaceAll finds no match and returns
		// the grammar unchanged.
		String pkg = grammar.replaceAll("(?s).*?Package ([\\w.]+);.*", "$1");
		// The body must end in a return, because run() is declared to return Object; the file sits
		// in the temp dir so compile can build it together with the generated sources.
		Path check = Files.writeString(dir.resolve("Check.java"), "import java.util.*; import " + pkg
				+ ".node.*; import " + pkg + ".analysis.*;\npublic class Check { public static Object run() {" + body
				+ "} }");
		// The flag is static and shared with other tests, so the finally block puts it back to
		// false even when compiling or invoking fails.
		SableCC.NODE_INTERFACE = nodeInterface;
		try {
			// A new class loader per call keeps each generated package apart. String.valueOf turns
			// a null result into "null".
			return String.valueOf(new URLClassLoader(new URL[] { CheckGrammarTest.compile(dir, grammar,
					check.toString()).toUri().toURL() }).loadClass("Check")
					.getMethod("run").invoke(null));
		}
		finally {
			SableCC.NODE_INTERFACE = false;
		}
	}

	@ParameterizedTest
	@ValueSource(booleans = { false, true })
	void example(boolean nodeInterface) throws Exception {
		// Sections split by '|': toString of the clone, whether getProgram() differs between clone
		// and original, the token value, TPlus max length and the getKind() failure message, the
		// descendant count and whether the first one's Start ancestor is the clone, and the
		// depth-first walk. In the walk, the TIdent case override prints only the identifier text
		// in place of the class name.
		assertEquals("x 1 x 2  |true|0 80 no kind; sorry|2 true|Start AProgram AAssignStmt x ANumExp APrintStmt"
				+ " AAddExp AVarExp x ANumExp ", check(Files.readString(Path.of(
				ReadGrammarTest.example())), nodeInterface, """
				ANumExp one = new ANumExp(new TNumber("1"));
				Start start = new Start(new AProgram(List.of(new AAssignStmt(new TIdent("x"), one),
						new APrintStmt(List.of(new AAddExp(new AVarExp(new TIdent("x"), null),
						new ANumExp(new TNumber("2"))))))), new EOF());
				Start copy = start.clone();
				String kind;
				try { kind = new TIdent("y").getKind(); } catch (UnsupportedOperationException e) { kind = e.getMessage(); }
				Collection<TIdent> ids = copy.getDescendants(TIdent.class);
				StringBuilder walk = new StringBuilder();
				copy.apply(new DepthFirstAdapter() {
					public void defaultIn(Node node) { walk.append(node.getClass().getSimpleName() + " "); }
					public void caseTIdent(TIdent node) { walk.append(node.getText() + " "); }
				});
				return copy + "|" + (copy.getProgram() != start.getProgram()) + "|" + one.getValue() + " "
						+ new TPlus().getMaxLen() + " " + kind + "|" + ids.size() + " "
						+ (ids.iterator().next().getAncestor(Start.class) == copy) + "|" + walk;
				"""));
	}

	@Test
	void cloneTypesAndDefaults() throws Exception {
		// Expected: the deep array is copied rather than shared, the none field is null in the
		// clone, the shallow field still points to p, and the child token is a fresh copy parented
		// to the clone. A deep list copies both the list and each array in it. The token field
		// initializer "o" is set by every TA and TW constructor shown, giving "oooo".
		assertEquals("[1] true null true 3 true true|7 7 4 t|true true [2]|oooo", check(RULES, false, """
				AXP p = new AXP(new TA(), List.of(), null);
				p.setD(new int[] { 1 }); p.setN("n"); p.setSh(p); p.setV(null); p.setRows(List.of(new int[] { 2 }));
				AXP c = p.clone();
				String t;
				try { t = new AYP().getT(); } catch (IllegalStateException e) { t = e.getMessage(); }
				return Arrays.toString(c.getD()) + " " + (c.getD() != p.getD()) + " " + c.getN() + " "
						+ (c.getSh() == p) + " " + c.getC() + " " + (c.getA() != p.getA()) + " "
						+ (c.getA().parent() == c) + "|" + new AYP().getV() + " " + c.getV() + " " + c.getK() + " " + t
						+ "|" + (c.getRows() != p.getRows()) + " " + (c.getRows().get(0) != p.getRows().get(0)) + " "
						+ Arrays.toString(c.getRows().get(0)) + "|" + new TA().getO() + new TA(1, 1).getO()
						+ new TW("w").getO() + new TW("w", 1, 1).getO();
				"""));
	}

	@Test
	void listFields() throws Exception {
		// The clone gets an equal but separate copy of list l. Adding b to q's list takes it out
		// of p's, so the sizes are 0 and 1. replaceBy swaps b for a new TB in place, which keeps
		// the size at 1 and leaves b without a parent.
		assertEquals("[l] false|0 1 true|1 true", check(RULES, false, """
				TB b = new TB();
				AXP p = new AXP(new TA(), List.of(b), null), q = new AXP(new TA(), List.of(), null);
				p.setL(List.of("l"));
				AXP c = p.clone();
				q.getBs().add(b);
				String moved = p.getBs().size() + " " + q.getBs().size() + " " + (b.parent() == q);
				q.setQ(p);
				b.replaceBy(new TB());
				return c.getL() + " " + (c.getL() == p.getL()) + "|" + moved + "|" + q.getBs().size() + " "
						+ (p.parent() == q && b.parent() == null);
				"""));
	}

	@Test
	void interfacesAndSuperProduction() throws Exception {
		// With the interface flag on, AXP is usable as II, IJ and NodeInterface, and II is
		// assignable to IJ as declared by I.i <: I.j. The kind methods return the upper-cased
		// production or alternative name, such as P, X and Y. PP's superclass is PBase.
		assertEquals("s 4 true|P X Y|true", check(RULES, true, """
				AXP p = new AXP();
				II i = p;
				i.setS("s");
				IJ j = i;
				NodeInterface n = j;
				PBase base = p;
				return p.getS() + " " + j.getK() + " " + (n.parent() == null) + "|" + base.kindPBase() + " "
						+ p.kindPP() + " " + new AYP().kindPP() + "|" + (PP.class.getSuperclass() == PBase.class);
				"""));
	}
}
