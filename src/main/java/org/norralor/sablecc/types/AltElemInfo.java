package org.norralor.sablecc.types;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.ATokenSpecifier;

/**
 * An element of an alternative of the Productions section, named alternative.name.
 */
public class AltElemInfo {
	private final AltInfo alt;
	private final AAltElem elem;

	public AltElemInfo(AltInfo alt, AAltElem elem) {
		this.alt = alt;
		this.elem = elem;
	}

	public String getCanonicalName() {
		// Uses the element's own name when given, otherwise its id.
		return alt.getCanonicalName() + "."
				+ (elem.getElemName() != null ? elem.getElemName() : elem.getId()).getText();
	}

	/**
	 * The token (T. or a name that is no production) or production it refers to, as ResolveIds
	 * resolves it.
	 */
	public Type getGrammarType() {
		String name = GrammarSystem.createCanonicalName(elem.getId().getText());
		ProdInfo prod = GrammarSystem.getProdInfo("P" + name);
		// T. forces a token; with no specifier, a name that has no P production also means a
		// token. Otherwise the production is returned, null when a P. specifier names none.
		if (elem.getSpecifier() instanceof ATokenSpecifier
				|| elem.getSpecifier() == null && prod == null) {
			return GrammarSystem.getTokenInfo("T" + name);
		}
		return prod;
	}
}
