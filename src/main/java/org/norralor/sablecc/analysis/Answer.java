/*
 * Declares a generic visitor contract with one case method for each node class imported from
 * org.norralor.sablecc.node. Each method takes that node and returns a value of the type parameter
 * A. The implementing class picks A, so the same set of node types can serve traversals that
 * produce different kinds of result. The interface keeps no state and fixes no order of calls.
 * Each case receives the whole node and decides for itself whether, and in what order, to go on to
 * the node's parts and how to combine what those visits return.
 */
package org.norralor.sablecc.analysis;

import org.norralor.sablecc.node.AAChildFieldSymbol;
import org.norralor.sablecc.node.AAlt;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.AAltTransform;
import org.norralor.sablecc.node.AAst;
import org.norralor.sablecc.node.AAstAlt;
import org.norralor.sablecc.node.AAstElem;
import org.norralor.sablecc.node.AAtomicFieldExp;
import org.norralor.sablecc.node.ABackwardCfgListVertex;
import org.norralor.sablecc.node.ACfg;
import org.norralor.sablecc.node.ACfgAstAlt;
import org.norralor.sablecc.node.ACfgDesc;
import org.norralor.sablecc.node.ACfgName;
import org.norralor.sablecc.node.ACfgNew;
import org.norralor.sablecc.node.ACfgProd;
import org.norralor.sablecc.node.ACfgVertex;
import org.norralor.sablecc.node.ACharBasic;
import org.norralor.sablecc.node.ACharChar;
import org.norralor.sablecc.node.AConcat;
import org.norralor.sablecc.node.AConcatFieldExp;
import org.norralor.sablecc.node.AConstantCloneType;
import org.norralor.sablecc.node.ADecChar;
import org.norralor.sablecc.node.ADeepCloneType;
import org.norralor.sablecc.node.ADefaultInitializer;
import org.norralor.sablecc.node.AElem;
import org.norralor.sablecc.node.AEntryCfgId;
import org.norralor.sablecc.node.AExitCfgId;
import org.norralor.sablecc.node.AForwardCfgListVertex;
import org.norralor.sablecc.node.AGeneralElem;
import org.norralor.sablecc.node.AGeneralType;
import org.norralor.sablecc.node.AGrammar;
import org.norralor.sablecc.node.AHelperDef;
import org.norralor.sablecc.node.AHelpers;
import org.norralor.sablecc.node.AHexChar;
import org.norralor.sablecc.node.AIdBasic;
import org.norralor.sablecc.node.AIdCfgId;
import org.norralor.sablecc.node.AIgnTokens;
import org.norralor.sablecc.node.AInterfaceAstDecl;
import org.norralor.sablecc.node.AIntervalSet;
import org.norralor.sablecc.node.AKleeneFieldExp;
import org.norralor.sablecc.node.ALeafFieldSymbol;
import org.norralor.sablecc.node.AListCfgEdge;
import org.norralor.sablecc.node.AListTerm;
import org.norralor.sablecc.node.AMinusBinOp;
import org.norralor.sablecc.node.ANewListTerm;
import org.norralor.sablecc.node.ANewTerm;
import org.norralor.sablecc.node.ANodeTypeAstDecl;
import org.norralor.sablecc.node.ANodeTypeSpecifier;
import org.norralor.sablecc.node.ANoneCloneType;
import org.norralor.sablecc.node.ANoneUnOp;
import org.norralor.sablecc.node.ANullTerm;
import org.norralor.sablecc.node.AOperationSet;
import org.norralor.sablecc.node.AParentAFieldSymbol;
import org.norralor.sablecc.node.AParentFieldSymbol;
import org.norralor.sablecc.node.APlusBinOp;
import org.norralor.sablecc.node.APlusUnOp;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.AProdAstDecl;
import org.norralor.sablecc.node.AProdElem;
import org.norralor.sablecc.node.AProdName;
import org.norralor.sablecc.node.AProductionSpecifier;
import org.norralor.sablecc.node.AProductions;
import org.norralor.sablecc.node.AQMarkUnOp;
import org.norralor.sablecc.node.ARegExp;
import org.norralor.sablecc.node.ARegExpBasic;
import org.norralor.sablecc.node.ARootFieldSymbol;
import org.norralor.sablecc.node.ARoutingAstDecl;
import org.norralor.sablecc.node.ARoutingElem;
import org.norralor.sablecc.node.ARoutingInitializer;
import org.norralor.sablecc.node.ASetBasic;
import org.norralor.sablecc.node.AShallowCloneType;
import org.norralor.sablecc.node.ASimpleCfgEdge;
import org.norralor.sablecc.node.ASimpleListTerm;
import org.norralor.sablecc.node.ASimpleTerm;
import org.norralor.sablecc.node.AStarUnOp;
import org.norralor.sablecc.node.AStateList;
import org.norralor.sablecc.node.AStateListTail;
import org.norralor.sablecc.node.AStates;
import org.norralor.sablecc.node.AStringBasic;
import org.norralor.sablecc.node.AThisCfgId;
import org.norralor.sablecc.node.ATokenAstDecl;
import org.norralor.sablecc.node.ATokenDef;
import org.norralor.sablecc.node.ATokenSpecifier;
import org.norralor.sablecc.node.ATokenTypeAstDecl;
import org.norralor.sablecc.node.ATokenTypeSpecifier;
import org.norralor.sablecc.node.ATokens;
import org.norralor.sablecc.node.ATransition;
import org.norralor.sablecc.node.ATypeFieldSymbol;
import org.norralor.sablecc.node.AUnExp;
import org.norralor.sablecc.node.AUnionFieldExp;
import org.norralor.sablecc.node.AVariantFieldSymbol;
import org.norralor.sablecc.node.EOF;
import org.norralor.sablecc.node.Start;
import org.norralor.sablecc.node.TAbstract;
import org.norralor.sablecc.node.TArrow;
import org.norralor.sablecc.node.TBar;
import org.norralor.sablecc.node.TBlank;
import org.norralor.sablecc.node.TChar;
import org.norralor.sablecc.node.TCloneConstant;
import org.norralor.sablecc.node.TCloneDeep;
import org.norralor.sablecc.node.TCloneNone;
import org.norralor.sablecc.node.TCloneShallow;
import org.norralor.sablecc.node.TColon;
import org.norralor.sablecc.node.TComma;
import org.norralor.sablecc.node.TComment;
import org.norralor.sablecc.node.TControl;
import org.norralor.sablecc.node.TDDot;
import org.norralor.sablecc.node.TDecChar;
import org.norralor.sablecc.node.TDefaultPart;
import org.norralor.sablecc.node.TDefaultStart;
import org.norralor.sablecc.node.TDollar;
import org.norralor.sablecc.node.TDot;
import org.norralor.sablecc.node.TEntry;
import org.norralor.sablecc.node.TEqual;
import org.norralor.sablecc.node.TExit;
import org.norralor.sablecc.node.TFlow;
import org.norralor.sablecc.node.TGeneralEnd;
import org.norralor.sablecc.node.TGeneralStart;
import org.norralor.sablecc.node.TGeneralTypename;
import org.norralor.sablecc.node.TGraph;
import org.norralor.sablecc.node.TGt;
import org.norralor.sablecc.node.THat;
import org.norralor.sablecc.node.THelpers;
import org.norralor.sablecc.node.THexChar;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.TIgnored;
import org.norralor.sablecc.node.TInterfaceSpecifier;
import org.norralor.sablecc.node.TLBkt;
import org.norralor.sablecc.node.TLBrace;
import org.norralor.sablecc.node.TLPar;
import org.norralor.sablecc.node.TLt;
import org.norralor.sablecc.node.TLtColon;
import org.norralor.sablecc.node.TLtMinus;
import org.norralor.sablecc.node.TMinus;
import org.norralor.sablecc.node.TNew;
import org.norralor.sablecc.node.TNodeTypeSpecifier;
import org.norralor.sablecc.node.TNull;
import org.norralor.sablecc.node.TPackage;
import org.norralor.sablecc.node.TPkgId;
import org.norralor.sablecc.node.TPlus;
import org.norralor.sablecc.node.TProductionSpecifier;
import org.norralor.sablecc.node.TProductions;
import org.norralor.sablecc.node.TQMark;
import org.norralor.sablecc.node.TRBkt;
import org.norralor.sablecc.node.TRBrace;
import org.norralor.sablecc.node.TRPar;
import org.norralor.sablecc.node.TRoutingSpecifier;
import org.norralor.sablecc.node.TSemicolon;
import org.norralor.sablecc.node.TSlash;
import org.norralor.sablecc.node.TStar;
import org.norralor.sablecc.node.TStates;
import org.norralor.sablecc.node.TString;
import org.norralor.sablecc.node.TSyntax;
import org.norralor.sablecc.node.TThis;
import org.norralor.sablecc.node.TTokenSpecifier;
import org.norralor.sablecc.node.TTokenTypeSpecifier;
import org.norralor.sablecc.node.TTokens;
import org.norralor.sablecc.node.TTree;

/**
 * A visitor over the node types of org.norralor.sablecc.node, in which every case returns a value
 * of type A. A traversal can therefore hand its result back to the caller instead of storing it in
 * fields. The interface declares no default methods, so an implementing class has to define every
 * case. Adding a node type means adding a case here and to every implementation, or those classes
 * stop compiling. Where a visit has no result to give, A can be Void, with each case returning
 * null. Each case has its own name carrying its node type, so the cases never clash as overloads,
 * even where one node class extends another.
 */
public interface Answer<A> {

    /**
     * The only way a case passes its result to its caller is the value it returns. A caller that
     * begins a visit here gets the outcome of the whole visit from this method, unless the
     * implementation also stores results in its own fields.
     */
    A caseStart(Start node);

    /**
     * Cases from here down to caseABackwardCfgListVertex take classes whose names begin with A.
     * Each is declared on its own, so an implementation cannot cover several of them with one
     * method and has to repeat shared logic or delegate it itself.
     */
    A caseAGrammar(AGrammar node);

    A caseAHelpers(AHelpers node);

    A caseAHelperDef(AHelperDef node);

    A caseAStates(AStates node);

    A caseATokens(ATokens node);

    A caseATokenDef(ATokenDef node);

    A caseAStateList(AStateList node);

    A caseAStateListTail(AStateListTail node);

    A caseATransition(ATransition node);

    A caseAIgnTokens(AIgnTokens node);

    /**
     * When a case visits another node from inside its body, the inner result is lost unless the
     * outer case keeps the A it gets back and uses it.
     */
    A caseARegExp(ARegExp node);

    A caseAConcat(AConcat node);

    A caseAUnExp(AUnExp node);

    A caseACharBasic(ACharBasic node);

    A caseASetBasic(ASetBasic node);

    A caseAStringBasic(AStringBasic node);

    A caseAIdBasic(AIdBasic node);

    A caseARegExpBasic(ARegExpBasic node);

    /**
     * ACharChar, ADecChar and AHexChar are three parameter types with three cases. Code that must
     * treat them alike needs the same handling in each, because the interface offers no shared
     * fallback case.
     */
    A caseACharChar(ACharChar node);

    A caseADecChar(ADecChar node);

    A caseAHexChar(AHexChar node);

    A caseAOperationSet(AOperationSet node);

    A caseAIntervalSet(AIntervalSet node);

    /**
     * The four cases starting here each take a distinct class. Which one a node is follows from
     * the method that runs, with no need to test the node's class inside the case.
     */
    A caseANoneUnOp(ANoneUnOp node);

    A caseAStarUnOp(AStarUnOp node);

    A caseAQMarkUnOp(AQMarkUnOp node);

    A caseAPlusUnOp(APlusUnOp node);

    A caseAPlusBinOp(APlusBinOp node);

    A caseAMinusBinOp(AMinusBinOp node);

    A caseAProductions(AProductions node);

    A caseAProd(AProd node);

    A caseAAlt(AAlt node);

    A caseAAltTransform(AAltTransform node);

    A caseANewTerm(ANewTerm node);

    A caseAListTerm(AListTerm node);

    A caseASimpleTerm(ASimpleTerm node);

    A caseANullTerm(ANullTerm node);

    A caseANewListTerm(ANewListTerm node);

    A caseASimpleListTerm(ASimpleListTerm node);

    A caseAProdName(AProdName node);

    A caseAGeneralType(AGeneralType node);

    A caseADefaultInitializer(ADefaultInitializer node);

    A caseARoutingInitializer(ARoutingInitializer node);

    /**
     * The four clone-type cases are independent. Changing how one of them is handled leaves the
     * other three untouched.
     */
    A caseANoneCloneType(ANoneCloneType node);

    A caseAShallowCloneType(AShallowCloneType node);

    A caseADeepCloneType(ADeepCloneType node);

    A caseAConstantCloneType(AConstantCloneType node);

    A caseATokenSpecifier(ATokenSpecifier node);

    A caseAProductionSpecifier(AProductionSpecifier node);

    A caseATokenTypeSpecifier(ATokenTypeSpecifier node);

    A caseANodeTypeSpecifier(ANodeTypeSpecifier node);

    A caseAAst(AAst node);

    A caseAProdAstDecl(AProdAstDecl node);

    A caseAInterfaceAstDecl(AInterfaceAstDecl node);

    A caseATokenAstDecl(ATokenAstDecl node);

    A caseANodeTypeAstDecl(ANodeTypeAstDecl node);

    A caseATokenTypeAstDecl(ATokenTypeAstDecl node);

    A caseARoutingAstDecl(ARoutingAstDecl node);

    A caseAAstAlt(AAstAlt node);

    A caseAAltElem(AAltElem node);

    A caseAProdElem(AProdElem node);

    A caseAAstElem(AAstElem node);

    A caseAElem(AElem node);

    A caseAGeneralElem(AGeneralElem node);

    A caseARoutingElem(ARoutingElem node);

    A caseAUnionFieldExp(AUnionFieldExp node);

    A caseAConcatFieldExp(AConcatFieldExp node);

    A caseAKleeneFieldExp(AKleeneFieldExp node);

    A caseAAtomicFieldExp(AAtomicFieldExp node);

    A caseATypeFieldSymbol(ATypeFieldSymbol node);

    A caseAVariantFieldSymbol(AVariantFieldSymbol node);

    /**
     * AParentFieldSymbol and AParentAFieldSymbol are separate classes with separate cases. A
     * change to one case has no effect on nodes that reach the other.
     */
    A caseAParentFieldSymbol(AParentFieldSymbol node);

    A caseAParentAFieldSymbol(AParentAFieldSymbol node);

    A caseAAChildFieldSymbol(AAChildFieldSymbol node);

    A caseARootFieldSymbol(ARootFieldSymbol node);

    A caseALeafFieldSymbol(ALeafFieldSymbol node);

    /**
     * The cases down to caseABackwardCfgListVertex cover the classes starting with ACfg, AEntry,
     * AExit, AThis, AIdCfg, AForward and ABackward. Every method here is abstract, so an
     * implementation with no use for them still has to define them, for example by returning null.
     */
    A caseACfg(ACfg node);

    A caseACfgProd(ACfgProd node);

    A caseACfgAstAlt(ACfgAstAlt node);

    A caseACfgDesc(ACfgDesc node);

    A caseACfgNew(ACfgNew node);

    A caseASimpleCfgEdge(ASimpleCfgEdge node);

    A caseAListCfgEdge(AListCfgEdge node);

    A caseACfgVertex(ACfgVertex node);

    A caseACfgName(ACfgName node);

    A caseAEntryCfgId(AEntryCfgId node);

    A caseAExitCfgId(AExitCfgId node);

    A caseAThisCfgId(AThisCfgId node);

    A caseAIdCfgId(AIdCfgId node);

    A caseAForwardCfgListVertex(AForwardCfgListVertex node);

    A caseABackwardCfgListVertex(ABackwardCfgListVertex node);

    /**
     * From here on the parameter types begin with T, ending with EOF. Like the A cases, none has a
     * body, so a visit that treats all of them the same way still needs one method per type.
     */
    A caseTDefaultStart(TDefaultStart node);

    A caseTDefaultPart(TDefaultPart node);

    A caseTGeneralTypename(TGeneralTypename node);

    A caseTPkgId(TPkgId node);

    A caseTPackage(TPackage node);

    A caseTStates(TStates node);

    A caseTHelpers(THelpers node);

    A caseTTokens(TTokens node);

    A caseTIgnored(TIgnored node);

    A caseTProductions(TProductions node);

    A caseTAbstract(TAbstract node);

    A caseTSyntax(TSyntax node);

    A caseTTree(TTree node);

    A caseTNew(TNew node);

    A caseTNull(TNull node);

    A caseTControl(TControl node);

    A caseTFlow(TFlow node);

    A caseTGraph(TGraph node);

    A caseTEntry(TEntry node);

    A caseTExit(TExit node);

    A caseTThis(TThis node);

    A caseTTokenSpecifier(TTokenSpecifier node);

    A caseTProductionSpecifier(TProductionSpecifier node);

    A caseTNodeTypeSpecifier(TNodeTypeSpecifier node);

    A caseTTokenTypeSpecifier(TTokenTypeSpecifier node);

    A caseTCloneNone(TCloneNone node);

    A caseTCloneShallow(TCloneShallow node);

    A caseTCloneDeep(TCloneDeep node);

    A caseTCloneConstant(TCloneConstant node);

    A caseTInterfaceSpecifier(TInterfaceSpecifier node);

    A caseTRoutingSpecifier(TRoutingSpecifier node);

    A caseTDot(TDot node);

    A caseTDDot(TDDot node);

    A caseTSemicolon(TSemicolon node);

    A caseTEqual(TEqual node);

    A caseTLBkt(TLBkt node);

    A caseTRBkt(TRBkt node);

    A caseTLPar(TLPar node);

    A caseTRPar(TRPar node);

    A caseTLBrace(TLBrace node);

    A caseTRBrace(TRBrace node);

    A caseTPlus(TPlus node);

    A caseTMinus(TMinus node);

    A caseTQMark(TQMark node);

    A caseTStar(TStar node);

    A caseTBar(TBar node);

    A caseTComma(TComma node);

    A caseTSlash(TSlash node);

    A caseTArrow(TArrow node);

    A caseTColon(TColon node);

    A caseTGt(TGt node);

    A caseTLt(TLt node);

    A caseTDollar(TDollar node);

    /**
     * TLt, TLtMinus and TLtColon arrive at three distinct cases, so which of the three a node is
     * follows from the case that runs.
     */
    A caseTLtMinus(TLtMinus node);

    A caseTHat(THat node);

    A caseTLtColon(TLtColon node);

    A caseTGeneralStart(TGeneralStart node);

    A caseTGeneralEnd(TGeneralEnd node);

    A caseTId(TId node);

    A caseTChar(TChar node);

    A caseTDecChar(TDecChar node);

    A caseTHexChar(THexChar node);

    A caseTString(TString node);

    A caseTBlank(TBlank node);

    A caseTComment(TComment node);

    /**
     * A may be any reference type, and nothing here stops a case from returning null. Code that
     * combines the results of several cases, this one included, should therefore be ready for null
     * values.
     */
    A caseEOF(EOF node);

}
