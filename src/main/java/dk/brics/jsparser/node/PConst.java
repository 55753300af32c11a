package dk.brics.jsparser.node;

/**
 * {@code PConst} is the super class of all {@code const} classes.
 */
public abstract class PConst extends Node
{
}
