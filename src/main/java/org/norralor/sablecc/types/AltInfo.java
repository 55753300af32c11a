/*
 * Wraps one parsed alternative of the Productions section: its name is computed by the grammar
 * system on each call, and addElem keeps element wrappers in the order they are added.
 */
package org.norralor.sablecc.types;

import java.util.LinkedList;
import java.util.List;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AAlt;

/**
 * An alternative of the Productions section, named as GrammarSystem.getAltNameForParser names it.
 */
public class AltInfo {
	private final AAlt alt;
	private final List<AltElemInfo> elems = new LinkedList<>();

	public AltInfo(ProdInfo prod, AAlt alt) {
		this.alt = alt;
	}

	public String getCanonicalName() {
		return GrammarSystem.getAltNameForParser(alt);
	}

	public AltElemInfo addElem(AltElemInfo elem) {
		elems.add(elem);
		return elem;
	}
}
