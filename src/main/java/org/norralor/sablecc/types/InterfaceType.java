package org.norralor.sablecc.types;

import org.norralor.sablecc.GrammarSystem;
import org.norralor.sablecc.node.AInterfaceAstDecl;

/**
 * An interface I.name, generated as I+canonical name.
 */
public class InterfaceType extends AbstractInterfaceType {
	public InterfaceType(AInterfaceAstDecl decl) {
		super("I" + GrammarSystem.createCanonicalName(decl.getId().getText()),
				decl.getId().getText(), decl.getId());
	}
}
