package org.norralor.sablecc.types;

import java.util.HashMap;
import java.util.Map;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AProdAstDecl;
import org.norralor.sablecc.node.Token;

/**
 * An AST production, generated as the abstract class P+canonical name. Its subtypes are its
 * alternatives and sub-productions, which its kind enum E+canonical name lists.
 */
public class AstProdType extends Type {
	private final AProdAstDecl decl;
	/**
	 * Keyed by the alternative name as written; a second alternative with the same name replaces
	 * the first.
	 */
	private final Map<String, AstAltType> alts = new HashMap<>();

	public AstProdType(AProdAstDecl decl) {
		this(decl, null);
	}

	/** superProd: the production after <:; null means Node. */
	public AstProdType(AProdAstDecl decl, AstProdType superProd) {
		super("P" + GrammarSystem.createCanonicalName(decl.getId().getText()),
				superProd != null ? superProd : GrammarSystem.getNodeType());
		this.decl = decl;
	}

	public String getName() {
		return decl.getId().getText();
	}

	public Token getToken() {
		return decl.getId();
	}

	public void addAlt(AstAltType alt) {
		alts.put(alt.altName, alt);
	}

	/** The alternative of this name as written, "" for the unnamed one; null if none. */
	public AstAltType getAlt(String altName) {
		return alts.get(altName);
	}

	@Override
	public boolean hasEnum() {
		// A production with no alternatives or sub-productions gets no kind enum.
		return !getSubTypes().isEmpty();
	}

	@Override
	public String getEnumClassName() {
		return "E" + GrammarSystem.createCanonicalName(getName());
	}

	@Override
	public String getEnumName() {
		// The constant naming this production in its super-production's kind enum.
		return getName().toUpperCase();
	}
}
