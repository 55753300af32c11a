package org.norralor.sablecc.types;

/**
 * Something that has an AST type: a type (its own AST type), an AST element or a transform term.
 */
public interface TypedTerm {
	/**
	 * A Type returns itself, so a type is always its own AST type.
	 */
	Type getAstType();
}
