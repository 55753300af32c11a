/*
 * Parses the file named by args[0] and, on a parse error, prints the exception and stops.
 * Otherwise it prints each node's class name, indented two spaces per level of depth, and prints
 * each token with its text.
 */
import java.io.FileReader;
import java.io.PushbackReader;

import calc.analysis.DepthFirstAdapter;
import calc.lexer.Lexer;
import calc.node.Node;
import calc.node.Start;
import calc.node.Token;
import calc.parser.Parser;
import calc.parser.ParserException;

/** Parses the file args[0] and prints its tree, a node a line. */
public class Main {
	public static void main(String[] args) throws Exception {
		Start tree;
		try {
			tree = new Parser(new Lexer(new PushbackReader(new FileReader(args[0])))).parse();
		} catch (ParserException e) {
			System.out.println(e);
			return;
		}
		tree.apply(new DepthFirstAdapter() {
			String indent = "";

			public void defaultIn(Node node) {
				System.out.println(indent + node.getClass().getSimpleName());
				indent += "  ";
			}

			public void defaultOut(Node node) {
				indent = indent.substring(2);
			}

			public void defaultToken(Token token) {
				// stripTrailing removes the space left after the class name when the token text is
				// empty or ends in whitespace.
				System.out.println((indent + token.getClass().getSimpleName() + " " + token.getText()).stripTrailing());
			}
		});
	}
}
