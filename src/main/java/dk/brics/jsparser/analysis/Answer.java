/*
 * Declares the visitor whose cases return a value, and a node's apply(Answer) returns whatever its
 * class's case returns; TColon.apply(Answer) returns caseTColon(this). The type parameter A fixes
 * one result type for every case, so a single implementation yields one kind of value across the
 * whole tree. Every case must be defined, since the interface gives no default bodies.
 */
package dk.brics.jsparser.analysis;

import dk.brics.jsparser.node.*;

/**
 * Visitor with one case per node class that returns an answer; {@code node.apply(answer)}
 * returns what the case for the node's class returns.
 */
public interface Answer<A>
{
    /**
     * A null returned by a case reaches the caller of apply unchanged, because apply adds nothing
     * of its own to the result.
     */
    A caseAConditionalExp(AConditionalExp node);
    A caseAConstExp(AConstExp node);
    A caseAContinueStmt(AContinueStmt node);
    A caseADebuggerStmt(ADebuggerStmt node);
    A caseADecrementPostfixUnop(ADecrementPostfixUnop node);
    A caseADecrementPrefixUnop(ADecrementPrefixUnop node);
    A caseADynamicPropertyExp(ADynamicPropertyExp node);
    A caseAEmptyExp(AEmptyExp node);
    A caseAEmptyForInit(AEmptyForInit node);
    A caseAEmptyStmt(AEmptyStmt node);
    A caseAEqualBinop(AEqualBinop node);
    A caseAEqualStrictBinop(AEqualStrictBinop node);
    A caseAExpForInit(AExpForInit node);
    A caseAGreaterEqualBinop(AGreaterEqualBinop node);
    A caseAIdentifierPropertyName(AIdentifierPropertyName node);
    A caseAIfStmt(AIfStmt node);
    A caseAInBinop(AInBinop node);
    A caseAIncrementPostfixUnop(AIncrementPostfixUnop node);
    A caseAIncrementPrefixUnop(AIncrementPrefixUnop node);
    /**
     * Token cases: a token has no children, so an implementation answering for a token needs no
     * recursion.
     */
    A caseTColon(TColon node);
    A caseTComma(TComma node);
    A caseTContinue(TContinue node);
    A caseTDebugger(TDebugger node);
    A caseTDo(TDo node);
    A caseTDot(TDot node);
    A caseTElse(TElse node);
    A caseTEndl(TEndl node);
    A caseTEq(TEq node);
    A caseTEqEq(TEqEq node);
    A caseTEqEqEq(TEqEqEq node);
    A caseTFalse(TFalse node);
    A caseTFinally(TFinally node);
    A caseTFor(TFor node);
    A caseTFunction(TFunction node);
    A caseTGet(TGet node);
    A caseTGt(TGt node);
    A caseTGtEq(TGtEq node);
    A caseTGtGt(TGtGt node);
    A caseTGtGtEq(TGtGtEq node);
    A caseTGtGtGt(TGtGtGt node);
    A caseTGtGtGtEq(TGtGtGtEq node);
    A caseTId(TId node);
    A caseTIf(TIf node);
    A caseTIn(TIn node);
    A caseTInstanceof(TInstanceof node);
    A caseTLbrace(TLbrace node);
    A caseTLbrack(TLbrack node);
    A caseTLparen(TLparen node);
    A caseTLt(TLt node);
    A caseTLtEq(TLtEq node);
    A caseTLtLt(TLtLt node);
    A caseTLtLtEq(TLtLtEq node);
    A caseTMinusEq(TMinusEq node);
    A caseTMinusMinus(TMinusMinus node);
    A caseTModulo(TModulo node);
    A caseTPlusPlus(TPlusPlus node);
    A caseTQuestion(TQuestion node);
    A caseTRbrack(TRbrack node);
    A caseTRegexpLiteral(TRegexpLiteral node);
    A caseTReturn(TReturn node);
    A caseTRparen(TRparen node);
    A caseTSemicolon(TSemicolon node);
    A caseTSet(TSet node);
    A caseTSingleLineComment(TSingleLineComment node);
    A caseTSlash(TSlash node);
    A caseTSlashEq(TSlashEq node);
    A caseTStar(TStar node);
    A caseTStarEq(TStarEq node);
    A caseTStringLiteral(TStringLiteral node);
    A caseTSwitch(TSwitch node);
    A caseTThrow(TThrow node);
    A caseTTrue(TTrue node);
    A caseTTry(TTry node);
    A caseTTypeof(TTypeof node);
    A caseTVar(TVar node);
}
