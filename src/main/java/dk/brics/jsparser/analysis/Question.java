/*
 * Declares the visitor that carries an extra argument through dispatch. A node's apply(Question,
 * q) calls the case for its class with the same q, as TColon passes it unchanged to caseTColon.
 * The type parameter Q is the argument's type, and cases return nothing, so results must be stored
 * in the implementing object or in the question object itself. Every case has to be implemented.
 * An implementation that visits children decides for each child's apply whether to pass the same
 * question along or a new one.
 */
package dk.brics.jsparser.analysis;

import dk.brics.jsparser.node.*;

/**
 * Visitor with one case per node class that takes a question; {@code node.apply(q, question)}
 * passes the question to the case for the node's class.
 */
public interface Question<Q>
{
    /**
     * The question is whatever the caller handed to apply and may be null; the apply methods shown
     * pass it on without checking it.
     */
    void caseAConditionalExp(AConditionalExp node, Q question);
    void caseAConstExp(AConstExp node, Q question);
    void caseAContinueStmt(AContinueStmt node, Q question);
    void caseADebuggerStmt(ADebuggerStmt node, Q question);
    void caseADecrementPostfixUnop(ADecrementPostfixUnop node, Q question);
    void caseADecrementPrefixUnop(ADecrementPrefixUnop node, Q question);
    void caseADynamicPropertyExp(ADynamicPropertyExp node, Q question);
    void caseAEmptyExp(AEmptyExp node, Q question);
    void caseAEmptyForInit(AEmptyForInit node, Q question);
    void caseAEmptyStmt(AEmptyStmt node, Q question);
    void caseAEqualBinop(AEqualBinop node, Q question);
    void caseAEqualStrictBinop(AEqualStrictBinop node, Q question);
    void caseAExpForInit(AExpForInit node, Q question);
    void caseAGreaterEqualBinop(AGreaterEqualBinop node, Q question);
    void caseAIdentifierPropertyName(AIdentifierPropertyName node, Q question);
    void caseAIfStmt(AIfStmt node, Q question);
    void caseAInBinop(AInBinop node, Q question);
    void caseAIncrementPostfixUnop(AIncrementPostfixUnop node, Q question);
    void caseAIncrementPrefixUnop(AIncrementPrefixUnop node, Q question);
    /**
     * Token cases start here; since tokens have no children, the question is used only for the
     * token itself and goes no further down.
     */
    void caseTColon(TColon node, Q question);
    void caseTComma(TComma node, Q question);
    void caseTContinue(TContinue node, Q question);
    void caseTDebugger(TDebugger node, Q question);
    void caseTDo(TDo node, Q question);
    void caseTDot(TDot node, Q question);
    void caseTElse(TElse node, Q question);
    void caseTEndl(TEndl node, Q question);
    void caseTEq(TEq node, Q question);
    void caseTEqEq(TEqEq node, Q question);
    void caseTEqEqEq(TEqEqEq node, Q question);
    void caseTFalse(TFalse node, Q question);
    void caseTFinally(TFinally node, Q question);
    void caseTFor(TFor node, Q question);
    void caseTFunction(TFunction node, Q question);
    void caseTGet(TGet node, Q question);
    void caseTGt(TGt node, Q question);
    void caseTGtEq(TGtEq node, Q question);
    void caseTGtGt(TGtGt node, Q question);
    void caseTGtGtEq(TGtGtEq node, Q question);
    void caseTGtGtGt(TGtGtGt node, Q question);
    void caseTGtGtGtEq(TGtGtGtEq node, Q question);
    void caseTId(TId node, Q question);
    void caseTIf(TIf node, Q question);
    void caseTIn(TIn node, Q question);
    void caseTInstanceof(TInstanceof node, Q question);
    void caseTLbrace(TLbrace node, Q question);
    void caseTLbrack(TLbrack node, Q question);
    void caseTLparen(TLparen node, Q question);
    void caseTLt(TLt node, Q question);
    void caseTLtEq(TLtEq node, Q question);
    void caseTLtLt(TLtLt node, Q question);
    void caseTLtLtEq(TLtLtEq node, Q question);
    void caseTMinusEq(TMinusEq node, Q question);
    void caseTMinusMinus(TMinusMinus node, Q question);
    void caseTModulo(TModulo node, Q question);
    void caseTPlusPlus(TPlusPlus node, Q question);
    void caseTQuestion(TQuestion node, Q question);
    void caseTRbrack(TRbrack node, Q question);
    void caseTRegexpLiteral(TRegexpLiteral node, Q question);
    void caseTReturn(TReturn node, Q question);
    void caseTRparen(TRparen node, Q question);
    void caseTSemicolon(TSemicolon node, Q question);
    void caseTSet(TSet node, Q question);
    void caseTSingleLineComment(TSingleLineComment node, Q question);
    void caseTSlash(TSlash node, Q question);
    void caseTSlashEq(TSlashEq node, Q question);
    void caseTStar(TStar node, Q question);
    void caseTStarEq(TStarEq node, Q question);
    void caseTStringLiteral(TStringLiteral node, Q question);
    void caseTSwitch(TSwitch node, Q question);
    void caseTThrow(TThrow node, Q question);
    void caseTTrue(TTrue node, Q question);
    void caseTTry(TTry node, Q question);
    void caseTTypeof(TTypeof node, Q question);
    /**
     * Last case: the token classes covered here are the same, and in the same order, as in
     * Analysis and Answer, so one class can implement all three side by side.
     */
    void caseTVar(TVar node, Q question);
}
