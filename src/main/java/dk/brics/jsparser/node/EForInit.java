/*
 * Constants PForInit.kindPForInit returns to tell for-init nodes apart.
 */
package dk.brics.jsparser.node;

public enum EForInit
{
    EMPTY, EXP
}
