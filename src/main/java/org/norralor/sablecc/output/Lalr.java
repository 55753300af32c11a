/*
 * Builds parser tables in one pass of the constructor. It first indexes productions by left side
 * and computes nullable and FIRST to a fixpoint, then builds the LR(0) states and their
 * transitions, fills kernel lookaheads, and finally fills action and gotos. An item is one int,
 * packing the production number above bit 16 and the dot below it. Results are left in the public
 * fields: action, gotos and conflicts.
 */
package org.norralor.sablecc.output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * LALR(1) tables for a grammar of numbered symbols: 0 .. terminals-1 are the terminals, the rest
 * nonterminals. Production 0 is the start production; the input is accepted when it has been
 * reduced with the terminal eof ahead. Lookaheads are found by spontaneous generation and
 * propagation over the LR(0) automaton.
 */
public class Lalr {

	/**
	 * A kind sits in the two low bits of an action entry; because ERROR is 0, every entry of a
	 * fresh zeroed table means error.
	 */
	public static final int ERROR = 0, SHIFT = 1, REDUCE = 2, ACCEPT = 3;

	private final int terminals;
	private final int eof;
	/**
	 * lhs[p] is the left symbol of production p and rhs[p] its right side, in order.
	 */
	private final int[] lhs;
	private final int[][] rhs;

	/**
	 * Both are indexed by symbol; a terminal's FIRST is just itself and it is never nullable.
	 */
	private final boolean[] nullable;
	private final BitSet[] first;
	/**
	 * For each symbol, the productions it heads; terminals get an empty list.
	 */
	private final List<Integer>[] prodsOf;

	/** Kernel items of each state, an item being (production << 16) | dot. */
	private final List<int[]> kernels = new ArrayList<int[]>();
	/**
	 * For each state, a row over all symbols giving the target state, or -1; the same row becomes
	 * gotos.
	 */
	private final List<int[]> transitions = new ArrayList<int[]>();
	/**
	 * lookaheads[s][k] belongs to the k-th item of state s's sorted kernel.
	 */
	private BitSet[][] lookaheads;

	/**
	 * action[state][terminal] is (value << 2) | kind: shift to state value, reduce production
	 * value, accept, or error. gotos[state][symbol] is the state reached after a nonterminal, -1
	 * for none.
	 */
	public int[][] action;
	public int[][] gotos;

	/** One line for each conflict, each once; the tables are not to be used when it is not empty. */
	public final Set<String> conflicts = new LinkedHashSet<String>();

	@SuppressWarnings("unchecked")
	public Lalr(int terminals, int symbols, int eof, int[] lhs, int[][] rhs, String[] names) {
		this.terminals = terminals;
		this.eof = eof;
		this.lhs = lhs;
		this.rhs = rhs;

		prodsOf = new List[symbols];
		for (int s = 0; s < symbols; s++) {
			prodsOf[s] = new ArrayList<Integer>();
		}
		for (int p = 0; p < lhs.length; p++) {
			prodsOf[lhs[p]].add(p);
		}

		nullable = new boolean[symbols];
		first = new BitSet[symbols];
		for (int s = 0; s < symbols; s++) {
			first[s] = new BitSet();
			if (s < terminals) {
				first[s].set(s);
			}
		}
		// Passes repeat until nothing grows. With A = B c listed before B = (empty), pass 1 gives
		// FIRST(A) empty and marks B nullable; pass 2 gives FIRST(A) = {c}.
		for (boolean changed = true; changed;) {
			changed = false;
			for (int p = 0; p < lhs.length; p++) {
				BitSet f = firstOf(rhs[p], 0, null);
				f.or(first[lhs[p]]);
				if (!f.equals(first[lhs[p]])) {
					first[lhs[p]] = f;
					changed = true;
				}
				if (!nullable[lhs[p]] && nullableFrom(rhs[p], 0)) {
					// The chained assignment both marks the symbol nullable and forces another
					// pass.
					nullable[lhs[p]] = changed = true;
				}
			}
		}

		buildStates(symbols);
		buildLookaheads();
		buildTables(symbols, names);
	}

	private boolean nullableFrom(int[] symbols, int from) {
		for (int i = from; i < symbols.length; i++) {
			if (!nullable[symbols[i]]) {
				return false;
			}
		}
		// An empty tail counts as nullable.
		return true;
	}

	/** FIRST of symbols[from..], plus follow when they can all be empty. */
	private BitSet firstOf(int[] symbols, int from, BitSet follow) {
		BitSet f = new BitSet();
		for (int i = from; i < symbols.length; i++) {
			f.or(first[symbols[i]]);
			if (!nullable[symbols[i]]) {
				return f;
			}
		}
		if (follow != null) {
			f.or(follow);
		}
		return f;
	}

	private void buildStates(int symbols) {
		Map<String, Integer> ids = new HashMap<String, Integer>();
		// State 0 is the kernel holding production 0 with the dot at 0; states are keyed by the
		// text of their sorted kernel, so an equal item set maps to the same state.
		kernels.add(new int[] { 0 });
		ids.put(Arrays.toString(kernels.get(0)), 0);

		// The kernel list grows while it is walked, so states found later are expanded in turn.
		for (int state = 0; state < kernels.size(); state++) {
			int[] trans = new int[symbols];
			Arrays.fill(trans, -1);
			List<Integer>[] next = groupBySymbol(closure0(kernels.get(state)), symbols);
			for (int x = 0; x < symbols; x++) {
				if (next[x] == null) {
					continue;
				}
				int[] kernel = new int[next[x].size()];
				for (int i = 0; i < kernel.length; i++) {
					// Adding 1 moves the dot, since the dot is in the low bits: production 3 with
					// the dot at 1 is 196609, and it becomes 196610.
					kernel[i] = next[x].get(i) + 1;
				}
				// Sorting makes the key canonical and lets buildLookaheads find an item by binary
				// search.
				Arrays.sort(kernel);
				String key = Arrays.toString(kernel);
				Integer target = ids.get(key);
				if (target == null) {
					target = kernels.size();
					kernels.add(kernel);
					ids.put(key, target);
				}
				trans[x] = target;
			}
			transitions.add(trans);
		}
	}

	@SuppressWarnings("unchecked")
	private List<Integer>[] groupBySymbol(List<Integer> items, int symbols) {
		List<Integer>[] next = new List[symbols];
		for (int item : items) {
			int[] r = rhs[item >> 16];
			int dot = item & 0xffff;
			if (dot < r.length) {
				if (next[r[dot]] == null) {
					next[r[dot]] = new ArrayList<Integer>();
				}
				next[r[dot]].add(item);
			}
		}
		return next;
	}

	private List<Integer> closure0(int[] kernel) {
		List<Integer> items = new ArrayList<Integer>();
		BitSet added = new BitSet();
		for (int item : kernel) {
			items.add(item);
		}
		for (int i = 0; i < items.size(); i++) {
			int item = items.get(i);
			int[] r = rhs[item >> 16];
			int dot = item & 0xffff;
			// A nonterminal's productions are added once per closure, which also stops left
			// recursion from looping.
			if (dot < r.length && r[dot] >= terminals && !added.get(r[dot])) {
				added.set(r[dot]);
				for (int p : prodsOf[r[dot]]) {
					items.add(p << 16);
				}
			}
		}
		return items;
	}

	/**
	 * LR(1) closure of items with lookahead sets; the bit at index terminals stands for the
	 * lookahead still to be propagated.
	 */
	private Map<Integer, BitSet> closure1(int[] kernel, BitSet[] kernelLookaheads) {
		Map<Integer, BitSet> items = new HashMap<Integer, BitSet>();
		LinkedList<Integer> work = new LinkedList<Integer>();
		for (int i = 0; i < kernel.length; i++) {
			items.put(kernel[i], (BitSet) kernelLookaheads[i].clone());
			work.add(kernel[i]);
		}
		while (!work.isEmpty()) {
			int item = work.removeFirst();
			int[] r = rhs[item >> 16];
			int dot = item & 0xffff;
			// Complete items and items with a terminal after the dot add nothing to the closure.
			if (dot >= r.length || r[dot] < terminals) {
				continue;
			}
			// The new lookahead is FIRST of what follows the nonterminal, plus the item's own set
			// when that rest can be empty.
			BitSet la = firstOf(r, dot + 1, items.get(item));
			for (int p : prodsOf[r[dot]]) {
				BitSet old = items.get(p << 16);
				if (old == null) {
					items.put(p << 16, (BitSet) la.clone());
					work.add(p << 16);
				}
				else {
					// The item is queued again only when its set actually grows, which makes the
					// loop end.
					BitSet union = (BitSet) old.clone();
					union.or(la);
					if (!union.equals(old)) {
						old.or(la);
						work.add(p << 16);
					}
				}
			}
		}
		return items;
	}

	private void buildLookaheads() {
		int states = kernels.size();
		lookaheads = new BitSet[states][];
		List<int[]> edges = new ArrayList<int[]>();

		for (int s = 0; s < states; s++) {
			lookaheads[s] = new BitSet[kernels.get(s).length];
			for (int k = 0; k < lookaheads[s].length; k++) {
				lookaheads[s][k] = new BitSet();
			}
		}
		// The start item is looked ahead by eof, which is where accepting comes from.
		lookaheads[0][0].set(eof);

		for (int s = 0; s < states; s++) {
			int[] kernel = kernels.get(s);
			for (int k = 0; k < kernel.length; k++) {
				// The marker bit, at index terminals, goes through the closure; where it survives,
				// the lookahead propagates from kernel item k, and any other terminals are
				// generated on the spot.
				BitSet hash = new BitSet();
				hash.set(terminals);
				Map<Integer, BitSet> items = closure1(new int[] { kernel[k] }, new BitSet[] { hash });
				for (Map.Entry<Integer, BitSet> e : items.entrySet()) {
					int item = e.getKey();
					int[] r = rhs[item >> 16];
					int dot = item & 0xffff;
					if (dot >= r.length) {
						continue;
					}
					// The target exists because buildStates made a transition for every symbol
					// after a dot in this state's closure, and that target's kernel holds the
					// advanced item.
					int t = transitions.get(s)[r[dot]];
					int tk = Arrays.binarySearch(kernels.get(t), item + 1);
					BitSet la = (BitSet) e.getValue().clone();
					if (la.get(terminals)) {
						la.clear(terminals);
						edges.add(new int[] { s, k, t, tk });
					}
					lookaheads[t][tk].or(la);
				}
			}
		}

		// Propagation edges are swept again until no target set grows.
		for (boolean changed = true; changed;) {
			changed = false;
			for (int[] e : edges) {
				BitSet from = lookaheads[e[0]][e[1]];
				BitSet to = lookaheads[e[2]][e[3]];
				BitSet union = (BitSet) to.clone();
				union.or(from);
				if (!union.equals(to)) {
					to.or(from);
					changed = true;
				}
			}
		}
	}

	private void buildTables(int symbols, String[] names) {
		int states = kernels.size();
		action = new int[states][terminals];
		gotos = new int[states][];

		for (int s = 0; s < states; s++) {
			int[] trans = transitions.get(s);
			// Entries for terminals are filled as shifts first, so a later reduce on the same
			// terminal is found as a conflict and the shift stays.
			gotos[s] = trans;
			for (int t = 0; t < terminals; t++) {
				if (trans[t] >= 0) {
					action[s][t] = (trans[t] << 2) | SHIFT;
				}
			}

			Map<Integer, BitSet> items = closure1(kernels.get(s), lookaheads[s]);
			List<Integer> done = new ArrayList<Integer>(items.keySet());
			// Reductions are visited in item order, so for a reduce/reduce the lower production
			// keeps the entry and the report comes out the same on every run.
			java.util.Collections.sort(done);
			for (int item : done) {
				int p = item >> 16;
				if ((item & 0xffff) < rhs[p].length) {
					continue;
				}
				BitSet la = items.get(item);
				// The bound on terminals keeps the marker bit out of the table.
				for (int t = la.nextSetBit(0); t >= 0 && t < terminals; t = la.nextSetBit(t + 1)) {
					// For example, production 0 on eof gives ACCEPT (3), and production 5 gives (5
					// << 2) | 2 = 22.
					int entry = (p == 0 && t == eof) ? ACCEPT : (p << 2) | REDUCE;
					int old = action[s][t];
					// The same entry reached again from another item is not a conflict.
					if (old == ERROR || old == entry) {
						action[s][t] = entry;
					}
					else if ((old & 3) == SHIFT) {
						conflicts.add("shift/reduce conflict on " + names[t] + " between "
								+ describe(p, names) + " and shifting "
								+ shifted(items.keySet(), t, names));
					}
					else {
						conflicts.add("reduce/reduce conflict on " + names[t] + " between "
								+ describe(old >> 2, names) + " and " + describe(p, names));
					}
				}
			}
		}
	}

	/**
	 * Lists every production in the state that has t after its dot, joined with "or".
	 */
	private String shifted(Iterable<Integer> items, int t, String[] names) {
		StringBuilder s = new StringBuilder();
		for (int item : items) {
			int[] r = rhs[item >> 16];
			int dot = item & 0xffff;
			if (dot < r.length && r[dot] == t) {
				s.append(s.length() == 0 ? "" : " or ").append(describe(item >> 16, names));
			}
		}
		return s.toString();
	}

	private String describe(int p, String[] names) {
		// For example: E = E + T.
		StringBuilder s = new StringBuilder(names[lhs[p]]).append(" =");
		for (int x : rhs[p]) {
			s.append(' ').append(names[x]);
		}
		return s.toString();
	}
}
