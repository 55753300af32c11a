/*
 * Constants PPrefixUnop.kindPPrefixUnop returns to distinguish prefix operator nodes.
 */
package dk.brics.jsparser.node;

public enum EPrefixUnop
{
    DECREMENT, INCREMENT
}
