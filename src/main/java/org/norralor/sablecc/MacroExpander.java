package org.norralor.sablecc;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes text macros read from the resource macros.txt beside this class. There a line "$ Name"
 * starts macro Name, whose text is the lines up to the next such line; $0, $1, ... in the text
 * stand for the arguments.
 */
public class MacroExpander {
	private final Map<String, StringBuilder> macros = new HashMap<>();

	public MacroExpander() throws IOException {
		// If the resource is absent, the stream is null and construction fails.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				MacroExpander.class.getResourceAsStream("macros.txt"), StandardCharsets.UTF_8))) {
			// Lines before the first "$ " line belong to no macro and are dropped.
			StringBuilder text = null;
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.startsWith("$ ")) {
					text = new StringBuilder();
					// The name is trimmed; a later macro of the same name replaces the earlier
					// one.
					macros.put(line.substring(2).trim(), text);
				} else if (text != null) {
					// Every line, the last one included, ends with a newline.
					text.append(line).append('\n');
				}
			}
		}
	}

	public void apply(BufferedWriter out, String macro) throws IOException {
		// With no arguments the text is written as it stands, $ sequences included.
		apply(out, macro, new String[0]);
	}

	public void apply(BufferedWriter out, String macro, String[] args) throws IOException {
		StringBuilder text = macros.get(macro);
		if (text == null) {
			throw new IllegalArgumentException("Unknown macro " + macro);
		}
		String s = text.toString();
		// from the last, so that $1 does not take the start of $10
		for (int i = args.length - 1; i >= 0; i--) {
			// With 11 arguments, $10 becomes args[10] before $1 becomes args[1].
			s = s.replace("$" + i, args[i]);
		}
		out.write(s);
	}
}
