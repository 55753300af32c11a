/*
 * Turns the checked grammar tree into the source of an LALR(1) parser. The constructor numbers the
 * symbols: non-ignored tokens, then EOF, then a start symbol, the productions, and the list
 * symbols as expand and list create them. It records each plain production with its reduction code
 * and hands them to Lalr, throwing GrammarException on conflicts. write then emits Parser.java,
 * but only when there were productions. Its tables are these productions plus Lalr's actions and
 * gotos packed as chars, and its reduce methods rebuild each alternative's transform values from
 * the code kept per production. lhs, rhs and codes grow in step, one entry per production.
 */
package org.norralor.sablecc.output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.norralor.sablecc.GrammarException;
import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AAlt;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.AAltTransform;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.AListTerm;
import org.norralor.sablecc.node.ANewListTerm;
import org.norralor.sablecc.node.ANewTerm;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.AProdElem;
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
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.types.ProdInfo;
import org.norralor.sablecc.types.TokenType;

/**
 * Writes the parser package, Parser and ParserException. The Productions section becomes a plain
 * grammar for Lalr: an alternative with x? or x* elements is taken once with and once without each
 * of them, and x+ or x* stands for the list symbol x+ = x | x+ x. Each of its productions keeps
 * its reduction: a list begun or extended, or an alternative with the place of each of its
 * elements. The tables are built, and conflicts reported, when the writer is made.
 */
public class ParserWriter {

	/** Alternatives per reduction method of the written Parser. */
	private static final int CHUNK = 100;

	/**
	 * Symbol names by number: terminals first with EOF last among them, then start, the
	 * productions and the list symbols, whose names are the element's name followed by "+".
	 */
	private final List<String> names = new ArrayList<String>();
	/**
	 * Canonical class name of each terminal; the generated parser matches these against a token's
	 * simple class name.
	 */
	private final List<String> classes = new ArrayList<String>();
	/**
	 * Error name of each terminal, listed in the generated parser's message for every terminal
	 * whose action in the failing state is not an error.
	 */
	private final List<String> expected = new ArrayList<String>();
	/**
	 * Symbol number by canonical name, for terminals and productions only; list symbols are found
	 * through lists instead.
	 */
	private final Map<String, Integer> symbols = new HashMap<String, Integer>();
	/**
	 * List symbol number by element symbol number, so each x+ is made once however many
	 * alternatives use it.
	 */
	private final Map<Integer, Integer> lists = new HashMap<Integer, Integer>();
	/**
	 * Left symbol of each production by production number; rhs and codes hold the same production
	 * at the same index.
	 */
	private final List<Integer> lhs = new ArrayList<Integer>();
	private final List<int[]> rhs = new ArrayList<int[]>();
	/** Per production: 0 a list begun, 1 extended, or 2 + alternative, then each element's place + 1. */
	private final List<int[]> codes = new ArrayList<int[]>();
	/**
	 * Alternatives in order of reduction code: alternative a has code 2 + a and is case a in the
	 * generated alternatives methods.
	 */
	private final List<AAlt> alts = new ArrayList<AAlt>();
	/**
	 * Number of terminals with EOF included; every symbol number below it is a terminal, and EOF
	 * is terminals - 1.
	 */
	private final int terminals;
	/**
	 * Stays null when the grammar has no productions, and write then does nothing.
	 */
	private Lalr lalr;

	/**
	 * Ignored tokens get no terminal number, so the generated parser never finds their class and
	 * skips them.
	 */
	public ParserWriter(Start start) {
		for (TokenType token : GrammarSystem.getTokenInfos()) {
			if (!token.isIgnored()) {
				terminal(token.getCanonicalName(), token.getToken().getText(), token.getErrorName());
			}
		}
		// EOF is numbered after every token and is passed to Lalr as terminals - 1.
		terminal("EOF", "EOF", "EOF");
		terminals = names.size();

		AProductions prods = (AProductions) ((AGrammar) start.getGrammar()).getProductions();
		// Without productions no tables are built and lalr stays null.
		if (prods == null || prods.getProds().isEmpty()) {
			return;
		}
		// Symbol number terminals is the start symbol; each production takes the next number in
		// file order, so the first production is terminals + 1.
		names.add("start");
		for (PProd p : prods.getProds()) {
			symbols.put(GrammarSystem.getProdInfo((AProd) p).getCanonicalName(), names.size());
			names.add(((AProd) p).getId().getText());
		}
		// The start production derives the first production alone.
		production(terminals, List.of(terminals + 1), new int[] { 0 });
		for (PProd p : prods.getProds()) {
			int left = symbols.get(GrammarSystem.getProdInfo((AProd) p).getCanonicalName());
			for (PAlt alt : ((AProd) p).getAlts()) {
				// One slot for the reduction code, then one per element for its place; expand
				// fills the places and clones the array for each production it makes.
				int[] code = new int[1 + ((AAlt) alt).getElems().size()];
				// Codes 0 and 1 are the list productions' codes, so alternatives start at 2.
				code[0] = 2 + alts.size();
				alts.add((AAlt) alt);
				expand(left, ((AAlt) alt).getElems(), 0, new ArrayList<Integer>(), code);
			}
		}

		// By now expand has added every list symbol, so names.size() counts them; Lalr gets the
		// counts, EOF's number, the productions and the names, and collects its conflicts as
		// messages.
		lalr = new Lalr(terminals, names.size(), terminals - 1, lhs.stream().mapToInt(Integer::intValue).toArray(),
				rhs.toArray(new int[0][]), names.toArray(new String[0]));
		if (!lalr.conflicts.isEmpty()) {
			throw new GrammarException("The grammar is not LALR(1):\n" + String.join("\n", lalr.conflicts));
		}
	}

	/**
	 * Numbers a terminal and keeps classes and expected indexed by the same terminal number.
	 */
	private void terminal(String className, String name, String errorName) {
		symbols.put(className, names.size());
		names.add(name);
		classes.add(className);
		expected.add(errorName);
	}

	/**
	 * Appends one production; its index in lhs, rhs and codes is the production number used by the
	 * tables and by PRODUCTIONS.
	 */
	private void production(int left, List<Integer> right, int[] code) {
		lhs.add(left);
		rhs.add(right.stream().mapToInt(Integer::intValue).toArray());
		codes.add(code);
	}

	/** The productions for the elements from i on, once without each optional one and once with it. */
	private void expand(int left, List<PAltElem> elems, int i, List<Integer> right, int[] code) {
		// All elements are placed; the shared code array is cloned because later branches
		// overwrite its places.
		if (i == elems.size()) {
			production(left, right, code.clone());
			return;
		}
		AAltElem elem = (AAltElem) elems.get(i);
		// A missing operator counts as NONE, a plain element.
		EUnOp op = elem.getUnOp() == null ? EUnOp.NONE : elem.getUnOp().kindPUnOp();
		int x = symbols.get(GrammarSystem.getAltElemInfo(elem).getGrammarType().getCanonicalName());
		// An optional element first yields every production without it, with place 0. For a b? c*
		// the order is a; a c+; a b; a b c+, with places {1,0,0}, {1,0,2}, {1,2,0} and {1,2,3}, so
		// n optional elements give 2^n productions.
		if (op == EUnOp.Q_MARK || op == EUnOp.STAR) {
			code[i + 1] = 0;
			expand(left, elems, i + 1, right, code);
		}
		// x+ and x* both stand for the list symbol; the place stored is the 1-based position of
		// the element in right.
		right.add(op == EUnOp.PLUS || op == EUnOp.STAR ? list(x) : x);
		code[i + 1] = right.size();
		expand(left, elems, i + 1, right, code);
		// Undoes the addition so the caller's right is unchanged when it tries its next branch.
		right.remove(right.size() - 1);
	}

	/**
	 * Creates x+ on first use as two productions: l -> x with code 0, a list begun, and the
	 * left-recursive l -> l x with code 1, a list extended.
	 */
	private int list(int x) {
		Integer l = lists.get(x);
		if (l == null) {
			l = names.size();
			names.add(names.get(x) + "+");
			lists.put(x, l);
			production(l, List.of(x), new int[] { 0 });
			production(l, List.of(l, x), new int[] { 1 });
		}
		return l;
	}

	/**
	 * Nothing is written, not even the exception, when there are no productions.
	 */
	public void write() throws IOException {
		if (lalr == null) {
			return;
		}
		File dir = GrammarSystem.getParserPackageDir();
		dir.mkdirs();
		writeParser(new Outputter(new File(dir, "Parser.java")));
		LexerWriter.writeException(dir, GrammarSystem.getParserPackageName(), "ParserException",
				"The token found where the parser expected others.");
	}

	/**
	 * The generated Parser reads ACTIONS and GOTOS by state row and finds each production's entry
	 * in PRODUCTIONS through AT, both built here.
	 */
	private void writeParser(Outputter out) {
		int states = lalr.action.length, nonterminals = names.size() - terminals;
		StringBuilder actions = new StringBuilder(), gotos = new StringBuilder(), prods = new StringBuilder();
		// Each value is cast to char, so it must be below 65536 to keep its value; since a shift
		// or reduction is coded as number * 4 + kind, this allows numbers below 16384.
		for (int s = 0; s < states; s++) {
			for (int t = 0; t < terminals; t++) {
				actions.append((char) lalr.action[s][t]);
			}
			for (int n = terminals; n < names.size(); n++) {
				// Gotos are stored plus one, as the generated comment says, and the generated
				// parse subtracts one when it reads them.
				gotos.append((char) (lalr.gotos[s][n] + 1));
			}
		}
		for (int p = 0; p < codes.size(); p++) {
			int[] code = codes.get(p);
			// Per production: its nonterminal counted from start (0), the length of its right
			// side, its reduction code, its element count, then the places. A list production has
			// no places and takes four chars; an alternative of three elements takes seven.
			prods.append((char) (lhs.get(p) - terminals)).append((char) rhs.get(p).length).append((char) code[0])
					.append((char) (code.length - 1));
			for (int i = 1; i < code.length; i++) {
				prods.append((char) code[i]);
			}
		}

		Generator.generateCopyright(out);
		out.println("package " + GrammarSystem.getParserPackageName() + ";");
		out.println();
		out.println("import java.io.IOException;");
		out.println("import java.util.ArrayList;");
		out.println("import java.util.HashMap;");
		out.println("import java.util.List;");
		out.println("import java.util.Map;");
		out.println();
		out.println("import " + GrammarSystem.getLexerPackageName() + ".Lexer;");
		out.println("import " + GrammarSystem.getLexerPackageName() + ".LexerException;");
		out.println("import " + GrammarSystem.getNodePackageName() + ".*;");
		out.println();
		out.println("public class Parser {");
		out.println();
		out.println(1, "/*");
		out.println(1, " * The LALR(1) tables, run-length coded. ACTIONS[state * TERMINALS + terminal] is an");
		out.println(1, " * error (0), a shift to state a >> 2 (a & 3 = 1), a reduction by production a >> 2 (2)");
		out.println(1, " * or the end (3). GOTOS[state * NONTERMINALS + nonterminal] is the state after the");
		out.println(1, " * nonterminal, plus one. PRODUCTIONS holds for each production its nonterminal, its");
		out.println(1, " * length, its reduction (0 a list begun, 1 a list extended, 2 + an alternative) and the");
		out.println(1, " * number of the alternative's elements, then the place of each, plus one (0 if absent).");
		out.println(1, " */");
		LexerWriter.table(out, "ACTIONS", actions);
		LexerWriter.table(out, "GOTOS", gotos);
		LexerWriter.table(out, "PRODUCTIONS", prods);
		out.println(1, "private static final int TERMINALS = " + terminals + ", NONTERMINALS = " + nonterminals + ";");
		out.println(1, "private static final String[] CLASSES = { " + strings(classes) + " };");
		out.println(1, "private static final String[] EXPECTED = { " + strings(expected) + " };");
		out.println(1, "private static final Map<String, Integer> INDEX = new HashMap<String, Integer>();");
		out.println(1, "private static final int[] AT = new int[" + codes.size() + "];");
		out.println();
		out.println(1, "static {");
		out.println(2, "for (int t = 0; t < TERMINALS; t++) {");
		out.println(3, "INDEX.put(CLASSES[t], t);");
		out.println(2, "}");
		// AT gets each production's offset in PRODUCTIONS, stepping by 4 plus the element count
		// stored at offset 3.
		out.println(2, "for (int p = 0, i = 0; p < AT.length; i += 4 + PRODUCTIONS[i + 3]) {");
		out.println(3, "AT[p++] = i;");
		out.println(2, "}");
		out.println(1, "}");
		out.println();
		out.println(1, "private final Lexer lexer;");
		out.println(1, "private int terminal;");
		out.println();
		out.println(1, "public Parser(Lexer lexer) {");
		out.println(2, "this.lexer = lexer;");
		out.println(1, "}");
		out.println();
		out.println(1, "/** Each stacked symbol has its values: a token's is the token, a production's its transform's. */");
		out.println(1, "public Start parse() throws ParserException, LexerException, IOException {");
		out.println(2, "List<Integer> states = new ArrayList<Integer>();");
		out.println(2, "List<Object[]> values = new ArrayList<Object[]>();");
		out.println(2, "states.add(0);");
		// Each stacked symbol's values are an array, a token's holding just the token, so tokens
		// and production values stack alike.
		out.println(2, "Token token = next();");
		out.println(2, "for (;;) {");
		out.println(3, "int state = states.get(states.size() - 1);");
		out.println(3, "int action = ACTIONS[state * TERMINALS + terminal];");
		out.println(3, "if (action == 0) {");
		out.println(4, "throw error(state, token);");
		out.println(3, "} else if ((action & 3) == 1) {");
		out.println(4, "states.add(action >> 2);");
		out.println(4, "values.add(new Object[] { token });");
		out.println(4, "token = next();");
		out.println(3, "} else if ((action & 3) == 2) {");
		out.println(4, "int at = AT[action >> 2];");
		// A reduction pops as many states and values as the right side is long, filling rhs from
		// the end so that rhs[0] is the leftmost symbol.
		out.println(4, "Object[][] rhs = new Object[PRODUCTIONS[at + 1]][];");
		out.println(4, "for (int i = rhs.length - 1; i >= 0; i--) {");
		out.println(5, "states.remove(states.size() - 1);");
		out.println(5, "rhs[i] = values.remove(values.size() - 1);");
		out.println(4, "}");
		out.println(4, "values.add(reduce(at, rhs));");
		// The goto is read from the state uncovered by the pops, using the production's
		// nonterminal number.
		out.println(4, "states.add(GOTOS[states.get(states.size() - 1) * NONTERMINALS + PRODUCTIONS[at]] - 1);");
		out.println(3, "} else {");
		// The end action makes the first value of the first stacked symbol the tree root.
		out.println(4, "return new Start(c(values.get(0)[0]), (EOF) token);");
		out.println(3, "}");
		out.println(2, "}");
		out.println(1, "}");
		out.println();
		out.println(1, "/** The next token that is not ignored; its terminal goes into terminal. */");
		out.println(1, "private Token next() throws LexerException, IOException {");
		out.println(2, "for (;;) {");
		out.println(3, "Token token = lexer.next();");
		// Tokens whose simple class name is no terminal's class, such as ignored ones, are
		// skipped.
		out.println(3, "Integer t = INDEX.get(token.getClass().getSimpleName());");
		out.println(3, "if (t != null) {");
		out.println(4, "terminal = t;");
		out.println(4, "return token;");
		out.println(3, "}");
		out.println(2, "}");
		out.println(1, "}");
		out.println();
		out.println(1, "private ParserException error(int state, Token token) {");
		out.println(2, "StringBuilder expected = new StringBuilder();");
		out.println(2, "for (int t = 0; t < TERMINALS; t++) {");
		// Every terminal with a non-error action in the failing state is listed as expected.
		out.println(3, "if (ACTIONS[state * TERMINALS + t] != 0) {");
		out.println(4, "expected.append(expected.length() == 0 ? \"\" : \", \").append(EXPECTED[t]);");
		out.println(3, "}");
		out.println(2, "}");
		out.println(2, "return new ParserException(token, \"[\" + token.getLine() + \",\" + token.getPos() + \"] expecting: \"");
		out.println(4, "+ expected + \", found: \" + (token instanceof EOF ? \"EOF\" : \"'\" + token.getText() + \"'\"));");
		out.println(1, "}");
		out.println();
		out.println(1, "private static Object[] reduce(int at, Object[][] rhs) {");
		// Code 0: each value of the single element becomes a new list; list flattens a value that
		// is already a list and drops null.
		out.println(2, "if (PRODUCTIONS[at + 2] == 0) {");
		out.println(3, "Object[] lists = new Object[rhs[0].length];");
		out.println(3, "for (int j = 0; j < lists.length; j++) {");
		out.println(4, "lists[j] = list(rhs[0][j]);");
		out.println(3, "}");
		out.println(3, "return lists;");
		out.println(2, "}");
		// Code 1: each value of the new element is added to the list at the same position, and
		// those lists are returned.
		out.println(2, "if (PRODUCTIONS[at + 2] == 1) {");
		out.println(3, "for (int j = 0; j < rhs[0].length; j++) {");
		out.println(4, "add(c(rhs[0][j]), rhs[1][j]);");
		out.println(3, "}");
		out.println(3, "return rhs[0];");
		out.println(2, "}");
		out.println(2, "Object[][] e = new Object[PRODUCTIONS[at + 3]][];");
		out.println(2, "for (int i = 0; i < e.length; i++) {");
		// Place 0 marks an element that expand left out, so its values are null and v gives null
		// for each of them.
		out.println(3, "int place = PRODUCTIONS[at + 4 + i];");
		out.println(3, "e[i] = place == 0 ? null : rhs[place - 1];");
		out.println(2, "}");
		out.println(2, "int a = PRODUCTIONS[at + 2] - 2;");
		// Alternatives are split among methods of at most CHUNK cases: alternative 250 goes to
		// alternatives2.
		out.println(2, "switch (a / " + CHUNK + ") {");
		for (int c = 0; c * CHUNK < alts.size(); c++) {
			out.println(2, "case " + c + ":");
			out.println(3, "return alternatives" + c + "(a, e);");
		}
		out.println(2, "}");
		out.println(2, "return null;");
		out.println(1, "}");
		for (int c = 0; c * CHUNK < alts.size(); c++) {
			out.println();
			out.println(1, "/** The values of an alternative from those of its elements, null for an absent one. */");
			out.println(1, "private static Object[] alternatives" + c + "(int a, Object[][] e) {");
			out.println(2, "switch (a) {");
			// Each case returns the alternative's transform terms in order, each as an expression
			// built by term.
			for (int a = c * CHUNK; a < Math.min(alts.size(), (c + 1) * CHUNK); a++) {
				AAlt alt = alts.get(a);
				out.println(2, "case " + a + ": // " + ((AProd) alt.parent()).getId().getText()
						+ (alt.getAltName() == null ? "" : "." + alt.getAltName().getText()));
				List<String> values = new ArrayList<String>();
				for (PTerm term : ((AAltTransform) alt.getAltTransform()).getTerms()) {
					values.add(term(term, alt));
				}
				out.println(3, "return new Object[] {" + (values.isEmpty() ? "" : " " + String.join(", ", values) + " ") + "};");
			}
			out.println(2, "}");
			out.println(2, "return null;");
			out.println(1, "}");
		}
		out.println();
		out.println(1, "private static Object v(Object[][] e, int i, int j) {");
		out.println(2, "return e[i] == null ? null : e[i][j];");
		out.println(1, "}");
		out.println();
		out.println(1, "/** A list of the items; a list item gives its items, and null none. */");
		out.println(1, "private static List<Object> list(Object... items) {");
		out.println(2, "List<Object> list = new ArrayList<Object>();");
		out.println(2, "for (Object item : items) {");
		out.println(3, "add(list, item);");
		out.println(2, "}");
		out.println(2, "return list;");
		out.println(1, "}");
		out.println();
		out.println(1, "private static void add(List<Object> list, Object item) {");
		out.println(2, "if (item instanceof List) {");
		out.println(3, "list.addAll((List<?>) item);");
		out.println(2, "} else if (item != null) {");
		out.println(3, "list.add(item);");
		out.println(2, "}");
		out.println(1, "}");
		out.println();
		out.println(1, "@SuppressWarnings(\"unchecked\")");
		out.println(1, "private static <T> T c(Object o) {");
		out.println(2, "return (T) o;");
		out.println(1, "}");
		out.println();
		LexerWriter.generateDecode(out);
		out.println("}");
		out.close();
	}

	/** The Java expression of a term's value. */
	private String term(PTerm term, AAlt alt) {
		if (term instanceof ANewTerm) {
			return newTerm(GrammarSystem.getTermTransformInfo(term).getAstType().getCanonicalName(),
					((ANewTerm) term).getParams(), alt);
		}
		if (term instanceof ASimpleTerm) {
			String v = element(((ASimpleTerm) term).getId(), ((ASimpleTerm) term).getSimpleTermTail(), alt);
			// A simple term of list type goes through list, which builds a new flattened list for
			// this alternative.
			return term.getType().isList() ? "list(" + v + ")" : v;
		}
		if (term instanceof AListTerm) {
			List<String> items = new ArrayList<String>();
			for (PListTerm item : ((AListTerm) term).getListTerms()) {
				items.add(item instanceof ANewListTerm
						? newTerm(GrammarSystem.getListTermTransformInfo(item).getAstType().getCanonicalName(),
								((ANewListTerm) item).getParams(), alt)
						: element(((ASimpleListTerm) item).getId(), ((ASimpleListTerm) item).getSimpleTermTail(),
								alt));
			}
			return "list(" + String.join(", ", items) + ")";
		}
		// Any remaining term gives null.
		return "null";
	}

	private String newTerm(String className, List<PTerm> params, AAlt alt) {
		List<String> args = new ArrayList<String>();
		for (PTerm param : params) {
			String arg = term(param, alt);
			// Nested new expressions and null are passed as they are; any other value goes through
			// c, whose result type the call infers from the constructor's parameter.
			args.add(arg.startsWith("new ") || arg.equals("null") ? arg : "c(" + arg + ")");
		}
		return "new " + className + "(" + String.join(", ", args) + ")";
	}

	/** Element x's value, or x.y: the value y of its production's transform. */
	private static String element(TId id, TId tail, AAlt alt) {
		// i is the element's index in the alternative, found by its name ([name]: when given, else
		// its id); without a tail j stays 0, the first value.
		int i = 0, j = 0;
		while (!name(((AAltElem) alt.getElems().get(i)).getElemName(), ((AAltElem) alt.getElems().get(i)).getId())
				.equals(id.getText())) {
			i++;
		}
		// With a tail, j is the position of the named part in the transform of the element's
		// production, so x.y reads v(e, i, j).
		if (tail != null) {
			ProdInfo prod = (ProdInfo) GrammarSystem.getAltElemInfo((AAltElem) alt.getElems().get(i)).getGrammarType();
			List<PProdElem> parts = ((AProd) prod.getToken().parent()).getProdTransform();
			while (!name(((AProdElem) parts.get(j)).getElemName(), ((AProdElem) parts.get(j)).getId())
					.equals(tail.getText())) {
				j++;
			}
		}
		return "v(e, " + i + ", " + j + ")";
	}

	private static String name(TId elemName, TId id) {
		return (elemName != null ? elemName : id).getText();
	}

	/**
	 * Turns the strings into Java literals joined for an array initializer.
	 */
	private static String strings(List<String> strings) {
		List<String> literals = new ArrayList<String>();
		for (String s : strings) {
			literals.add(LexerWriter.literal(s));
		}
		return String.join(", ", literals);
	}

}
