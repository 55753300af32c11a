package dk.brics.jsparser.node;

/**
 * {@code PPostfixUnop} is the super class of all {@code postfix_unop} classes.
 */
public abstract class PPostfixUnop extends Node
{
    /**
     * Lets callers switch over EPostfixUnop rather than test subclasses with instanceof.
     */
    public abstract EPostfixUnop kindPPostfixUnop();
}
