/*
 * Constants that PBinop.kindPBinop returns to tell binop nodes apart.
 */
package dk.brics.jsparser.node;

public enum EBinop
{
    EQUAL, EQUAL_STRICT, GREATER_EQUAL, IN
}
