package dk.brics.jsparser.node;

/**
 * {@code PStmt} is the super class of all {@code stmt} classes.
 */
public abstract class PStmt extends Node
{
    /**
     * Lets callers switch over EStmt rather than test subclasses with instanceof.
     */
    public abstract EStmt kindPStmt();
}
