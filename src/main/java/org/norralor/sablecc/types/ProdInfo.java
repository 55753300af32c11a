package org.norralor.sablecc.types;

import java.util.LinkedList;
import java.util.List;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.Token;

/**
 * A production of the Productions section (concrete syntax), named P+canonical name; a Type so that
 * it can be the grammar type of an element and the low type of a term.
 */
public class ProdInfo extends Type {
	private final AProd prod;
	private final List<AltInfo> alts = new LinkedList<>();
	private final List<ProdTransformInfo> transforms = new LinkedList<>();

	public ProdInfo(AProd prod) {
		// With no super type, a production never appears in any getSubTypes.
		super("P" + GrammarSystem.createCanonicalName(prod.getId().getText()), null);
		this.prod = prod;
	}

	public Token getToken() {
		return prod.getId();
	}

	/**
	 * Returns its argument so a caller can add and keep the alternative in one step. Alternatives
	 * stay in insertion order.
	 */
	public AltInfo addAlt(AltInfo alt) {
		alts.add(alt);
		return alt;
	}

	public void addTransform(ProdTransformInfo transform) {
		transforms.add(transform);
	}
}
