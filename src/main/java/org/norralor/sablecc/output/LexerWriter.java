/*
 * Generates the Lexer and LexerException sources of the lexer package from a grammar's token
 * definitions. writeLexer gathers the definitions and calls table, which builds NFA fragments from
 * their regular expressions, splits the characters into classes, runs the subset construction and
 * lays everything out as one char table. writeLexer then prints that table through the static
 * table method, together with a fixed scanning routine that reads it. The instance fields nfa,
 * dfa, dfaIds, classMap and classes are filled during one table call, in that order, so each
 * LexerWriter serves a single grammar. The static helpers table, generateDecode, literal and
 * writeException keep no state.
 */
package org.norralor.sablecc.output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.ACharBasic;
import org.norralor.sablecc.node.ACharChar;
import org.norralor.sablecc.node.AConcat;
import org.norralor.sablecc.node.ADecChar;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.AHexChar;
import org.norralor.sablecc.node.AIdBasic;
import org.norralor.sablecc.node.AIntervalSet;
import org.norralor.sablecc.node.ANoneUnOp;
import org.norralor.sablecc.node.AOperationSet;
import org.norralor.sablecc.node.APlusBinOp;
import org.norralor.sablecc.node.APlusUnOp;
import org.norralor.sablecc.node.AQMarkUnOp;
import org.norralor.sablecc.node.ARegExp;
import org.norralor.sablecc.node.ARegExpBasic;
import org.norralor.sablecc.node.ASetBasic;
import org.norralor.sablecc.node.AStateList;
import org.norralor.sablecc.node.AStateListTail;
import org.norralor.sablecc.node.AStringBasic;
import org.norralor.sablecc.node.ATokenDef;
import org.norralor.sablecc.node.ATokens;
import org.norralor.sablecc.node.ATransition;
import org.norralor.sablecc.node.AUnExp;
import org.norralor.sablecc.node.PBasic;
import org.norralor.sablecc.node.PChar;
import org.norralor.sablecc.node.PConcat;
import org.norralor.sablecc.node.PStateListTail;
import org.norralor.sablecc.node.PTokenDef;
import org.norralor.sablecc.node.PUnExp;
import org.norralor.sablecc.node.PUnOp;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.types.TokenType;

/**
 * Writes the lexer package, Lexer and LexerException. The token expressions become one NFA per
 * lexer state, and the subset construction over classes of characters turns each into a DFA. A
 * look-ahead token R / L is matched as R L with R not empty; its R and its L get a DFA each, with
 * which the lexer finds where R ends. The tables go into the written Lexer as run-length coded
 * string constants.
 */
public class LexerWriter {

	/**
	 * An NFA state: its empty moves, at most one move on a set of characters, and the token it
	 * accepts (-1 for none).
	 */
	private static class State {
		/**
		 * The index of this state in nfa, which closure and the subset construction use as its bit
		 * in a BitSet.
		 */
		final int id;
		final List<State> eps = new ArrayList<State>();
		/**
		 * set holds the characters of the state's single move and is null when the state has none;
		 * classes holds the same move as class numbers once classes() has run, and next is where
		 * the move leads.
		 */
		BitSet set;
		BitSet classes;
		State next;
		/**
		 * When a DFA state holds several accepting NFA states, the lowest token index wins, so a
		 * token declared earlier takes priority over a later one.
		 */
		int accept = -1;

		State(int id) {
			this.id = id;
		}
	}

	/**
	 * Every NFA state, indexed by its id; state() is the only method that adds to it.
	 */
	private final List<State> nfa = new ArrayList<State>();
	/**
	 * Each DFA state is stored as the closed set of NFA ids, and its position in dfa is its
	 * number; dfaIds maps the same sets back to numbers, so a set must not change once it is
	 * stored.
	 */
	private final List<BitSet> dfa = new ArrayList<BitSet>();
	private final Map<BitSet, Integer> dfaIds = new HashMap<BitSet, Integer>();
	/** The class of each character, and the number of classes. */
	private final StringBuilder classMap = new StringBuilder();
	/**
	 * The written WIDTH is this count plus one, for the accept column that opens each row.
	 */
	private int classes;

	/**
	 * The lexer is written first, then the exception class, with the comment that its token field
	 * receives.
	 */
	public static void write(Start grammar) throws IOException {
		new LexerWriter().writeLexer((AGrammar) grammar.getGrammar());
		writeException(GrammarSystem.getLexerPackageDir(), GrammarSystem.getLexerPackageName(),
				"LexerException", "The place of the error: an EOF with the bad character's line and position.");
	}

	/**
	 * The position of each definition in the list is its token number, both in the tables and in
	 * the written make switch.
	 */
	private void writeLexer(AGrammar grammar) throws IOException {
		List<ATokenDef> defs = new ArrayList<ATokenDef>();
		// With no Tokens section the list stays empty, and the written lexer returns EOF at the
		// end of input and throws on any character.
		if (grammar.getTokens() != null) {
			for (PTokenDef def : ((ATokens) grammar.getTokens()).getTokenDefs()) {
				defs.add((ATokenDef) def);
			}
		}
		// Math.max keeps one lexer state when the grammar declares none, so every token then
		// belongs to state 0.
		int states = Math.max(1, GrammarSystem.getStateList().size());
		// table must run before anything is printed, since it sets classes, which the WIDTH
		// constant below needs.
		StringBuilder table = table(defs, states);

		File dir = GrammarSystem.getLexerPackageDir();
		dir.mkdirs();
		Outputter out = new Outputter(new File(dir, "Lexer.java"));
		Generator.generateCopyright(out);
		out.println("package " + GrammarSystem.getLexerPackageName() + ";");
		out.println();
		out.println("import java.io.IOException;");
		out.println("import java.io.PushbackReader;");
		out.println();
		out.println("import " + GrammarSystem.getNodePackageName() + ".*;");
		out.println();
		out.println("public class Lexer {");
		out.println();
		out.println(1, "/*");
		out.println(1, " * The tables: D[c] is the class of character c, D[0x10000 + s] the DFA state");
		out.println(1, " * where lexer state s starts. From TOKENS, per token, the DFA states where its");
		out.println(1, " * parts before and after '/' start (0 without look-ahead), then its next lexer");
		out.println(1, " * state in each lexer state. From ROWS, per DFA state, the token it accepts");
		out.println(1, " * plus one (0 for none), then its next DFA state for each class. DFA state 0");
		out.println(1, " * accepts nothing and never leaves.");
		out.println(1, " */");
		table(out, "D", table);
		// The constants are offsets into D: the class map fills the first 0x10000 entries, the
		// start states follow, then states + 2 entries per token, then the DFA rows. With 2 lexer
		// states, 3 tokens and 4 classes, TOKENS is 0x10002, ROWS is 0x10002 + 3 * 4 = 0x1000E and
		// WIDTH is 5.
		out.println(1, "private static final int STATES = " + states + ", TOKENS = " + (0x10000 + states)
				+ ", ROWS = " + (0x10000 + states + defs.size() * (states + 2)) + ", WIDTH = " + (classes + 1)
				+ ";");
		out.println();
		out.println(1, "private final PushbackReader in;");
		out.println(1, "private final StringBuilder buf = new StringBuilder();");
		out.println(1, "private int state;");
		out.println(1, "private int line = 1;");
		out.println(1, "private int pos = 1;");
		out.println(1, "private boolean cr;");
		out.println(1, "private Token token;");
		out.println();
		out.println(1, "public Lexer(PushbackReader in) {");
		out.println(2, "this.in = in;");
		out.println(1, "}");
		out.println();
		// next returns the peeked token and clears it, so the following call scans again; peek
		// scans at most once per token.
		out.println(1, "public Token next() throws LexerException, IOException {");
		out.println(2, "Token result = peek();");
		out.println(2, "token = null;");
		out.println(2, "return result;");
		out.println(1, "}");
		out.println();
		out.println(1, "public Token peek() throws LexerException, IOException {");
		out.println(2, "if (token == null) {");
		out.println(3, "token = scan();");
		out.println(2, "}");
		out.println(2, "return token;");
		out.println(1, "}");
		out.println();
		out.println(1, "/**");
		out.println(1, " * The longest match, then the token declared first. A look-ahead token keeps");
		out.println(1, " * the longest part before '/' for which the rest of the match is the part after it.");
		out.println(1, " */");
		out.println(1, "private Token scan() throws LexerException, IOException {");
		// read(0) brings the first unconsumed character into buf if there is one; with none left,
		// EOF carries the current line and position.
		out.println(2, "if (read(0) < 0) {");
		out.println(3, "return new EOF(line, pos);");
		out.println(2, "}");
		out.println(2, "int t = -1, end = 0;");
		// The walk stops at the dead DFA state 0 or at the end of input and remembers the last
		// accepting point, which gives the longest match; the stored value minus one is the token
		// number.
		out.println(2, "for (int s = D[0x10000 + state], i = 0; s != 0 && read(i) >= 0;) {");
		out.println(3, "s = D[ROWS + s * WIDTH + 1 + D[read(i++)]];");
		out.println(3, "if (D[ROWS + s * WIDTH] != 0) {");
		out.println(4, "t = D[ROWS + s * WIDTH] - 1;");
		out.println(4, "end = i;");
		out.println(3, "}");
		out.println(2, "}");
		out.println(2, "if (t < 0) {");
		// No accepting point means no token starts here, and the message names the character that
		// failed, the first in buf.
		out.println(3, "throw new LexerException(new EOF(line, pos),");
		out.println(5, "\"Unknown token: \" + buf.charAt(0));");
		out.println(2, "}");
		// row addresses the token's entries: the two look-ahead DFA starts, then its next lexer
		// state for each lexer state.
		out.println(2, "int row = TOKENS + t * (STATES + 2);");
		// For a look-ahead token, end moves back from the whole match until the text before it
		// matches R and the rest matches L, so R keeps its longest such part. D[row] is 0 for
		// other tokens, and then the loop does not run. The accepted text is a non-empty R text
		// followed by an L text, so some end of one or more passes the test.
		out.println(2, "for (int all = end; D[row] != 0");
		out.println(4, "&& !(match(D[row], 0, end) && match(D[row + 1], end, all));) {");
		out.println(3, "end--;");
		out.println(2, "}");
		out.println(2, "Token result = make(t, buf.substring(0, end), line, pos);");
		out.println(2, "// CR, LF and CR LF each end a line.");
		out.println(2, "for (int i = 0; i < end; i++) {");
		out.println(3, "char c = buf.charAt(i);");
		out.println(3, "if (c == '\\r' || c == '\\n' && !cr) {");
		out.println(4, "line++;");
		out.println(4, "pos = 1;");
		out.println(3, "} else if (c != '\\n') {");
		out.println(4, "pos++;");
		out.println(3, "}");
		out.println(3, "cr = c == '\\r';");
		out.println(2, "}");
		// Only the token's text leaves buf; characters read past it during the walk stay there for
		// the next scan.
		out.println(2, "buf.delete(0, end);");
		// The token's next lexer state, chosen by the state it was scanned in.
		out.println(2, "state = D[row + 2 + state];");
		out.println(2, "return result;");
		out.println(1, "}");
		out.println();
		// Runs the DFA from s over buf from index from up to to, and reports whether it ends in an
		// accepting state; a start of 0 stays in the dead state and never accepts.
		out.println(1, "private boolean match(int s, int from, int to) {");
		out.println(2, "while (from < to && s != 0) {");
		out.println(3, "s = D[ROWS + s * WIDTH + 1 + D[buf.charAt(from++)]];");
		out.println(2, "}");
		out.println(2, "return D[ROWS + s * WIDTH] != 0;");
		out.println(1, "}");
		out.println();
		out.println(1, "/** The i-th character not yet consumed, or -1 past the end of the input. */");
		// Characters are pulled from the reader only up to index i, so buf holds exactly the
		// look-ahead the walk has used.
		out.println(1, "private int read(int i) throws IOException {");
		out.println(2, "while (buf.length() <= i) {");
		out.println(3, "int c = in.read();");
		out.println(3, "if (c < 0) {");
		out.println(4, "return -1;");
		out.println(3, "}");
		out.println(3, "buf.append((char) c);");
		out.println(2, "}");
		out.println(2, "return buf.charAt(i);");
		out.println(1, "}");
		out.println();
		out.println(1, "private static Token make(int t, String text, int line, int pos) {");
		out.println(2, "switch (t) {");
		// One case per token number; a token whose type is fixed is built without its text.
		for (int t = 0; t < defs.size(); t++) {
			TokenType type = GrammarSystem.getTokenInfo(defs.get(t));
			out.println(2, "case " + t + ":");
			out.println(3, "return new " + type.getCanonicalName()
					+ (type.isFixed() ? "(line, pos);" : "(text, line, pos);"));
		}
		out.println(2, "}");
		out.println(2, "return null;");
		out.println(1, "}");
		out.println();
		// decode is printed after the D constant that calls it.
		generateDecode(out);
		out.println("}");
		out.close();
	}

	/** The tables, as the comment in the written Lexer describes them. */
	private StringBuilder table(List<ATokenDef> defs, int states) {
		List<String> names = GrammarSystem.getStateList();
		// The start of each lexer state's NFA, and per token the two look-ahead NFAs and the
		// next lexer state in each lexer state (-1 where the token is not recognised).
		State[] starts = new State[states];
		// Each lexer state gets its own NFA start, which reaches the NFA of every token recognised
		// in that state by empty moves.
		for (int s = 0; s < states; s++) {
			starts[s] = state();
		}
		State[][] ahead = new State[defs.size()][];
		int[][] next = new int[defs.size()][states];
		for (int t = 0; t < defs.size(); t++) {
			ATokenDef def = defs.get(t);
			// Each regExp call builds fresh NFA states, so an expression or helper used twice gets
			// separate copies.
			State[] f = regExp(def.getRegExp());
			if (def.getLookAhead() != null) {
				// The token is scanned as a non-empty R followed by L. Separate copies of R and L,
				// each accepting the token, become the two DFAs that the written lexer uses to
				// split the match.
				f = join(nonEmpty(f), regExp(def.getLookAhead()));
				ahead[t] = new State[] { accept(regExp(def.getRegExp()), t),
						accept(regExp(def.getLookAhead()), t) };
			}
			// The end of the plain or joined fragment accepts t in the main DFAs; the look-ahead
			// copies already accept t through accept().
			f[1].accept = t;

			AStateList list = def.getStateList();
			for (int s = 0; s < states; s++) {
				// Without a state list, the token is recognised in every lexer state and keeps
				// that state; with one, only the listed states are set, and -1 marks the rest.
				next[t][s] = list == null ? s : -1;
			}
			if (list != null) {
				next(next[t], names, list.getId(), list.getTransition());
				for (PStateListTail tail : list.getStateLists()) {
					next(next[t], names, ((AStateListTail) tail).getId(),
							((AStateListTail) tail).getTransition());
				}
			}
			for (int s = 0; s < states; s++) {
				if (next[t][s] >= 0) {
					// f[0] is shared, so a token has one NFA, reached from each lexer state where
					// it applies.
					starts[s].eps.add(f[0]);
				}
			}
		}

		// The classes must exist before any DFA state is built, since the moves below are read as
		// class numbers.
		classes();
		// The class map opens the table with 0x10000 entries, one per char value.
		StringBuilder table = new StringBuilder(classMap);
		// The empty set is numbered first, so DFA state 0 accepts nothing and each of its moves
		// leads back to 0.
		dfaState(new BitSet());
		for (State start : starts) {
			table.append((char) dfaState(start));
		}
		for (int t = 0; t < defs.size(); t++) {
			// 0 marks a token without look-ahead; a look-ahead start is never 0, since its set
			// holds at least its own NFA state.
			table.append((char) (ahead[t] == null ? 0 : dfaState(ahead[t][0])));
			table.append((char) (ahead[t] == null ? 0 : dfaState(ahead[t][1])));
			for (int s = 0; s < states; s++) {
				// Where the token is not recognised, the entry is the state's own number; the DFAs
				// of that state never accept the token, so the entry is not read.
				table.append((char) (next[t][s] < 0 ? s : next[t][s]));
			}
		}
		// The subset construction: dfa grows as the rows name new sets of NFA states.
		for (int d = 0; d < dfa.size(); d++) {
			BitSet[] moves = new BitSet[classes];
			// Rows are appended in DFA number order, so row d sits at ROWS + d * WIDTH. accept
			// starts at MAX_VALUE so that the minimum picks the lowest token among the set's
			// accepting NFA states.
			int accept = Integer.MAX_VALUE;
			for (int n = dfa.get(d).nextSetBit(0); n >= 0; n = dfa.get(d).nextSetBit(n + 1)) {
				State s = nfa.get(n);
				if (s.accept >= 0) {
					accept = Math.min(accept, s.accept);
				}
				// An NFA state without a move contributes no classes.
				BitSet on = s.set == null ? new BitSet() : s.classes;
				for (int c = on.nextSetBit(0); c >= 0; c = on.nextSetBit(c + 1)) {
					if (moves[c] == null) {
						moves[c] = new BitSet();
					}
					// All NFA states moving on class c pool their targets into one set, whose
					// closure becomes the next DFA state; a class with no move leads to 0.
					moves[c].set(s.next.id);
				}
			}
			// The token is stored plus one, so that 0 can mean none.
			table.append((char) (accept == Integer.MAX_VALUE ? 0 : accept + 1));
			for (int c = 0; c < classes; c++) {
				table.append((char) (moves[c] == null ? 0 : dfaState(closure(moves[c]))));
			}
		}
		return table;
	}

	/** The exception of a written lexer or parser, carrying the token where the error is. */
	static void writeException(File dir, String packageName, String name, String comment)
			throws IOException {
		Outputter out = new Outputter(new File(dir, name + ".java"));
		Generator.generateCopyright(out);
		out.println("package " + packageName + ";");
		out.println();
		out.println("import " + GrammarSystem.getNodePackageName() + ".*;");
		out.println();
		out.println("@SuppressWarnings(\"serial\")");
		out.println("public class " + name + " extends Exception {");
		out.println();
		out.println(1, "/** " + comment + " */");
		out.println(1, "private final Token token;");
		out.println();
		out.println(1, "public " + name + "(Token token, String message) {");
		out.println(2, "super(message);");
		out.println(2, "this.token = token;");
		out.println(1, "}");
		out.println();
		out.println(1, "public Token getToken() {");
		out.println(2, "return token;");
		out.println(1, "}");
		out.println("}");
		out.close();
	}

	/** Sets the lexer state a token leads to in the state id, which it stays in without transition. */
	private static void next(int[] next, List<String> names, TId id, ATransition transition) {
		// Both names are upper-cased before the lookup. A token with a transition moves to its
		// target, and one without stays in s; a name missing from the list gives -1, and the array
		// write throws.
		int s = names.indexOf(id.getText().toUpperCase());
		next[s] = transition == null ? s : names.indexOf(transition.getId().getText().toUpperCase());
	}

	/**
	 * Characters and classes: two characters share a class when every set of an NFA move holds
	 * both or neither.
	 */
	private void classes() {
		// Equal move sets share one index, numbered in the order in which their first state
		// appears in nfa.
		Map<BitSet, Integer> sets = new HashMap<BitSet, Integer>();
		for (State s : nfa) {
			if (s.set != null && !sets.containsKey(s.set)) {
				sets.put(s.set, sets.size());
			}
		}
		// cuts collects every point where some set starts or stops holding characters, plus
		// 0x10000 as the last bound, so between two neighbouring cuts each set holds all the
		// characters or none of them.
		TreeSet<Integer> cuts = new TreeSet<Integer>(Arrays.asList(0x10000));
		for (BitSet set : sets.keySet()) {
			// c jumps to the end of each run, so nextSetBit(c) then finds the start of the next
			// run.
			for (int c = set.nextSetBit(0); c >= 0; c = set.nextSetBit(c)) {
				cuts.add(c);
				cuts.add(c = set.nextClearBit(c));
			}
		}
		Map<BitSet, Integer> classOf = new HashMap<BitSet, Integer>();
		BitSet[] classesOf = new BitSet[sets.size()];
		for (int k = 0; k < classesOf.length; k++) {
			classesOf[k] = new BitSet();
		}
		int lo = 0;
		// The cuts, taken in order, cover 0 to 0xFFFF in intervals; a cut equal to lo, such as one
		// at 0, gives an empty interval and is skipped.
		for (int hi : cuts) {
			if (hi == lo) {
				continue;
			}
			// sig lists the sets that hold the interval, tested at its first character, and
			// intervals with equal sig share a class even when far apart. For sets a..z (index 0)
			// and a (index 1), the intervals below a and above z get class 0, a gets class 1 and
			// b..z class 2, so classes ends as 3.
			BitSet sig = new BitSet();
			for (Map.Entry<BitSet, Integer> e : sets.entrySet()) {
				if (e.getKey().get(lo)) {
					sig.set(e.getValue());
				}
			}
			if (!classOf.containsKey(sig)) {
				classOf.put(sig, classOf.size());
			}
			int c = classOf.get(sig);
			for (; lo < hi; lo++) {
				classMap.append((char) c);
			}
			// Each set records the classes it holds, which the subset construction reads instead
			// of characters.
			for (int k = sig.nextSetBit(0); k >= 0; k = sig.nextSetBit(k + 1)) {
				classesOf[k].set(c);
			}
		}
		for (State s : nfa) {
			if (s.set != null) {
				s.classes = classesOf[sets.get(s.set)];
			}
		}
		classes = classOf.size();
	}

	/**
	 * The DFA state whose set is the closure of one NFA state.
	 */
	private int dfaState(State start) {
		BitSet set = new BitSet();
		set.set(start.id);
		return dfaState(closure(set));
	}

	/** The DFA state of a closed set of NFA states, numbered when first seen. */
	private int dfaState(BitSet set) {
		// The set is stored as it is, so a caller must pass a set it will not change afterwards.
		Integer id = dfaIds.get(set);
		if (id == null) {
			id = dfa.size();
			dfa.add(set);
			dfaIds.put(set, id);
		}
		return id;
	}

	/**
	 * Adds to set, in place, every NFA state reachable by empty moves, and returns the same set;
	 * testing set before queueing keeps each state from being queued twice, so loops of empty
	 * moves end.
	 */
	private BitSet closure(BitSet set) {
		List<State> todo = new ArrayList<State>();
		for (int n = set.nextSetBit(0); n >= 0; n = set.nextSetBit(n + 1)) {
			todo.add(nfa.get(n));
		}
		while (!todo.isEmpty()) {
			for (State s : todo.remove(todo.size() - 1).eps) {
				if (!set.get(s.id)) {
					set.set(s.id);
					todo.add(s);
				}
			}
		}
		return set;
	}

	/*
	 * NFA fragments, each a start and an end state.
	 */

	private State state() {
		State s = new State(nfa.size());
		nfa.add(s);
		return s;
	}

	/**
	 * Marks the end of f as accepting the token and returns its start, the form the look-ahead
	 * entries take.
	 */
	private static State accept(State[] f, int token) {
		f[1].accept = token;
		return f[0];
	}

	/** The texts of f but the empty one: the first move leaves from a new start. */
	private State[] nonEmpty(State[] f) {
		// For a*, the closure of the start reaches the move on a; the new start leads to a copy of
		// that move, whose end joins the original target, from which the loop goes on. So a, aa
		// and longer texts are kept and the empty text is not. The old start stays in nfa but is
		// not reached from the new one.
		State start = state();
		BitSet first = new BitSet();
		first.set(f[0].id);
		closure(first);
		for (int n = first.nextSetBit(0); n >= 0; n = first.nextSetBit(n + 1)) {
			if (nfa.get(n).set != null) {
				State[] g = move(nfa.get(n).set);
				g[1].eps.add(nfa.get(n).next);
				start.eps.add(g[0]);
			}
		}
		return new State[] { start, f[1] };
	}

	private static State[] join(State[] f, State[] g) {
		// An empty move links f's end to g's start; f's start and g's end bound the result, and
		// f's own array is left unchanged.
		f[1].eps.add(g[0]);
		return new State[] { f[0], g[1] };
	}

	/**
	 * Two new states joined by a single move on set.
	 */
	private State[] move(BitSet set) {
		State s = state();
		s.set = set;
		s.next = state();
		return new State[] { s, s.next };
	}

	private State[] regExp(ARegExp regExp) {
		// The alternatives sit side by side between a new start and a new end, each entered and
		// left by empty moves.
		State[] f = { state(), state() };
		for (PConcat concat : regExp.getConcats()) {
			State[] g = concat((AConcat) concat);
			f[0].eps.add(g[0]);
			g[1].eps.add(f[1]);
		}
		return f;
	}

	private State[] concat(AConcat concat) {
		// An empty concatenation is a single state that is both start and end, so it matches only
		// the empty text.
		State s = state();
		State[] f = { s, s };
		for (PUnExp unExp : concat.getUnExps()) {
			f = join(f, unExp((AUnExp) unExp));
		}
		return f;
	}

	private State[] unExp(AUnExp unExp) {
		State[] f = basic(unExp.getBasic());
		PUnOp op = unExp.getUnOp();
		if (op instanceof ANoneUnOp) {
			return f;
		}
		// g wraps f: the skip edge from g[0] to g[1] serves * and ?, and the back edge from f[1]
		// to f[0] serves * and +.
		State[] g = { state(), state() };
		g[0].eps.add(f[0]);
		f[1].eps.add(g[1]);
		if (!(op instanceof APlusUnOp)) {
			g[0].eps.add(g[1]);
		}
		if (!(op instanceof AQMarkUnOp)) {
			f[1].eps.add(f[0]);
		}
		return g;
	}

	private State[] basic(PBasic basic) {
		if (basic instanceof AStringBasic) {
			// The token text keeps its quotes, so the characters from index 1 to length - 2 each
			// become one move, joined in order.
			String text = ((AStringBasic) basic).getString().getText();
			State[] f = move(range(text.charAt(1), text.charAt(1)));
			for (int i = 2; i < text.length() - 1; i++) {
				f = join(f, move(range(text.charAt(i), text.charAt(i))));
			}
			return f;
		}
		if (basic instanceof AIdBasic) {
			// The helper's expression is rebuilt at each use, giving fresh states.
			return regExp(GrammarSystem.getHelper(((AIdBasic) basic).getId().getText()).getRegExp());
		}
		if (basic instanceof ARegExpBasic) {
			return regExp(((ARegExpBasic) basic).getRegExp());
		}
		// Any other operand is a character or a set and becomes a single move.
		return move(set(basic));
	}

	/**
	 * The characters of an operand of a set: a character, a set, or a helper or parenthesized
	 * expression that is one of these.
	 */
	private static BitSet set(PBasic basic) {
		if (basic instanceof ACharBasic) {
			int c = code(((ACharBasic) basic).getChar());
			return range(c, c);
		}
		if (basic instanceof AIdBasic) {
			return set(single(GrammarSystem.getHelper(((AIdBasic) basic).getId().getText()).getRegExp()));
		}
		if (basic instanceof ARegExpBasic) {
			return set(single(((ARegExpBasic) basic).getRegExp()));
		}
		if (((ASetBasic) basic).getSet() instanceof AIntervalSet) {
			AIntervalSet set = (AIntervalSet) ((ASetBasic) basic).getSet();
			return range(code(set.getLeft()), code(set.getRight()));
		}
		AOperationSet op = (AOperationSet) ((ASetBasic) basic).getSet();
		BitSet set = set(op.getLeft());
		// + takes the union; the other operator removes the right operand's characters from the
		// left ones.
		if (op.getBinOp() instanceof APlusBinOp) {
			set.or(set(op.getRight()));
		} else {
			set.andNot(set(op.getRight()));
		}
		return set;
	}

	private static PBasic single(ARegExp regExp) {
		// Only the first element of the first alternative is taken, as the operand that such a
		// helper or expression stands for.
		AConcat concat = (AConcat) regExp.getConcats().getFirst();
		return ((AUnExp) concat.getUnExps().getFirst()).getBasic();
	}

	private static int code(PChar c) {
		if (c instanceof ACharChar) {
			// A quoted character's text holds the character at index 1; a decimal one is read as
			// written; a hex one drops its first two characters and reads the rest in base 16.
			return ((ACharChar) c).getChar().getText().charAt(1);
		}
		if (c instanceof ADecChar) {
			return Integer.parseInt(((ADecChar) c).getDecChar().getText());
		}
		return Integer.parseInt(((AHexChar) c).getHexChar().getText().substring(2), 16);
	}

	private static BitSet range(int from, int to) {
		BitSet set = new BitSet();
		// Both ends are included; a left end one above the right gives an empty set, and a left
		// end two or more above makes BitSet.set throw.
		set.set(from, to + 1);
		return set;
	}

	/*
	 * The tables in the written Lexer.
	 */

	/** A table as a run-length coded string constant, in parts short enough for the class file. */
	static void table(Outputter out, String name, CharSequence table) {
		// Each run becomes a pair, count then value, with runs capped at 0xFFFF so the count fits
		// one char; the values 7, 7, 7, 2 give the pairs (3, 7) and (1, 2).
		StringBuilder rle = new StringBuilder();
		for (int i = 0, n; i < table.length(); i += n) {
			for (n = 1; i + n < table.length() && table.charAt(i + n) == table.charAt(i)
					&& n < 0xFFFF; n++) {
			}
			rle.append((char) n).append(table.charAt(i));
		}
		out.println(1, "private static final char[] " + name + " = decode(");
		// Parts of 2000 chars are even in length, so no pair is split between parts, which decode
		// needs since it reads each part by pairs; short parts also stay within the class file's
		// size limit for a string constant.
		for (int i = 0; i < rle.length(); i += 2000) {
			out.println(3, literal(rle.substring(i, Math.min(rle.length(), i + 2000)))
					+ (i + 2000 < rle.length() ? "," : ");"));
		}
	}

	/** Reads the run-length coded tables of table(): a count, then the value repeated. */
	static void generateDecode(Outputter out) {
		out.println(1, "/** Reads the run-length coded tables: a count, then the value repeated. */");
		out.println(1, "private static char[] decode(String... parts) {");
		out.println(2, "StringBuilder d = new StringBuilder();");
		out.println(2, "for (String part : parts) {");
		out.println(3, "for (int i = 0; i < part.length(); i += 2) {");
		out.println(4, "for (int n = part.charAt(i); n > 0; n--) {");
		out.println(5, "d.append(part.charAt(i + 1));");
		out.println(4, "}");
		out.println(3, "}");
		out.println(2, "}");
		out.println(2, "return d.toString().toCharArray();");
		out.println(1, "}");
	}

	/**
	 * A Java string literal. Octal escapes are used below 0x100, since the \\u escape of a line end
	 * would end the literal.
	 */
	static String literal(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			// Printable ASCII other than the quote and the backslash goes in as it is.
			if (c >= ' ' && c < 0x7F && c != '"' && c != '\\') {
				b.append(c);
			} else if (c < 0x100) {
				// Exactly three octal digits are written, so a digit that follows is not read into
				// the escape; a line feed becomes \012.
				b.append(String.format("\\%03o", (int) c));
			} else {
				b.append(String.format("\\u%04x", (int) c));
			}
		}
		return b.append('"').toString();
	}
}
