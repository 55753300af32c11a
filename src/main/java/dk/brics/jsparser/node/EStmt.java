/*
 * Constants PStmt.kindPStmt returns, so statement nodes can be told apart in a switch.
 */
package dk.brics.jsparser.node;

public enum EStmt
{
    CONTINUE, DEBUGGER, EMPTY, IF
}
