package dk.brics.jsparser.node;

/**
 * {@code PBinop} is the super class of all {@code binop} classes.
 */
public abstract class PBinop extends Node
{
    /**
     * Lets callers switch over EBinop rather than test subclasses with instanceof.
     */
    public abstract EBinop kindPBinop();
}
