/*
 * Declares a generic visitor-style contract over the nodes of the grammar tree, with one method
 * per concrete node class imported from the node package, each taking that node plus a
 * caller-supplied value of type Q. Every method returns void, so any result an implementation
 * works out has to be written into the Q argument or kept in the implementation's own fields. No
 * method here has a default body, so an implementing class must define every case, including token
 * and end-of-file cases it may not care about. Nothing in the interface forwards a call from one
 * case to another or visits children, so the order in which cases run is decided entirely by the
 * implementing code and whatever invokes it.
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
 * Q is chosen once per implementing class and is the same type for every case, so one
 * implementation carries a single argument type across the whole tree; to pass different data to
 * different kinds of node, Q must be a type able to hold all of it, or the implementation must
 * keep that data in its own state.
 */
public interface Question<Q> {
	
	/**
	 * Because no case calls another, an implementation that starts at Start and wants to descend
	 * into AGrammar and below must make those calls itself, passing info along unchanged or
	 * substituting a new value for the subtree.
	 */
	public void caseStart(Start node, Q info);
	public void caseAGrammar(AGrammar node, Q info);
	/**
	 * Each case carries the node class in its method name instead of being an overload of one
	 * shared name. The method that runs is therefore fixed by the name the caller uses, not by
	 * overload resolution on a declared supertype. Adding a node class means adding a method here
	 * and a body in every implementer.
	 */
	public void caseAHelpers(AHelpers node, Q info);	
	public void caseAHelperDef(AHelperDef node, Q info);
	public void caseAStates(AStates node, Q info);
	public void caseATokens(ATokens node, Q info);
	public void caseATokenDef(ATokenDef node, Q info);
	public void caseAStateList(AStateList node, Q info);	
	public void caseAStateListTail(AStateListTail node, Q info);
	public void caseATransition(ATransition node, Q info);
	public void caseAIgnTokens(AIgnTokens node, Q info);
	/**
	 * The regular-expression cases are split by construct (expression, concatenation, unary
	 * expression, then each kind of basic, character, set and operator). An implementation that
	 * evaluates a whole expression must recurse through these methods itself, threading info
	 * through each call.
	 */
	public void caseARegExp(ARegExp node, Q info);
	public void caseAConcat(AConcat node, Q info);
	public void caseAUnExp(AUnExp node, Q info);
	public void caseACharBasic(ACharBasic node, Q info);
	public void caseASetBasic(ASetBasic node, Q info);
	public void caseAStringBasic(AStringBasic node, Q info);
	public void caseAIdBasic(AIdBasic node, Q info);
	public void caseARegExpBasic(ARegExpBasic node, Q info);
	public void caseACharChar(ACharChar node, Q info);
	public void caseADecChar(ADecChar node, Q info);
	public void caseAHexChar(AHexChar node, Q info);
	public void caseAOperationSet(AOperationSet node, Q info);
	public void caseAIntervalSet(AIntervalSet node, Q info);
	/**
	 * Each unary and binary operator form has its own case. An implementation tells star from plus
	 * or question mark by which method runs, with no instanceof test on a common parent type.
	 */
	public void caseANoneUnOp(ANoneUnOp node, Q info);
	public void caseAStarUnOp(AStarUnOp node, Q info);
	public void caseAQMarkUnOp(AQMarkUnOp node, Q info);
	public void caseAPlusUnOp(APlusUnOp node, Q info);
	public void caseAPlusBinOp(APlusBinOp node, Q info);
	public void caseAMinusBinOp(AMinusBinOp node, Q info);
	/**
	 * The production cases run from the section node down to alternatives, transforms, terms,
	 * names, types, initializers, clone types and specifiers. As with every group, handling a term
	 * means implementing each term kind separately.
	 */
	public void caseAProductions(AProductions node, Q info);
	public void caseAProd(AProd node, Q info);
    public void caseAAlt(AAlt node, Q info);
    public void caseAAltTransform(AAltTransform node, Q info);
    /**
     * The five term cases (new, list, simple, null, new-list) and the simple-list case are
     * distinct methods. Code that must treat them alike has to route each body to a shared helper,
     * because the interface offers no common term case.
     */
    public void caseANewTerm(ANewTerm node, Q info);
	public void caseAListTerm(AListTerm node, Q info);
	public void caseASimpleTerm(ASimpleTerm node, Q info);
	public void caseANullTerm(ANullTerm node, Q info);
	public void caseANewListTerm(ANewListTerm node, Q info);
	public void caseASimpleListTerm(ASimpleListTerm node, Q info);
	public void caseAProdName(AProdName node, Q info);
	public void caseAGeneralType(AGeneralType node, Q info);
	public void caseADefaultInitializer(ADefaultInitializer node, Q info);
	public void caseARoutingInitializer(ARoutingInitializer node, Q info);
	/**
	 * The clone-type cases are separate methods with no shared fallback, so a new clone kind needs
	 * both a new node class and a new method, not a new branch inside an existing one.
	 */
	public void caseANoneCloneType(ANoneCloneType node, Q info);
	public void caseAShallowCloneType(AShallowCloneType node, Q info);
	public void caseADeepCloneType(ADeepCloneType node, Q info);
	public void caseAConstantCloneType(AConstantCloneType node, Q info);
	public void caseATokenSpecifier(ATokenSpecifier node, Q info);
	public void caseAProductionSpecifier(AProductionSpecifier node, Q info);
	public void caseATokenTypeSpecifier(ATokenTypeSpecifier node, Q info);
	public void caseANodeTypeSpecifier(ANodeTypeSpecifier node, Q info);
	/**
	 * The AST cases cover the section node, each kind of declaration, alternatives, every element
	 * variant and the field-expression and field-symbol forms. Declarations and elements each get
	 * one method per variant, so an implementation that only cares about some variants must still
	 * supply empty bodies for the rest.
	 */
	public void caseAAst(AAst node, Q info);
	public void caseAProdAstDecl(AProdAstDecl node, Q info);
	public void caseAInterfaceAstDecl(AInterfaceAstDecl node, Q info);
	public void caseATokenAstDecl(ATokenAstDecl node, Q info);
	public void caseANodeTypeAstDecl(ANodeTypeAstDecl node, Q info);
	public void caseATokenTypeAstDecl(ATokenTypeAstDecl node, Q info);
	public void caseARoutingAstDecl(ARoutingAstDecl node, Q info);
	public void caseAAstAlt(AAstAlt node, Q info);
	public void caseAAltElem(AAltElem node, Q info);
	public void caseAProdElem(AProdElem node, Q info);
	public void caseAAstElem(AAstElem node, Q info);
	public void caseAElem(AElem node, Q info);
	public void caseAGeneralElem(AGeneralElem node, Q info);
	public void caseARoutingElem(ARoutingElem node, Q info);
	/**
	 * Union, concatenation, Kleene and atomic field expressions each have their own case.
	 * Evaluating a nested field expression means calling these cases recursively, and any
	 * accumulated result has to travel in info or in implementation state, since every case
	 * returns void.
	 */
	public void caseAUnionFieldExp(AUnionFieldExp node, Q info);
	public void caseAConcatFieldExp(AConcatFieldExp node, Q info);
	public void caseAKleeneFieldExp(AKleeneFieldExp node, Q info);
	public void caseAAtomicFieldExp(AAtomicFieldExp node, Q info);
	/**
	 * The field-symbol cases are one method per symbol kind, so code resolving a symbol picks its
	 * behaviour by which of these seven methods is invoked.
	 */
	public void caseATypeFieldSymbol(ATypeFieldSymbol node, Q info);
	public void caseAVariantFieldSymbol(AVariantFieldSymbol node, Q info);
	public void caseAParentFieldSymbol(AParentFieldSymbol node, Q info);
	public void caseAParentAFieldSymbol(AParentAFieldSymbol node, Q info);
	public void caseAAChildFieldSymbol(AAChildFieldSymbol node, Q info);
	public void caseARootFieldSymbol(ARootFieldSymbol node, Q info);
	public void caseALeafFieldSymbol(ALeafFieldSymbol node, Q info);
	/**
	 * The cases from ACfg to ABackwardCfgListVertex cover the control-flow graph declarations,
	 * down to edges, vertices, names, identifiers and list vertices. Forward and backward list
	 * vertices are distinct methods, so direction is known from the method called rather than from
	 * a field.
	 */
	public void caseACfg(ACfg node, Q info);
	public void caseACfgProd(ACfgProd node, Q info);
	public void caseACfgAstAlt(ACfgAstAlt node, Q info);
	public void caseACfgDesc(ACfgDesc node, Q info);
	public void caseACfgNew(ACfgNew node, Q info);
	public void caseASimpleCfgEdge(ASimpleCfgEdge node, Q info);
	public void caseAListCfgEdge(AListCfgEdge node, Q info);
	public void caseACfgVertex(ACfgVertex node, Q info);
	public void caseACfgName(ACfgName node, Q info);
	/**
	 * The entry, exit, this and plain-identifier forms each get a case. An implementation that
	 * maps identifiers to vertices handles each form in its own method.
	 */
	public void caseAEntryCfgId(AEntryCfgId node, Q info);
	public void caseAExitCfgId(AExitCfgId node, Q info);
	public void caseAThisCfgId(AThisCfgId node, Q info);
	public void caseAIdCfgId(AIdCfgId node, Q info);
	public void caseAForwardCfgListVertex(AForwardCfgListVertex node, Q info);
	public void caseABackwardCfgListVertex(ABackwardCfgListVertex node, Q info);
	/**
	 * From here on each case receives a single token object rather than a composite node.
	 * Implementations that only need structure can leave these bodies empty, but must still
	 * declare them to satisfy the interface.
	 */
	public void caseTDefaultStart(TDefaultStart node, Q info);
	public void caseTDefaultPart(TDefaultPart node, Q info);
	public void caseTGeneralTypename(TGeneralTypename node, Q info);
	public void caseTPkgId(TPkgId node, Q info);
	public void caseTPackage(TPackage node, Q info);
	public void caseTStates(TStates node, Q info);
	public void caseTHelpers(THelpers node, Q info);
	public void caseTTokens(TTokens node, Q info);
	public void caseTIgnored(TIgnored node, Q info);
	public void caseTProductions(TProductions node, Q info);
	public void caseTAbstract(TAbstract node, Q info);
	public void caseTSyntax(TSyntax node, Q info);
	public void caseTTree(TTree node, Q info);
	public void caseTNew(TNew node, Q info);
	public void caseTNull(TNull node, Q info);
	public void caseTControl(TControl node, Q info);
	public void caseTFlow(TFlow node, Q info);
	public void caseTGraph(TGraph node, Q info);
	public void caseTEntry(TEntry node, Q info);
	public void caseTExit(TExit node, Q info);
	public void caseTThis(TThis node, Q info);
	public void caseTTokenSpecifier(TTokenSpecifier node, Q info);
	public void caseTProductionSpecifier(TProductionSpecifier node, Q info);
	public void caseTNodeTypeSpecifier(TNodeTypeSpecifier node, Q info);
	public void caseTTokenTypeSpecifier(TTokenTypeSpecifier node, Q info);
	public void caseTCloneNone(TCloneNone node, Q info);
	public void caseTCloneShallow(TCloneShallow node, Q info);
	public void caseTCloneDeep(TCloneDeep node, Q info);
	public void caseTCloneConstant(TCloneConstant node, Q info);
	public void caseTInterfaceSpecifier(TInterfaceSpecifier node, Q info);
	public void caseTRoutingSpecifier(TRoutingSpecifier node, Q info);
	/**
	 * Punctuation and operator tokens also have individual cases. An implementation that rebuilds
	 * text or tracks positions can react to each symbol, while one that ignores them just writes
	 * empty methods.
	 */
	public void caseTDot(TDot node, Q info);
	public void caseTDDot(TDDot node, Q info);
	public void caseTSemicolon(TSemicolon node, Q info);
	public void caseTEqual(TEqual node, Q info);
	public void caseTLBkt(TLBkt node, Q info);
	public void caseTRBkt(TRBkt node, Q info);
	public void caseTLPar(TLPar node, Q info);
	public void caseTRPar(TRPar node, Q info);
	public void caseTLBrace(TLBrace node, Q info);
	public void caseTRBrace(TRBrace node, Q info);
	public void caseTPlus(TPlus node, Q info);
	public void caseTMinus(TMinus node, Q info);
	public void caseTQMark(TQMark node, Q info);
	public void caseTStar(TStar node, Q info);
	public void caseTBar(TBar node, Q info);
	public void caseTComma(TComma node, Q info);
	public void caseTSlash(TSlash node, Q info);
	public void caseTArrow(TArrow node, Q info);
	public void caseTColon(TColon node, Q info);
	public void caseTGt(TGt node, Q info);
	public void caseTLt(TLt node, Q info);
	public void caseTDollar(TDollar node, Q info);
	public void caseTLtMinus(TLtMinus node, Q info);
	public void caseTHat(THat node, Q info);
	public void caseTLtColon(TLtColon node, Q info);
	public void caseTGeneralStart(TGeneralStart node, Q info);
	public void caseTGeneralEnd(TGeneralEnd node, Q info);
	/**
	 * Identifier, character, decimal, hex and string tokens carry the literal values of the
	 * grammar. An implementation collecting names or character values would read them in these
	 * cases.
	 */
	public void caseTId(TId node, Q info);
	public void caseTChar(TChar node, Q info);
	public void caseTDecChar(TDecChar node, Q info);
	public void caseTHexChar(THexChar node, Q info);
	public void caseTString(TString node, Q info);
	/**
	 * Blank and comment tokens have cases too. Whether they are ever reached depends on whether
	 * the code driving the implementation passes them in, which this interface does not decide.
	 */
	public void caseTBlank(TBlank node, Q info);
	public void caseTComment(TComment node, Q info);
	/**
	 * This is the last case declared. An implementation can use it to finish work on its Q value,
	 * but only if the code driving the traversal actually calls it.
	 */
	public void caseEOF(EOF node, Q info);

}
