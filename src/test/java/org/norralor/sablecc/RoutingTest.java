/*
 * Tests routing fields, marked R in the AST section, whose getters find nodes by following path
 * expressions through the tree. gettersFollowTheirRoutes reuses NodeWriterTest.check on a
 * hand-built tree. reportsRoutingErrors changes one piece of GRAMMAR per case and checks the exit
 * status, the error position and the message.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class RoutingTest {

	/**
	 * e.pair declares one routing field per kind of route: up to the root (^), all a tokens below
	 * ($ a), up to the nearest s, pairs reached through l or r, the parent reached through r
	 * (<-r), and any chain of r links.
	 */
	static final String GRAMMAR = """
			Package r;
			Tokens a = 'a'; b = 'b'; c = 'c';
			Productions s = e; e = {pair} c [l]:e [r]:e {-> New e.pair(l.e, r.e)} | {one} a | {two} b;
			Abstract Syntax Tree R ups = ..*;
			  s = [top]:e;
			  e = {pair} [l]:e [r]:e {: R PS root = ^; R TA* as = $ a; R AS owner = ups s;
			    R APairE* pairs = (->l | ->r) e.pair; R PE up = <-r; R PE* rights = (->r)* e; :} | {one} a | {two} b;
			""";

	@Test
	void gettersFollowTheirRoutes(@TempDir Path dir) throws Exception {
		// check() needs its dir field, which JUnit only fills on instances it creates itself, so
		// the temp dir is set by hand.
		NodeWriterTest written = new NodeWriterTest();
		written.dir = dir;
		// The tree is s over p1 = (one a1, p2 = (one a2, two b)). p2 is p1's r child, so
		// p2.getUp() is p1, while p1 is the top child and gets null. The chain of r links from p1
		// reaches p1, p2 and t.
		assertEquals("true true true true true null true", written.check(GRAMMAR, false, """
				TA a1 = new TA(), a2 = new TA();
				ATwoE t = new ATwoE(new TB());
				APairE p2 = new APairE(new AOneE(a2), t), p1 = new APairE(new AOneE(a1), p2);
				AS s = new AS(p1);
				new Start(s, new EOF());
				return (p2.getRoot() == s) + " " + p1.getAs().equals(List.of(a1, a2)) + " " + (p2.getOwner() == s)
						+ " " + p1.getPairs().equals(List.of(p2)) + " " + (p2.getUp() == p1) + " " + p1.getUp() + " "
						+ p1.getRights().equals(List.of(p1, p2, t));
				"""));
	}

	/** Each case: the text of GRAMMAR replaced, its replacement, where the error is and the message. */
	@ParameterizedTest
	@ValueSource(strings = {
			"R PS root # R PE root # 6.34 # Routing expression can point to type AS which is not a assignable to the field type PE.",
			"R PS root # R String root # 6.38 # The type of a routing field must be an AST type.",
			"R PS root # none R PS root # 6.29 # Routing element can not have a clone type.",
			"s = [top] # s {: R PS x = ^; :} = [top] # 5.13 # Routing fields can not be declared in productions.",
			"<-r # <-x # 7.55 # 'x' is not a valid field name.",
			"..*; # ..*; R a = ..; # 6.57 # Ambiguous 'a'.",
			"ups s # upz s # 6.73 # 'upz' undefined.",
	})
	void reportsRoutingErrors(String testCase, @TempDir Path dir) throws Exception {
		// Parts: the text to replace, its replacement, the expected line.column, and a piece of
		// the message.
		String[] c = testCase.split(" # ");
		String[] result = CheckGrammarTest.run(dir, GRAMMAR.replace(c[0], c[1]));

		assertEquals("1", result[0]);
		// The location is expected right after the grammar file's path, which this assertion
		// expects to be g.grammar in the temp dir.
		assertTrue(result[1].startsWith("Error at " + dir.resolve("g.grammar") + ":" + c[2] + ":"), result[1]);
		assertTrue(result[1].contains(c[3]), result[1]);
	}
}
