/*
 * Runs the program on grammars written to a temporary directory and checks either what it records
 * for a good grammar or the error it reports for a bad one. run() is the base step: it writes the
 * grammar, captures standard error around SableCC.run and returns the status and the captured
 * text; compile() builds on it for other test classes by also compiling everything written.
 * reportsFault() derives each bad grammar from BASE by one text replacement, so its expected error
 * positions are counted in BASE's lines.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.ProdTransformInfo;

class CheckGrammarTest {

	static final String BASE = """
			Package t;
			Helpers
			  digit = ['0' .. '9'];
			States
			  normal;
			Tokens
			  num = digit+;
			  plus = '+';
			  blank = ' ';
			Ignored Tokens
			  blank;
			Productions
			  exp {-> exp} = {add} [l]:exp plus num {-> New exp.add(l.exp, num)} | {num} num {-> New exp.num(num)};
			Abstract Syntax Tree
			  exp = {add} [left]:exp [right]:num | {num} num;
			Control Flow Graph
			  exp.add {
			    Entry -> left.Entry;
			    left.Exit -> Exit;
			  }
			""";

	/** Runs the program on a grammar and gives its status, then what it printed on stderr. */
	static String[] run(Path dir, String grammar) throws Exception {
		Path file = dir.resolve("g.grammar");
		Files.writeString(file, grammar);
		// The old stream is kept so the finally block can put it back even when the run throws.
		PrintStream err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Messages go into a byte buffer instead of the console so that tests can match them.
		System.setErr(new PrintStream(bytes, true));
		try {
			// The status travels as a string so it fits in the same array as the captured
			// messages.
			int status = SableCC.run(file.toString(), dir.resolve("out").toFile());
			return new String[] { String.valueOf(status), bytes.toString() };
		} finally {
			System.setErr(err);
		}
	}

	/** Runs the program on a good grammar and compiles what it writes, and sources, into dir/out. */
	static Path compile(Path dir, String grammar, String... sources) throws Exception {
		String[] run = run(dir, grammar);
		// A failing run fails the test with the captured messages as its message.
		assertEquals("0", run[0], run[1]);
		Path out = dir.resolve("out");
		// Extra sources come first on the command line, then every .java file found under out;
		// class files are written back into out.
		List<String> args = new ArrayList<>(List.of("-d", out.toString()));
		args.addAll(List.of(sources));
		// Files.walk keeps directory handles open until the stream is closed, hence the
		// try-with-resources.
		try (Stream<Path> files = Files.walk(out)) {
			files.map(Path::toString).filter(f -> f.endsWith(".java")).forEach(args::add);
		}
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
		return out;
	}

	@Test
	void cleanRunFillsGrammarSystem(@TempDir Path dir) throws Exception {
		// ReadGrammarTest.example() gives the path of the worked example; the queries below read
		// the state this run left in GrammarSystem.
		assertEquals(0, SableCC.run(ReadGrammarTest.example(), dir.toFile()));

		assertEquals(15, GrammarSystem.getTokenInfos().size());
		// Lookups use generated class names: T for tokens and P for AST productions.
		assertTrue(GrammarSystem.getTokenInfo("TKwIf").isFixed());
		assertTrue(GrammarSystem.getTokenInfo("TBlank").isIgnored());
		AstProdType stmt = GrammarSystem.getAstProdInfo("PStmt");
		assertEquals("PNodeBase", stmt.getSuperType().getCanonicalName());
		assertEquals("AAssignStmt", stmt.getAlt("assign").getCanonicalName());
		assertEquals("PProgram", GrammarSystem.getFirstAstProdInfo().getCanonicalName());
		assertEquals(7, GrammarSystem.getAstAltInfos().size());
		// getTypeName joins the AST type and the operator, so PStmt* means some production
		// transform yields a list of statements.
		assertTrue(GrammarSystem.getProdTransformInfos().stream().map(ProdTransformInfo::getTypeName)
				.anyMatch("PStmt*"::equals));
	}

	@Test
	void rootWithSuperProduction(@TempDir Path dir) throws Exception {
		// ParserWriterTest.parse runs the program on this grammar and parses a.b.c; the
		// left-recursive field alternative nests so that a.b is the inner AFieldExp.
		assertEquals(List.of("Start|  AFieldExp|    AFieldExp|      ANameExp|        TName a|      TName b|    TName c|  EOF"),
				ParserWriterTest.parse(dir, """
						Package calc;
						Tokens name = ['a' .. 'z']+; dot = '.';
						Productions
						  exp = {name} name {-> New exp.name(name)} | {field} exp dot name {-> New exp.field(exp, name)};
						Abstract Syntax Tree
						  exp <: base = {name} name | {field} exp name;
						  base {: shallow Object note; :};
						""", "a.b.c"));
		// exp is the first AST production and names base as its super type, though base is written
		// after it.
		assertEquals("PBase", GrammarSystem.getFirstAstProdInfo().getSuperType().getCanonicalName());
	}

	/**
	 * Each case: the text of BASE replaced, its replacement, where the error is reported (- when
	 * the message has no token) and the message.
	 */
	@ParameterizedTest
	@ValueSource(strings = {
			"  blank = ' '; # blank = ' '; num = '1'; # 9.14 # Redefinition of 'TNum' previously defined at [7,3].",
			"normal; # normal, normal; # 5.11 # Redefinition of 'NORMAL'.",
			"digit+ # digits+ # 7.9 # 'digits' undefined.",
			"plus num { # plus blank { # 13.37 # 'TBlank' is ignored.",
			"Tokens # Tokens exp = 'e'; # 13.28 # Ambiguous 'PExp and TExp'.",
			"  exp = {add} #   o_f = ; exp = {add} # 15.3 # 'o_f' is an invalid production name.",
			"[left]:exp # [left]:expr # 15.22 # 'PExpr and TExpr' must be a production defined in section AST.",
			"[left]:exp # [left]:T.num.x # 15.24 # \"x\" can not have token and alternative specifier.",
			"[left]:exp # [left]:exp.foo # 15.22 # Alternative 'foo' doesn't exist in section AST",
			"[left]:exp # [left]:Token.x # 15.28 # Identifer can not be used with type Token.",
			"[left]:exp # [left]:Node.x # 15.27 # Identifer can not be used with type Node.",
			"[right]:num | # [right]:num {: deep int x; :} | # 15.50 # Primitive type int can not be deeply cloned.",
			"[right]:num | # [right]:num {: shallow class x; :} | # 15.49 # \"class\" is not a Java type name.",
			"[right]:num | # [right]:num {: shallow int _x; :} | # 15.53 # Element names must not begin with '_'.",
			"[right]:num | # [right]:num {: shallow int xY; :} | # 15.53 # Element names must not contain uppercase letter.",
			"[right]:num | # [right]:num {: shallow int* xs = 1; :} | # 15.54 # A list element can not have a default value.",
			"[right]:num | # [right]:num {: constant int x; :} | # 15.54 # Element 'X' is declared as constant, but has no initializer.",
			"[right]:num | # [right]:num {: constant int* x; :} | # 15.55 # The list element 'X' must not be declared constant.",
			"[right]:num # [class]:num # 15.27 # 'class' is an invalid element name.",
			"[right]:num | # [right]:num {: shallow int x; shallow int x; :} | # 15.68 # Redefinition of element 'x' previously defined at [15,53].",
			"  exp = {add} #   I.a <: I.b; I.b <: I.a; exp = {add} # 15.5 # Cyclic interface declaration with 'a'.",
			"  exp = {add} #   I.a; I.b <: I.a, I.a; exp = {add} # 15.5 # Interface 'a' extended twice.",
			"  exp = {add} #   exp2 <: base = {x} num; exp = {add} # 15.11 # AST production supertype 'base' has not been defined.",
			"  exp = {add} #   T.num; T.num; exp = {add} # - # Type TNum already declared in AST",
			"exp.add(l.exp, num) # exp.add(l.exp, numx) # 13.64 # 'numx' must be one of the elements on the left side of the arrow.",
			"exp.add(l.exp, num) # exp.add(l.exp, num.x) # 13.64 # Tokens are never transformed.",
			"exp.add(l.exp, num) # exp.add(l, num) # 13.57 # Production 'PExp' was transformed, and may not appear here undecorated.",
			"exp.add(l.exp, num) # exp.add(l.y, num) # 13.57 # 'l' can not be transformed into 'y'.",
			"exp.add(l.exp, num) # exp.add(l.exp, l.exp) # 13.64 # 'l.exp' is already referred to in this alternative at [13,57].",
			"exp.add(l.exp, num) # expr.add(l.exp, num) # 13.49 # Production 'expr' doesn't exist in section AST",
			"exp.add(l.exp, num) # exp.add(l.exp) # 13.49 # found 1 parameter but expected 2.",
			"exp.add(l.exp, num) # exp.add(num, l.exp) # 13.57 # The type TNum is not assignable to the type PExp.",
			"exp.add(l.exp, num) # exp.add([l.exp, num], num) # 13.65 # All the elements within a list must have the same type",
			"exp {-> exp} # exp {-> exp*} # 13.3 # The first production's transformation must be only one element without an operator.",
			"  exp = {add} #   x = {y} num; exp = {add} # - # The first production transformation must refer to the first production in section AST",
			"New exp.num(num)} # New exp.num(num)} | {e} {->} # 13.110 # the number of  production transformations and alternatives don't match",
			"{-> New exp.num(num)} # {-> New exp.num(num)}; foo {->} = {a} num # 13.117 # This alternative transformation should be transformed to {-> }",
			"  exp.add { #   expr.add { # 17.3 # No matching AST production found for 'PExpr'.",
			"  exp.add { #   exp.sub { # - # [17,3] No matching AST alternative found for 'ASubExp'.",
			"Entry -> left.Entry; # Entry -> lft.Entry; # 18.14 # 'lft' did resolve to an element on 'add'.",
			"Entry -> left.Entry; # New left (Entry, Exit); Entry -> left.Entry; # 18.9 # 'Left' must be a token element on 'add'.",
			"Entry -> left.Entry; # Entry.Exit -> left.Entry; # 18.5 # Entry cannot have a suffix.",
	})
	void reportsFault(String testCase, @TempDir Path dir) throws Exception {
		// The four parts: text to replace, its replacement, the position as line.column or -, and
		// a fragment of the message.
		String[] c = testCase.split(" # ");
		int at = BASE.indexOf(c[0]);
		String[] result = run(dir, BASE.substring(0, at) + c[1] + BASE.substring(at + c[0].length()));

		// Status 1 marks a reported fault.
		assertEquals("1", result[0]);
		// Unless the position is -, the message must start with Error at, the full grammar path
		// and line.column; in the normal, normal case the second normal starts at 5.11.
		assertTrue(c[2].equals("-") || result[1].startsWith("Error at " + dir.resolve("g.grammar") + ":" + c[2] + ":"), result[1]);
		assertTrue(result[1].contains(c[3]), result[1]);
		// A fault must leave no out directory behind.
		assertTrue(!Files.exists(dir.resolve("out")), "nothing written");
	}
}
