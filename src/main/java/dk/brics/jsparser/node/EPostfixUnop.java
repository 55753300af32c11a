/*
 * Constants PPostfixUnop.kindPPostfixUnop returns to distinguish postfix operator nodes.
 */
package dk.brics.jsparser.node;

public enum EPostfixUnop
{
    DECREMENT, INCREMENT
}
