package dk.brics.jsparser.node;

/**
 * {@code PForInit} is the super class of all {@code for_init} classes.
 */
public abstract class PForInit extends Node
{
    /**
     * Lets callers switch over EForInit rather than test subclasses with instanceof.
     */
    public abstract EForInit kindPForInit();
}
