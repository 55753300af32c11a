/*
 * Constants PExp.kindPExp returns, naming which kind of expression a node is.
 */
package dk.brics.jsparser.node;

public enum EExp
{
    CONDITIONAL, CONST, DYNAMIC_PROPERTY, EMPTY
}
