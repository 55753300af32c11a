/*
 * Command-line entry point: main turns the arguments into an output directory, the node-interface
 * flag and one grammar path, then exits with the status that run returns. run first resets the
 * shared GrammarSystem state. It then reads the grammar into a Start tree and applies a fixed
 * sequence of resolving passes, each later pass built from the results of earlier ones. Only once
 * all of them succeed do the writers run.
 */
package org.norralor.sablecc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PushbackReader;

import org.norralor.sablecc.lexer.Lexer;
import org.norralor.sablecc.lexer.LexerException;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.output.CfgWriter;
import org.norralor.sablecc.output.LexerWriter;
import org.norralor.sablecc.output.NodeWriter;
import org.norralor.sablecc.output.ParserWriter;
import org.norralor.sablecc.parser.Parser;
import org.norralor.sablecc.parser.ParserException;

public class SableCC {

	/**
	 * Set by -nodeinterface before GrammarSystem.reinit(), which reads it.
	 */
	public static boolean NODE_INTERFACE = false;

	public static void main(String[] args) {
		File outDir = new File(".");
		String fileName = null;

		// A -d that has no argument after it, any other dash option, or a second file name sets
		// fileName back to null and stops the loop, so the usage message is printed.
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-d") && i + 1 < args.length) {
				outDir = new File(args[++i]);
			} else if (args[i].equals("-nodeinterface")) {
				NODE_INTERFACE = true;
			} else if (fileName == null && !args[i].startsWith("-")) {
				fileName = args[i];
			} else {
				fileName = null;
				break;
			}
		}

		if (fileName == null) {
			System.err.println("usage: java -jar sablecc.jar [-d OUTDIR] [-nodeinterface] GRAMMAR_FILE");
			// Exiting here means run is never called with a null file name.
			System.exit(1);
		}

		System.exit(run(fileName, outDir));
	}

	/**
	 * One run: reads and checks the grammar file, then writes its packages under outDir. Returns
	 * the exit status, 0 when the grammar is good and 1 after an error has been printed.
	 */
	public static int run(String fileName, File outDir) {
		// NODE_INTERFACE must already be set from the arguments when this is called, because
		// reinit reads it.
		GrammarSystem.reinit();

		Start start;
		ResolveCfgIds cfg;
		ParserWriter parser;

		// the checks, and the parser tables, before any file is written
		try {
			start = read(fileName);
			ResolveIds ids = new ResolveIds(outDir);
			start.apply(ids);
			ResolveAstIds astIds = new ResolveAstIds();
			start.apply(astIds);
			start.apply(new ResolveTransformIds());
			// ResolveCfgIds is built from the ids and astIds passes, so those passes must have
			// been applied to the tree before it.
			cfg = new ResolveCfgIds(ids, astIds);
			start.apply(cfg);
			GrammarSystem.createRoutingAlphabet();
			start.apply(new ResolveRoutingIds());
			parser = new ParserWriter(start);
		} catch (GrammarException e) {
			Errors.outputErrorMessage(fileName, e.getToken(), e.getMessage());
			return 1;
		} catch (LexerException e) {
			Errors.outputErrorMessage(fileName, e.getToken(), e.getMessage());
			return 1;
		} catch (ParserException e) {
			Errors.outputErrorMessage(fileName, e.getToken(), e.getMessage());
			return 1;
		} catch (IOException e) {
			System.err.println("Cannot read " + fileName + ": " + e.getMessage());
			return 1;
		}

		// The writers run one after another, and a failure stops the rest; output from the writers
		// that already ran is not removed.
		try {
			LexerWriter.write(start);
			NodeWriter.write(start);
			parser.write();
			CfgWriter.write(start, cfg);
		} catch (IOException e) {
			System.err.println("Cannot write " + GrammarSystem.getPackageDir() + ": " + e.getMessage());
			return 1;
		}

		return 0;
	}

	/**
	 * Parses one file into its tree; lexer, parser and read errors go to the caller, which is run.
	 */
	public static Start read(String fileName) throws LexerException,
			ParserException, IOException {
		// try-with-resources closes the file even when lexing or parsing throws.
		try (PushbackReader in = new PushbackReader(new BufferedReader(
				new FileReader(fileName)), 1024)) {
			return new Parser(new Lexer(in)).parse();
		}
	}
}
