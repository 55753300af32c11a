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
import org.norralor.sablecc.node.Node;
import org.norralor.sablecc.node.PAlt;
import org.norralor.sablecc.node.PAltElem;
import org.norralor.sablecc.node.PAltTransform;
import org.norralor.sablecc.node.PAst;
import org.norralor.sablecc.node.PAstAlt;
import org.norralor.sablecc.node.PAstDecl;
import org.norralor.sablecc.node.PAstElem;
import org.norralor.sablecc.node.PBasic;
import org.norralor.sablecc.node.PBinOp;
import org.norralor.sablecc.node.PCfg;
import org.norralor.sablecc.node.PCfgAstAlt;
import org.norralor.sablecc.node.PCfgDesc;
import org.norralor.sablecc.node.PCfgEdge;
import org.norralor.sablecc.node.PCfgId;
import org.norralor.sablecc.node.PCfgListVertex;
import org.norralor.sablecc.node.PCfgName;
import org.norralor.sablecc.node.PCfgNew;
import org.norralor.sablecc.node.PCfgProd;
import org.norralor.sablecc.node.PCfgVertex;
import org.norralor.sablecc.node.PChar;
import org.norralor.sablecc.node.PCloneType;
import org.norralor.sablecc.node.PConcat;
import org.norralor.sablecc.node.PElem;
import org.norralor.sablecc.node.PFieldExp;
import org.norralor.sablecc.node.PFieldSymbol;
import org.norralor.sablecc.node.PGeneralType;
import org.norralor.sablecc.node.PGrammar;
import org.norralor.sablecc.node.PHelperDef;
import org.norralor.sablecc.node.PHelpers;
import org.norralor.sablecc.node.PIgnTokens;
import org.norralor.sablecc.node.PInitializer;
import org.norralor.sablecc.node.PListTerm;
import org.norralor.sablecc.node.PProd;
import org.norralor.sablecc.node.PProdElem;
import org.norralor.sablecc.node.PProdName;
import org.norralor.sablecc.node.PProductions;
import org.norralor.sablecc.node.PRegExp;
import org.norralor.sablecc.node.PSet;
import org.norralor.sablecc.node.PSpecifier;
import org.norralor.sablecc.node.PStateList;
import org.norralor.sablecc.node.PStateListTail;
import org.norralor.sablecc.node.PStates;
import org.norralor.sablecc.node.PTerm;
import org.norralor.sablecc.node.PTokenDef;
import org.norralor.sablecc.node.PTokens;
import org.norralor.sablecc.node.PTransition;
import org.norralor.sablecc.node.PUnExp;
import org.norralor.sablecc.node.PUnOp;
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
import org.norralor.sablecc.node.Token;

/**
 * Base for visitors that take an extra argument of type Q with each node and return nothing. Every
 * case method forwards to a default method, and every chain ends in defaultNode, which does
 * nothing. An instance with no overrides therefore accepts every node and leaves both the node and
 * the question untouched. Alternatives forward to the default of their abstract node type; for
 * example, caseAStarUnOp goes to defaultPUnOp. Tokens forward to defaultToken. No method here
 * visits children, so a subclass that needs to walk the tree must do that itself. Since nothing is
 * returned, results have to travel through the question or through subclass state.
 */
public class QuestionAdapter<Q> implements Question<Q>
{
    /**
     * This is the end of every forwarding chain in this class, and it does nothing. Overriding it
     * catches every node that no more specific override intercepts. An override must not call
     * defaultToken, a defaultP method or a case method that has not itself been overridden,
     * because those call back here and would recurse without end. Neither argument is read here,
     * so a null node or question passes through without error.
     */
    public void defaultNode(Node node, Q question)
    {
    }
    
    /**
     * Every token case, including caseEOF, lands here before reaching defaultNode with the token
     * unchanged. Override this method to treat all tokens alike while productions still fall
     * through to defaultNode. Start is not routed through here, so it never reaches this method.
     */
    public void defaultToken(Token token, Q question)
    {
        defaultNode(token, question);
    }

    /**
     * Start skips every intermediate default and goes straight to defaultNode. Overrides of
     * defaultToken or of any defaultP method therefore never see the root. To handle it, override
     * this method or defaultNode.
     */
    public void caseStart(Start node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Forwards to defaultPGrammar. A subclass can override that method instead to cover every node
     * typed as PGrammar.
     */
    public void caseAGrammar(AGrammar node, Q question)
    {
        defaultPGrammar(node, question);
    }

    public void caseAHelpers(AHelpers node, Q question)
    {
        defaultPHelpers(node, question);
    }

    public void caseAHelperDef(AHelperDef node, Q question)
    {
        defaultPHelperDef(node, question);
    }

    public void caseAStates(AStates node, Q question)
    {
        defaultPStates(node, question);
    }

    public void caseATokens(ATokens node, Q question)
    {
        defaultPTokens(node, question);
    }

    public void caseATokenDef(ATokenDef node, Q question)
    {
        defaultPTokenDef(node, question);
    }

    public void caseAStateList(AStateList node, Q question)
    {
        defaultPStateList(node, question);
    }

    public void caseAStateListTail(AStateListTail node, Q question)
    {
        defaultPStateListTail(node, question);
    }

    public void caseATransition(ATransition node, Q question)
    {
        defaultPTransition(node, question);
    }

    public void caseAIgnTokens(AIgnTokens node, Q question)
    {
        defaultPIgnTokens(node, question);
    }

    public void caseARegExp(ARegExp node, Q question)
    {
        defaultPRegExp(node, question);
    }

    public void caseAConcat(AConcat node, Q question)
    {
        defaultPConcat(node, question);
    }

    public void caseAUnExp(AUnExp node, Q question)
    {
        defaultPUnExp(node, question);
    }

    /**
     * The five PBasic forms (char, set, string, id and regexp) all forward to defaultPBasic.
     * Override defaultPBasic to handle them alike, or override a single case to treat one form on
     * its own. An override that calls super keeps the fallback through defaultPBasic and then
     * defaultNode; one that does not call super cuts both off for that node.
     */
    public void caseACharBasic(ACharBasic node, Q question)
    {
        defaultPBasic(node, question);
    }

    public void caseASetBasic(ASetBasic node, Q question)
    {
        defaultPBasic(node, question);
    }

    public void caseAStringBasic(AStringBasic node, Q question)
    {
        defaultPBasic(node, question);
    }

    public void caseAIdBasic(AIdBasic node, Q question)
    {
        defaultPBasic(node, question);
    }

    public void caseARegExpBasic(ARegExpBasic node, Q question)
    {
        defaultPBasic(node, question);
    }

    /**
     * ACharChar, ADecChar and AHexChar all forward to defaultPChar.
     */
    public void caseACharChar(ACharChar node, Q question)
    {
        defaultPChar(node, question);
    }

    public void caseADecChar(ADecChar node, Q question)
    {
        defaultPChar(node, question);
    }

    public void caseAHexChar(AHexChar node, Q question)
    {
        defaultPChar(node, question);
    }

    /**
     * AOperationSet and AIntervalSet share defaultPSet.
     */
    public void caseAOperationSet(AOperationSet node, Q question)
    {
        defaultPSet(node, question);
    }

    public void caseAIntervalSet(AIntervalSet node, Q question)
    {
        defaultPSet(node, question);
    }

    /**
     * The four PUnOp forms, ANoneUnOp among them, share defaultPUnOp. An override of defaultPUnOp
     * therefore sees ANoneUnOp too, unless this case is overridden separately.
     */
    public void caseANoneUnOp(ANoneUnOp node, Q question)
    {
        defaultPUnOp(node, question);
    }

    public void caseAStarUnOp(AStarUnOp node, Q question)
    {
        defaultPUnOp(node, question);
    }

    public void caseAQMarkUnOp(AQMarkUnOp node, Q question)
    {
        defaultPUnOp(node, question);
    }

    public void caseAPlusUnOp(APlusUnOp node, Q question)
    {
        defaultPUnOp(node, question);
    }

    /**
     * APlusBinOp and AMinusBinOp share defaultPBinOp. The plus and minus tokens go to defaultToken
     * instead, so they do not pass through here.
     */
    public void caseAPlusBinOp(APlusBinOp node, Q question)
    {
        defaultPBinOp(node, question);
    }

    public void caseAMinusBinOp(AMinusBinOp node, Q question)
    {
        defaultPBinOp(node, question);
    }

    public void caseAProductions(AProductions node, Q question)
    {
        defaultPProductions(node, question);
    }

    public void caseAProd(AProd node, Q question)
    {
        defaultPProd(node, question);
    }

    public void caseAAlt(AAlt node, Q question)
    {
        defaultPAlt(node, question);
    }

    public void caseAAltTransform(AAltTransform node, Q question)
    {
        defaultPAltTransform(node, question);
    }

    /**
     * ANewTerm, AListTerm, ASimpleTerm and ANullTerm share defaultPTerm. ANewListTerm and
     * ASimpleListTerm go to defaultPListTerm instead, so overriding one of these defaults does not
     * cover the other group.
     */
    public void caseANewTerm(ANewTerm node, Q question)
    {
        defaultPTerm(node, question);
    }

    public void caseAListTerm(AListTerm node, Q question)
    {
        defaultPTerm(node, question);
    }

    public void caseASimpleTerm(ASimpleTerm node, Q question)
    {
        defaultPTerm(node, question);
    }

    public void caseANullTerm(ANullTerm node, Q question)
    {
        defaultPTerm(node, question);
    }

    public void caseANewListTerm(ANewListTerm node, Q question)
    {
        defaultPListTerm(node, question);
    }

    public void caseASimpleListTerm(ASimpleListTerm node, Q question)
    {
        defaultPListTerm(node, question);
    }

    public void caseAProdName(AProdName node, Q question)
    {
        defaultPProdName(node, question);
    }

    public void caseAGeneralType(AGeneralType node, Q question)
    {
        defaultPGeneralType(node, question);
    }

    /**
     * ADefaultInitializer and ARoutingInitializer share defaultPInitializer.
     */
    public void caseADefaultInitializer(ADefaultInitializer node, Q question)
    {
        defaultPInitializer(node, question);
    }

    public void caseARoutingInitializer(ARoutingInitializer node, Q question)
    {
        defaultPInitializer(node, question);
    }

    /**
     * The four PCloneType forms share defaultPCloneType. The matching TClone tokens go to
     * defaultToken, not here.
     */
    public void caseANoneCloneType(ANoneCloneType node, Q question)
    {
        defaultPCloneType(node, question);
    }

    public void caseAShallowCloneType(AShallowCloneType node, Q question)
    {
        defaultPCloneType(node, question);
    }

    public void caseADeepCloneType(ADeepCloneType node, Q question)
    {
        defaultPCloneType(node, question);
    }

    public void caseAConstantCloneType(AConstantCloneType node, Q question)
    {
        defaultPCloneType(node, question);
    }

    /**
     * The four PSpecifier forms share defaultPSpecifier. The tokens with similar names, such as
     * TTokenSpecifier, go to defaultToken and never reach defaultPSpecifier.
     */
    public void caseATokenSpecifier(ATokenSpecifier node, Q question)
    {
        defaultPSpecifier(node, question);
    }

    public void caseAProductionSpecifier(AProductionSpecifier node, Q question)
    {
        defaultPSpecifier(node, question);
    }

    public void caseATokenTypeSpecifier(ATokenTypeSpecifier node, Q question)
    {
        defaultPSpecifier(node, question);
    }

    public void caseANodeTypeSpecifier(ANodeTypeSpecifier node, Q question)
    {
        defaultPSpecifier(node, question);
    }

    /**
     * AAst forwards to defaultPAst. The declarations go to the separate defaultPAstDecl, so an
     * override of defaultPAst does not see them.
     */
    public void caseAAst(AAst node, Q question)
    {
        defaultPAst(node, question);
    }

    /**
     * All six PAstDecl forms share defaultPAstDecl.
     */
    public void caseAProdAstDecl(AProdAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseAInterfaceAstDecl(AInterfaceAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseATokenAstDecl(ATokenAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseANodeTypeAstDecl(ANodeTypeAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseATokenTypeAstDecl(ATokenTypeAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseARoutingAstDecl(ARoutingAstDecl node, Q question)
    {
        defaultPAstDecl(node, question);
    }

    public void caseAAstAlt(AAstAlt node, Q question)
    {
        defaultPAstAlt(node, question);
    }

    /**
     * AAltElem, AProdElem and AAstElem each have their own default. AElem, AGeneralElem and
     * ARoutingElem share defaultPElem. Overriding defaultPElem does not cover the first three.
     */
    public void caseAAltElem(AAltElem node, Q question)
    {
        defaultPAltElem(node, question);
    }

    public void caseAProdElem(AProdElem node, Q question)
    {
        defaultPProdElem(node, question);
    }

    public void caseAAstElem(AAstElem node, Q question)
    {
        defaultPAstElem(node, question);
    }

    public void caseAElem(AElem node, Q question)
    {
        defaultPElem(node, question);
    }

    public void caseAGeneralElem(AGeneralElem node, Q question)
    {
        defaultPElem(node, question);
    }

    public void caseARoutingElem(ARoutingElem node, Q question)
    {
        defaultPElem(node, question);
    }

    /**
     * The four PFieldExp forms share defaultPFieldExp.
     */
    public void caseAUnionFieldExp(AUnionFieldExp node, Q question)
    {
        defaultPFieldExp(node, question);
    }

    public void caseAConcatFieldExp(AConcatFieldExp node, Q question)
    {
        defaultPFieldExp(node, question);
    }

    public void caseAKleeneFieldExp(AKleeneFieldExp node, Q question)
    {
        defaultPFieldExp(node, question);
    }

    public void caseAAtomicFieldExp(AAtomicFieldExp node, Q question)
    {
        defaultPFieldExp(node, question);
    }

    /**
     * All seven PFieldSymbol forms share defaultPFieldSymbol.
     */
    public void caseATypeFieldSymbol(ATypeFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseAVariantFieldSymbol(AVariantFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseAParentFieldSymbol(AParentFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseAParentAFieldSymbol(AParentAFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseAAChildFieldSymbol(AAChildFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseARootFieldSymbol(ARootFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    public void caseALeafFieldSymbol(ALeafFieldSymbol node, Q question)
    {
        defaultPFieldSymbol(node, question);
    }

    /**
     * Each of ACfg, ACfgProd, ACfgAstAlt, ACfgDesc, ACfgNew, ACfgVertex and ACfgName has a default
     * of its own, so overriding one of them leaves the others falling through to defaultNode.
     */
    public void caseACfg(ACfg node, Q question)
    {
        defaultPCfg(node, question);
    }

    public void caseACfgProd(ACfgProd node, Q question)
    {
        defaultPCfgProd(node, question);
    }

    public void caseACfgAstAlt(ACfgAstAlt node, Q question)
    {
        defaultPCfgAstAlt(node, question);
    }

    public void caseACfgDesc(ACfgDesc node, Q question)
    {
        defaultPCfgDesc(node, question);
    }

    public void caseACfgNew(ACfgNew node, Q question)
    {
        defaultPCfgNew(node, question);
    }

    /**
     * ASimpleCfgEdge and AListCfgEdge share defaultPCfgEdge.
     */
    public void caseASimpleCfgEdge(ASimpleCfgEdge node, Q question)
    {
        defaultPCfgEdge(node, question);
    }

    public void caseAListCfgEdge(AListCfgEdge node, Q question)
    {
        defaultPCfgEdge(node, question);
    }

    public void caseACfgVertex(ACfgVertex node, Q question)
    {
        defaultPCfgVertex(node, question);
    }

    public void caseACfgName(ACfgName node, Q question)
    {
        defaultPCfgName(node, question);
    }

    /**
     * AEntryCfgId, AExitCfgId, AThisCfgId and AIdCfgId share defaultPCfgId. TEntry, TExit and
     * TThis are tokens and go to defaultToken instead.
     */
    public void caseAEntryCfgId(AEntryCfgId node, Q question)
    {
        defaultPCfgId(node, question);
    }

    public void caseAExitCfgId(AExitCfgId node, Q question)
    {
        defaultPCfgId(node, question);
    }

    public void caseAThisCfgId(AThisCfgId node, Q question)
    {
        defaultPCfgId(node, question);
    }

    public void caseAIdCfgId(AIdCfgId node, Q question)
    {
        defaultPCfgId(node, question);
    }

    /**
     * AForwardCfgListVertex and ABackwardCfgListVertex share defaultPCfgListVertex. ACfgVertex
     * goes to defaultPCfgVertex instead.
     */
    public void caseAForwardCfgListVertex(AForwardCfgListVertex node, Q question)
    {
        defaultPCfgListVertex(node, question);
    }

    public void caseABackwardCfgListVertex(ABackwardCfgListVertex node, Q question)
    {
        defaultPCfgListVertex(node, question);
    }

    /**
     * From here through caseTComment, and in caseEOF, every token case forwards to defaultToken.
     * No token type has a defaultP level of its own.
     */
    public void caseTDefaultStart(TDefaultStart node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTDefaultPart(TDefaultPart node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTGeneralTypename(TGeneralTypename node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTPkgId(TPkgId node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTPackage(TPackage node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTStates(TStates node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTHelpers(THelpers node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTTokens(TTokens node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTIgnored(TIgnored node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTProductions(TProductions node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTAbstract(TAbstract node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTSyntax(TSyntax node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTTree(TTree node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTNew(TNew node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTNull(TNull node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTControl(TControl node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTFlow(TFlow node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTGraph(TGraph node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTEntry(TEntry node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTExit(TExit node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTThis(TThis node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTTokenSpecifier(TTokenSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTProductionSpecifier(TProductionSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTNodeTypeSpecifier(TNodeTypeSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTTokenTypeSpecifier(TTokenTypeSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTCloneNone(TCloneNone node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTCloneShallow(TCloneShallow node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTCloneDeep(TCloneDeep node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTCloneConstant(TCloneConstant node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTInterfaceSpecifier(TInterfaceSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTRoutingSpecifier(TRoutingSpecifier node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTDot(TDot node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTDDot(TDDot node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTSemicolon(TSemicolon node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTEqual(TEqual node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLBkt(TLBkt node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTRBkt(TRBkt node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLPar(TLPar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTRPar(TRPar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLBrace(TLBrace node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTRBrace(TRBrace node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTPlus(TPlus node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTMinus(TMinus node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTQMark(TQMark node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTStar(TStar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTBar(TBar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTComma(TComma node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTSlash(TSlash node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTArrow(TArrow node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTColon(TColon node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTGt(TGt node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLt(TLt node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTDollar(TDollar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLtMinus(TLtMinus node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTHat(THat node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTLtColon(TLtColon node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTGeneralStart(TGeneralStart node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTGeneralEnd(TGeneralEnd node, Q question)
    {
        defaultToken(node, question);
    }

    /**
     * TId goes to defaultToken like the rest. A subclass that handles identifiers only inside
     * AIdBasic or AIdCfgId must override those cases, because the enclosing node and the TId are
     * dispatched separately.
     */
    public void caseTId(TId node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTChar(TChar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTDecChar(TDecChar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTHexChar(THexChar node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTString(TString node, Q question)
    {
        defaultToken(node, question);
    }

    /**
     * Blank and comment tokens get cases like any other token. Whether they are ever passed in
     * depends on the caller, not on this class.
     */
    public void caseTBlank(TBlank node, Q question)
    {
        defaultToken(node, question);
    }

    public void caseTComment(TComment node, Q question)
    {
        defaultToken(node, question);
    }

    /**
     * Default case for nodes of type {@code PGrammar}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPGrammar(PGrammar node, Q question)
    {
        // Within this class only caseAGrammar forwards here.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PHelpers}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPHelpers(PHelpers node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PHelperDef}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPHelperDef(PHelperDef node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PStates}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPStates(PStates node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PTokens}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPTokens(PTokens node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PTokenDef}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPTokenDef(PTokenDef node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PStateList}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPStateList(PStateList node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PStateListTail}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPStateListTail(PStateListTail node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PTransition}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPTransition(PTransition node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PIgnTokens}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPIgnTokens(PIgnTokens node, Q question)
    {
        // Within this class only caseAIgnTokens forwards here.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PRegExp}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPRegExp(PRegExp node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PConcat}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPConcat(PConcat node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PUnExp}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPUnExp(PUnExp node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PBasic}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPBasic(PBasic node, Q question)
    {
        // Reached from caseACharBasic, caseASetBasic, caseAStringBasic, caseAIdBasic and
        // caseARegExpBasic.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PChar}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPChar(PChar node, Q question)
    {
        // Reached from caseACharChar, caseADecChar and caseAHexChar.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PSet}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPSet(PSet node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PUnOp}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPUnOp(PUnOp node, Q question)
    {
        // Reached from all four PUnOp cases, including caseANoneUnOp.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PBinOp}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPBinOp(PBinOp node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PProductions}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPProductions(PProductions node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PProd}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPProd(PProd node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAlt}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAlt(PAlt node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAltTransform}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAltTransform(PAltTransform node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PTerm}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPTerm(PTerm node, Q question)
    {
        // Reached from the four PTerm cases. The two list term cases use defaultPListTerm.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PListTerm}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPListTerm(PListTerm node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PProdName}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPProdName(PProdName node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PGeneralType}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPGeneralType(PGeneralType node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PInitializer}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPInitializer(PInitializer node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCloneType}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCloneType(PCloneType node, Q question)
    {
        // Reached from all four clone type cases.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PSpecifier}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPSpecifier(PSpecifier node, Q question)
    {
        // Reached from the four specifier cases only, not from the specifier tokens.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAst}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAst(PAst node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAstDecl}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAstDecl(PAstDecl node, Q question)
    {
        // Reached from all six declaration cases.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAstAlt}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAstAlt(PAstAlt node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAltElem}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAltElem(PAltElem node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PProdElem}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPProdElem(PProdElem node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PAstElem}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPAstElem(PAstElem node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PElem}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPElem(PElem node, Q question)
    {
        // Reached from caseAElem, caseAGeneralElem and caseARoutingElem only.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PFieldExp}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPFieldExp(PFieldExp node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PFieldSymbol}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPFieldSymbol(PFieldSymbol node, Q question)
    {
        // Reached from all seven field symbol cases.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfg}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfg(PCfg node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgProd}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgProd(PCfgProd node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgAstAlt}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgAstAlt(PCfgAstAlt node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgDesc}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgDesc(PCfgDesc node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgNew}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgNew(PCfgNew node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgEdge}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgEdge(PCfgEdge node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgVertex}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgVertex(PCfgVertex node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgName}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgName(PCfgName node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgId}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgId(PCfgId node, Q question)
    {
        // Reached from all four CfgId cases.
        defaultNode(node, question);
    }

    /**
     * Default case for nodes of type {@code PCfgListVertex}.
     *
     * @param node the node being visited
     * @param question the question passed along with the node
     */
    public void defaultPCfgListVertex(PCfgListVertex node, Q question)
    {
        defaultNode(node, question);
    }

    /**
     * EOF is routed through defaultToken like the other tokens, so a defaultToken override also
     * receives the end-of-file marker. Override this method to treat it separately.
     */
    public void caseEOF(EOF node, Q question)
    {
        defaultToken(node, question);
    }
}
