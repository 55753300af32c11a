/*
 * Wraps a PrintStream for code generation, adding optional tab indentation before a line's text.
 * The File constructor creates or overwrites the file, and close() ends that stream.
 */
package org.norralor.sablecc.output;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

public class Outputter {

  public static int LINE_WIDTH = 80;

  public static int INDENT_WIDTH = 4;

  private PrintStream out;

  public Outputter(PrintStream out) {
    this.out = out;
  }

  public Outputter(File file) throws IOException {
    out = new PrintStream(file);
  }

  public void close() {
    out.close();
  }

  public void print(String s) {
    out.print(s);
  }

  public void println() {
    out.println();
  }

  public void println(String s) {
    print(s);
    println();
  }

  public void print(int indent, String s) {
    printIndent(indent);
    print(s);
  }

  public void println(int indent, String s) {
    printIndent(indent);
    print(s);
    println();
  }

  /**
   * Each indent level is one tab character, so an indent of 2 writes two tabs.
   */
  private void printIndent(int indent) {
    for (int i = 0; i < indent; i++)
      out.print("\t");
  }
}
