/*
 * Exercises generated AST nodes on one fixed if statement built by tree(): cloning and printing,
 * replacing a child, the parent links kept when children move, and the descendant search with its
 * accept and guard filters. descendants() is the shared helper: it collects nodes through
 * getDescendants, maps each through a function and joins the results with spaces, so each
 * expectation is a one-line string in visiting order.
 */
package dk.brics.jsparser.node;

import static org.junit.jupiter.api.Assertions.*;

import dk.brics.jsparser.analysis.Answer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class NodeTest
{
    /** if ( ? : ) ; else debugger ; */
    static AIfStmt tree()
    {
        // Each call builds a fresh tree, so a test that moves or replaces children cannot affect
        // another test; the argument-free AConstExp adds nothing to the printed text.
        return new AIfStmt(new TIf(), new TLparen(),
            new AConditionalExp(new AConstExp(), new TQuestion(), new AConstExp(), new TColon(), new AConstExp()),
            new TRparen(), new AEmptyStmt(new TSemicolon()),
            new TElse(), new ADebuggerStmt(new TDebugger(), new TSemicolon()));
    }

    /** Maps the accepted descendants of root, not searched below guarded nodes, and joins them. */
    static String descendants(Node root, Class<?> accept, Class<?> guard, Function<Node, Object> f)
    {
        List<Node> nodes = new ArrayList<>();
        // accept decides which nodes go into the list and guard which nodes are not searched
        // below; the two are checked separately, so a node can be both collected and guarded.
        root.getDescendants(nodes, new NodeFilter<Node>()
        {
            public boolean accept(NodeInterface n) { return accept.isInstance(n); }
            public boolean guard(NodeInterface n) { return guard.isInstance(n); }
        });
        return nodes.stream().map(f).map(String::valueOf).collect(Collectors.joining(" "));
    }

    static String descendants(Node root, Class<?> accept, Class<?> guard)
    {
        return descendants(root, accept, guard, n -> n.getClass().getSimpleName());
    }

    @Test
    @SuppressWarnings("unchecked")
    void readmeExample()
    {
        AIfStmt tree = tree();
        AIfStmt copy = tree.clone();
        // Tokens print followed by a space, hence the space at the end of the expected text.
        assertEquals("if ( ? : ) ; else debugger ; ", copy.toString());
        copy.getThenBody().replaceBy(new AContinueStmt(new TContinue(), null, new TSemicolon()));
        assertEquals("if ( ? : ) continue ; else debugger ; ", copy.toString());
        // The original still prints its empty then-branch, so replacing a child of the clone left
        // the original tree untouched.
        assertEquals("if ( ? : ) ; else debugger ; ", tree.toString());
        // The proxy answers every Answer method with that method's name, so apply() shows which
        // case method each node dispatches to.
        Answer<String> caseName = (Answer<String>) Proxy.newProxyInstance(Answer.class.getClassLoader(),
            new Class<?>[] { Answer.class }, (proxy, method, node) -> method.getName());
        // Void.class matches no node, so nothing is guarded and the whole copy is visited, parent
        // before children in child order; the continue statement's null middle child adds nothing.
        assertEquals("caseAIfStmt caseTIf caseTLparen caseAConditionalExp caseAConstExp caseTQuestion"
            + " caseAConstExp caseTColon caseAConstExp caseTRparen caseAContinueStmt caseTContinue"
            + " caseTSemicolon caseTElse caseADebuggerStmt caseTDebugger caseTSemicolon",
            descendants(copy, Node.class, Void.class, n -> n.apply(caseName)));
    }

    @Test
    void parentBookkeeping()
    {
        // A child set on a second parent leaves the first.
        TSemicolon semi = new TSemicolon();
        AEmptyStmt first = new AEmptyStmt(semi);
        // Passing the same token to a second constructor moves it, and the first parent's child
        // slot becomes null.
        AEmptyStmt second = new AEmptyStmt(semi);
        assertNull(first.getSemicolon());
        assertSame(semi, second.getSemicolon());
        assertSame(second, semi.parent());

        // replaceBy detaches the replaced node and adopts the new one.
        AIfStmt tree = tree();
        PStmt thenBody = tree.getThenBody();
        thenBody.replaceBy(second);
        assertSame(second, tree.getThenBody());
        assertSame(tree, second.parent());
        assertNull(thenBody.parent());

        // Removing a node that is not a child throws: thenBody was already detached, and tree is
        // no child of the token.
        assertThrows(RuntimeException.class, () -> tree.removeChild(thenBody));
        assertThrows(RuntimeException.class, () -> semi.removeChild(tree));
    }

    @Test
    void guardedDescendants()
    {
        AIfStmt tree = tree();
        // A guarded node is still collected when accepted, but nothing below it is searched.
        assertEquals("AIfStmt TIf TLparen AConditionalExp TRparen AEmptyStmt TSemicolon TElse ADebuggerStmt"
            + " TDebugger TSemicolon", descendants(tree, Node.class, PExp.class));
        // With ADebuggerStmt as guard its own tokens are not searched, while the tokens inside
        // AConditionalExp, which is not guarded here, are collected.
        assertEquals("TIf TLparen TQuestion TColon TRparen TSemicolon TElse",
            descendants(tree, Token.class, ADebuggerStmt.class));
        // Guarding the root still collects it but stops the search there.
        assertEquals("AIfStmt", descendants(tree, Node.class, AIfStmt.class));
    }
}
