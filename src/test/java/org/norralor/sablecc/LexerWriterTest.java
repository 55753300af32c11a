/*
 * Tests the lexer generated from GRAMMAR, a token set built to exercise longest match, declaration
 * order, lexer states and right context after '/'. generate() compiles the output once and loads
 * the Lexer class; lex() then drives a fresh lexer by reflection over an input string and prints
 * every token with its class, text, line and column up to EOF.
 */
package org.norralor.sablecc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.PushbackReader;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LexerWriterTest {

	/**
	 * Most tokens are limited to state normal, but blank names no state, so it is matched in
	 * comment too; open and close switch between the two states.
	 */
	static final String GRAMMAR = "Package t;\n"
			+ "Helpers digit = ['0' .. '9']; letter = [['a' .. 'z'] + ['A' .. 'Z']];\n"
			+ "States normal, comment;\n"
			+ "Tokens\n"
			+ "  {normal} if = 'if' / ' '* '(';\n"
			+ "  {normal} dots = '.'* / ':';\n"
			+ "  {normal} colon = ':';\n"
			+ "  {normal} else = 'else';\n"
			+ "  {normal} id = letter (letter | digit)*;\n"
			+ "  {normal} num = digit+;\n"
			+ "  {normal} l_par = '(';\n"
			+ "  {normal -> comment} open = '/*';\n"
			+ "  {comment} body = [[0 .. 0xffff] - '*'] | '*';\n"
			+ "  {comment -> normal} close = '*/';\n"
			+ "  blank = (' ' | 13 | 10)+;\n"
			+ "Productions p = id;\nAbstract Syntax Tree p = id;\n";

	@TempDir
	static Path dir;
	static Class<?> lexer;

	/** Runs the program on the grammar, compiles what it writes and loads the Lexer. */
	@BeforeAll
	static void generate() throws Exception {
		lexer = new URLClassLoader(new URL[] { CheckGrammarTest.compile(dir, GRAMMAR).toUri().toURL() })
				.loadClass("t.lexer.Lexer");
	}

	/** text@line,pos of a token. */
	static String at(Object token) throws Exception {
		Class<?> c = token.getClass();
		return c.getMethod("getText").invoke(token) + "@" + c.getMethod("getLine").invoke(token) + ","
				+ c.getMethod("getPos").invoke(token);
	}

	/** The tokens as "class:text@line,pos", up to and with EOF. */
	static String lex(String input) throws Exception {
		// A new lexer for each input, so nothing carries from one call to the next.
		Object l = lexer.getConstructor(PushbackReader.class)
				.newInstance(new PushbackReader(new StringReader(input)));
		StringBuilder result = new StringBuilder();
		Object token;
		do {
			token = lexer.getMethod("next").invoke(l);
			result.append(token.getClass().getSimpleName() + ":" + at(token) + " ");
		} while (!token.getClass().getSimpleName().equals("EOF"));
		return result.toString().trim();
	}

	@Test
	void lexesSampleAndReportsUnknownCharacter() throws Exception {
		// \r\n counts as one line break, so the comment starts at 2,1; inside it each character
		// other than * is its own TBody.
		assertEquals("TIf:if@1,1 TBlank: @1,3 TLPar:(@1,4 TId:ab@1,5 TBlank:\r\n@1,7 TOpen:/*@2,1 "
				+ "TBody: @2,3 TBody:x@2,4 TClose:*/@2,5 TBlank: @2,7 TNum:12@2,8 EOF:@2,10",
				lex("if (ab\r\n/* x*/ 12"));

		// Reflection wraps the LexerException in InvocationTargetException, hence getCause; its
		// token is EOF at the position of the #, 2,3.
		Throwable e = assertThrows(InvocationTargetException.class, () -> lex("12\n3 #")).getCause();
		assertEquals("t.lexer.LexerException", e.getClass().getName());
		assertEquals("Unknown token: #", e.getMessage());
		Object at = e.getClass().getMethod("getToken").invoke(e);
		assertEquals("EOF @2,3", at.getClass().getSimpleName() + " " + at(at));
	}

	@Test
	void longestMatch() throws Exception {
		// elsex1 is longer as an id than else is, so id wins although else is declared first.
		assertEquals("TId:elsex1@1,1 TBlank:  @1,7 TOpen:/*@1,9 TClose:*/@1,11 EOF:@1,13",
				lex("elsex1  /**/"));
	}

	/**
	 * When two tokens match text of the same length, the one declared first wins.
	 */
	@Test
	void declarationOrder() throws Exception {
		// else before id; in a comment, body before blank
		assertEquals("TElse:else@1,1 TOpen:/*@1,5 TBody: @1,7 TClose:*/@1,8 EOF:@1,10",
				lex("else/* */"));
	}

	@Test
	void stateTransitions() throws Exception {
		// In state comment the two newlines form one TBlank, longer than the one-character TBody,
		// and they move close to 3,1.
		assertEquals("TId:a@1,1 TOpen:/*@1,2 TBody:a@1,4 TBody:(@1,5 TBlank:\n\n@1,6 TClose:*/@3,1 "
				+ "TLPar:(@3,3 EOF:@3,4", lex("a/*a(\n\n*/("));
	}

	/**
	 * For :..: dots may not match an empty part before ':', so the first : is TColon; the
	 * preemptive limit fails the test if lexing runs past ten seconds.
	 */
	@Test
	void lookAhead() throws Exception {
		// if becomes TIf only when spaces and then ( follow; the if at 1,9 is followed by a space
		// and more letters and the last has nothing after it, so both are TId.
		assertEquals("TIf:if@1,1 TBlank:  @1,3 TLPar:(@1,5 TIf:if@1,6 TLPar:(@1,8 TId:if@1,9 "
				+ "TBlank: @1,11 TId:if@1,12 EOF:@1,14", lex("if  (if(if if"));
		// the part before '/' is never empty
		assertEquals("TColon::@1,1 TDots:..@1,2 TColon::@1,4 EOF:@1,5",
				assertTimeoutPreemptively(Duration.ofSeconds(10), () -> lex(":..:")));
	}
}
