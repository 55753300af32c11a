package dk.brics.jsparser.node;

/**
 * {@code PPropertyName} is the super class of all {@code property_name} classes.
 */
public abstract class PPropertyName extends Node
{
    /**
     * Lets callers switch over EPropertyName rather than test subclasses with instanceof.
     */
    public abstract EPropertyName kindPPropertyName();
}
