/*
 * Describes a general-block field. The constructor turns the parsed Java type into text and wraps
 * it as a NamedType, which is a list when a star is written and is never optional. The clone type
 * is read only from an AElem and is NONE otherwise; it decides whether the field is assignable.
 * The default value is the joined default-part text, or null without a default initializer.
 */
package org.norralor.sablecc.types;

import java.util.stream.Collectors;

import org.norralor.sablecc.node.ADefaultInitializer;
import org.norralor.sablecc.node.AElem;
import org.norralor.sablecc.node.AGeneralType;
import org.norralor.sablecc.node.ECloneType;
import org.norralor.sablecc.node.PElem;
import org.norralor.sablecc.node.Token;

/**
 * A field of a general block {: ... :}; its type is the Java type as written.
 */
public class GeneralElement extends TypeElement {
	private final PElem elem;
	private final ExtendedType type;

	public GeneralElement(PElem elem) {
		super(elem.getName().getText(), elem.getName());
		this.elem = elem;
		this.type = new ExtendedType(new NamedType(text(elem.getType())), elem.getStar() != null,
				false);
	}

	/**
	 * Rebuilds the type text recursively: dotted names first, then the generic arguments in angle
	 * brackets, then one [] per array dimension. For example, names java, util and List with
	 * generic String and one array dimension give java.util.List<String>[].
	 */
	private static String text(AGeneralType type) {
		String text = type.getNames().stream().map(Token::getText).collect(Collectors.joining("."));
		if (!type.getGenerics().isEmpty()) {
			text += type.getGenerics().stream().map(t -> text((AGeneralType) t))
					.collect(Collectors.joining(", ", "<", ">"));
		}
		return text + "[]".repeat(type.getArrays().size());
	}

	@Override
	public ExtendedType getElemType() {
		return type;
	}

	@Override
	public boolean isBasic() {
		return false;
	}

	/** None when no clone type is written. */
	@Override
	public ECloneType getCloneType() {
		return elem instanceof AElem && ((AElem) elem).getCloneType() != null
				? ((AElem) elem).getCloneType().kindPCloneType() : ECloneType.NONE;
	}

	/** A constant has no field and no setter. */
	@Override
	public boolean isAssignable() {
		return getCloneType() != ECloneType.CONSTANT;
	}

	/** The default-part texts joined, trimmed. */
	@Override
	public String getDefaultValue() {
		if (!(elem.getInitializer() instanceof ADefaultInitializer)) {
			return null;
		}
		return ((ADefaultInitializer) elem.getInitializer()).getDefaultPart().stream()
				.map(Token::getText).collect(Collectors.joining()).trim();
	}
}
