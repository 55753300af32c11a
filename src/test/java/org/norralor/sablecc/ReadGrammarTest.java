/*
 * Tests SableCC.read on the calc grammar resource by counting each node class in the parsed tree
 * and reading the package name. It also checks that a syntax error reports its line and column,
 * and that SableCC.run returns 1 for the same file. example() gives that resource as a file path
 * and is reused by NodeWriterTest.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.norralor.sablecc.analysis.DepthFirstAdapter;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.Node;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.node.TPkgId;
import org.norralor.sablecc.parser.ParserException;

class ReadGrammarTest {

	static String example() throws Exception {
		// Going through toURI and File turns the resource URL into a plain file system path that
		// read() can open.
		return new File(ReadGrammarTest.class.getResource("/calc.grammar").toURI()).getPath();
	}

	@Test
	void readsEverySection() throws Exception {
		Start start = SableCC.read(example());
		Map<String, Integer> count = new TreeMap<>();
		// defaultIn runs on entry to every node, so merge builds a count per simple class name.
		start.apply(new DepthFirstAdapter() {
			@Override
			public void defaultIn(Node node) {
				count.merge(node.getClass().getSimpleName(), 1, Integer::sum);
			}
		});

		StringBuilder pkg = new StringBuilder();
		// The package clause is stored as a list of identifier tokens, so "org.example.calc" reads
		// back as three parts.
		for (TPkgId id : ((AGrammar) start.getGrammar()).getPackage()) {
			pkg.append(id.getText()).append(' ');
		}
		assertEquals("org example calc ", pkg.toString());
		assertEquals(10, count.get("AHelperDef"));
		assertEquals(15, count.get("ATokenDef"));
		assertEquals(1, count.get("AIgnTokens"));
		assertEquals(7, count.get("AProd"));
		assertEquals(4, count.get("AProdAstDecl"));
		assertEquals(3, count.get("AInterfaceAstDecl"));
		assertEquals(1, count.get("ARoutingAstDecl"));
		assertEquals(1, count.get("ARoutingElem"));
		assertEquals(5, count.get("ACfgProd"));
		assertEquals(2, count.get("AListCfgEdge"));
		// null here means no AGeneralElem node occurs anywhere in the example tree.
		assertEquals(null, count.get("AGeneralElem"));
	}

	@Test
	void syntaxErrorGivesLineAndPosition(@TempDir Path dir) throws Exception {
		Path bad = dir.resolve("bad.grammar");
		Files.writeString(bad, "Package a.b;\n\nStates\n  normal, comment\n\nTokens\n");

		ParserException e = assertThrows(ParserException.class, () -> SableCC.read(bad.toString()));
		assertEquals(6, e.getToken().getLine());
		assertEquals(1, e.getToken().getPos());
		// Unlike read, run reports the failure as exit status 1 instead of throwing.
		assertEquals(1, SableCC.run(bad.toString(), dir.toFile()));
	}
}
