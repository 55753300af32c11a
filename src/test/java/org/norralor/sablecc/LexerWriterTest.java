package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.PushbackReader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.output.LexerWriter;
import org.norralor.sablecc.types.TokenType;

class LexerWriterTest {

	static final String GRAMMAR = "Package t;\n"
			+ "Helpers digit = ['0' .. '9']; letter = [['a' .. 'z'] + ['A' .. 'Z']];\n"
			+ "States normal, comment;\n"
			+ "Tokens\n"
			+ "  {normal} if = 'if' / ' '* '(';\n"
			+ "  {normal} else = 'else';\n"
			+ "  {normal} id = letter (letter | digit)*;\n"
			+ "  {normal} num = digit+;\n"
			+ "  {normal} l_par = '(';\n"
			+ "  {normal -> comment} open = '/*';\n"
			+ "  {comment} body = [[0 .. 0xffff] - '*'] | '*';\n"
			+ "  {comment -> normal} close = '*/';\n"
			+ "  blank = (' ' | 13 | 10)+;\n";

	@TempDir
	static Path dir;
	static Class<?> lexer;

	/** Writes the lexer, by hand the node classes it needs, compiles them and loads the Lexer. */
	@BeforeAll
	static void generate() throws Exception {
		Path grammar = Files.writeString(dir.resolve("t.grammar"), GRAMMAR);
		GrammarSystem.reinit();
		Start start = SableCC.read(grammar.toString());
		start.apply(new ResolveIds(dir.toFile()));
		LexerWriter.write(start);

		List<String> files = new ArrayList<>(List.of(dir + "/t/lexer/Lexer.java",
				dir + "/t/lexer/LexerException.java"));
		Map<String, String> classes = new LinkedHashMap<>();
		classes.put("Token", "public abstract class Token { public String text; public int line, pos; "
				+ "Token(String t, int l, int p) { text = t; line = l; pos = p; } }");
		classes.put("EOF", token("EOF", "int l, int p", "\"\""));
		for (TokenType type : GrammarSystem.getTokenInfos()) {
			String name = type.getCanonicalName();
			classes.put(name, type.isFixed() ? token(name, "int l, int p", "\"" + type.getText() + "\"")
					: token(name, "String t, int l, int p", "t"));
		}
		Path node = Files.createDirectories(dir.resolve("t/node"));
		for (Map.Entry<String, String> c : classes.entrySet()) {
			files.add(Files.writeString(node.resolve(c.getKey() + ".java"), "package t.node;\n" + c.getValue())
					.toString());
		}
		files.addAll(List.of("-d", dir.toString()));
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
				files.toArray(new String[0])));
		lexer = new URLClassLoader(new URL[] { dir.toUri().toURL() }).loadClass("t.lexer.Lexer");
	}

	static String token(String name, String params, String text) {
		return "public class " + name + " extends Token { public " + name + "(" + params + ") { super(" + text
				+ ", l, p); } }";
	}

	/** The tokens as "class:text@line,pos", up to and with EOF. */
	static String lex(String input) throws Exception {
		Object l = lexer.getConstructor(PushbackReader.class)
				.newInstance(new PushbackReader(new StringReader(input)));
		StringBuilder result = new StringBuilder();
		Object token;
		do {
			token = lexer.getMethod("next").invoke(l);
			Class<?> c = token.getClass();
			result.append(c.getSimpleName() + ":" + c.getField("text").get(token) + "@"
					+ c.getField("line").get(token) + "," + c.getField("pos").get(token) + " ");
		} while (!token.getClass().getSimpleName().equals("EOF"));
		return result.toString().trim();
	}

	@Test
	void lexesSampleAndReportsUnknownCharacter() throws Exception {
		assertEquals("TIf:if@1,1 TBlank: @1,3 TLPar:(@1,4 TId:ab@1,5 TBlank:\r\n@1,7 TOpen:/*@2,1 "
				+ "TBody: @2,3 TBody:x@2,4 TClose:*/@2,5 TBlank: @2,7 TNum:12@2,8 EOF:@2,10",
				lex("if (ab\r\n/* x*/ 12"));

		Throwable e = assertThrows(InvocationTargetException.class, () -> lex("12\n3 #")).getCause();
		assertEquals("t.lexer.LexerException", e.getClass().getName());
		assertEquals("Unknown token: #", e.getMessage());
		Object at = e.getClass().getMethod("getToken").invoke(e);
		assertEquals("EOF 2 3", at.getClass().getSimpleName() + " " + at.getClass().getField("line").get(at)
				+ " " + at.getClass().getField("pos").get(at));
	}

	@Test
	void longestMatch() throws Exception {
		assertEquals("TId:elsex1@1,1 TBlank:  @1,7 TOpen:/*@1,9 TClose:*/@1,11 EOF:@1,13",
				lex("elsex1  /**/"));
	}

	@Test
	void declarationOrder() throws Exception {
		// else before id; in a comment, body before blank
		assertEquals("TElse:else@1,1 TOpen:/*@1,5 TBody: @1,7 TClose:*/@1,8 EOF:@1,10",
				lex("else/* */"));
	}

	@Test
	void stateTransitions() throws Exception {
		assertEquals("TId:a@1,1 TOpen:/*@1,2 TBody:a@1,4 TBody:(@1,5 TBlank:\n\n@1,6 TClose:*/@3,1 "
				+ "TLPar:(@3,3 EOF:@3,4", lex("a/*a(\n\n*/("));
	}

	@Test
	void lookAhead() throws Exception {
		assertEquals("TIf:if@1,1 TBlank:  @1,3 TLPar:(@1,5 TIf:if@1,6 TLPar:(@1,8 TId:if@1,9 "
				+ "TBlank: @1,11 TId:if@1,12 EOF:@1,14", lex("if  (if(if if"));
	}
}
