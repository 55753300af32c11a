package org.norralor.sablecc.types;

import java.util.List;

/**
 * A Java type given by its text, such as java.lang.Object, int or the type of a general field.
 */
public class NamedType extends Type {
	public NamedType(String name) {
		// There is no super type, so a named Java type is never registered as anyone's subtype.
		super(name, null);
	}

	@Override
	public boolean isPrimitive() {
		// Only the eight primitive keywords match exactly. Integer or int[] count as not
		// primitive.
		return List.of("boolean", "byte", "char", "short", "int", "long", "float", "double")
				.contains(getCanonicalName());
	}
}
