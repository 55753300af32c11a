/*
 * Constants PPropertyName.kindPPropertyName returns; the enum holds a single constant.
 */
package dk.brics.jsparser.node;

public enum EPropertyName
{
    IDENTIFIER
}
