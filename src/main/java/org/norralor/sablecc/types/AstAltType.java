package org.norralor.sablecc.types;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AAstAlt;

/**
 * An AST alternative, generated as the final class A+alternative+production. Its elements are the
 * AstElements, then the general-block fields.
 */
public class AstAltType extends AbstractTerminalType {
	private final AstProdType prod;
	private final AAstAlt alt;
	/** The name as written, "" when unnamed. */
	final String altName;

	public AstAltType(AstProdType prod, AAstAlt alt) {
		// An unnamed alternative gets "", which is also its key in AstProdType's map.
		this(prod, alt, alt.getAltName() == null ? "" : alt.getAltName().getText());
	}

	private AstAltType(AstProdType prod, AAstAlt alt, String altName) {
		// Class name: A, then the canonical alternative name, then the canonical production name.
		super("A" + GrammarSystem.createCanonicalName(altName)
				+ GrammarSystem.createCanonicalName(prod.getName()), prod);
		this.prod = prod;
		this.alt = alt;
		this.altName = altName;
	}

	/** The alternative's name, or the production's for the unnamed alternative. */
	public String getName() {
		return altName.isEmpty() ? prod.getName() : altName;
	}

	public AstProdType getProd() {
		return prod;
	}

	public AAstAlt getAlt() {
		return alt;
	}

	public AstElement getAstElem(String name) {
		TypeElement elem = getElem(name);
		// Built-in or other non-AST elements give null rather than an exception.
		return elem instanceof AstElement ? (AstElement) elem : null;
	}

	@Override
	public String getEnumName() {
		// _unnamed_ keeps lowercase letters, so an uppercased alternative name cannot equal it.
		return altName.isEmpty() ? "_unnamed_" : altName.toUpperCase();
	}
}
