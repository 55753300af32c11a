/*
 * Declares the visitor contract that node classes dispatch into. Each concrete node's
 * apply(Analysis) calls the one case named after its own class, so TColon.apply calls caseTColon,
 * and an implementer branches on node type without instanceof tests. Cases return nothing, so any
 * result has to be kept in the implementing object's own fields. An implementation must define
 * every case, and a new node class needs a matching case here for its apply to call.
 */
package dk.brics.jsparser.analysis;

import dk.brics.jsparser.node.*;

/**
 * Visitor with one case per node class; {@code node.apply(analysis)} calls the case for the
 * node's class.
 */
public interface Analysis
{
    /**
     * Cases for the A classes come first and the token cases follow. The order of declaration has
     * no effect on dispatch, which goes only by the method each apply names.
     */
    void caseAConditionalExp(AConditionalExp node);
    void caseAConstExp(AConstExp node);
    void caseAContinueStmt(AContinueStmt node);
    void caseADebuggerStmt(ADebuggerStmt node);
    void caseADecrementPostfixUnop(ADecrementPostfixUnop node);
    void caseADecrementPrefixUnop(ADecrementPrefixUnop node);
    void caseADynamicPropertyExp(ADynamicPropertyExp node);
    void caseAEmptyExp(AEmptyExp node);
    void caseAEmptyForInit(AEmptyForInit node);
    void caseAEmptyStmt(AEmptyStmt node);
    void caseAEqualBinop(AEqualBinop node);
    void caseAEqualStrictBinop(AEqualStrictBinop node);
    void caseAExpForInit(AExpForInit node);
    void caseAGreaterEqualBinop(AGreaterEqualBinop node);
    void caseAIdentifierPropertyName(AIdentifierPropertyName node);
    void caseAIfStmt(AIfStmt node);
    void caseAInBinop(AInBinop node);
    void caseAIncrementPostfixUnop(AIncrementPostfixUnop node);
    void caseAIncrementPrefixUnop(AIncrementPrefixUnop node);
    /**
     * From here on each case takes a token class; in TColon and the other tokens shown, apply
     * calls exactly the case named after the class and passes itself.
     */
    void caseTColon(TColon node);
    void caseTComma(TComma node);
    void caseTContinue(TContinue node);
    void caseTDebugger(TDebugger node);
    void caseTDo(TDo node);
    void caseTDot(TDot node);
    void caseTElse(TElse node);
    void caseTEndl(TEndl node);
    void caseTEq(TEq node);
    void caseTEqEq(TEqEq node);
    void caseTEqEqEq(TEqEqEq node);
    void caseTFalse(TFalse node);
    void caseTFinally(TFinally node);
    void caseTFor(TFor node);
    void caseTFunction(TFunction node);
    void caseTGet(TGet node);
    void caseTGt(TGt node);
    void caseTGtEq(TGtEq node);
    void caseTGtGt(TGtGt node);
    void caseTGtGtEq(TGtGtEq node);
    void caseTGtGtGt(TGtGtGt node);
    void caseTGtGtGtEq(TGtGtGtEq node);
    void caseTId(TId node);
    void caseTIf(TIf node);
    void caseTIn(TIn node);
    void caseTInstanceof(TInstanceof node);
    void caseTLbrace(TLbrace node);
    void caseTLbrack(TLbrack node);
    void caseTLparen(TLparen node);
    void caseTLt(TLt node);
    void caseTLtEq(TLtEq node);
    void caseTLtLt(TLtLt node);
    void caseTLtLtEq(TLtLtEq node);
    void caseTMinusEq(TMinusEq node);
    void caseTMinusMinus(TMinusMinus node);
    void caseTModulo(TModulo node);
    void caseTPlusPlus(TPlusPlus node);
    void caseTQuestion(TQuestion node);
    void caseTRbrack(TRbrack node);
    void caseTRegexpLiteral(TRegexpLiteral node);
    void caseTReturn(TReturn node);
    void caseTRparen(TRparen node);
    void caseTSemicolon(TSemicolon node);
    void caseTSet(TSet node);
    void caseTSingleLineComment(TSingleLineComment node);
    void caseTSlash(TSlash node);
    void caseTSlashEq(TSlashEq node);
    void caseTStar(TStar node);
    void caseTStarEq(TStarEq node);
    void caseTStringLiteral(TStringLiteral node);
    void caseTSwitch(TSwitch node);
    void caseTThrow(TThrow node);
    void caseTTrue(TTrue node);
    void caseTTry(TTry node);
    void caseTTypeof(TTypeof node);
    void caseTVar(TVar node);
}
