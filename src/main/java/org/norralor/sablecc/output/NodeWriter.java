package org.norralor.sablecc.output;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.SableCC;
import org.norralor.sablecc.node.AInterfaceAstDecl;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.types.AbstractTokenType;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.NodeType;
import org.norralor.sablecc.types.StartNodeType;
import org.norralor.sablecc.types.TokenBaseType;
import org.norralor.sablecc.types.Type;

/**
 * Writes the node package, one file per type GrammarSystem holds, the kind enums and the small
 * classes the printed code names; then the analysis package.
 */
public class NodeWriter {

	/**
	 * The classes beside the types; $N is the bound of the nodes the filters see, Node or
	 * NodeInterface.
	 */
	private static final String[][] CLASSES = { { "NodeFilter", """
			/**
			 * Chooses the nodes that getAncestor, getDescendants and getChildren collect.
			 */
			public interface NodeFilter<T> {

				/**
				 * Returns true if {@code node} is collected, as a {@code T}.
				 */
				boolean accept($N node);

				/**
				 * Returns true if the search does not go below {@code node}.
				 */
				boolean guard($N node);
			}
			""" }, { "SubtypeFilter", """
			/**
			 * Accepts the nodes of class {@code T} and guards none.
			 */
			public class SubtypeFilter<T> implements NodeFilter<T> {

				private final Class<T> classType;

				public SubtypeFilter(Class<T> classType) {
					this.classType = classType;
				}

				public boolean accept($N node) {
					return this.classType.isInstance(node);
				}

				public boolean guard(@SuppressWarnings("unused") $N node) {
					return false;
				}
			}
			""" }, { "GuardedSubtypeFilter", """
			/**
			 * Accepts the nodes of class {@code T} and guards those of {@code guardClass}.
			 */
			public class GuardedSubtypeFilter<T> extends SubtypeFilter<T> {

				private final Class<? extends $N> guardClass;

				public GuardedSubtypeFilter(Class<T> classType, Class<? extends $N> guardClass) {
					super(classType);
					this.guardClass = guardClass;
				}

				public @Override boolean guard($N node) {
					return this.guardClass.isInstance(node);
				}
			}
			""" }, { "NodeList", """
			/**
			 * A list of children: a node that enters it leaves its former parent and gets the owner as
			 * parent; a node that leaves it gets no parent.
			 */
			@SuppressWarnings("serial")
			public class NodeList<T extends Node> extends LinkedList<T> {

				private final Node owner;

				public NodeList(Node owner) {
					this.owner = owner;
				}

				private T take(T node) {
					if (node.parent() != null) {
						node.parent().removeChild(node);
					}
					node.parent(this.owner);
					return node;
				}

				public @Override boolean add(T node) {
					return super.add(take(node));
				}

				public @Override void add(int index, T node) {
					super.add(index, take(node));
				}

				@SuppressWarnings("unchecked")
				public @Override boolean addAll(int index, Collection<? extends T> c) {
					// a copy, since taking a node from its parent may change c
					Object[] nodes = c.toArray();
					for (Object node : nodes) {
						add(index++, (T) node);
					}
					return nodes.length > 0;
				}

				public @Override T set(int index, T node) {
					T old = super.set(index, take(node));
					old.parent(null);
					return old;
				}

				public @Override T remove(int index) {
					T old = super.remove(index);
					old.parent(null);
					return old;
				}

				public @Override boolean remove(Object o) {
					if (!super.remove(o)) {
						return false;
					}
					((Node) o).parent(null);
					return true;
				}

				public @Override void clear() {
					for (T node : this) {
						node.parent(null);
					}
					super.clear();
				}

				public @Override ListIterator<T> listIterator(int index) {
					final ListIterator<T> i = super.listIterator(index);
					return new ListIterator<T>() {
						private T last;

						public boolean hasNext() {
							return i.hasNext();
						}

						public T next() {
							return this.last = i.next();
						}

						public boolean hasPrevious() {
							return i.hasPrevious();
						}

						public T previous() {
							return this.last = i.previous();
						}

						public int nextIndex() {
							return i.nextIndex();
						}

						public int previousIndex() {
							return i.previousIndex();
						}

						public void remove() {
							i.remove();
							this.last.parent(null);
						}

						public void set(T node) {
							i.set(take(node));
							this.last.parent(null);
							this.last = node;
						}

						public void add(T node) {
							i.add(take(node));
						}
					};
				}
			}
			""" }, { "Route", """
			/**
			 * The route of a routing field: from a set of nodes, the set of nodes it reaches. Start, above
			 * the tree's top node, is on no route.
			 */
			public interface Route {

				Set<Node> from(Set<Node> nodes);

				/**
				 * Returns the first node of class {@code T} in tree order that {@code route} reaches from
				 * {@code node}, or null.
				 */
				static <T> T one(Node node, Class<T> type, Route route) {
					List<T> all = all(node, type, route);
					return all.isEmpty() ? null : all.get(0);
				}

				/**
				 * Returns the nodes of class {@code T} that {@code route} reaches from {@code node}, in tree
				 * order.
				 */
				static <T> LinkedList<T> all(Node node, Class<T> type, Route route) {
					Set<Node> to = route.from(Set.of(node));
					Node root = node;
					while (root.parent() != null) {
						root = root.parent();
					}
					LinkedList<T> all = new LinkedList<T>();
					for (Node n : root.getDescendants(Node.class)) {
						if (to.contains(n) && type.isInstance(n)) {
							all.add(type.cast(n));
						}
					}
					return all;
				}

				private static Route step(java.util.function.Function<Node, List<? extends Node>> step) {
					return nodes -> {
						Set<Node> to = new HashSet<Node>();
						for (Node node : nodes) {
							to.addAll(step.apply(node));
						}
						return to;
					};
				}

				private static Node parent(Node node) {
					return node.parent() instanceof Start ? null : node.parent();
				}

				/** The nodes in the field of the node whose getter is get + field. */
				private static List<Node> get(Node node, String field) {
					List<Node> nodes = new ArrayList<Node>();
					try {
						Object value = node.getClass().getMethod("get" + field).invoke(node);
						for (Object o : value instanceof List ? (List<?>) value : Arrays.asList(value)) {
							if (o instanceof Node) {
								nodes.add((Node) o);
							}
						}
					} catch (ReflectiveOperationException e) {
						// the node has no such field
					}
					return nodes;
				}

				/** .. */
				static Route up() {
					return step(n -> parent(n) == null ? List.of() : List.of(parent(n)));
				}

				/** <-field */
				static Route up(String field) {
					return step(n -> parent(n) != null && get(parent(n), field).contains(n) ? List.of(parent(n)) : List.of());
				}

				/** ->field */
				static Route down(String field) {
					return step(n -> get(n, field));
				}

				/** ^ */
				static Route root() {
					return step(n -> {
						while (parent(n) != null) {
							n = parent(n);
						}
						return List.of(n);
					});
				}

				/** $: the tokens below, or the token itself. */
				static Route leaves() {
					return step(n -> new ArrayList<Token>(n.getDescendants(Token.class)));
				}

				/** A test of type or alternative. */
				static Route is(Class<?> type) {
					return step(n -> type.isInstance(n) ? List.of(n) : List.of());
				}

				static Route or(Route a, Route b) {
					return nodes -> {
						Set<Node> to = new HashSet<Node>(a.from(nodes));
						to.addAll(b.from(nodes));
						return to;
					};
				}

				static Route cat(Route a, Route b) {
					return nodes -> b.from(a.from(nodes));
				}

				static Route star(Route a) {
					return nodes -> {
						Set<Node> to = new HashSet<Node>(nodes);
						while (to.addAll(a.from(to))) {
						}
						return to;
					};
				}
			}
			""" } };

	/**
	 * Writes the node and analysis packages of a checked grammar; its tree gives the interfaces.
	 */
	public static void write(Start grammar) throws IOException {

		// The directory is created first, since every file below is opened in it.
		File dir = GrammarSystem.getNodePackageDir();
		dir.mkdirs();

		// Node comes first, as the abstract base, with its fields, implementation and abstract
		// clone, getter and setter declarations between begin and end.
		NodeType node = GrammarSystem.getNodeType();
		Outputter out = open(dir, node);
		Comments.generateNodeClassComment(out);
		Generator.generateNodeDeclaration(out, node);
		begin(out);
		Generator.generateNodeFields(out, node);
		Generator.generateNodeImplementation(out, node);
		Generator.generateAbstractClones(out, node);
		Generator.generateAbstractGetterSetter(out, node);
		end(out);

		List<Type> interfaces = new ArrayList<Type>();
		// With NODE_INTERFACE set, the node interface is written ahead of the interfaces that the
		// grammar declares.
		if (SableCC.NODE_INTERFACE) {
			interfaces.add(GrammarSystem.getNodeInterfaceType());
		}
		List<AInterfaceAstDecl> decls = new ArrayList<AInterfaceAstDecl>();
		// Every interface declaration anywhere in the grammar tree gives one interface file, in
		// the order getDescendants collects them.
		grammar.getDescendants(decls, n -> n instanceof AInterfaceAstDecl);
		for (AInterfaceAstDecl decl : decls) {
			interfaces.add(decl.getType());
		}
		for (Type type : interfaces) {
			out = open(dir, type);
			Comments.generateInterfaceClassComment(out, type);
			Generator.generateInterfaceDeclaration(out, type);
			begin(out);
			// Only the node interface gets an implementation part; each interface gets its getters
			// and setters.
			if (type == GrammarSystem.getNodeInterfaceType()) {
				Generator.generateNodeInterfaceImplementation(out, type);
			}
			Generator.generateInterfaceGetterSetter(out, type);
			end(out);
		}

		// The token base is abstract and carries the token fields and implementation shared by
		// every token class.
		TokenBaseType token = GrammarSystem.getTokenBaseType();
		out = open(dir, token);
		Comments.generateTokenClassComment(out);
		Generator.generateAbstractDeclaration(out, token);
		begin(out);
		Generator.generateTokenFields(out);
		Generator.generateTokenImplementation(out, token);
		// The token base also declares its kind, and writeEnum afterwards writes the enum file if
		// the type has one.
		Generator.generateKindDeclaration(out, token);
		Generator.generateAbstractClones(out, token);
		Generator.generateAbstractGetterSetter(out, token);
		end(out);
		writeEnum(dir, token);

		// EOF and the tokens
		for (Type type : token.getSubTypes()) {
			// Each subtype of the token base is cast to AbstractTokenType, so a subtype of any
			// other class would throw here.
			AbstractTokenType t = (AbstractTokenType) type;
			out = open(dir, t);
			Comments.generateAbstractTokenClassComment(out, t);
			Generator.generateTerminalDeclaration(out, t);
			begin(out);
			Generator.generateTerminalFields(out, t);
			Generator.generateAbstractTokenConstructors(out, t);
			Generator.generateAbstractTokenClone(out, t);
			Generator.generateTerminalKind(out, t);
			Generator.generateAbstractTokenGetterSetter(out, t);
			Generator.generateApply(out, t);
			end(out);
		}

		StartNodeType start = GrammarSystem.getStartNodeType();
		out = open(dir, start);
		Comments.generateStartClassComment(out, start);
		// writeConcrete prints the rest of the Start class and closes its file itself.
		writeConcrete(out, start);

		// Each production is an abstract class with a kind and its enum; only its subtypes that
		// are alternatives get a concrete file in this loop.
		for (AstProdType prod : GrammarSystem.getAstProdInfos()) {
			out = open(dir, prod);
			Comments.generateProdClassComment(out, prod);
			Generator.generateAbstractDeclaration(out, prod);
			begin(out);
			Generator.generateAbstractKind(out, prod);
			Generator.generateAbstractClones(out, prod);
			Generator.generateAbstractGetterSetter(out, prod);
			end(out);
			writeEnum(dir, prod);

			for (Type type : prod.getSubTypes()) {
				if (type instanceof AstAltType) {
					out = open(dir, type);
					Comments.generateAltClassComment(out, (AstAltType) type);
					writeConcrete(out, type);
				}
			}
		}

		for (String[] c : CLASSES) {
			out = open(dir, c[0]);
			// Each fixed class is printed whole once $N is replaced by the result of
			// Generator.SUB_TYPE_CLASS(); the text holds the complete declaration, so begin and
			// end are not used and the file is closed directly.
			out.print(c[1].replace("$N", Generator.SUB_TYPE_CLASS()));
			out.close();
		}

		// The analysis package is written last, after every node file.
		AnalysisWriter.write();
	}

	private static Outputter open(File dir, Type type) throws IOException {
		// A type's file is named after its canonical name.
		return open(dir, type.getCanonicalName());
	}

	private static Outputter open(File dir, String name) throws IOException {
		Outputter out = new Outputter(new File(dir, name + ".java"));
		Generator.generateCopyright(out);
		Generator.generateHeader(out);
		Generator.generateAnalysisImports(out);
		out.println();
		return out;
	}

	private static void begin(Outputter out) {
		// Prints the opening brace of the body and a blank line, so it must follow the
		// declaration.
		out.println(" {");
		out.println();
	}

	private static void end(Outputter out) {
		// Closes the body and the file, so nothing may be printed to out afterwards.
		out.println("}");
		out.close();
	}

	/**
	 * Start or an alternative: a final class holding its own and its inherited fields.
	 */
	private static void writeConcrete(Outputter out, Type type) {
		// The same sequence serves Start and every alternative: declaration, fields, constructors,
		// clone, kind, toString, accessors, child removal and replacement, descendants, children
		// and apply.
		Generator.generateTerminalDeclaration(out, type);
		begin(out);
		Generator.generateTerminalFields(out, type);
		Generator.generateConcreteConstructors(out, type);
		Generator.generateConcreteClone(out, type);
		Generator.generateConcreteKind(out, type);
		Generator.generateConcreteToString(out, type);
		Generator.generateConcreteGetterSetter(out, type);
		Generator.generateConcreteRemoveChild(out, type);
		Generator.generateConcreteReplaceChild(out, type);
		Generator.generateDescendants(out, type, true);
		Generator.generateChildren(out, type, true);
		Generator.generateApply(out, type);
		end(out);
	}

	/**
	 * The kind enum of a type with subtypes: one constant per subtype.
	 */
	private static void writeEnum(File dir, Type type) throws IOException {
		// A type without an enum gets no file.
		if (!type.hasEnum()) {
			return;
		}
		Outputter out = open(dir, type.getEnumClassName());
		Comments.printComment(out, 0, new String[] {
				"The kinds of {@link " + type.getCanonicalName() + "} node."
		});
		out.println("public enum " + type.getEnumClassName() + " {");
		// The separator is empty before the first constant and a comma with a line break after it,
		// so the list has no trailing comma; for subtypes A and B the body reads A, then B on the
		// next line, and the println ends the last one.
		String separator = "";
		for (Type subType : type.getSubTypes()) {
			out.print(separator);
			out.print(1, subType.getEnumName());
			separator = ",\n";
		}
		out.println();
		out.println("}");
		out.close();
	}
}
