/*
 * Declares a generic visitor over the parser's syntax tree in which each case receives the visited
 * node and a caller-chosen question of type Q, and returns an answer of type A. Every method is
 * abstract, so a concrete implementing class must supply every case, token cases included, even if
 * most of them just return a default. The question travels as a parameter rather than a field, so
 * one implementation can serve calls with different questions. Whether a case recurses into
 * children, and which question it passes down, is left entirely to each case.
 */
package dk.brics.jsparser.analysis;

import dk.brics.jsparser.node.*;

/**
 * Visitor with one case per node class that takes a question and returns an answer;
 * {@code node.apply(qa, question)} returns what the case for the node's class returns.
 */
public interface QuestionAnswer<Q,A>
{
    /**
     * Cases for tree nodes, the A-prefixed classes, come first and are in alphabetical order, not
     * grouped by grammar category.
     */
    A caseAConditionalExp(AConditionalExp node, Q question);
    A caseAConstExp(AConstExp node, Q question);
    A caseAContinueStmt(AContinueStmt node, Q question);
    A caseADebuggerStmt(ADebuggerStmt node, Q question);
    /**
     * Prefix and postfix forms are distinct classes with distinct cases, so an implementation
     * learns the operator's position from which method runs rather than by inspecting the node.
     */
    A caseADecrementPostfixUnop(ADecrementPostfixUnop node, Q question);
    A caseADecrementPrefixUnop(ADecrementPrefixUnop node, Q question);
    A caseADynamicPropertyExp(ADynamicPropertyExp node, Q question);
    /**
     * The empty expression, empty for-init and empty statement each get their own case, so an
     * answer for "nothing here" can differ by context.
     */
    A caseAEmptyExp(AEmptyExp node, Q question);
    A caseAEmptyForInit(AEmptyForInit node, Q question);
    A caseAEmptyStmt(AEmptyStmt node, Q question);
    A caseAEqualBinop(AEqualBinop node, Q question);
    A caseAEqualStrictBinop(AEqualStrictBinop node, Q question);
    A caseAExpForInit(AExpForInit node, Q question);
    A caseAGreaterEqualBinop(AGreaterEqualBinop node, Q question);
    A caseAIdentifierPropertyName(AIdentifierPropertyName node, Q question);
    A caseAIfStmt(AIfStmt node, Q question);
    A caseAInBinop(AInBinop node, Q question);
    A caseAIncrementPostfixUnop(AIncrementPostfixUnop node, Q question);
    A caseAIncrementPrefixUnop(AIncrementPrefixUnop node, Q question);
    /**
     * Token cases, the T-prefixed classes, follow; they run when apply is invoked on a token
     * itself.
     */
    A caseTColon(TColon node, Q question);
    A caseTComma(TComma node, Q question);
    A caseTContinue(TContinue node, Q question);
    A caseTDebugger(TDebugger node, Q question);
    A caseTDo(TDo node, Q question);
    A caseTDot(TDot node, Q question);
    A caseTElse(TElse node, Q question);
    A caseTEndl(TEndl node, Q question);
    A caseTEq(TEq node, Q question);
    A caseTEqEq(TEqEq node, Q question);
    A caseTEqEqEq(TEqEqEq node, Q question);
    A caseTFalse(TFalse node, Q question);
    A caseTFinally(TFinally node, Q question);
    A caseTFor(TFor node, Q question);
    A caseTFunction(TFunction node, Q question);
    A caseTGet(TGet node, Q question);
    A caseTGt(TGt node, Q question);
    A caseTGtEq(TGtEq node, Q question);
    A caseTGtGt(TGtGt node, Q question);
    A caseTGtGtEq(TGtGtEq node, Q question);
    A caseTGtGtGt(TGtGtGt node, Q question);
    A caseTGtGtGtEq(TGtGtGtEq node, Q question);
    A caseTId(TId node, Q question);
    A caseTIf(TIf node, Q question);
    A caseTIn(TIn node, Q question);
    A caseTInstanceof(TInstanceof node, Q question);
    A caseTLbrace(TLbrace node, Q question);
    A caseTLbrack(TLbrack node, Q question);
    A caseTLparen(TLparen node, Q question);
    A caseTLt(TLt node, Q question);
    A caseTLtEq(TLtEq node, Q question);
    A caseTLtLt(TLtLt node, Q question);
    A caseTLtLtEq(TLtLtEq node, Q question);
    A caseTMinusEq(TMinusEq node, Q question);
    A caseTMinusMinus(TMinusMinus node, Q question);
    A caseTModulo(TModulo node, Q question);
    A caseTPlusPlus(TPlusPlus node, Q question);
    A caseTQuestion(TQuestion node, Q question);
    A caseTRbrack(TRbrack node, Q question);
    /**
     * Literal tokens such as regular expressions and strings are visited like any other token.
     */
    A caseTRegexpLiteral(TRegexpLiteral node, Q question);
    A caseTReturn(TReturn node, Q question);
    A caseTRparen(TRparen node, Q question);
    A caseTSemicolon(TSemicolon node, Q question);
    A caseTSet(TSet node, Q question);
    A caseTSingleLineComment(TSingleLineComment node, Q question);
    A caseTSlash(TSlash node, Q question);
    A caseTSlashEq(TSlashEq node, Q question);
    A caseTStar(TStar node, Q question);
    A caseTStarEq(TStarEq node, Q question);
    A caseTStringLiteral(TStringLiteral node, Q question);
    A caseTSwitch(TSwitch node, Q question);
    A caseTThrow(TThrow node, Q question);
    A caseTTrue(TTrue node, Q question);
    A caseTTry(TTry node, Q question);
    A caseTTypeof(TTypeof node, Q question);
    /**
     * No default case exists, so adding a node class means adding a method here and in every
     * implementation.
     */
    A caseTVar(TVar node, Q question);
}
