package dk.brics.jsparser.node;

/**
 * {@code PPrefixUnop} is the super class of all {@code prefix_unop} classes.
 */
public abstract class PPrefixUnop extends Node
{
    /**
     * Lets callers switch over EPrefixUnop rather than test subclasses with instanceof.
     */
    public abstract EPrefixUnop kindPPrefixUnop();
}
