/*
 * Gives every kind of grammar-tree node a default handling that does nothing, built as a
 * forwarding chain a subclass can cut into at any level. Each case method for a concrete
 * alternative forwards to the defaultP method of that node's abstract kind, and each defaultP
 * method forwards to defaultNode. Token cases and caseEOF forward to defaultToken, which also ends
 * in defaultNode, while caseStart goes straight to defaultNode. Since defaultNode is empty, an
 * instance that overrides nothing ignores every node it is handed. Alongside the dispatch, two
 * lazily created tables let an analysis attach an "in" value and an "out" value to any node and
 * read them back later.
 */
package org.norralor.sablecc.analysis;

import java.util.Hashtable;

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
 * As a concrete class it supplies a body for each method Analysis requires, so a subclass
 * overrides only the cases it cares about and inherits silent handling for the rest.
 */
public class AnalysisAdapter implements Analysis {
    /**
     * Holds the per-node "in" values, keyed by the node object. It stays null until the first
     * setIn, so an adapter that never stores anything allocates no table, and every reader must
     * allow for the missing table, as getIn does.
     */
    private Hashtable<Node,Object> in;

    /**
     * Holds the per-node "out" values, kept apart from in so that one node can carry two
     * independent values at once. Like in, it is created only by the first setOut.
     */
    private Hashtable<Node,Object> out;

    /**
     * Returns the value last stored for this node by setIn. It returns null when none was stored,
     * when the value was cleared by passing null, or when no setIn has happened on this adapter
     * yet.
     */
    public Object getIn(Node node) {
        // No table yet means nothing was ever stored. While the table is absent even a null node
        // returns null here, whereas once the table exists Hashtable.get throws
        // NullPointerException for a null key.
        if (this.in == null) {
            return null;
        }

        // Hashtable matches keys through the node's equals and hashCode.
        return this.in.get(node);
    }

    /**
     * Attaches o to node as its "in" value, replacing any earlier one, and passing null removes
     * the entry instead of storing it. Example: setIn(n, a) then setIn(n, null) leaves no entry
     * for n, so getIn(n) returns null.
     */
    public void setIn(Node node, Object o) {
        // Capacity 1 keeps the first allocation small, and Hashtable grows and rehashes itself as
        // more nodes are added. The table is created even when o is null, so a clearing call on a
        // fresh adapter still allocates it.
        if (this.in == null) {
            this.in = new Hashtable<Node, Object>(1);
        }

        // Hashtable rejects null values with NullPointerException, so null is turned into a
        // removal. As a result "stored null" and "never stored" cannot be told apart, and both
        // read back as null from getIn.
        if (o != null) {
            this.in.put(node, o);
        } else {
            // Removing a node that has no entry changes nothing, so clearing twice or clearing a
            // node that was never set does no harm. A null node still throws here, because
            // Hashtable does not accept null keys.
            this.in.remove(node);
        }
    }

    /**
     * Works like getIn but reads the out table. It returns null when nothing is stored for the
     * node or when the table has not been created yet.
     */
    public Object getOut(Node node) {
        if (this.out == null) {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Works like setIn but writes the out table. The two tables are independent, so setting or
     * clearing an out value never touches the node's in value.
     */
    public void setOut(Node node, Object o) {
        if (this.out == null) {
            this.out = new Hashtable<Node, Object>(1);
        }

        // Uses the same null-means-remove rule as setIn, which is needed because Hashtable does
        // not accept null values.
        if (o != null) {
            this.out.put(node, o);
        } else {
            this.out.remove(node);
        }
    }

    /**
     * The root skips the defaultP level and goes directly to defaultNode. Overriding defaultNode
     * therefore also catches the root, while no defaultP override ever sees it.
     */
    public void caseStart(Start node) {
    	this.defaultNode(node);
    }
    
    /**
     * From here on, each case method for a concrete alternative forwards to the default method of
     * its abstract kind. Overriding caseAGrammar affects only AGrammar nodes. Overriding
     * defaultPGrammar affects every node that reaches it through a case method left as it is here.
     */
    public void caseAGrammar(AGrammar node) {
        this.defaultPGrammar(node);
    }

    public void caseAHelpers(AHelpers node) {
        this.defaultPHelpers(node);
    }

    public void caseAHelperDef(AHelperDef node) {
        this.defaultPHelperDef(node);
    }

    public void caseAStates(AStates node) {
        this.defaultPStates(node);
    }

    public void caseATokens(ATokens node) {
        this.defaultPTokens(node);
    }

    public void caseATokenDef(ATokenDef node) {
        this.defaultPTokenDef(node);
    }

    public void caseAStateList(AStateList node) {
        this.defaultPStateList(node);
    }

    public void caseAStateListTail(AStateListTail node) {
        this.defaultPStateListTail(node);
    }

    public void caseATransition(ATransition node) {
        this.defaultPTransition(node);
    }

    public void caseAIgnTokens(AIgnTokens node) {
        this.defaultPIgnTokens(node);
    }

    public void caseARegExp(ARegExp node) {
        this.defaultPRegExp(node);
    }

    public void caseAConcat(AConcat node) {
        this.defaultPConcat(node);
    }
    
    public void caseAUnExp(AUnExp node) {
        this.defaultPUnExp(node);
    }

    /**
     * ACharBasic, ASetBasic, AStringBasic, AIdBasic and ARegExpBasic all share defaultPBasic, so
     * one override there handles all five. A subclass that also overrides one of these case
     * methods takes that alternative out of defaultPBasic unless the override calls super.
     */
    public void caseACharBasic(ACharBasic node) {
        this.defaultPBasic(node);
    }

    public void caseASetBasic(ASetBasic node) {
        this.defaultPBasic(node);
    }

    public void caseAStringBasic(AStringBasic node) {
        this.defaultPBasic(node);
    }

    public void caseAIdBasic(AIdBasic node) {
        this.defaultPBasic(node);
    }
    
    public void caseARegExpBasic(ARegExpBasic node) {
        this.defaultPBasic(node);
    }
    
    /**
     * The three PChar alternatives meet in defaultPChar, so one override there covers all of them.
     */
    public void caseACharChar(ACharChar node) {
        this.defaultPChar(node);
    }

    public void caseADecChar(ADecChar node) {
        this.defaultPChar(node);
    }

    public void caseAHexChar(AHexChar node) {
        this.defaultPChar(node);
    }
    
    /**
     * Both PSet alternatives forward to defaultPSet.
     */
    public void caseAOperationSet(AOperationSet node) {
        this.defaultPSet(node);
    }

    public void caseAIntervalSet(AIntervalSet node) {
        this.defaultPSet(node);
    }

    /**
     * All four PUnOp alternatives reach defaultPUnOp, ANoneUnOp included. A subclass that must
     * tell them apart overrides the individual case methods instead.
     */
    public void caseANoneUnOp(ANoneUnOp node) {
        this.defaultPUnOp(node);
    }

    public void caseAStarUnOp(AStarUnOp node) {
        this.defaultPUnOp(node);
    }

    public void caseAQMarkUnOp(AQMarkUnOp node) {
        this.defaultPUnOp(node);
    }

    public void caseAPlusUnOp(APlusUnOp node) {
        this.defaultPUnOp(node);
    }
    
    /**
     * APlusBinOp and AMinusBinOp share defaultPBinOp. An override there sees both and cannot tell
     * which one arrived without testing the node's class.
     */
    public void caseAPlusBinOp(APlusBinOp node) {
        this.defaultPBinOp(node);
    }

    public void caseAMinusBinOp(AMinusBinOp node) {
        this.defaultPBinOp(node);
    } 

    public void caseAProductions(AProductions node) {
        this.defaultPProductions(node);
    }

    public void caseAProd(AProd node) {
        this.defaultPProd(node);
    }

    public void caseAAlt(AAlt node) {
        this.defaultPAlt(node);
    }

    public void caseAAltTransform(AAltTransform node) {
        this.defaultPAltTransform(node);
    }

    /**
     * Four PTerm alternatives converge on defaultPTerm. The two PListTerm alternatives below go to
     * defaultPListTerm, a separate hook, so overriding defaultPTerm does not see them.
     */
    public void caseANewTerm(ANewTerm node) {
        this.defaultPTerm(node);
    }

    public void caseAListTerm(AListTerm node) {
        this.defaultPTerm(node);
    }

    public void caseASimpleTerm(ASimpleTerm node) {
        this.defaultPTerm(node);
    }

    public void caseANullTerm(ANullTerm node) {
        this.defaultPTerm(node);
    }

    /**
     * ANewListTerm and ASimpleListTerm share defaultPListTerm, not defaultPTerm.
     */
    public void caseANewListTerm(ANewListTerm node) {
        this.defaultPListTerm(node);
    }

    public void caseASimpleListTerm(ASimpleListTerm node) {
        this.defaultPListTerm(node);
    }

    public void caseAProdName(AProdName node) {
        this.defaultPProdName(node);
    }

    public void caseAGeneralType(AGeneralType node) {
        this.defaultPGeneralType(node);
    }

    /**
     * Both PInitializer alternatives forward to defaultPInitializer.
     */
    public void caseADefaultInitializer(ADefaultInitializer node) {
        this.defaultPInitializer(node);
    }

    public void caseARoutingInitializer(ARoutingInitializer node) {
        this.defaultPInitializer(node);
    }

    /**
     * All four PCloneType alternatives share defaultPCloneType.
     */
    public void caseANoneCloneType(ANoneCloneType node) {
        this.defaultPCloneType(node);
    }

    public void caseAShallowCloneType(AShallowCloneType node) {
        this.defaultPCloneType(node);
    }

    public void caseADeepCloneType(ADeepCloneType node) {
        this.defaultPCloneType(node);
    }

    public void caseAConstantCloneType(AConstantCloneType node) {
        this.defaultPCloneType(node);
    }

    /**
     * All four PSpecifier alternatives share defaultPSpecifier.
     */
    public void caseATokenSpecifier(ATokenSpecifier node) {
        this.defaultPSpecifier(node);
    }

    public void caseAProductionSpecifier(AProductionSpecifier node) {
        this.defaultPSpecifier(node);
    }

    public void caseATokenTypeSpecifier(ATokenTypeSpecifier node) {
        this.defaultPSpecifier(node);
    }

    public void caseANodeTypeSpecifier(ANodeTypeSpecifier node) {
        this.defaultPSpecifier(node);
    }

    public void caseAAst(AAst node) {
        this.defaultPAst(node);
    }

    /**
     * Six PAstDecl alternatives forward to the single hook defaultPAstDecl.
     */
    public void caseAProdAstDecl(AProdAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseAInterfaceAstDecl(AInterfaceAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseATokenAstDecl(ATokenAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseANodeTypeAstDecl(ANodeTypeAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseATokenTypeAstDecl(ATokenTypeAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseARoutingAstDecl(ARoutingAstDecl node) {
        this.defaultPAstDecl(node);
    }

    public void caseAAstAlt(AAstAlt node) {
        this.defaultPAstAlt(node);
    }

    /**
     * AAltElem, AProdElem and AAstElem each have their own default method rather than a shared
     * one. The three PElem alternatives that follow do share defaultPElem.
     */
    public void caseAAltElem(AAltElem node) {
        this.defaultPAltElem(node);
    }

    public void caseAProdElem(AProdElem node) {
        this.defaultPProdElem(node);
    }

    public void caseAAstElem(AAstElem node) {
        this.defaultPAstElem(node);
    }

    public void caseAElem(AElem node) {
        this.defaultPElem(node);
    }

    public void caseAGeneralElem(AGeneralElem node) {
        this.defaultPElem(node);
    }

    public void caseARoutingElem(ARoutingElem node) {
        this.defaultPElem(node);
    }

    /**
     * All four PFieldExp alternatives share defaultPFieldExp.
     */
    public void caseAUnionFieldExp(AUnionFieldExp node) {
        this.defaultPFieldExp(node);
    }

    public void caseAConcatFieldExp(AConcatFieldExp node) {
        this.defaultPFieldExp(node);
    }

    public void caseAKleeneFieldExp(AKleeneFieldExp node) {
        this.defaultPFieldExp(node);
    }

    public void caseAAtomicFieldExp(AAtomicFieldExp node) {
        this.defaultPFieldExp(node);
    }

    /**
     * Seven PFieldSymbol alternatives share defaultPFieldSymbol, the largest group of grammar-node
     * cases that forward to one default method here.
     */
    public void caseATypeFieldSymbol(ATypeFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseAVariantFieldSymbol(AVariantFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseAParentFieldSymbol(AParentFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseAParentAFieldSymbol(AParentAFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseAAChildFieldSymbol(AAChildFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseARootFieldSymbol(ARootFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    public void caseALeafFieldSymbol(ALeafFieldSymbol node) {
        this.defaultPFieldSymbol(node);
    }

    /**
     * ACfg through ACfgVertex and ACfgName each map to their own default method. Only the edge, id
     * and list-vertex kinds group several alternatives.
     */
    public void caseACfg(ACfg node) {
        this.defaultPCfg(node);
    }

    public void caseACfgProd(ACfgProd node) {
        this.defaultPCfgProd(node);
    }

    public void caseACfgAstAlt(ACfgAstAlt node) {
        this.defaultPCfgAstAlt(node);
    }

    public void caseACfgDesc(ACfgDesc node) {
        this.defaultPCfgDesc(node);
    }

    public void caseACfgNew(ACfgNew node) {
        this.defaultPCfgNew(node);
    }

    /**
     * ASimpleCfgEdge and AListCfgEdge share defaultPCfgEdge.
     */
    public void caseASimpleCfgEdge(ASimpleCfgEdge node) {
        this.defaultPCfgEdge(node);
    }

    public void caseAListCfgEdge(AListCfgEdge node) {
        this.defaultPCfgEdge(node);
    }

    public void caseACfgVertex(ACfgVertex node) {
        this.defaultPCfgVertex(node);
    }

    public void caseACfgName(ACfgName node) {
        this.defaultPCfgName(node);
    }

    /**
     * All four PCfgId alternatives share defaultPCfgId.
     */
    public void caseAEntryCfgId(AEntryCfgId node) {
        this.defaultPCfgId(node);
    }

    public void caseAExitCfgId(AExitCfgId node) {
        this.defaultPCfgId(node);
    }

    public void caseAThisCfgId(AThisCfgId node) {
        this.defaultPCfgId(node);
    }

    public void caseAIdCfgId(AIdCfgId node) {
        this.defaultPCfgId(node);
    }

    /**
     * Forward and backward list vertices both reach defaultPCfgListVertex. Only overrides of the
     * individual case methods can tell the two directions apart.
     */
    public void caseAForwardCfgListVertex(AForwardCfgListVertex node) {
        this.defaultPCfgListVertex(node);
    }

    public void caseABackwardCfgListVertex(ABackwardCfgListVertex node) {
        this.defaultPCfgListVertex(node);
    }

    /**
     * The second level of the chain starts here, and every defaultP method below simply forwards
     * to defaultNode. Overriding defaultNode reaches every grammar node whose case method and
     * abstract-kind hook are both left alone. A subclass that overrides a defaultP method and
     * still wants the generic handling must call super or defaultNode itself.
     */
    public void defaultPGrammar(PGrammar node) {
        this.defaultNode(node);
    }

    public void defaultPHelpers(PHelpers node) {
        this.defaultNode(node);
    }

    public void defaultPHelperDef(PHelperDef node) {
        this.defaultNode(node);
    }

    public void defaultPStates(PStates node) {
        this.defaultNode(node);
    }

    public void defaultPTokens(PTokens node) {
        this.defaultNode(node);
    }            

    public void defaultPTokenDef(PTokenDef node) {
        this.defaultNode(node);
    }
    
    public void defaultPStateList(PStateList node) {
        this.defaultNode(node);
    }

    public void defaultPStateListTail(PStateListTail node) {
        this.defaultNode(node);
    }

    public void defaultPTransition(PTransition node) {
        this.defaultNode(node);
    }

    public void defaultPIgnTokens(PIgnTokens node) {
        this.defaultNode(node);
    }
    
    public void defaultPRegExp(PRegExp node) {
        this.defaultNode(node);
    }

    public void defaultPConcat(PConcat node) {
        this.defaultNode(node);
    }

    public void defaultPUnExp(PUnExp node) {
        this.defaultNode(node);
    }

    /**
     * Receives all five PBasic alternatives, and they reach defaultNode only while this method is
     * not overridden.
     */
    public void defaultPBasic(PBasic node) {
        this.defaultNode(node);
    }

    public void defaultPChar(PChar node) {
        this.defaultNode(node);
    }

    public void defaultPSet(PSet node) {
        this.defaultNode(node);
    }

    public void defaultPUnOp(PUnOp node) {
        this.defaultNode(node);
    }

    public void defaultPBinOp(PBinOp node) {
        this.defaultNode(node);
    }

    public void defaultPProductions(PProductions node) {
        this.defaultNode(node);
    }

    public void defaultPProd(PProd node) {
        this.defaultNode(node);
    }

    public void defaultPAlt(PAlt node) {
        this.defaultNode(node);
    }

    public void defaultPAltTransform(PAltTransform node) {
        this.defaultNode(node);
    }

    /**
     * Catches only the PTerm alternatives, because PListTerm has its own hook below.
     */
    public void defaultPTerm(PTerm node) {
        this.defaultNode(node);
    }

    public void defaultPListTerm(PListTerm node) {
        this.defaultNode(node);
    }

    public void defaultPProdName(PProdName node) {
        this.defaultNode(node);
    }

    public void defaultPGeneralType(PGeneralType node) {
        this.defaultNode(node);
    }

    public void defaultPInitializer(PInitializer node) {
        this.defaultNode(node);
    }

    public void defaultPCloneType(PCloneType node) {
        this.defaultNode(node);
    }

    public void defaultPSpecifier(PSpecifier node) {
        this.defaultNode(node);
    }

    public void defaultPAst(PAst node) {
        this.defaultNode(node);
    }

    /**
     * Receives all six PAstDecl alternatives.
     */
    public void defaultPAstDecl(PAstDecl node) {
        this.defaultNode(node);
    }

    public void defaultPAstAlt(PAstAlt node) {
        this.defaultNode(node);
    }

    public void defaultPAltElem(PAltElem node) {
        this.defaultNode(node);
    }

    public void defaultPProdElem(PProdElem node) {
        this.defaultNode(node);
    }

    public void defaultPAstElem(PAstElem node) {
        this.defaultNode(node);
    }

    /**
     * Receives AElem, AGeneralElem and ARoutingElem.
     */
    public void defaultPElem(PElem node) {
        this.defaultNode(node);
    }

    public void defaultPFieldExp(PFieldExp node) {
        this.defaultNode(node);
    }

    /**
     * Receives all seven PFieldSymbol alternatives.
     */
    public void defaultPFieldSymbol(PFieldSymbol node) {
        this.defaultNode(node);
    }

    public void defaultPCfg(PCfg node) {
        this.defaultNode(node);
    }

    public void defaultPCfgProd(PCfgProd node) {
        this.defaultNode(node);
    }

    public void defaultPCfgAstAlt(PCfgAstAlt node) {
        this.defaultNode(node);
    }

    public void defaultPCfgDesc(PCfgDesc node) {
        this.defaultNode(node);
    }

    public void defaultPCfgNew(PCfgNew node) {
        this.defaultNode(node);
    }

    public void defaultPCfgEdge(PCfgEdge node) {
        this.defaultNode(node);
    }

    public void defaultPCfgVertex(PCfgVertex node) {
        this.defaultNode(node);
    }

    public void defaultPCfgName(PCfgName node) {
        this.defaultNode(node);
    }

    public void defaultPCfgId(PCfgId node) {
        this.defaultNode(node);
    }

    /**
     * This is the last of the abstract-kind hooks, and like the others it only forwards to
     * defaultNode.
     */
    public void defaultPCfgListVertex(PCfgListVertex node) {
        this.defaultNode(node);
    }

    /**
     * Token cases begin here. Each caseT method, and caseEOF, forwards to defaultToken instead of
     * a per-kind default. A single override of defaultToken therefore sees all tokens, while
     * grammar nodes never pass through it.
     */
    public void caseTDefaultStart(TDefaultStart node) {
        this.defaultToken(node);
    }

    public void caseTDefaultPart(TDefaultPart node) {
        this.defaultToken(node);
    }

    public void caseTGeneralTypename(TGeneralTypename node) {
        this.defaultToken(node);
    }

    public void caseTPkgId(TPkgId node) {
        this.defaultToken(node);
    }

    public void caseTPackage(TPackage node) {
        this.defaultToken(node);
    }

    public void caseTStates(TStates node) {
        this.defaultToken(node);
    }

    public void caseTHelpers(THelpers node) {
        this.defaultToken(node);
    }

    public void caseTTokens(TTokens node) {
        this.defaultToken(node);
    }

    public void caseTIgnored(TIgnored node) {
        this.defaultToken(node);
    }

    public void caseTProductions(TProductions node) {
        this.defaultToken(node);
    }

    public void caseTAbstract(TAbstract node) {
        this.defaultToken(node);
    }

    public void caseTSyntax(TSyntax node) {
        this.defaultToken(node);
    }

    public void caseTTree(TTree node) {
        this.defaultToken(node);
    }

    public void caseTNew(TNew node) {
        this.defaultToken(node);
    }

    public void caseTNull(TNull node) {
        this.defaultToken(node);
    }

    public void caseTControl(TControl node) {
        this.defaultToken(node);
    }

    public void caseTFlow(TFlow node) {
        this.defaultToken(node);
    }

    public void caseTGraph(TGraph node) {
        this.defaultToken(node);
    }

    public void caseTEntry(TEntry node) {
        this.defaultToken(node);
    }

    public void caseTExit(TExit node) {
        this.defaultToken(node);
    }

    public void caseTThis(TThis node) {
        this.defaultToken(node);
    }

    public void caseTTokenSpecifier(TTokenSpecifier node) {
        this.defaultToken(node);
    }

    public void caseTProductionSpecifier(TProductionSpecifier node) {
        this.defaultToken(node);
    }

    public void caseTNodeTypeSpecifier(TNodeTypeSpecifier node) {
        this.defaultToken(node);
    }

    public void caseTTokenTypeSpecifier(TTokenTypeSpecifier node) {
        this.defaultToken(node);
    }

    public void caseTCloneNone(TCloneNone node) {
        this.defaultToken(node);
    }

    public void caseTCloneShallow(TCloneShallow node) {
        this.defaultToken(node);
    }

    public void caseTCloneDeep(TCloneDeep node) {
        this.defaultToken(node);
    }

    public void caseTCloneConstant(TCloneConstant node) {
        this.defaultToken(node);
    }

    public void caseTInterfaceSpecifier(TInterfaceSpecifier node) {
        this.defaultToken(node);
    }

    public void caseTRoutingSpecifier(TRoutingSpecifier node) {
        this.defaultToken(node);
    }

    /**
     * The punctuation tokens forward exactly like the keyword tokens above, and nothing in this
     * class tells the two groups apart.
     */
    public void caseTDot(TDot node) {
        this.defaultToken(node);
    }

    public void caseTDDot(TDDot node) {
        this.defaultToken(node);
    }

    public void caseTSemicolon(TSemicolon node) {
        this.defaultToken(node);
    }

    public void caseTEqual(TEqual node) {
        this.defaultToken(node);
    }

    public void caseTLBkt(TLBkt node) {
        this.defaultToken(node);
    }

    public void caseTRBkt(TRBkt node) {
        this.defaultToken(node);
    }

    public void caseTLPar(TLPar node) {
        this.defaultToken(node);
    }

    public void caseTRPar(TRPar node) {
        this.defaultToken(node);
    }

    public void caseTLBrace(TLBrace node) {
        this.defaultToken(node);
    }

    public void caseTRBrace(TRBrace node) {
        this.defaultToken(node);
    }

    public void caseTPlus(TPlus node) {
        this.defaultToken(node);
    }

    public void caseTMinus(TMinus node) {
        this.defaultToken(node);
    }

    public void caseTQMark(TQMark node) {
        this.defaultToken(node);
    }

    public void caseTStar(TStar node) {
        this.defaultToken(node);
    }

    public void caseTBar(TBar node) {
        this.defaultToken(node);
    }

    public void caseTComma(TComma node) {
        this.defaultToken(node);
    }

    public void caseTSlash(TSlash node) {
        this.defaultToken(node);
    }

    public void caseTArrow(TArrow node) {
        this.defaultToken(node);
    }

    public void caseTColon(TColon node) {
        this.defaultToken(node);
    }

    public void caseTGt(TGt node) {
        this.defaultToken(node);
    }

    public void caseTLt(TLt node) {
        this.defaultToken(node);
    }

    public void caseTDollar(TDollar node) {
        this.defaultToken(node);
    }

    public void caseTLtMinus(TLtMinus node) {
        this.defaultToken(node);
    }

    public void caseTHat(THat node) {
        this.defaultToken(node);
    }

    public void caseTLtColon(TLtColon node) {
        this.defaultToken(node);
    }

    public void caseTGeneralStart(TGeneralStart node) {
        this.defaultToken(node);
    }

    public void caseTGeneralEnd(TGeneralEnd node) {
        this.defaultToken(node);
    }

    /**
     * TId through TString forward the same way as the keyword and punctuation tokens above.
     */
    public void caseTId(TId node) {
        this.defaultToken(node);
    }  

    public void caseTChar(TChar node) {
        this.defaultToken(node);
    }

    public void caseTDecChar(TDecChar node) {
        this.defaultToken(node);
    }

    public void caseTHexChar(THexChar node) {
        this.defaultToken(node);
    }

    public void caseTString(TString node) {
        this.defaultToken(node);
    }     

    /**
     * TBlank and TComment go through defaultToken like any other token, so an override of
     * defaultToken sees them too whenever they are handed in.
     */
    public void caseTBlank(TBlank node) {
        this.defaultToken(node);
    }

    public void caseTComment(TComment node) {
        this.defaultToken(node);
    }

    /**
     * EOF also goes through defaultToken, so a defaultToken override must allow for the end marker
     * arriving among ordinary tokens.
     */
    public void caseEOF(EOF node) {
        this.defaultToken(node);
    }

    /**
     * Connects all tokens to the final level of the chain. Overriding this without calling super
     * keeps tokens out of defaultNode.
     */
    public void defaultToken(Token node) {
        this.defaultNode(node);
    }

    /**
     * Every chain ends here. The body is empty, so this class never descends into child nodes and
     * has no effect unless a subclass overrides something, and any walk over children has to be
     * written there.
     */
    public void defaultNode(Node node) {
        // Do nothing
    }
}
