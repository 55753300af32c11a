/*
 * Tests generated parsers end to end. parse() builds the grammar's output together with
 * examples/Main.java, then runs Main once per input and captures what it prints. The tests cover
 * the calc example, an LALR(1) conflict report, optional and list elements, and list transforms in
 * production rules.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParserWriterTest {

	/**
	 * Generates from the grammar (package calc) into dir/out, compiles the output with
	 * examples/Main.java and gives what Main prints for each input, its lines joined by '|'.
	 */
	static List<String> parse(Path dir, String grammar, String... inputs) throws Exception {
		// The URL from CheckGrammarTest.compile is the class path root; Main is loaded from it in
		// the default package.
		Class<?> main = new URLClassLoader(new URL[] { CheckGrammarTest.compile(dir, grammar, "examples/Main.java")
				.toUri().toURL() }).loadClass("Main");
		List<String> trees = new ArrayList<>();
		// The real stdout is kept so the finally block restores it even if main throws. Without
		// that, later tests would print into a dead buffer.
		PrintStream out = System.out;
		for (String input : inputs) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			System.setOut(new PrintStream(bytes, true));
			try {
				// Each input is written to the same file "in", overwriting the one before. The
				// cast to Object passes the array as main's single argument instead of spreading
				// it as varargs.
				main.getMethod("main", String[].class).invoke(null,
						(Object) new String[] { Files.writeString(dir.resolve("in"), input).toString() });
			} finally {
				System.setOut(out);
			}
			// trim drops the trailing line break. Joining lines with '|' lets a whole tree be
			// compared as one string, whatever the platform line separator.
			trees.add(bytes.toString().trim().replace(System.lineSeparator(), "|"));
		}
		return trees;
	}

	@Test
	void example(@TempDir Path dir) throws Exception {
		assertEquals(List.of("""
				Start
				  AProgram
				    AAssignStmt
				      TName x
				      AAddExp
				        ANumExp
				          TNumber 1
				        ANumExp
				          TNumber 2
				    AAssignStmt
				      TName y
				      AAddExp
				        ANumExp
				          TMinus -
				          TNumber 3
				        AAddExp
				          AVarExp
				            TName x
				          ANumExp
				            TNumber 4
				    APrintStmt
				      AVarExp
				        TName x
				      AAddExp
				        AVarExp
				          TName y
				        ANumExp
				          TNumber 1
				  EOF""".replace("\n", "|"),
				"calc.parser.ParserException: [1,9] expecting: '(', '-', name, number, found: ';'"),
				parse(dir, Files.readString(Path.of("examples/calc.grammar")),
						Files.readString(Path.of("examples/sample.txt")), Files.readString(Path.of("examples/wrong.txt"))));
	}

	/**
	 * Shared prefix for the tests below. blank is ignored, so inputs can space their letters, and
	 * the text ends at "Productions" so each test appends its own rules.
	 */
	static final String TOKENS = "Package calc;\nTokens a = 'a'; b = 'b'; c = 'c'; d = 'd'; blank = ' ';\n"
			+ "Ignored Tokens blank;\nProductions\n";

	@Test
	void conflictsAreReportedAndNothingWritten(@TempDir Path dir) throws Exception {
		// Built to fail: after a, both b? and c? may be empty, so x = a and y = a both reduce on
		// EOF. e = e c e has no grouping rule, so c can both shift and reduce.
		String prods = "s = {x} x | {y} y | {e} e; x = a b?; y = a c?; e = {add} [l]:e c [r]:e | {one} d;\n";
		String[] run = CheckGrammarTest.run(dir, TOKENS + prods + "Abstract Syntax Tree " + prods);
		// "1" is the failing exit status that CheckGrammarTest.run reports. run[1] holds the
		// printed conflicts.
		assertEquals("1", run[0]);
		assertEquals(String.join(System.lineSeparator(), "The grammar is not LALR(1):",
				"reduce/reduce conflict on EOF between x = a and y = a",
				"shift/reduce conflict on c between e = e c e and shifting e = e c e", ""), run[1]);
		// A conflict stops generation before any out directory is written.
		assertFalse(new File(dir.toFile(), "out").exists());
	}

	@Test
	void optionalAndListElements(@TempDir Path dir) throws Exception {
		// The same text serves as both productions and AST, so each tree mirrors its input. In "c
		// b", the b at column 3 comes after c+, while b* must come before it, hence the error.
		String ast = "program = a? b* [cs]:c+ x? y*; x = d; y = a b?;";
		assertEquals(List.of("Start|  AProgram|    TC c|  EOF",
				"Start|  AProgram|    TA a|    TB b|    TB b|    TC c|    TC c|    AX|      TD d|    AY|      TA a|      TB b|"
						+ "    AY|      TA a|  EOF",
				"calc.parser.ParserException: [1,3] expecting: 'a', 'c', 'd', EOF, found: 'b'"),
				parse(dir, TOKENS + ast + "\nAbstract Syntax Tree " + ast, "c", "a b b c c d a b a", "c b"));
	}

	@Test
	void listTransforms(@TempDir Path dir) throws Exception {
		// For "a b c a c a b d b": pair gives a b, the first more gives a, the second a b, and
		// end's d branch gives b, so there are three a and three b. For "a", b? is empty and end
		// takes Null, leaving seconds empty. item always holds one AItem.
		assertEquals(List.of("Start|  AProgram|    TA a|    TA a|    TA a|    TB b|    TB b|    TB b|    AItem|  EOF",
				"Start|  AProgram|    TA a|    AItem|  EOF"),
				parse(dir, TOKENS + "program = pair more* end\n"
						+ "    {-> New program([pair.x, more.x], [pair.y, more.y, end.b], [New item()])};\n"
						+ "  more {-> [x]:a [y]:b?} = c pair {-> pair.x pair.y};\n"
						+ "  pair {-> [x]:a [y]:b?} = a b? {-> a b};\n"
						+ "  end {-> b?} = {none} {-> Null} | {d} d b {-> b};\n"
						+ "Abstract Syntax Tree program = [firsts]:a* [seconds]:b* item*; item = ;\n",
						"a b c a c a b d b", "a"));
	}
}
