/*
 * Checks the control flow graphs that the generated CfgBuilder builds for the worked example
 * grammar. generate() runs the program once and compiles its output into a shared directory;
 * edges() then writes, compiles and loads a small Java class per call that builds a tree from
 * expression text, applies a CfgBuilder to it and reports the graph. Each test compares that
 * report, edges in graph order and then the classes of the special vertices, with the expected
 * text.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CfgWriterTest {

	/**
	 * Static so that one directory, and the output compiled into it, serves every test in the
	 * class.
	 */
	@TempDir
	static Path dir;
	static Path out;
	/**
	 * Counts the classes edges() has written, giving each call a new class name so a later call
	 * never writes over or reloads an earlier class.
	 */
	static int checks;

	/** Runs the program on the worked example and compiles what it writes. */
	@BeforeAll
	static void generate() throws Exception {
		out = CheckGrammarTest.compile(dir, Files.readString(Path.of(ReadGrammarTest.example())));
	}

	/**
	 * Builds the graph of a tree, a Java expression over the node classes, and gives its edges, one a
	 * line, then the classes of its This points.
	 */
	static String edges(String tree) throws Exception {
		String name = "Check" + checks++;
		// The generated run() adds every edge as a line, then the simple name of each vertex whose
		// class is not Vertex itself, and trims the last newline or space.
		Path check = Files.writeString(out.resolve(name + ".java"), "import java.util.*; import org.example.calc."
				+ "node.*; import org.example.calc.cfg.*;\npublic class " + name + " { public static String run() {"
				+ " CfgBuilder b = new CfgBuilder(); (" + tree + ").apply(b); String s = \"\";"
				+ " for (Edge e : b.graph.edges) s += e + \"\\n\"; for (Vertex v : b.graph.vertices)"
				+ " if (v.getClass() != Vertex.class) s += v.getClass().getSimpleName() + \" \"; return s.trim(); } }");
		// The check class is compiled against the generated classes in out and written there too,
		// so the loader below finds both; any nonzero status fails the test.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", out.toString(), "-d",
				out.toString(), check.toString()));
		// A new loader per call sees the class that was just written.
		return (String) new URLClassLoader(new URL[] { out.toUri().toURL() }).loadClass(name).getMethod("run")
				.invoke(null);
	}

	static String num(int n) {
		// Gives Java source text, not a node: for 3 it gives new ANumExp(new TNumber("3")).
		return "new ANumExp(new TNumber(\"" + n + "\"))";
	}

	@Test
	void example() throws Exception {
		// AProgram runs its statements in order; the assignment's Entry leads both to the target
		// token's New vertex and to its value; print evaluates its arguments last to first; the if
		// test splits into yes and no edges, and the absent else makes no a straight path from
		// Otherwise to Exit.
		assertEquals("""
				AAddExp(1 2).Entry -> ANumExp(1).Entry
				ANumExp(1).Exit -> ANumExp(2).Entry
				ANumExp(2).Exit -> AAddExp(1 2).This
				AAddExp(1 2).This -> AAddExp(1 2).Exit
				AAssignStmt(x 1 2).Entry -> TIdent(x).New
				TIdent(x).New -> AAssignStmt(x 1 2).Exit
				AAssignStmt(x 1 2).Entry -> AAddExp(1 2).Entry
				AAddExp(1 2).Exit -> AAssignStmt(x 1 2).This
				AAssignStmt(x 1 2).This -> AAssignStmt(x 1 2).Exit
				APrintStmt(3 4).Entry -> ANumExp(4).Entry
				ANumExp(4).Exit -> ANumExp(3).Entry
				ANumExp(3).Exit -> APrintStmt(3 4).This
				APrintStmt(3 4).This -> APrintStmt(3 4).Exit
				AIfStmt(5 3 4).Entry -> ANumExp(5).Entry
				ANumExp(5).Exit -> AIfStmt(5 3 4).ThisTest
				AIfStmt(5 3 4).ThisTest -> APrintStmt(3 4).Entry :yes
				AIfStmt(5 3 4).ThisTest -> AIfStmt(5 3 4).Otherwise :no
				APrintStmt(3 4).Exit -> AIfStmt(5 3 4).Exit
				AIfStmt(5 3 4).Otherwise -> AIfStmt(5 3 4).Exit
				AProgram(x 1 2 5 3 4).Entry -> AAssignStmt(x 1 2).Entry
				AAssignStmt(x 1 2).Exit -> AIfStmt(5 3 4).Entry
				AIfStmt(5 3 4).Exit -> AProgram(x 1 2 5 3 4).Exit
				CAddExpPoint CAssignStmtPoint CPrintStmtPoint CIfStmtPoint""",
				edges("new AProgram(List.of(new AAssignStmt(new TIdent(\"x\"), new AAddExp(" + num(1) + ", " + num(2)
						+ ")), new AIfStmt(" + num(5) + ", new APrintStmt(List.of(" + num(3) + ", " + num(4)
						+ ")), null)))"));
	}

	/**
	 * The inner AAddExp sits between the outer Entry and the right operand, and each AAddExp has
	 * its own This point, hence CAddExpPoint twice.
	 */
	@Test
	void simpleEdgesAndThis() throws Exception {
		// the element's Entry and Exit are those its own production uses
		assertEquals("""
				AAddExp(1 2).Entry -> ANumExp(1).Entry
				ANumExp(1).Exit -> ANumExp(2).Entry
				ANumExp(2).Exit -> AAddExp(1 2).This
				AAddExp(1 2).This -> AAddExp(1 2).Exit
				AAddExp(1 2 3).Entry -> AAddExp(1 2).Entry
				AAddExp(1 2).Exit -> ANumExp(3).Entry
				ANumExp(3).Exit -> AAddExp(1 2 3).This
				AAddExp(1 2 3).This -> AAddExp(1 2 3).Exit
				CAddExpPoint CAddExpPoint""", edges("new AAddExp(new AAddExp(" + num(1) + ", " + num(2) + "), "
				+ num(3) + ")"));
	}

	/**
	 * An empty print list goes straight from Entry to This; with no else the no edge still reaches
	 * Exit through Otherwise.
	 */
	@Test
	void labelledEdgesAndAbsentChild() throws Exception {
		// the missing else passes straight through
		assertEquals("""
				APrintStmt().Entry -> APrintStmt().This
				APrintStmt().This -> APrintStmt().Exit
				AIfStmt(1).Entry -> ANumExp(1).Entry
				ANumExp(1).Exit -> AIfStmt(1).ThisTest
				AIfStmt(1).ThisTest -> APrintStmt().Entry :yes
				AIfStmt(1).ThisTest -> AIfStmt(1).Otherwise :no
				APrintStmt().Exit -> AIfStmt(1).Exit
				AIfStmt(1).Otherwise -> AIfStmt(1).Exit
				CPrintStmtPoint CIfStmtPoint""", edges("new AIfStmt(" + num(1) + ", new APrintStmt(List.of()), null)"));
	}

	@Test
	void forwardAndBackwardLists() throws Exception {
		// AProgram walks its list first to last but APrintStmt last to first: 3, then 2, then 1.
		assertEquals("""
				APrintStmt(1 2 3).Entry -> ANumExp(3).Entry
				ANumExp(3).Exit -> ANumExp(2).Entry
				ANumExp(2).Exit -> ANumExp(1).Entry
				ANumExp(1).Exit -> APrintStmt(1 2 3).This
				APrintStmt(1 2 3).This -> APrintStmt(1 2 3).Exit
				AProgram(1 2 3).Entry -> APrintStmt(1 2 3).Entry
				APrintStmt(1 2 3).Exit -> AProgram(1 2 3).Exit
				CPrintStmtPoint""", edges("new AProgram(List.of(new APrintStmt(List.of(" + num(1) + ", " + num(2) + ", "
				+ num(3) + "))))"));
	}

	@Test
	void newNode() throws Exception {
		// The target token gets a New vertex reached from the assignment's Entry and leading to
		// its Exit.
		assertEquals("""
				AAssignStmt(x 1).Entry -> TIdent(x).New
				TIdent(x).New -> AAssignStmt(x 1).Exit
				AAssignStmt(x 1).Entry -> ANumExp(1).Entry
				ANumExp(1).Exit -> AAssignStmt(x 1).This
				AAssignStmt(x 1).This -> AAssignStmt(x 1).Exit
				CAssignStmtPoint""", edges("new AAssignStmt(new TIdent(\"x\"), " + num(1) + ")"));
		// an absent token's New vertex is the parent's vertex named after it
		assertEquals("""
				AAssignStmt(1).Entry -> AAssignStmt(1).Target
				AAssignStmt(1).Target -> AAssignStmt(1).Exit
				AAssignStmt(1).Entry -> ANumExp(1).Entry
				ANumExp(1).Exit -> AAssignStmt(1).This
				AAssignStmt(1).This -> AAssignStmt(1).Exit
				CAssignStmtPoint""", edges("new AAssignStmt(null, " + num(1) + ")"));
	}
}
