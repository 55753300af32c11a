/*
 * Walks a parsed grammar-specification tree depth first, from the Start root down to every token.
 * Each case method calls an entry hook for its node, applies every present child in a fixed field
 * order, and then calls an exit hook. Applying a child with this same adapter brings control back
 * into the case method for that child's type, so the whole tree is covered by mutual recursion
 * that begins in caseStart. Hooks fall through three levels: a node-specific in/out method, a
 * defaultInP/defaultOutP method shared by every alternative of one abstract node type, and finally
 * defaultIn/defaultOut, which do nothing. This class declares no fields, so a subclass holds any
 * state its hooks need and overrides only the hooks it cares about.
 */
package org.norralor.sablecc.analysis;

import java.util.ArrayList;
import java.util.List;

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
import org.norralor.sablecc.node.TDefaultPart;
import org.norralor.sablecc.node.TGeneralTypename;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.node.TLBkt;
import org.norralor.sablecc.node.TPkgId;

/**
 * Entry hooks cannot stop a subtree from being walked, because every case method visits its
 * children whatever the hook does. To skip a subtree or to change the child order, override the
 * case method itself. An exception thrown from any hook or child aborts the rest of the walk, and
 * the exit hooks of the enclosing nodes are then never called.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Start has no shared category hook of its own, so its in and out hooks go straight to
     * defaultIn and defaultOut instead of passing through a defaultInP-level method.
     */
    public void inStart(Start node)
    {
        defaultIn(node);
    }

    /**
     * Runs only after the EOF token has been visited, so it is the very last hook of a walk that
     * begins at the root. A subclass can finish whole-tree work here.
     */
    public void outStart(Start node)
    {
        defaultOut(node);
    }

    /**
     * Bottom of every entry chain: each inX method reaches this through its category method unless
     * an override along the way does not call on. Overriding it alone gives one hook that sees
     * every node kind handled here, each before any of its children.
     */
    public void defaultIn(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    /**
     * Counterpart of defaultIn, reached only after all of a node's children are done. The
     * defaultOut calls therefore arrive in post-order: for a helper definition, the name token's
     * and the expression's exit hooks precede the definition's own.
     */
    public void defaultOut(@SuppressWarnings("unused") Node node)
    {
        // Do nothing
    }

    @Override
    public void caseStart(Start node)
    {
        // The in hook runs before either child is read, so a change it makes to the root's fields
        // decides what is walked.
        inStart(node);
        // Grammar and EOF are applied without null checks, so a Start missing either one throws
        // NullPointerException here. Every optional single child further down is checked before it
        // is applied. The whole grammar subtree, with all its hooks, finishes before EOF is
        // visited.
        node.getGrammar().apply(this);
        node.getEOF().apply(this);
        outStart(node);
    }

    /**
     * Reaches defaultInPGrammar and then defaultIn. An override of this method that does not call
     * super cuts off both of those lower hooks for grammar nodes only.
     */
    public void inAGrammar(AGrammar node)
    {
        defaultInPGrammar(node);
    }

    public void outAGrammar(AGrammar node)
    {
        defaultOutPGrammar(node);
    }

    @Override
    public void caseAGrammar(AGrammar node)
    {
        // Children are fetched only after the in hook returns, so a hook that replaces a section
        // of the grammar here causes the new section to be walked instead of the old one.
        inAGrammar(node);
        {
            // The package identifiers are copied into a new ArrayList before the loop. Because of
            // this, a hook that adds or removes entries in the node's list during the walk does
            // not disturb this iteration, and the loop still visits the list exactly as it stood
            // when the copy was taken. The copy constructor rejects null, so list getters, unlike
            // single-child getters, must never return null.
            List<TPkgId> copy = new ArrayList<TPkgId>(node.getPackage());
            for(TPkgId e : copy)
            {
                e.apply(this);
            }
        }
        // Every section is optional and is visited only when present, always in the order helpers,
        // states, tokens, ignored tokens, productions, ast, cfg. For example, a grammar holding
        // only tokens and productions fires hooks for just those two sections, between the package
        // tokens and outAGrammar.
        if(node.getHelpers() != null)
        {
            node.getHelpers().apply(this);
        }
        if(node.getStates() != null)
        {
            node.getStates().apply(this);
        }
        if(node.getTokens() != null)
        {
            node.getTokens().apply(this);
        }
        if(node.getIgnTokens() != null)
        {
            node.getIgnTokens().apply(this);
        }
        if(node.getProductions() != null)
        {
            node.getProductions().apply(this);
        }
        if(node.getAst() != null)
        {
            node.getAst().apply(this);
        }
        if(node.getCfg() != null)
        {
            node.getCfg().apply(this);
        }
        // Runs after every section, so an exit hook here can rely on all section hooks having
        // finished.
        outAGrammar(node);
    }

    public void inAHelpers(AHelpers node)
    {
        defaultInPHelpers(node);
    }

    public void outAHelpers(AHelpers node)
    {
        defaultOutPHelpers(node);
    }

    @Override
    public void caseAHelpers(AHelpers node)
    {
        inAHelpers(node);
        {
            // Helper definitions are visited in list order from the snapshot. An empty list fires
            // only the helpers section's own in and out hooks.
            List<PHelperDef> copy = new ArrayList<PHelperDef>(node.getHelperDefs());
            for(PHelperDef e : copy)
            {
                e.apply(this);
            }
        }
        outAHelpers(node);
    }

    public void inAHelperDef(AHelperDef node)
    {
        defaultInPHelperDef(node);
    }

    public void outAHelperDef(AHelperDef node)
    {
        defaultOutPHelperDef(node);
    }

    @Override
    public void caseAHelperDef(AHelperDef node)
    {
        // Runs before the name or the body is visited.
        inAHelperDef(node);
        // The name token comes before the regular expression, so a hook that notes the current
        // helper's name when the id is visited has it ready for the whole expression body.
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getRegExp() != null)
        {
            node.getRegExp().apply(this);
        }
        outAHelperDef(node);
    }

    public void inAStates(AStates node)
    {
        defaultInPStates(node);
    }

    public void outAStates(AStates node)
    {
        defaultOutPStates(node);
    }

    @Override
    public void caseAStates(AStates node)
    {
        inAStates(node);
        {
            // State names are bare identifier tokens with no wrapper node, so only token-level
            // hooks see them, one per name in list order.
            List<TId> copy = new ArrayList<TId>(node.getListId());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        outAStates(node);
    }

    public void inATokens(ATokens node)
    {
        defaultInPTokens(node);
    }

    public void outATokens(ATokens node)
    {
        defaultOutPTokens(node);
    }

    @Override
    public void caseATokens(ATokens node)
    {
        inATokens(node);
        {
            // Token definitions are visited in list order from a snapshot, so definitions added
            // during the walk are not reached in this pass.
            List<PTokenDef> copy = new ArrayList<PTokenDef>(node.getTokenDefs());
            for(PTokenDef e : copy)
            {
                e.apply(this);
            }
        }
        outATokens(node);
    }

    public void inATokenDef(ATokenDef node)
    {
        defaultInPTokenDef(node);
    }

    public void outATokenDef(ATokenDef node)
    {
        defaultOutPTokenDef(node);
    }

    @Override
    public void caseATokenDef(ATokenDef node)
    {
        // The in hook sees the definition before its state list, name or expressions have been
        // visited.
        inATokenDef(node);
        // Visit order is state list, name, main expression, slash token, lookahead expression.
        // Each of these is read only when its turn comes, so a field replaced by a hook while an
        // earlier child is being visited is walked in its new form. A definition without a slash
        // or lookahead simply fires no hooks for those fields.
        if(node.getStateList() != null)
        {
            node.getStateList().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getRegExp() != null)
        {
            node.getRegExp().apply(this);
        }
        if(node.getSlash() != null)
        {
            node.getSlash().apply(this);
        }
        if(node.getLookAhead() != null)
        {
            node.getLookAhead().apply(this);
        }
        outATokenDef(node);
    }

    public void inAStateList(AStateList node)
    {
        defaultInPStateList(node);
    }

    public void outAStateList(AStateList node)
    {
        defaultOutPStateList(node);
    }

    @Override
    public void caseAStateList(AStateList node)
    {
        // The first state name and its optional transition are separate fields, and the rest of
        // the list arrives as tails, each again an id with an optional transition. For a list
        // naming three states, this case visits the first one directly and the loop visits two
        // tails.
        inAStateList(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getTransition() != null)
        {
            node.getTransition().apply(this);
        }
        {
            // Tails are visited only after the head's transition, so the hooks still see the
            // states in list order.
            List<PStateListTail> copy = new ArrayList<PStateListTail>(node.getStateLists());
            for(PStateListTail e : copy)
            {
                e.apply(this);
            }
        }
        outAStateList(node);
    }

    public void inAStateListTail(AStateListTail node)
    {
        defaultInPStateListTail(node);
    }

    public void outAStateListTail(AStateListTail node)
    {
        defaultOutPStateListTail(node);
    }

    @Override
    public void caseAStateListTail(AStateListTail node)
    {
        // The same shape as the head of a state list but with its own hook pair, so code that
        // treats every listed state alike must override both the head and the tail hooks, or the
        // identifier token case.
        inAStateListTail(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getTransition() != null)
        {
            node.getTransition().apply(this);
        }
        outAStateListTail(node);
    }

    public void inATransition(ATransition node)
    {
        defaultInPTransition(node);
    }

    public void outATransition(ATransition node)
    {
        defaultOutPTransition(node);
    }

    @Override
    public void caseATransition(ATransition node)
    {
        // A transition carries a single identifier and nothing else, visited only when present.
        inATransition(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        outATransition(node);
    }

    public void inAIgnTokens(AIgnTokens node)
    {
        defaultInPIgnTokens(node);
    }

    public void outAIgnTokens(AIgnTokens node)
    {
        defaultOutPIgnTokens(node);
    }

    @Override
    public void caseAIgnTokens(AIgnTokens node)
    {
        inAIgnTokens(node);
        {
            // Ignored-token names are bare identifier tokens, like state names, and are visited in
            // list order.
            List<TId> copy = new ArrayList<TId>(node.getListId());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        outAIgnTokens(node);
    }

    public void inARegExp(ARegExp node)
    {
        defaultInPRegExp(node);
    }

    public void outARegExp(ARegExp node)
    {
        defaultOutPRegExp(node);
    }

    @Override
    public void caseARegExp(ARegExp node)
    {
        // A regular expression here is a list of concatenations, each of which is a list of unary
        // expressions. The walk goes through both levels in list order, so the exit hook of one
        // concatenation runs before the entry hook of the next.
        inARegExp(node);
        {
            List<PConcat> copy = new ArrayList<PConcat>(node.getConcats());
            for(PConcat e : copy)
            {
                e.apply(this);
            }
        }
        outARegExp(node);
    }

    public void inAConcat(AConcat node)
    {
        defaultInPConcat(node);
    }

    public void outAConcat(AConcat node)
    {
        defaultOutPConcat(node);
    }

    @Override
    public void caseAConcat(AConcat node)
    {
        inAConcat(node);
        {
            // A concatenation with an empty list fires only its own pair of hooks.
            List<PUnExp> copy = new ArrayList<PUnExp>(node.getUnExps());
            for(PUnExp e : copy)
            {
                e.apply(this);
            }
        }
        outAConcat(node);
    }

    public void inAUnExp(AUnExp node)
    {
        defaultInPUnExp(node);
    }

    public void outAUnExp(AUnExp node)
    {
        defaultOutPUnExp(node);
    }

    @Override
    public void caseAUnExp(AUnExp node)
    {
        // The operand is visited before its operator, so all hooks for the basic expression have
        // run before the entry hook of the star, question-mark, plus or none operator that follows
        // it.
        inAUnExp(node);
        if(node.getBasic() != null)
        {
            node.getBasic().apply(this);
        }
        if(node.getUnOp() != null)
        {
            node.getUnOp().apply(this);
        }
        outAUnExp(node);
    }

    public void inACharBasic(ACharBasic node)
    {
        // All five basic kinds (char, set, string, id and nested expression) share the category
        // hooks defaultInPBasic and defaultOutPBasic, so one override there covers every operand
        // of a unary expression.
        defaultInPBasic(node);
    }

    public void outACharBasic(ACharBasic node)
    {
        defaultOutPBasic(node);
    }

    @Override
    public void caseACharBasic(ACharBasic node)
    {
        inACharBasic(node);
        if(node.getChar() != null)
        {
            node.getChar().apply(this);
        }
        outACharBasic(node);
    }

    public void inASetBasic(ASetBasic node)
    {
        defaultInPBasic(node);
    }

    public void outASetBasic(ASetBasic node)
    {
        defaultOutPBasic(node);
    }

    @Override
    public void caseASetBasic(ASetBasic node)
    {
        inASetBasic(node);
        if(node.getSet() != null)
        {
            node.getSet().apply(this);
        }
        outASetBasic(node);
    }

    public void inAStringBasic(AStringBasic node)
    {
        defaultInPBasic(node);
    }

    public void outAStringBasic(AStringBasic node)
    {
        defaultOutPBasic(node);
    }

    @Override
    public void caseAStringBasic(AStringBasic node)
    {
        inAStringBasic(node);
        if(node.getString() != null)
        {
            node.getString().apply(this);
        }
        outAStringBasic(node);
    }

    public void inAIdBasic(AIdBasic node)
    {
        defaultInPBasic(node);
    }

    public void outAIdBasic(AIdBasic node)
    {
        defaultOutPBasic(node);
    }

    @Override
    public void caseAIdBasic(AIdBasic node)
    {
        inAIdBasic(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        outAIdBasic(node);
    }

    public void inARegExpBasic(ARegExpBasic node)
    {
        defaultInPBasic(node);
    }

    public void outARegExpBasic(ARegExpBasic node)
    {
        defaultOutPBasic(node);
    }

    @Override
    public void caseARegExpBasic(ARegExpBasic node)
    {
        // The child is another regular expression, so the walk recurses back into the expression,
        // concatenation and unary cases. Each nesting level adds stack frames, and the nesting
        // depth of the grammar bounds the depth of recursion.
        inARegExpBasic(node);
        if(node.getRegExp() != null)
        {
            node.getRegExp().apply(this);
        }
        outARegExpBasic(node);
    }

    public void inACharChar(ACharChar node)
    {
        defaultInPChar(node);
    }

    public void outACharChar(ACharChar node)
    {
        defaultOutPChar(node);
    }

    @Override
    public void caseACharChar(ACharChar node)
    {
        // Three char kinds (plain, decimal, hex) share defaultInPChar. Each one visits its single
        // token child, whose text is not examined here.
        inACharChar(node);
        if(node.getChar() != null)
        {
            node.getChar().apply(this);
        }
        outACharChar(node);
    }

    public void inADecChar(ADecChar node)
    {
        defaultInPChar(node);
    }

    public void outADecChar(ADecChar node)
    {
        defaultOutPChar(node);
    }

    @Override
    public void caseADecChar(ADecChar node)
    {
        inADecChar(node);
        if(node.getDecChar() != null)
        {
            node.getDecChar().apply(this);
        }
        outADecChar(node);
    }

    public void inAHexChar(AHexChar node)
    {
        defaultInPChar(node);
    }

    public void outAHexChar(AHexChar node)
    {
        defaultOutPChar(node);
    }

    @Override
    public void caseAHexChar(AHexChar node)
    {
        inAHexChar(node);
        if(node.getHexChar() != null)
        {
            node.getHexChar().apply(this);
        }
        outAHexChar(node);
    }

    public void inAOperationSet(AOperationSet node)
    {
        defaultInPSet(node);
    }

    public void outAOperationSet(AOperationSet node)
    {
        defaultOutPSet(node);
    }

    @Override
    public void caseAOperationSet(AOperationSet node)
    {
        // Left operand, operator, right operand: infix order. For a set combining two operands
        // with a minus operator, the hooks run for the left operand, then the minus node, then the
        // right operand.
        inAOperationSet(node);
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getBinOp() != null)
        {
            node.getBinOp().apply(this);
        }
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        outAOperationSet(node);
    }

    public void inAIntervalSet(AIntervalSet node)
    {
        defaultInPSet(node);
    }

    public void outAIntervalSet(AIntervalSet node)
    {
        defaultOutPSet(node);
    }

    @Override
    public void caseAIntervalSet(AIntervalSet node)
    {
        // An interval has no operator child, so only its two endpoints are visited, left before
        // right.
        inAIntervalSet(node);
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        outAIntervalSet(node);
    }

    public void inANoneUnOp(ANoneUnOp node)
    {
        defaultInPUnOp(node);
    }

    public void outANoneUnOp(ANoneUnOp node)
    {
        defaultOutPUnOp(node);
    }

    @Override
    public void caseANoneUnOp(ANoneUnOp node)
    {
        // Has no child fields, so only its two hooks fire. It still passes through defaultInPUnOp,
        // so a category-level override also sees expressions without an operator.
        inANoneUnOp(node);
        outANoneUnOp(node);
    }

    public void inAStarUnOp(AStarUnOp node)
    {
        defaultInPUnOp(node);
    }

    public void outAStarUnOp(AStarUnOp node)
    {
        defaultOutPUnOp(node);
    }

    @Override
    public void caseAStarUnOp(AStarUnOp node)
    {
        inAStarUnOp(node);
        // The star token is visited when present. Question-mark and plus below follow the same
        // single-token pattern, and all four operator kinds share the PUnOp category hooks.
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        outAStarUnOp(node);
    }

    public void inAQMarkUnOp(AQMarkUnOp node)
    {
        defaultInPUnOp(node);
    }

    public void outAQMarkUnOp(AQMarkUnOp node)
    {
        defaultOutPUnOp(node);
    }

    @Override
    public void caseAQMarkUnOp(AQMarkUnOp node)
    {
        inAQMarkUnOp(node);
        if(node.getQMark() != null)
        {
            node.getQMark().apply(this);
        }
        outAQMarkUnOp(node);
    }

    public void inAPlusUnOp(APlusUnOp node)
    {
        defaultInPUnOp(node);
    }

    public void outAPlusUnOp(APlusUnOp node)
    {
        defaultOutPUnOp(node);
    }

    @Override
    public void caseAPlusUnOp(APlusUnOp node)
    {
        inAPlusUnOp(node);
        if(node.getPlus() != null)
        {
            node.getPlus().apply(this);
        }
        outAPlusUnOp(node);
    }

    public void inAPlusBinOp(APlusBinOp node)
    {
        defaultInPBinOp(node);
    }

    public void outAPlusBinOp(APlusBinOp node)
    {
        defaultOutPBinOp(node);
    }

    @Override
    public void caseAPlusBinOp(APlusBinOp node)
    {
        // Both binary operators carry no child fields, so visiting one fires only its hooks and
        // the shared PBinOp category hooks. Which operator was used is told only by the node's
        // class.
        inAPlusBinOp(node);
        outAPlusBinOp(node);
    }

    public void inAMinusBinOp(AMinusBinOp node)
    {
        defaultInPBinOp(node);
    }

    public void outAMinusBinOp(AMinusBinOp node)
    {
        defaultOutPBinOp(node);
    }

    @Override
    public void caseAMinusBinOp(AMinusBinOp node)
    {
        inAMinusBinOp(node);
        outAMinusBinOp(node);
    }

    public void inAProductions(AProductions node)
    {
        defaultInPProductions(node);
    }

    public void outAProductions(AProductions node)
    {
        defaultOutPProductions(node);
    }

    @Override
    public void caseAProductions(AProductions node)
    {
        inAProductions(node);
        {
            // Productions are visited in list order from a snapshot taken after inAProductions
            // returns.
            List<PProd> copy = new ArrayList<PProd>(node.getProds());
            for(PProd e : copy)
            {
                e.apply(this);
            }
        }
        outAProductions(node);
    }

    public void inAProd(AProd node)
    {
        defaultInPProd(node);
    }

    public void outAProd(AProd node)
    {
        defaultOutPProd(node);
    }

    @Override
    public void caseAProd(AProd node)
    {
        // Visit order is name, arrow token, production transform elements, then alternatives.
        // Every transform element has been visited before the first alternative is entered.
        inAProd(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getArrow() != null)
        {
            node.getArrow().apply(this);
        }
        {
            // An empty transform list simply skips ahead to the alternatives.
            List<PProdElem> copy = new ArrayList<PProdElem>(node.getProdTransform());
            for(PProdElem e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PAlt> copy = new ArrayList<PAlt>(node.getAlts());
            for(PAlt e : copy)
            {
                e.apply(this);
            }
        }
        outAProd(node);
    }

    public void inAAlt(AAlt node)
    {
        defaultInPAlt(node);
    }

    public void outAAlt(AAlt node)
    {
        defaultOutPAlt(node);
    }

    @Override
    public void caseAAlt(AAlt node)
    {
        // The optional alternative name comes first. The elements are visited before the
        // alternative's transform, so element hooks have all run by the time the transform's terms
        // are reached.
        inAAlt(node);
        if(node.getAltName() != null)
        {
            node.getAltName().apply(this);
        }
        {
            List<PAltElem> copy = new ArrayList<PAltElem>(node.getElems());
            for(PAltElem e : copy)
            {
                e.apply(this);
            }
        }
        if(node.getAltTransform() != null)
        {
            node.getAltTransform().apply(this);
        }
        outAAlt(node);
    }

    public void inAAltTransform(AAltTransform node)
    {
        defaultInPAltTransform(node);
    }

    public void outAAltTransform(AAltTransform node)
    {
        defaultOutPAltTransform(node);
    }

    @Override
    public void caseAAltTransform(AAltTransform node)
    {
        // Both brace tokens are visited around the terms, so token hooks see the left brace, each
        // term's tokens, and then the right brace.
        inAAltTransform(node);
        if(node.getLBrace() != null)
        {
            node.getLBrace().apply(this);
        }
        {
            List<PTerm> copy = new ArrayList<PTerm>(node.getTerms());
            for(PTerm e : copy)
            {
                e.apply(this);
            }
        }
        if(node.getRBrace() != null)
        {
            node.getRBrace().apply(this);
        }
        outAAltTransform(node);
    }

    public void inANewTerm(ANewTerm node)
    {
        defaultInPTerm(node);
    }

    public void outANewTerm(ANewTerm node)
    {
        defaultOutPTerm(node);
    }

    @Override
    public void caseANewTerm(ANewTerm node)
    {
        // Only the production name, the opening parenthesis and the parameters are visited.
        // Parameters are themselves terms, so a term nested in a new term recurses into these same
        // term cases, once per level of nesting.
        inANewTerm(node);
        if(node.getProdName() != null)
        {
            node.getProdName().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        {
            List<PTerm> copy = new ArrayList<PTerm>(node.getParams());
            for(PTerm e : copy)
            {
                e.apply(this);
            }
        }
        outANewTerm(node);
    }

    public void inAListTerm(AListTerm node)
    {
        defaultInPTerm(node);
    }

    public void outAListTerm(AListTerm node)
    {
        defaultOutPTerm(node);
    }

    @Override
    public void caseAListTerm(AListTerm node)
    {
        // Only the opening bracket token and the list terms are visited. List terms go through the
        // PListTerm category, not PTerm.
        inAListTerm(node);
        if(node.getLBkt() != null)
        {
            node.getLBkt().apply(this);
        }
        {
            List<PListTerm> copy = new ArrayList<PListTerm>(node.getListTerms());
            for(PListTerm e : copy)
            {
                e.apply(this);
            }
        }
        outAListTerm(node);
    }

    public void inASimpleTerm(ASimpleTerm node)
    {
        defaultInPTerm(node);
    }

    public void outASimpleTerm(ASimpleTerm node)
    {
        defaultOutPTerm(node);
    }

    @Override
    public void caseASimpleTerm(ASimpleTerm node)
    {
        // Specifier, identifier, then optional tail token. Any of the three may be absent and is
        // then skipped without firing anything.
        inASimpleTerm(node);
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getSimpleTermTail() != null)
        {
            node.getSimpleTermTail().apply(this);
        }
        outASimpleTerm(node);
    }

    public void inANullTerm(ANullTerm node)
    {
        defaultInPTerm(node);
    }

    public void outANullTerm(ANullTerm node)
    {
        defaultOutPTerm(node);
    }

    @Override
    public void caseANullTerm(ANullTerm node)
    {
        // A null term has no child fields, so only its own hooks and the PTerm category hooks
        // fire.
        inANullTerm(node);
        outANullTerm(node);
    }

    public void inANewListTerm(ANewListTerm node)
    {
        defaultInPListTerm(node);
    }

    public void outANewListTerm(ANewListTerm node)
    {
        defaultOutPListTerm(node);
    }

    @Override
    public void caseANewListTerm(ANewListTerm node)
    {
        // Same visiting shape as a new term, but its hooks go through the PListTerm category. Its
        // parameters are PTerm nodes, so they report through PTerm again.
        inANewListTerm(node);
        if(node.getProdName() != null)
        {
            node.getProdName().apply(this);
        }
        if(node.getLPar() != null)
        {
            node.getLPar().apply(this);
        }
        {
            List<PTerm> copy = new ArrayList<PTerm>(node.getParams());
            for(PTerm e : copy)
            {
                e.apply(this);
            }
        }
        outANewListTerm(node);
    }

    public void inASimpleListTerm(ASimpleListTerm node)
    {
        defaultInPListTerm(node);
    }

    public void outASimpleListTerm(ASimpleListTerm node)
    {
        defaultOutPListTerm(node);
    }

    @Override
    public void caseASimpleListTerm(ASimpleListTerm node)
    {
        // Mirrors the simple term child order under the list-term category. A shared override of
        // defaultInPTerm does not see these nodes.
        inASimpleListTerm(node);
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getSimpleTermTail() != null)
        {
            node.getSimpleTermTail().apply(this);
        }
        outASimpleListTerm(node);
    }

    public void inAProdName(AProdName node)
    {
        defaultInPProdName(node);
    }

    public void outAProdName(AProdName node)
    {
        defaultOutPProdName(node);
    }

    @Override
    public void caseAProdName(AProdName node)
    {
        // Identifier first, then the optional tail token. A name without a tail fires only the
        // identifier's hooks between this node's two hooks.
        inAProdName(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getProdNameTail() != null)
        {
            node.getProdNameTail().apply(this);
        }
        outAProdName(node);
    }

    public void inAGeneralType(AGeneralType node)
    {
        defaultInPGeneralType(node);
    }

    public void outAGeneralType(AGeneralType node)
    {
        defaultOutPGeneralType(node);
    }

    @Override
    public void caseAGeneralType(AGeneralType node)
    {
        // The three lists are walked one after another and are never interleaved. For a type with
        // names a and b, one generic argument and one array bracket, the visit order is a, b, the
        // full generic subtree, then the bracket token.
        inAGeneralType(node);
        {
            List<TGeneralTypename> copy = new ArrayList<TGeneralTypename>(node.getNames());
            for(TGeneralTypename e : copy)
            {
                e.apply(this);
            }
        }
        {
            // Generic arguments are general types themselves, so each one recurses into this case,
            // and nesting depth sets the recursion depth.
            List<PGeneralType> copy = new ArrayList<PGeneralType>(node.getGenerics());
            for(PGeneralType e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<TLBkt> copy = new ArrayList<TLBkt>(node.getArrays());
            for(TLBkt e : copy)
            {
                e.apply(this);
            }
        }
        outAGeneralType(node);
    }

    public void inADefaultInitializer(ADefaultInitializer node)
    {
        defaultInPInitializer(node);
    }

    public void outADefaultInitializer(ADefaultInitializer node)
    {
        defaultOutPInitializer(node);
    }

    @Override
    public void caseADefaultInitializer(ADefaultInitializer node)
    {
        // The start token is visited before the list of part tokens, which follow in list order.
        // An initializer with no parts fires only the start token's hooks between this node's own.
        inADefaultInitializer(node);
        if(node.getDefaultStart() != null)
        {
            node.getDefaultStart().apply(this);
        }
        {
            List<TDefaultPart> copy = new ArrayList<TDefaultPart>(node.getDefaultPart());
            for(TDefaultPart e : copy)
            {
                e.apply(this);
            }
        }
        outADefaultInitializer(node);
    }

    public void inARoutingInitializer(ARoutingInitializer node)
    {
        defaultInPInitializer(node);
    }

    public void outARoutingInitializer(ARoutingInitializer node)
    {
        defaultOutPInitializer(node);
    }

    @Override
    public void caseARoutingInitializer(ARoutingInitializer node)
    {
        // The field expression is a tree of union, concat, Kleene and atomic nodes, walked fully
        // before outARoutingInitializer runs.
        inARoutingInitializer(node);
        if(node.getFieldExp() != null)
        {
            node.getFieldExp().apply(this);
        }
        outARoutingInitializer(node);
    }

    public void inANoneCloneType(ANoneCloneType node)
    {
        defaultInPCloneType(node);
    }

    public void outANoneCloneType(ANoneCloneType node)
    {
        defaultOutPCloneType(node);
    }

    @Override
    public void caseANoneCloneType(ANoneCloneType node)
    {
        // The four clone kinds (none, shallow, deep, constant) share the PCloneType category
        // hooks. Each holds one token, so subclasses usually tell them apart by the node class
        // rather than by visiting the token.
        inANoneCloneType(node);
        if(node.getCloneNone() != null)
        {
            node.getCloneNone().apply(this);
        }
        outANoneCloneType(node);
    }

    public void inAShallowCloneType(AShallowCloneType node)
    {
        defaultInPCloneType(node);
    }

    public void outAShallowCloneType(AShallowCloneType node)
    {
        defaultOutPCloneType(node);
    }

    @Override
    public void caseAShallowCloneType(AShallowCloneType node)
    {
        inAShallowCloneType(node);
        if(node.getCloneShallow() != null)
        {
            node.getCloneShallow().apply(this);
        }
        outAShallowCloneType(node);
    }

    public void inADeepCloneType(ADeepCloneType node)
    {
        defaultInPCloneType(node);
    }

    public void outADeepCloneType(ADeepCloneType node)
    {
        defaultOutPCloneType(node);
    }

    @Override
    public void caseADeepCloneType(ADeepCloneType node)
    {
        inADeepCloneType(node);
        if(node.getCloneDeep() != null)
        {
            node.getCloneDeep().apply(this);
        }
        outADeepCloneType(node);
    }

    public void inAConstantCloneType(AConstantCloneType node)
    {
        defaultInPCloneType(node);
    }

    public void outAConstantCloneType(AConstantCloneType node)
    {
        defaultOutPCloneType(node);
    }

    @Override
    public void caseAConstantCloneType(AConstantCloneType node)
    {
        inAConstantCloneType(node);
        if(node.getCloneConstant() != null)
        {
            node.getCloneConstant().apply(this);
        }
        outAConstantCloneType(node);
    }

    public void inATokenSpecifier(ATokenSpecifier node)
    {
        defaultInPSpecifier(node);
    }

    public void outATokenSpecifier(ATokenSpecifier node)
    {
        defaultOutPSpecifier(node);
    }

    @Override
    public void caseATokenSpecifier(ATokenSpecifier node)
    {
        // Four specifier kinds (token, production, token type, node type) share the PSpecifier
        // category hooks, and each wraps a single keyword token that is visited when present.
        inATokenSpecifier(node);
        if(node.getTokenSpecifier() != null)
        {
            node.getTokenSpecifier().apply(this);
        }
        outATokenSpecifier(node);
    }

    public void inAProductionSpecifier(AProductionSpecifier node)
    {
        defaultInPSpecifier(node);
    }

    public void outAProductionSpecifier(AProductionSpecifier node)
    {
        defaultOutPSpecifier(node);
    }

    @Override
    public void caseAProductionSpecifier(AProductionSpecifier node)
    {
        inAProductionSpecifier(node);
        if(node.getProductionSpecifier() != null)
        {
            node.getProductionSpecifier().apply(this);
        }
        outAProductionSpecifier(node);
    }

    public void inATokenTypeSpecifier(ATokenTypeSpecifier node)
    {
        defaultInPSpecifier(node);
    }

    public void outATokenTypeSpecifier(ATokenTypeSpecifier node)
    {
        defaultOutPSpecifier(node);
    }

    @Override
    public void caseATokenTypeSpecifier(ATokenTypeSpecifier node)
    {
        inATokenTypeSpecifier(node);
        if(node.getTokenTypeSpecifier() != null)
        {
            node.getTokenTypeSpecifier().apply(this);
        }
        outATokenTypeSpecifier(node);
    }

    public void inANodeTypeSpecifier(ANodeTypeSpecifier node)
    {
        defaultInPSpecifier(node);
    }

    public void outANodeTypeSpecifier(ANodeTypeSpecifier node)
    {
        defaultOutPSpecifier(node);
    }

    @Override
    public void caseANodeTypeSpecifier(ANodeTypeSpecifier node)
    {
        inANodeTypeSpecifier(node);
        if(node.getNodeTypeSpecifier() != null)
        {
            node.getNodeTypeSpecifier().apply(this);
        }
        outANodeTypeSpecifier(node);
    }

    public void inAAst(AAst node)
    {
        defaultInPAst(node);
    }

    public void outAAst(AAst node)
    {
        defaultOutPAst(node);
    }

    @Override
    public void caseAAst(AAst node)
    {
        // AST declarations are visited in list order from a snapshot taken after inAAst returns.
        inAAst(node);
        {
            List<PAstDecl> copy = new ArrayList<PAstDecl>(node.getDecls());
            for(PAstDecl e : copy)
            {
                e.apply(this);
            }
        }
        outAAst(node);
    }

    public void inAProdAstDecl(AProdAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outAProdAstDecl(AProdAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseAProdAstDecl(AProdAstDecl node)
    {
        // Visit order is identifier, superclass, interfaces, added elements, then alternatives.
        // All the declaration-level elements have been visited before the first alternative is
        // entered.
        inAProdAstDecl(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getSuper() != null)
        {
            node.getSuper().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAddElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PAstAlt> copy = new ArrayList<PAstAlt>(node.getAlts());
            for(PAstAlt e : copy)
            {
                e.apply(this);
            }
        }
        outAProdAstDecl(node);
    }

    public void inAInterfaceAstDecl(AInterfaceAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outAInterfaceAstDecl(AInterfaceAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseAInterfaceAstDecl(AInterfaceAstDecl node)
    {
        // Like a production declaration but with no superclass and no alternatives: identifier,
        // interface ids, then added elements.
        inAInterfaceAstDecl(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAddElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        outAInterfaceAstDecl(node);
    }

    public void inATokenAstDecl(ATokenAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outATokenAstDecl(ATokenAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseATokenAstDecl(ATokenAstDecl node)
    {
        // The specifier is visited before the identifier, the reverse of the element cases, where
        // the element name comes first.
        inATokenAstDecl(node);
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAstElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        outATokenAstDecl(node);
    }

    public void inANodeTypeAstDecl(ANodeTypeAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outANodeTypeAstDecl(ANodeTypeAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseANodeTypeAstDecl(ANodeTypeAstDecl node)
    {
        // Has no identifier field, so the specifier is the only naming child visited before the
        // interfaces and elements.
        inANodeTypeAstDecl(node);
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAstElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        outANodeTypeAstDecl(node);
    }

    public void inATokenTypeAstDecl(ATokenTypeAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outATokenTypeAstDecl(ATokenTypeAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseATokenTypeAstDecl(ATokenTypeAstDecl node)
    {
        // The same child order as the node-type declaration, but with separate hook methods. Both
        // share defaultInPAstDecl with the other four declaration kinds, six in all.
        inATokenTypeAstDecl(node);
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAstElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        outATokenTypeAstDecl(node);
    }

    public void inARoutingAstDecl(ARoutingAstDecl node)
    {
        defaultInPAstDecl(node);
    }

    public void outARoutingAstDecl(ARoutingAstDecl node)
    {
        defaultOutPAstDecl(node);
    }

    @Override
    public void caseARoutingAstDecl(ARoutingAstDecl node)
    {
        // The identifier comes first, then the field expression tree it is defined by, walked to
        // its leaves before the exit hook runs.
        inARoutingAstDecl(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getExp() != null)
        {
            node.getExp().apply(this);
        }
        outARoutingAstDecl(node);
    }

    public void inAAstAlt(AAstAlt node)
    {
        defaultInPAstAlt(node);
    }

    public void outAAstAlt(AAstAlt node)
    {
        defaultOutPAstAlt(node);
    }

    @Override
    public void caseAAstAlt(AAstAlt node)
    {
        // Name, interfaces, elements, then added elements. The elements use the PAstElem category,
        // while the added elements use PElem, so their category hooks differ.
        inAAstAlt(node);
        if(node.getAltName() != null)
        {
            node.getAltName().apply(this);
        }
        {
            List<TId> copy = new ArrayList<TId>(node.getInterfaces());
            for(TId e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PAstElem> copy = new ArrayList<PAstElem>(node.getElems());
            for(PAstElem e : copy)
            {
                e.apply(this);
            }
        }
        {
            List<PElem> copy = new ArrayList<PElem>(node.getAddElems());
            for(PElem e : copy)
            {
                e.apply(this);
            }
        }
        outAAstAlt(node);
    }

    public void inAAltElem(AAltElem node)
    {
        defaultInPAltElem(node);
    }

    public void outAAltElem(AAltElem node)
    {
        defaultOutPAltElem(node);
    }

    @Override
    public void caseAAltElem(AAltElem node)
    {
        // Element name, specifier, identifier, alternative id, unary operator, with each one
        // skipped when absent. The operator comes last, after the identifier it qualifies.
        inAAltElem(node);
        if(node.getElemName() != null)
        {
            node.getElemName().apply(this);
        }
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getAltId() != null)
        {
            node.getAltId().apply(this);
        }
        if(node.getUnOp() != null)
        {
            node.getUnOp().apply(this);
        }
        outAAltElem(node);
    }

    public void inAProdElem(AProdElem node)
    {
        defaultInPProdElem(node);
    }

    public void outAProdElem(AProdElem node)
    {
        defaultOutPProdElem(node);
    }

    @Override
    public void caseAProdElem(AProdElem node)
    {
        // The same child order as an alternative element, but it reports through the PProdElem
        // category hooks, so overrides for alternative elements do not see production transform
        // elements.
        inAProdElem(node);
        if(node.getElemName() != null)
        {
            node.getElemName().apply(this);
        }
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getAltId() != null)
        {
            node.getAltId().apply(this);
        }
        if(node.getUnOp() != null)
        {
            node.getUnOp().apply(this);
        }
        outAProdElem(node);
    }

    public void inAAstElem(AAstElem node)
    {
        defaultInPAstElem(node);
    }

    public void outAAstElem(AAstElem node)
    {
        defaultOutPAstElem(node);
    }

    @Override
    public void caseAAstElem(AAstElem node)
    {
        // Like the other element cases, with the equals token visited between the element name and
        // the specifier.
        inAAstElem(node);
        if(node.getElemName() != null)
        {
            node.getElemName().apply(this);
        }
        if(node.getEqual() != null)
        {
            node.getEqual().apply(this);
        }
        if(node.getSpecifier() != null)
        {
            node.getSpecifier().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        if(node.getAltId() != null)
        {
            node.getAltId().apply(this);
        }
        if(node.getUnOp() != null)
        {
            node.getUnOp().apply(this);
        }
        outAAstElem(node);
    }

    public void inAElem(AElem node)
    {
        defaultInPElem(node);
    }

    public void outAElem(AElem node)
    {
        defaultOutPElem(node);
    }

    @Override
    public void caseAElem(AElem node)
    {
        // Clone type, type, star token, name, initializer. The initializer is visited last, so its
        // hooks can rely on the element's type and name having been visited already.
        inAElem(node);
        if(node.getCloneType() != null)
        {
            node.getCloneType().apply(this);
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getInitializer() != null)
        {
            node.getInitializer().apply(this);
        }
        outAElem(node);
    }

    public void inAGeneralElem(AGeneralElem node)
    {
        defaultInPElem(node);
    }

    public void outAGeneralElem(AGeneralElem node)
    {
        defaultOutPElem(node);
    }

    @Override
    public void caseAGeneralElem(AGeneralElem node)
    {
        // The same five children in the same order as the plain element, through its own hook pair
        // but the shared PElem category.
        inAGeneralElem(node);
        if(node.getCloneType() != null)
        {
            node.getCloneType().apply(this);
        }
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getInitializer() != null)
        {
            node.getInitializer().apply(this);
        }
        outAGeneralElem(node);
    }

    public void inARoutingElem(ARoutingElem node)
    {
        defaultInPElem(node);
    }

    public void outARoutingElem(ARoutingElem node)
    {
        defaultOutPElem(node);
    }

    @Override
    public void caseARoutingElem(ARoutingElem node)
    {
        // Has no clone type, so the walk starts at the type. It is otherwise in the same order as
        // the other two PElem kinds.
        inARoutingElem(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        if(node.getStar() != null)
        {
            node.getStar().apply(this);
        }
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getInitializer() != null)
        {
            node.getInitializer().apply(this);
        }
        outARoutingElem(node);
    }

    public void inAUnionFieldExp(AUnionFieldExp node)
    {
        defaultInPFieldExp(node);
    }

    public void outAUnionFieldExp(AUnionFieldExp node)
    {
        defaultOutPFieldExp(node);
    }

    @Override
    public void caseAUnionFieldExp(AUnionFieldExp node)
    {
        // Left side fully, then right side. A chain of unions nested on one side recurses once per
        // link, so its length bounds the stack depth.
        inAUnionFieldExp(node);
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        outAUnionFieldExp(node);
    }

    public void inAConcatFieldExp(AConcatFieldExp node)
    {
        defaultInPFieldExp(node);
    }

    public void outAConcatFieldExp(AConcatFieldExp node)
    {
        defaultOutPFieldExp(node);
    }

    @Override
    public void caseAConcatFieldExp(AConcatFieldExp node)
    {
        // The same left-then-right order as a union. The two share the PFieldExp hooks and differ
        // only in the node class.
        inAConcatFieldExp(node);
        if(node.getLeft() != null)
        {
            node.getLeft().apply(this);
        }
        if(node.getRight() != null)
        {
            node.getRight().apply(this);
        }
        outAConcatFieldExp(node);
    }

    public void inAKleeneFieldExp(AKleeneFieldExp node)
    {
        defaultInPFieldExp(node);
    }

    public void outAKleeneFieldExp(AKleeneFieldExp node)
    {
        defaultOutPFieldExp(node);
    }

    @Override
    public void caseAKleeneFieldExp(AKleeneFieldExp node)
    {
        // A single sub-expression, visited only when present.
        inAKleeneFieldExp(node);
        if(node.getExp() != null)
        {
            node.getExp().apply(this);
        }
        outAKleeneFieldExp(node);
    }

    public void inAAtomicFieldExp(AAtomicFieldExp node)
    {
        defaultInPFieldExp(node);
    }

    public void outAAtomicFieldExp(AAtomicFieldExp node)
    {
        defaultOutPFieldExp(node);
    }

    @Override
    public void caseAAtomicFieldExp(AAtomicFieldExp node)
    {
        // The symbol is where field expressions end. It passes control to one of seven
        // field-symbol kinds that share the PFieldSymbol hooks.
        inAAtomicFieldExp(node);
        if(node.getSymbol() != null)
        {
            node.getSymbol().apply(this);
        }
        outAAtomicFieldExp(node);
    }

    public void inATypeFieldSymbol(ATypeFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outATypeFieldSymbol(ATypeFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseATypeFieldSymbol(ATypeFieldSymbol node)
    {
        // Visits only the type child, when present.
        inATypeFieldSymbol(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        outATypeFieldSymbol(node);
    }

    public void inAVariantFieldSymbol(AVariantFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outAVariantFieldSymbol(AVariantFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseAVariantFieldSymbol(AVariantFieldSymbol node)
    {
        // Type, token, then variant. Any of the three may be missing and is then skipped.
        inAVariantFieldSymbol(node);
        if(node.getType() != null)
        {
            node.getType().apply(this);
        }
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        if(node.getVariant() != null)
        {
            node.getVariant().apply(this);
        }
        outAVariantFieldSymbol(node);
    }

    public void inAParentFieldSymbol(AParentFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outAParentFieldSymbol(AParentFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseAParentFieldSymbol(AParentFieldSymbol node)
    {
        // A single token child. The root and leaf symbols below have the same one-token shape.
        inAParentFieldSymbol(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        outAParentFieldSymbol(node);
    }

    public void inAParentAFieldSymbol(AParentAFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outAParentAFieldSymbol(AParentAFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseAParentAFieldSymbol(AParentAFieldSymbol node)
    {
        // The token comes before the field child. The child symbol case below uses the same
        // two-part order.
        inAParentAFieldSymbol(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        if(node.getField() != null)
        {
            node.getField().apply(this);
        }
        outAParentAFieldSymbol(node);
    }

    public void inAAChildFieldSymbol(AAChildFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outAAChildFieldSymbol(AAChildFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseAAChildFieldSymbol(AAChildFieldSymbol node)
    {
        // Token, then field, in the same order as the parent-with-field symbol but through a
        // separate hook pair.
        inAAChildFieldSymbol(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        if(node.getField() != null)
        {
            node.getField().apply(this);
        }
        outAAChildFieldSymbol(node);
    }

    public void inARootFieldSymbol(ARootFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outARootFieldSymbol(ARootFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseARootFieldSymbol(ARootFieldSymbol node)
    {
        // Only the token child is visited. The leaf symbol below has the same shape.
        inARootFieldSymbol(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        outARootFieldSymbol(node);
    }

    public void inALeafFieldSymbol(ALeafFieldSymbol node)
    {
        defaultInPFieldSymbol(node);
    }

    public void outALeafFieldSymbol(ALeafFieldSymbol node)
    {
        defaultOutPFieldSymbol(node);
    }

    @Override
    public void caseALeafFieldSymbol(ALeafFieldSymbol node)
    {
        // The last of the seven field-symbol kinds, all of which report through
        // defaultInPFieldSymbol.
        inALeafFieldSymbol(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        outALeafFieldSymbol(node);
    }

    public void inACfg(ACfg node)
    {
        defaultInPCfg(node);
    }

    public void outACfg(ACfg node)
    {
        defaultOutPCfg(node);
    }

    @Override
    public void caseACfg(ACfg node)
    {
        // Cfg productions are visited in list order from a snapshot taken after inACfg returns.
        inACfg(node);
        {
            List<PCfgProd> copy = new ArrayList<PCfgProd>(node.getProds());
            for(PCfgProd e : copy)
            {
                e.apply(this);
            }
        }
        outACfg(node);
    }

    public void inACfgProd(ACfgProd node)
    {
        defaultInPCfgProd(node);
    }

    public void outACfgProd(ACfgProd node)
    {
        defaultOutPCfgProd(node);
    }

    @Override
    public void caseACfgProd(ACfgProd node)
    {
        // The production reference is visited first, then its description, so hooks know which
        // production they are in before any edge is visited.
        inACfgProd(node);
        if(node.getProd() != null)
        {
            node.getProd().apply(this);
        }
        if(node.getDesc() != null)
        {
            node.getDesc().apply(this);
        }
        outACfgProd(node);
    }

    public void inACfgAstAlt(ACfgAstAlt node)
    {
        defaultInPCfgAstAlt(node);
    }

    public void outACfgAstAlt(ACfgAstAlt node)
    {
        defaultOutPCfgAstAlt(node);
    }

    @Override
    public void caseACfgAstAlt(ACfgAstAlt node)
    {
        // Production first, then alternative, both optional and visited only when present.
        inACfgAstAlt(node);
        if(node.getProd() != null)
        {
            node.getProd().apply(this);
        }
        if(node.getAlt() != null)
        {
            node.getAlt().apply(this);
        }
        outACfgAstAlt(node);
    }

    public void inACfgDesc(ACfgDesc node)
    {
        defaultInPCfgDesc(node);
    }

    public void outACfgDesc(ACfgDesc node)
    {
        defaultOutPCfgDesc(node);
    }

    @Override
    public void caseACfgDesc(ACfgDesc node)
    {
        // The optional vertex creation is visited before the edges, so an exit hook for it runs
        // before any edge hook.
        inACfgDesc(node);
        if(node.getNew() != null)
        {
            node.getNew().apply(this);
        }
        {
            List<PCfgEdge> copy = new ArrayList<PCfgEdge>(node.getEdges());
            for(PCfgEdge e : copy)
            {
                e.apply(this);
            }
        }
        outACfgDesc(node);
    }

    public void inACfgNew(ACfgNew node)
    {
        defaultInPCfgNew(node);
    }

    public void outACfgNew(ACfgNew node)
    {
        defaultOutPCfgNew(node);
    }

    @Override
    public void caseACfgNew(ACfgNew node)
    {
        // Name, entry, then exit, each skipped when absent.
        inACfgNew(node);
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getEntry() != null)
        {
            node.getEntry().apply(this);
        }
        if(node.getExit() != null)
        {
            node.getExit().apply(this);
        }
        outACfgNew(node);
    }

    public void inASimpleCfgEdge(ASimpleCfgEdge node)
    {
        defaultInPCfgEdge(node);
    }

    public void outASimpleCfgEdge(ASimpleCfgEdge node)
    {
        defaultOutPCfgEdge(node);
    }

    @Override
    public void caseASimpleCfgEdge(ASimpleCfgEdge node)
    {
        // Source before target. A list edge below adds a list vertex between the two.
        inASimpleCfgEdge(node);
        if(node.getFrom() != null)
        {
            node.getFrom().apply(this);
        }
        if(node.getTo() != null)
        {
            node.getTo().apply(this);
        }
        outASimpleCfgEdge(node);
    }

    public void inAListCfgEdge(AListCfgEdge node)
    {
        defaultInPCfgEdge(node);
    }

    public void outAListCfgEdge(AListCfgEdge node)
    {
        defaultOutPCfgEdge(node);
    }

    @Override
    public void caseAListCfgEdge(AListCfgEdge node)
    {
        // From, list vertex, to. The list vertex is either the forward or the backward kind, told
        // apart by its class.
        inAListCfgEdge(node);
        if(node.getFrom() != null)
        {
            node.getFrom().apply(this);
        }
        if(node.getList() != null)
        {
            node.getList().apply(this);
        }
        if(node.getTo() != null)
        {
            node.getTo().apply(this);
        }
        outAListCfgEdge(node);
    }

    public void inACfgVertex(ACfgVertex node)
    {
        defaultInPCfgVertex(node);
    }

    public void outACfgVertex(ACfgVertex node)
    {
        defaultOutPCfgVertex(node);
    }

    @Override
    public void caseACfgVertex(ACfgVertex node)
    {
        // Name first, then the optional label.
        inACfgVertex(node);
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getLabel() != null)
        {
            node.getLabel().apply(this);
        }
        outACfgVertex(node);
    }

    public void inACfgName(ACfgName node)
    {
        defaultInPCfgName(node);
    }

    public void outACfgName(ACfgName node)
    {
        defaultOutPCfgName(node);
    }

    @Override
    public void caseACfgName(ACfgName node)
    {
        // Name, then optional suffix.
        inACfgName(node);
        if(node.getName() != null)
        {
            node.getName().apply(this);
        }
        if(node.getSuffix() != null)
        {
            node.getSuffix().apply(this);
        }
        outACfgName(node);
    }

    public void inAEntryCfgId(AEntryCfgId node)
    {
        defaultInPCfgId(node);
    }

    public void outAEntryCfgId(AEntryCfgId node)
    {
        defaultOutPCfgId(node);
    }

    @Override
    public void caseAEntryCfgId(AEntryCfgId node)
    {
        // Entry and exit ids each carry one token. Together with the this-id and the plain id they
        // make the four kinds that share defaultInPCfgId.
        inAEntryCfgId(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        outAEntryCfgId(node);
    }

    public void inAExitCfgId(AExitCfgId node)
    {
        defaultInPCfgId(node);
    }

    public void outAExitCfgId(AExitCfgId node)
    {
        defaultOutPCfgId(node);
    }

    @Override
    public void caseAExitCfgId(AExitCfgId node)
    {
        inAExitCfgId(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        outAExitCfgId(node);
    }

    public void inAThisCfgId(AThisCfgId node)
    {
        defaultInPCfgId(node);
    }

    public void outAThisCfgId(AThisCfgId node)
    {
        defaultOutPCfgId(node);
    }

    @Override
    public void caseAThisCfgId(AThisCfgId node)
    {
        // Token first, then identifier: the only cfg id kind with two children.
        inAThisCfgId(node);
        if(node.getToken() != null)
        {
            node.getToken().apply(this);
        }
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        outAThisCfgId(node);
    }

    public void inAIdCfgId(AIdCfgId node)
    {
        defaultInPCfgId(node);
    }

    public void outAIdCfgId(AIdCfgId node)
    {
        defaultOutPCfgId(node);
    }

    @Override
    public void caseAIdCfgId(AIdCfgId node)
    {
        // Visits only the identifier token, when present.
        inAIdCfgId(node);
        if(node.getId() != null)
        {
            node.getId().apply(this);
        }
        outAIdCfgId(node);
    }

    public void inAForwardCfgListVertex(AForwardCfgListVertex node)
    {
        defaultInPCfgListVertex(node);
    }

    public void outAForwardCfgListVertex(AForwardCfgListVertex node)
    {
        defaultOutPCfgListVertex(node);
    }

    @Override
    public void caseAForwardCfgListVertex(AForwardCfgListVertex node)
    {
        // Visits only the item. The backward vertex below is identical in shape, so the direction
        // is known only from the node class or from which hook fired.
        inAForwardCfgListVertex(node);
        if(node.getItem() != null)
        {
            node.getItem().apply(this);
        }
        outAForwardCfgListVertex(node);
    }

    public void inABackwardCfgListVertex(ABackwardCfgListVertex node)
    {
        defaultInPCfgListVertex(node);
    }

    public void outABackwardCfgListVertex(ABackwardCfgListVertex node)
    {
        defaultOutPCfgListVertex(node);
    }

    @Override
    public void caseABackwardCfgListVertex(ABackwardCfgListVertex node)
    {
        // Mirrors the forward case. Both share defaultInPCfgListVertex.
        inABackwardCfgListVertex(node);
        if(node.getItem() != null)
        {
            node.getItem().apply(this);
        }
        outABackwardCfgListVertex(node);
    }

    /**
     * Only grammar nodes reach this category hook here. It forwards to defaultIn, so overriding it
     * without calling on keeps grammar nodes out of the global hook.
     */
    public void defaultInPGrammar(PGrammar node)
    {
        defaultIn(node);
    }

    public void defaultOutPGrammar(PGrammar node)
    {
        defaultOut(node);
    }

    /**
     * Category hooks for kinds with a single alternative, like this one, behave the same as the
     * node-specific hook apart from their position in the chain.
     */
    public void defaultInPHelpers(PHelpers node)
    {
        defaultIn(node);
    }

    public void defaultOutPHelpers(PHelpers node)
    {
        defaultOut(node);
    }

    public void defaultInPHelperDef(PHelperDef node)
    {
        defaultIn(node);
    }

    public void defaultOutPHelperDef(PHelperDef node)
    {
        defaultOut(node);
    }

    public void defaultInPStates(PStates node)
    {
        defaultIn(node);
    }

    public void defaultOutPStates(PStates node)
    {
        defaultOut(node);
    }

    public void defaultInPTokens(PTokens node)
    {
        defaultIn(node);
    }

    public void defaultOutPTokens(PTokens node)
    {
        defaultOut(node);
    }

    public void defaultInPTokenDef(PTokenDef node)
    {
        defaultIn(node);
    }

    public void defaultOutPTokenDef(PTokenDef node)
    {
        defaultOut(node);
    }

    public void defaultInPStateList(PStateList node)
    {
        defaultIn(node);
    }

    public void defaultOutPStateList(PStateList node)
    {
        defaultOut(node);
    }

    public void defaultInPStateListTail(PStateListTail node)
    {
        defaultIn(node);
    }

    public void defaultOutPStateListTail(PStateListTail node)
    {
        defaultOut(node);
    }

    public void defaultInPTransition(PTransition node)
    {
        defaultIn(node);
    }

    public void defaultOutPTransition(PTransition node)
    {
        defaultOut(node);
    }

    public void defaultInPIgnTokens(PIgnTokens node)
    {
        defaultIn(node);
    }

    public void defaultOutPIgnTokens(PIgnTokens node)
    {
        defaultOut(node);
    }

    /**
     * Reached only from inARegExp here. Overriding it affects top-level and nested regular
     * expressions alike, because both are visited through the same case.
     */
    public void defaultInPRegExp(PRegExp node)
    {
        defaultIn(node);
    }

    public void defaultOutPRegExp(PRegExp node)
    {
        defaultOut(node);
    }

    public void defaultInPConcat(PConcat node)
    {
        defaultIn(node);
    }

    public void defaultOutPConcat(PConcat node)
    {
        defaultOut(node);
    }

    public void defaultInPUnExp(PUnExp node)
    {
        defaultIn(node);
    }

    public void defaultOutPUnExp(PUnExp node)
    {
        defaultOut(node);
    }

    /**
     * Shared by all five basic kinds, so an override here sees every operand of a unary expression
     * exactly once, before that operand's children.
     */
    public void defaultInPBasic(PBasic node)
    {
        defaultIn(node);
    }

    public void defaultOutPBasic(PBasic node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the three char kinds: plain, decimal and hex.
     */
    public void defaultInPChar(PChar node)
    {
        defaultIn(node);
    }

    public void defaultOutPChar(PChar node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the operation set and the interval set. Only the operation set also passes an
     * operator node through the PBinOp hooks.
     */
    public void defaultInPSet(PSet node)
    {
        defaultIn(node);
    }

    public void defaultOutPSet(PSet node)
    {
        defaultOut(node);
    }

    /**
     * Shared by four operator kinds, including the none operator, which has no token. An override
     * here therefore fires once for every unary expression that has an operator child.
     */
    public void defaultInPUnOp(PUnOp node)
    {
        defaultIn(node);
    }

    public void defaultOutPUnOp(PUnOp node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the plus and minus binary operators, neither of which has child fields.
     */
    public void defaultInPBinOp(PBinOp node)
    {
        defaultIn(node);
    }

    public void defaultOutPBinOp(PBinOp node)
    {
        defaultOut(node);
    }

    public void defaultInPProductions(PProductions node)
    {
        defaultIn(node);
    }

    public void defaultOutPProductions(PProductions node)
    {
        defaultOut(node);
    }

    public void defaultInPProd(PProd node)
    {
        defaultIn(node);
    }

    public void defaultOutPProd(PProd node)
    {
        defaultOut(node);
    }

    public void defaultInPAlt(PAlt node)
    {
        defaultIn(node);
    }

    public void defaultOutPAlt(PAlt node)
    {
        defaultOut(node);
    }

    public void defaultInPAltTransform(PAltTransform node)
    {
        defaultIn(node);
    }

    public void defaultOutPAltTransform(PAltTransform node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the four term kinds: new, list, simple and null. Parameters nested in new terms
     * and new list terms come back through here as well.
     */
    public void defaultInPTerm(PTerm node)
    {
        defaultIn(node);
    }

    public void defaultOutPTerm(PTerm node)
    {
        defaultOut(node);
    }

    /**
     * Shared only by new list terms and simple list terms. Their nested parameters report through
     * PTerm, not here.
     */
    public void defaultInPListTerm(PListTerm node)
    {
        defaultIn(node);
    }

    public void defaultOutPListTerm(PListTerm node)
    {
        defaultOut(node);
    }

    public void defaultInPProdName(PProdName node)
    {
        defaultIn(node);
    }

    public void defaultOutPProdName(PProdName node)
    {
        defaultOut(node);
    }

    public void defaultInPGeneralType(PGeneralType node)
    {
        defaultIn(node);
    }

    public void defaultOutPGeneralType(PGeneralType node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the default and routing initializers.
     */
    public void defaultInPInitializer(PInitializer node)
    {
        defaultIn(node);
    }

    public void defaultOutPInitializer(PInitializer node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the four clone kinds. Routing elements never reach it, because they have no clone
     * type child.
     */
    public void defaultInPCloneType(PCloneType node)
    {
        defaultIn(node);
    }

    public void defaultOutPCloneType(PCloneType node)
    {
        defaultOut(node);
    }

    /**
     * Shared by four specifier kinds. Terms, elements and several AST declarations all lead here
     * through their specifier child.
     */
    public void defaultInPSpecifier(PSpecifier node)
    {
        defaultIn(node);
    }

    public void defaultOutPSpecifier(PSpecifier node)
    {
        defaultOut(node);
    }

    public void defaultInPAst(PAst node)
    {
        defaultIn(node);
    }

    public void defaultOutPAst(PAst node)
    {
        defaultOut(node);
    }

    /**
     * Shared by all six AST declaration kinds: production, interface, token, node type, token type
     * and routing.
     */
    public void defaultInPAstDecl(PAstDecl node)
    {
        defaultIn(node);
    }

    public void defaultOutPAstDecl(PAstDecl node)
    {
        defaultOut(node);
    }

    public void defaultInPAstAlt(PAstAlt node)
    {
        defaultIn(node);
    }

    public void defaultOutPAstAlt(PAstAlt node)
    {
        defaultOut(node);
    }

    public void defaultInPAltElem(PAltElem node)
    {
        defaultIn(node);
    }

    public void defaultOutPAltElem(PAltElem node)
    {
        defaultOut(node);
    }

    public void defaultInPProdElem(PProdElem node)
    {
        defaultIn(node);
    }

    public void defaultOutPProdElem(PProdElem node)
    {
        defaultOut(node);
    }

    public void defaultInPAstElem(PAstElem node)
    {
        defaultIn(node);
    }

    public void defaultOutPAstElem(PAstElem node)
    {
        defaultOut(node);
    }

    /**
     * Shared by three element kinds: plain, general and routing. Added elements of declarations
     * and alternatives pass through here.
     */
    public void defaultInPElem(PElem node)
    {
        defaultIn(node);
    }

    public void defaultOutPElem(PElem node)
    {
        defaultOut(node);
    }

    /**
     * Shared by four field expression kinds: union, concat, Kleene and atomic. In a nested
     * expression it fires once per level, outermost first.
     */
    public void defaultInPFieldExp(PFieldExp node)
    {
        defaultIn(node);
    }

    public void defaultOutPFieldExp(PFieldExp node)
    {
        defaultOut(node);
    }

    /**
     * Shared by seven field-symbol kinds, which end every atomic field expression.
     */
    public void defaultInPFieldSymbol(PFieldSymbol node)
    {
        defaultIn(node);
    }

    public void defaultOutPFieldSymbol(PFieldSymbol node)
    {
        defaultOut(node);
    }

    public void defaultInPCfg(PCfg node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfg(PCfg node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgProd(PCfgProd node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgProd(PCfgProd node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgAstAlt(PCfgAstAlt node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgAstAlt(PCfgAstAlt node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgDesc(PCfgDesc node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgDesc(PCfgDesc node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgNew(PCfgNew node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgNew(PCfgNew node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the simple and list edge kinds.
     */
    public void defaultInPCfgEdge(PCfgEdge node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgEdge(PCfgEdge node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgVertex(PCfgVertex node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgVertex(PCfgVertex node)
    {
        defaultOut(node);
    }

    public void defaultInPCfgName(PCfgName node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgName(PCfgName node)
    {
        defaultOut(node);
    }

    /**
     * Shared by four cfg id kinds: entry, exit, this and plain id.
     */
    public void defaultInPCfgId(PCfgId node)
    {
        defaultIn(node);
    }

    public void defaultOutPCfgId(PCfgId node)
    {
        defaultOut(node);
    }

    /**
     * Shared by the forward and backward list vertices.
     */
    public void defaultInPCfgListVertex(PCfgListVertex node)
    {
        defaultIn(node);
    }

    /**
     * The last category hook. Like every defaultOutP method, it forwards to defaultOut, which does
     * nothing unless a subclass overrides it.
     */
    public void defaultOutPCfgListVertex(PCfgListVertex node)
    {
        defaultOut(node);
    }
}
