/*
 * Keeps, in one static GrammarData instance, the registry that links grammar syntax-tree nodes
 * (tokens, productions, alternatives, elements, AST declarations, lexer states, helpers) to the
 * info and type objects built for them. It also supplies name formatting, type resolution and
 * type-lattice queries. reinit must run first: it builds the fixed base types (object, node, token
 * base, EOF, start) that later registrations and resolveType refer to. Each add method builds an
 * info object from a node, reports a clashing name through Errors, and records the result both in
 * name-keyed TreeMaps, which iterate in sorted name order, and in node-keyed HashMaps.
 * createRoutingAlphabet reads the tokens, AST productions, alternatives and field names collected
 * so far, so it belongs after they are all registered.
 */
package org.norralor.sablecc;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.norralor.sablecc.node.AAlt;
import org.norralor.sablecc.node.AAltElem;
import org.norralor.sablecc.node.AAst;
import org.norralor.sablecc.node.AAstAlt;
import org.norralor.sablecc.node.AAstElem;
import org.norralor.sablecc.node.AHelperDef;
import org.norralor.sablecc.node.AInterfaceAstDecl;
import org.norralor.sablecc.node.ANodeTypeAstDecl;
import org.norralor.sablecc.node.ANodeTypeSpecifier;
import org.norralor.sablecc.node.AProd;
import org.norralor.sablecc.node.AProdAstDecl;
import org.norralor.sablecc.node.AProdElem;
import org.norralor.sablecc.node.ATokenAstDecl;
import org.norralor.sablecc.node.ATokenDef;
import org.norralor.sablecc.node.ATokenSpecifier;
import org.norralor.sablecc.node.ATokenTypeAstDecl;
import org.norralor.sablecc.node.ATokenTypeSpecifier;
import org.norralor.sablecc.node.EUnOp;
import org.norralor.sablecc.node.PAstDecl;
import org.norralor.sablecc.node.PListTerm;
import org.norralor.sablecc.node.PSpecifier;
import org.norralor.sablecc.node.PTerm;
import org.norralor.sablecc.node.TId;
import org.norralor.sablecc.routing.RoutingChildNamed;
import org.norralor.sablecc.routing.RoutingLeaf;
import org.norralor.sablecc.routing.RoutingParentAll;
import org.norralor.sablecc.routing.RoutingParentNamed;
import org.norralor.sablecc.routing.RoutingRoot;
import org.norralor.sablecc.routing.RoutingSymbol;
import org.norralor.sablecc.routing.RoutingType;
import org.norralor.sablecc.types.AltElemInfo;
import org.norralor.sablecc.types.AltInfo;
import org.norralor.sablecc.types.AstAltType;
import org.norralor.sablecc.types.AstElement;
import org.norralor.sablecc.types.AstProdType;
import org.norralor.sablecc.types.EOFTokenType;
import org.norralor.sablecc.types.Element;
import org.norralor.sablecc.types.InterfaceType;
import org.norralor.sablecc.types.NamedType;
import org.norralor.sablecc.types.NodeInterfaceType;
import org.norralor.sablecc.types.NodeType;
import org.norralor.sablecc.types.NullType;
import org.norralor.sablecc.types.ProdInfo;
import org.norralor.sablecc.types.ProdTransformInfo;
import org.norralor.sablecc.types.StartNodeType;
import org.norralor.sablecc.types.TokenBaseType;
import org.norralor.sablecc.types.TokenType;
import org.norralor.sablecc.types.TransformInfo;
import org.norralor.sablecc.types.Type;
import org.norralor.sablecc.types.TypeElement;
import org.norralor.sablecc.types.TypedTerm;

/**
 * Has only static members, so there is one grammar per run; all mutable state lives in data, and
 * calling reinit replaces it as a whole.
 */
public class GrammarSystem {
	/**
	 * Groups every piece of mutable state so that reinit can drop the lot with one assignment
	 * instead of clearing each map.
	 */
	private static class GrammarData {

		// types

		private NamedType objectType;
		/**
		 * Added as an interface of nodeType and of every InterfaceType only when
		 * SableCC.NODE_INTERFACE is set.
		 */
		private NodeInterfaceType nodeInterfaceType;
		/**
		 * Built by reinit with objectType as its super type, and the super type of tokenBaseType
		 * and startNodeType.
		 */
		private NodeType nodeType;
		private TokenBaseType tokenBaseType;
		/**
		 * Gets its two elements, the root production and the EOF token, from addAstProd when the
		 * root production is registered.
		 */
		private StartNodeType startNodeType;
		private EOFTokenType eofTokenType;

		// package name
		private String packageName;

		// package directory
		private File packageDir;

		// tokens
		private final Map<String, TokenType> tokenInfoMap = new TreeMap<>();
		/**
		 * Same TokenType objects as tokenInfoMap, reached from the definition node instead of the
		 * canonical name; the per-token setters go through this map.
		 */
		private final Map<ATokenDef, TokenType> tokenInfoATokenDefMap = new HashMap<>();

		// productions
		private final Map<String, ProdInfo> prodInfoMap = new TreeMap<>();
		/**
		 * Both addProd and addAlt use this map to detect repeated calls for the same node and to
		 * find the owner of an alternative.
		 */
		private final Map<AProd, ProdInfo> prodInfoAProdMap = new HashMap<>();
		/**
		 * Keeps productions in the order they were added, unlike prodInfoMap, which sorts them by
		 * name; getFirstProdInfo depends on this order.
		 */
		private final List<ProdInfo> prodInfoList = new LinkedList<>();
		/**
		 * Filled by addProd with the canonical name and overwritable through setProdNameForParser.
		 */
		private final Map<AProd, String> prodNamesForParser = new HashMap<>();

		// alternatives
		private final Map<AAlt, AltInfo> altInfoAAltMap = new HashMap<>();
		/**
		 * Filled by addAlt and read by none of the methods here.
		 */
		private final Map<String, AltInfo> altInfoCanonicalNameMap = new TreeMap<>();

		// alternative elements
		private final Map<AAltElem, AltElemInfo> altElemInfoAElemMap = new HashMap<>();
		private final Map<String, AltElemInfo> altElemInfoCanonicalNameMap = new TreeMap<>();

		/**
		 * Keyed by the raw identifier text, without canonical formatting.
		 */
		private final Map<String, AHelperDef> helpers = new TreeMap<>();

		/**
		 * Keyed by the upper-cased identifier, so state names are matched without regard to case.
		 */
		private final Map<String, TId> states = new TreeMap<>();
		/**
		 * Reverse lookup from the identifier node to the upper-cased name stored in states.
		 */
		private final Map<TId, String> stateNames = new HashMap<>();
		// states are ordered by order of declaration
		private final LinkedList<String> stateList = new LinkedList<>();

		// alternative element types
		private final Map<AAltElem, String> elemTypesForParser = new HashMap<>();
		/**
		 * Written and read only through the set/get accessors for parser alternative element
		 * lists.
		 */
		private final Map<String, LinkedList<String>> altsElemsForParser = new TreeMap<>();
		private final Map<String, LinkedList<String>> altsElemsListElemNameForParser = new TreeMap<>();

		// production element types
		private final Map<AProdElem, ProdTransformInfo> prodTransformInfoAElemMap = new HashMap<>();

		// AST productions
		private final Map<String, AstProdType> astProdInfoMap = new TreeMap<>();
		/**
		 * Holds the root production at index 0 and the others in the order they were added.
		 */
		private final List<AstProdType> astProdInfoList = new LinkedList<>();
		/**
		 * Unordered collection of every term that carries a type: tokens and their transforms,
		 * production transforms, AST productions, alternatives, elements and term transforms.
		 */
		private final Set<TypedTerm> typedTerms = new HashSet<>();
		/**
		 * Canonical-name index of the types that getTypedTerm can return; reinit seeds it with the
		 * node and token base types.
		 */
		private final Map<String, TypedTerm> typedTermsMap = new TreeMap<>();
		/**
		 * Records which AST declaration introduced each type; addDeclType uses it to allow one
		 * declaration per type.
		 */
		private final Map<Type, PAstDecl> tokenAstProdAstTypeMap = new HashMap<>();
		private final Map<String, InterfaceType> interfaceInfoMap = new TreeMap<>();

		// AST alternatives
		private final Map<AAstAlt, AstAltType> astAltInfoAAstAltMap = new HashMap<>();

		// AST alternative elements
		private final Map<AAstElem, AstElement> astElemInfoAElemMap = new HashMap<>();

		// field elements
		private final Map<String, Set<AstElement>> fieldNameElemsMap = new TreeMap<>();

		/**
		 * Transform info for single and list terms, set by the two term setters and also added to
		 * typedTerms.
		 */
		private final Map<PTerm, TransformInfo> termTransformMap = new HashMap<>();
		private final Map<PListTerm, TransformInfo> listTermTransformMap = new HashMap<>();

		// routing
		private final Map<Character, RoutingSymbol> routingSymbols = new TreeMap<>();
		/**
		 * Leaf, root and parent-all symbols get the first three characters of the alphabet built
		 * by createRoutingAlphabet.
		 */
		private RoutingLeaf routingLeaf;
		private RoutingRoot routingRoot;
		private RoutingParentAll routingParentAll;
		/**
		 * Maps each AST production, AST alternative and token type to its routing symbol.
		 */
		private final Map<Type, RoutingType> routingTypes = new HashMap<>();
		private final Map<String, RoutingParentNamed> routingParentNamed = new HashMap<>();
		private final Map<String, RoutingChildNamed> routingChildNamed = new HashMap<>();
	}

	/**
	 * Null until reinit runs; every accessor dereferences it.
	 */
	private static GrammarData data;

	public static void reinit() {
		// A fresh GrammarData means every map and every cached type from an earlier grammar is
		// dropped.
		data = new GrammarData();

		data.objectType = new NamedType("java.lang.Object");

		data.nodeInterfaceType = new NodeInterfaceType();
		data.nodeType = new NodeType(data.objectType);
		// The node interface is attached only when the flag is set, so generated node classes
		// implement it only then.
		if (SableCC.NODE_INTERFACE) {
			data.nodeType.addInterface(data.nodeInterfaceType);
		}
		// Registering nodeType and tokenBaseType by canonical name lets getTypedTerm find them
		// like any declared term; the EOF and start types are not put in this map.
		data.typedTermsMap.put(data.nodeType.getCanonicalName(), data.nodeType);

		data.tokenBaseType = new TokenBaseType(data.nodeType);
		data.typedTermsMap.put(data.tokenBaseType.getCanonicalName(),
				data.tokenBaseType);

		// The EOF token type extends the token base type, and addAstProd later adds it as the EOF
		// child of the start node.
		data.eofTokenType = new EOFTokenType(data.tokenBaseType);

		data.startNodeType = new StartNodeType(data.nodeType);
	}

	public static TypedTerm getTypedTerm(String name) {
		return data.typedTermsMap.get(name);
	}

	public static void setPackageName(String packageName) {
		data.packageName = packageName;
	}

	public static String getNodePackageName() {
		return getPackagePrefix() + "node";
	}

	public static File getNodePackageDir() {
		return new File(getPackageDir(), "node");
	}

	public static String getAnalysisPackageName() {
		return getPackagePrefix() + "analysis";
	}

	public static File getAnalysisPackageDir() {
		return new File(getPackageDir(), "analysis");
	}

	public static String getLexerPackageName() {
		return getPackagePrefix() + "lexer";
	}

	public static File getLexerPackageDir() {
		return new File(getPackageDir(), "lexer");
	}

	public static String getParserPackageName() {
		return getPackagePrefix() + "parser";
	}

	public static File getParserPackageDir() {
		return new File(getPackageDir(), "parser");
	}

	public static String getCfgPackageName() {
		return getPackagePrefix() + "cfg";
	}

	public static File getCfgPackageDir() {
		return new File(getPackageDir(), "cfg");
	}

	public static String getUtilPackageName() {
		return getPackagePrefix() + "util";
	}

	public static File getUtilPackageDir() {
		return new File(getPackageDir(), "util");
	}

	private static String getPackagePrefix() {
		// An empty package name yields no leading dot, so "" gives "node" and "a.b" gives
		// "a.b.node"; setPackageName must have been called, since the name is dereferenced.
		return (data.packageName.length() == 0) ? "" : data.packageName + ".";
	}

	public static void setPackageDir(File packageDir) {
		data.packageDir = packageDir;
	}

	public static File getPackageDir() {
		return data.packageDir;
	}

	/****************************************
	 * Token management
	 ****************************************/

	public static void addToken(ATokenDef token) {
		// The index is the number of distinct token names held at creation time, so tokens with
		// distinct names get 0, 1, 2 and so on in the order they are added.
		TokenType tokenInfo = new TokenType(token, data.tokenInfoMap.size());
		String tokenName = tokenInfo.getCanonicalName();

		if (data.tokenInfoMap.containsKey(tokenName)) {
			TokenType previousTokenInfo = data.tokenInfoMap.get(tokenName);

			// The earlier definition's token is passed as well, so the error can point at both
			// places.
			Errors.errorRedefinition(tokenInfo.getToken(),
					previousTokenInfo.getToken(), tokenName);
		}

		data.tokenInfoMap.put(tokenName, tokenInfo);
		data.tokenInfoATokenDefMap.put(token, tokenInfo);
		data.typedTerms.add(tokenInfo);
		// TODO I am not sure on the addition of TransformInfo. Need to print
		// and sort later?
		for (TransformInfo transInfo : tokenInfo.getTransformInfo()) {
			data.typedTerms.add(transInfo);
		}
		// Tokens become reachable by canonical name through getTypedTerm as well as through
		// getTokenInfo.
		data.typedTermsMap.put(tokenName, tokenInfo);
	}

	public static TokenType getTokenInfo(ATokenDef token) {
		return data.tokenInfoATokenDefMap.get(token);
	}

	public static Collection<TokenType> getTokenInfos() {
		return data.tokenInfoMap.values();
	}

	public static TokenType getTokenInfo(String cName) {
		return data.tokenInfoMap.get(cName);
	}

	public static void addIgnToken(TId id) {
		// The lookup key is "T" followed by the canonical form of the identifier, so "my_tok" is
		// looked up as "TMyTok".
		String name = "T" + createCanonicalName(id.getText());
		TokenType tokenInfo = data.tokenInfoMap.get(name);

		if (tokenInfo == null) {
			Errors.errorUndefined(id, name);
		}

		// Naming the same token as ignored twice is reported as a redefinition.
		if (tokenInfo.isIgnored()) {
			Errors.errorRedefinition(id, tokenInfo.getCanonicalName());
		}

		tokenInfo.setIgnored();
	}

	public static void setFixedToken(ATokenDef token, boolean fix) {
		TokenType tokenInfo = data.tokenInfoATokenDefMap.get(token);
		tokenInfo.setFixed(fix);
	}

	public static void setErrorName(ATokenDef token, String name) {
		data.tokenInfoATokenDefMap.get(token).setErrorName(name);
	}

	public static String getErrorName(ATokenDef token) {
		return data.tokenInfoATokenDefMap.get(token).getErrorName();
	}

	/****************************************
	 * Production management
	 ****************************************/

	public static void addProd(AProd prod) {
		// A second call for the same node returns at once, so callers may register a production
		// more than once.
		if (data.prodInfoAProdMap.containsKey(prod)) {
			return;
		}

		ProdInfo prodInfo = new ProdInfo(prod);
		String prodName = prodInfo.getCanonicalName();

		if (data.prodInfoMap.containsKey(prodName)) {
			ProdInfo previousProdInfo = data.prodInfoMap.get(prodName);

			Errors.errorRedefinition(prod.getId(),
					previousProdInfo.getToken(), prodName);
		}

		data.prodInfoMap.put(prodName, prodInfo);
		data.prodInfoAProdMap.put(prod, prodInfo);
		data.prodInfoList.add(prodInfo);
		// The parser name defaults to the canonical name until setProdNameForParser replaces it.
		data.prodNamesForParser.put(prod, prodName);
	}

	/**
	 * Returns the first production added, not the alphabetically first, or null when none has been
	 * added.
	 */
	public static ProdInfo getFirstProdInfo() {
		if (data.prodInfoList.size() > 0) {
			return data.prodInfoList.get(0);
		}
		return null;
	}

	public static ProdInfo getProdInfo(AProd prod) {
		return data.prodInfoAProdMap.get(prod);
	}

	public static ProdInfo getProdInfo(String name) {
		return data.prodInfoMap.get(name);
	}

	public static Collection<ProdInfo> getProdInfos() {
		return data.prodInfoMap.values();
	}

	public static void setProdNameForParser(AProd prod, String name) {
		data.prodNamesForParser.put(prod, name);
	}

	public static String getProdNameForParser(AProd prod) {
		return data.prodNamesForParser.get(prod);
	}

	/****************************************
	 * Alternative management
	 ****************************************/

	public static void addAlt(AProd prod, AAlt alt) {
		// Also returns early on repeat calls; addProd must already have run for prod, or prodInfo
		// below is null.
		if (data.altInfoAAltMap.containsKey(alt)) {
			return;
		}

		ProdInfo prodInfo = data.prodInfoAProdMap.get(prod);
		// The AltInfo returned by ProdInfo.addAlt is the one registered here.
		AltInfo altInfo = prodInfo.addAlt(new AltInfo(prodInfo, alt));
		String altName = altInfo.getCanonicalName();

		data.altInfoAAltMap.put(alt, altInfo);
		data.altInfoCanonicalNameMap.put(altName, altInfo);
	}

	public static AltInfo getAltInfo(AAlt alt) {
		return data.altInfoAAltMap.get(alt);
	}

	/**
	 * Builds "A" plus the canonical alternative name, if any, plus the canonical production name;
	 * for example alt "bin_op" of production "expr" gives "ABinOpExpr", and an unnamed alt gives
	 * "AExpr". The alternative's parent must be an AProd.
	 */
	public static String getAltNameForParser(AAlt alt) {
		String name = "A";

		if (alt.getAltName() != null) {
			name += createCanonicalName(alt.getAltName().getText());
		}

		name += createCanonicalName(((AProd) alt.parent()).getId().getText());

		return name;
	}

	/****************************************
	 * Alternative element management
	 ****************************************/

	public static void addAltElem(AAlt alt, AAltElem elem) {
		if (data.altElemInfoAElemMap.containsKey(elem)) {
			return;
		}

		// addAlt must already have run for alt, so that its AltInfo exists.
		AltInfo altInfo = data.altInfoAAltMap.get(alt);
		AltElemInfo elemInfo = altInfo
				.addElem(new AltElemInfo(altInfo, elem));

		data.altElemInfoAElemMap.put(elem, elemInfo);
		data.altElemInfoCanonicalNameMap.put(elemInfo.getCanonicalName(),
				elemInfo);
	}

	public static AltElemInfo getAltElemInfo(AAltElem elem) {
		return data.altElemInfoAElemMap.get(elem);
	}

	public static Collection<AltElemInfo> getAltElemInfos() {
		return data.altElemInfoAElemMap.values();
	}

	public static void setElemTypeForParser(AAltElem elem,
			String canonicalName) {
		data.elemTypesForParser.put(elem, canonicalName);
	}

	public static String getElemTypeForParser(AAltElem elem) {
		return data.elemTypesForParser.get(elem);
	}

	/**
	 * Derived from the element's grammar type, unlike getElemTypeForParser, which returns whatever
	 * was stored with setElemTypeForParser.
	 */
	public static String getElemType(AAltElem altElem) {
		return data.altElemInfoAElemMap.get(altElem).getGrammarType()
				.getCanonicalName();
	}

	/****************************************
	 * Helper definitions
	 ****************************************/

	public static void addHelper(AHelperDef helper) {
		String name = helper.getId().getText();

		// Map.put returns the previous value, so detection and replacement happen in one step and
		// the later helper stays in the map.
		if (data.helpers.put(name, helper) != null) {
			Errors.errorRedefinition(helper.getId(), name);
		}
	}

	public static AHelperDef getHelper(String name) {
		return data.helpers.get(name);
	}

	/****************************************
	 * States (for the lexer)
	 ****************************************/

	public static void addState(TId id) {
		// Upper-casing makes "normal" and "NORMAL" the same state, so declaring both is reported
		// as a redefinition.
		String name = id.getText().toUpperCase();

		if (data.states.put(name, id) != null) {
			Errors.errorRedefinition(id, name);
		}
		data.stateNames.put(id, name);
		// The list keeps declaration order, which the sorted states map does not.
		data.stateList.add(name);
	}

	public static TId getState(String name) {
		return data.states.get(name);
	}

	public static LinkedList<String> getStateList() {
		return data.stateList;
	}

	/****************************************
	 * Alternative element types for parser
	 ****************************************/

	public static LinkedList<String> getAltsNonListElemsForParser(String name) {
		return data.altsElemsForParser.get(name);
	}

	public static void setAltsNonListElemsForParser(String name,
			LinkedList<String> list) {
		data.altsElemsForParser.put(name, list);
	}

	public static LinkedList<String> getAltsElemsListElemNameForParser(
			String name) {
		return data.altsElemsListElemNameForParser.get(name);
	}

	public static void setAltsElemsListElemNameForParser(String name,
			LinkedList<String> list) {
		data.altsElemsListElemNameForParser.put(name, list);
	}

	/****************************************
	 * Production transform building
	 ****************************************/

	public static void setProdTransformElemType(AProd production,
			AProdElem prodElem, TypedTerm typedTerm) {
		// production must already be registered with addProd; the new transform is attached to it,
		// typed, and indexed by its element node.
		ProdInfo prodInfo = data.prodInfoAProdMap.get(production);
		ProdTransformInfo transInfo = new ProdTransformInfo(prodInfo, prodElem);
		prodInfo.addTransform(transInfo);
		transInfo.setTypedTerm(typedTerm);
		data.typedTerms.add(transInfo);
		data.prodTransformInfoAElemMap.put(prodElem, transInfo);
	}

	public static ProdTransformInfo getProdTransformInfo(AProdElem elem) {
		return data.prodTransformInfoAElemMap.get(elem);
	}

	public static Collection<ProdTransformInfo> getProdTransformInfos() {
		return data.prodTransformInfoAElemMap.values();
	}

	/****************************************
	 * AST productions
	 ****************************************/

	public static AstProdType getAstProdInfo(String name) {
		return data.astProdInfoMap.get(name);
	}

	public static AstProdType getFirstAstProdInfo() {
		if (data.astProdInfoList.size() > 0) {
			return data.astProdInfoList.get(0);
		}

		return null;
	}

	public static Collection<AstProdType> getAstProdInfos() {
		return data.astProdInfoList;
	}

	/**
	 * Builds the AST production type, with or without a super production, checks its name and
	 * records it; when it is the root it also fills in the start node.
	 */
	public static void addAstProd(AProdAstDecl prodDecl, AstProdType superProd) {
		AstProdType prod;

		if (superProd == null) {
			prod = new AstProdType(prodDecl);
		} else {
			prod = new AstProdType(prodDecl, superProd);
		}

		if (prodDecl.getId().getText().equals("o_f")
				|| prodDecl.getId().getText().equals("eof") && isRoot(prodDecl)) {
			// o_f would give the enum class EOF, and a root eof the field of Start's EOF child
			Errors.errorProdEnumNameIsEOF(prodDecl.getId());
		}

		// The type is stored on the declaration before any other check, so addAstAlt can read it
		// back from the declaration.
		prodDecl.setType(prod);
		String prodName = prod.getCanonicalName();

		// The duplicate is still stored below, replacing the earlier one under the same name.
		if (data.astProdInfoMap.containsKey(prodName)) {
			AstProdType p = data.astProdInfoMap.get(prodName);

			Errors.errorRedefinition(prod.getToken(), p.getToken(), prodName);
		}

		data.astProdInfoMap.put(prodName, prod);
		// TODO special handling of first AST prod is not beautiful
		// The root, which heads the list, is the first production declared with alternatives
		// (else the first added), though its super productions are added before it.
		if (isRoot(prodDecl)) {
			Element topElem = new Element(prod.getName(), prod);
			// The start node gets two children: the root production and an EOF token element named
			// "EOF".
			data.startNodeType.addElem(topElem);

			Element eofElem = new Element("eof", data.eofTokenType, true);
			eofElem.setElemName("EOF");
			data.startNodeType.addElem(eofElem);
			// Placing the root at index 0 is what makes getFirstAstProdInfo return it.
			data.astProdInfoList.add(0, prod);
		} else {
			data.astProdInfoList.add(prod);
		}
		data.typedTerms.add(prod);
		data.typedTermsMap.put(prodName, prod);
	}

	/**
	 * Scans the declarations of the enclosing AST section in order; the first production
	 * declaration that has alternatives decides, and the result is true only for that declaration.
	 * When no declaration has alternatives, the production that finds the list still empty counts
	 * as root.
	 */
	private static boolean isRoot(AProdAstDecl prodDecl) {
		for (PAstDecl decl : ((AAst) prodDecl.parent()).getDecls()) {
			if (decl instanceof AProdAstDecl && !((AProdAstDecl) decl).getAlts().isEmpty()) {
				return decl == prodDecl;
			}
		}
		return data.astProdInfoList.isEmpty();
	}

	public static void addInterface(AInterfaceAstDecl interfaceDecl) {
		InterfaceType interfaze = new InterfaceType(interfaceDecl);
		// Every interface gets the node interface as a parent when the flag is set, matching what
		// reinit does for nodeType.
		if (SableCC.NODE_INTERFACE) {
			interfaze.addInterface(getNodeInterfaceType());
		}
		String name = interfaze.getCanonicalName();
		interfaceDecl.setType(interfaze);

		// The new interface replaces the earlier one under the same name after the redefinition is
		// reported.
		if (data.interfaceInfoMap.containsKey(name)) {
			InterfaceType i = data.interfaceInfoMap.get(name);

			Errors.errorRedefinition(interfaze.getToken(), i.getToken(), name);
		}

		data.interfaceInfoMap.put(name, interfaze);
	}

	public static InterfaceType getInterfaceInfo(String name) {
		return data.interfaceInfoMap.get(name);
	}

	/****************************************
	 * AST alternatives
	 ****************************************/

	public static void addAstAlt(AProdAstDecl prodDecl, AAstAlt astAlt) {
		// addAstProd must already have run for prodDecl, since the production type is read from
		// the declaration.
		AstProdType prod = prodDecl.getType();
		AstAltType alt = new AstAltType(prod, astAlt);

		prod.addAlt(alt);
		data.astAltInfoAAstAltMap.put(astAlt, alt);
		data.typedTerms.add(alt);
		data.typedTermsMap.put(alt.getCanonicalName(), alt);
	}

	public static AstAltType getAstAltInfo(AAstAlt alt) {
		return data.astAltInfoAAstAltMap.get(alt);
	}

	public static Collection<AstAltType> getAstAltInfos() {
		return data.astAltInfoAAstAltMap.values();
	}

	/****************************************
	 * AST alternative elements
	 ****************************************/

	public static void addAstElem(AAstAlt astAlt, AAstElem astElem) {
		AstAltType alt = data.astAltInfoAAstAltMap.get(astAlt);
		AstElement elem = new AstElement(alt, astElem);

		// Element names must be unique within one alternative; the same name in different
		// alternatives is allowed and is grouped by addFieldNameElem.
		TypeElement oldElem = alt.getElem(elem.getName());

		if (oldElem != null) {
			Errors.errorRedefinitionElem(elem.getToken(), oldElem.getToken(),
					elem.getName());
		}

		alt.addElem(elem);
		data.astElemInfoAElemMap.put(astElem, elem);
		data.typedTerms.add(elem);

		// Grouping by field name across all alternatives is what lets createRoutingAlphabet build
		// one parent/child symbol pair per name.
		addFieldNameElem(elem);
	}

	private static void addFieldNameElem(AstElement elem) {
		// Builds the set for a name lazily the first time that name appears.
		Set<AstElement> elems = data.fieldNameElemsMap.get(elem.getName());

		if (elems == null) {
			elems = new HashSet<AstElement>();
			data.fieldNameElemsMap.put(elem.getName(), elems);
		}

		elems.add(elem);
	}

	public static AstElement getAstElemInfo(AAstElem elem) {
		return data.astElemInfoAElemMap.get(elem);
	}

	public static Collection<AstElement> getAstElemInfos() {
		return data.astElemInfoAElemMap.values();
	}

	/****************************************
	 * Transform information for AST term/listterm
	 ****************************************/

	public static TransformInfo getTermTransformInfo(PTerm term) {
		return data.termTransformMap.get(term);
	}

	public static TransformInfo getListTermTransformInfo(PListTerm listTerm) {
		return data.listTermTransformMap.get(listTerm);
	}

	public static void setTermTransformInfo(PTerm term, TransformInfo termInfo) {
		data.termTransformMap.put(term, termInfo);
		data.typedTerms.add(termInfo);
	}

	public static void setListTermTransformInfo(PListTerm listTerm,
			TransformInfo listTermInfo) {
		data.listTermTransformMap.put(listTerm, listTermInfo);
		data.typedTerms.add(listTermInfo);
	}

	/****************************************
	 * Routing (for the treewalker generator)
	 ****************************************/

	public static void createRoutingAlphabet() {
		// Symbols are consecutive chars from 0: leaf 0, root 1, parent-all 2, then a parent/child
		// pair per field name in sorted order, then AST productions by name, AST alternatives in
		// hash order, and tokens by name. For example, field names "left" and "right" take 3/4 and
		// 5/6, and the first production gets 7.
		char symbol = 0;

		List<Type> elems = new LinkedList<Type>();
		elems.addAll(data.tokenInfoMap.values());
		elems.addAll(data.astAltInfoAAstAltMap.values());

		data.routingLeaf = new RoutingLeaf(symbol++);
		data.routingSymbols.put(data.routingLeaf.getSymbol(),
				data.routingLeaf);

		data.routingRoot = new RoutingRoot(symbol++);
		data.routingSymbols.put(data.routingRoot.getSymbol(),
				data.routingRoot);

		data.routingParentAll = new RoutingParentAll(symbol++);
		data.routingSymbols.put(data.routingParentAll.getSymbol(),
				data.routingParentAll);

		for (String name : data.fieldNameElemsMap.keySet()) {
			RoutingParentNamed parentNamed = new RoutingParentNamed(
					symbol++, name);
			data.routingSymbols.put(parentNamed.getSymbol(), parentNamed);
			data.routingParentNamed.put(name, parentNamed);

			RoutingChildNamed childNamed = new RoutingChildNamed(symbol++,
					name);
			data.routingSymbols.put(childNamed.getSymbol(), childNamed);
			data.routingChildNamed.put(name, childNamed);

			// Each element with this name links its alternative with every concrete subtype of its
			// AST type, in both directions.
			for (AstElement elem : data.fieldNameElemsMap.get(name)) {
				for (Type subType : getNonAbstractSubTypes(elem
						.getAstType())) {
					parentNamed.addRelation(subType, elem.getAlt());
					childNamed.addRelation(elem.getAlt(), subType);
				}
			}
		}

		for (AstProdType type : data.astProdInfoMap.values()) {
			RoutingType routingType = new RoutingType(symbol++, type);
			data.routingSymbols.put(routingType.getSymbol(), routingType);
			data.routingTypes.put(type, routingType);
		}

		for (AstAltType type : data.astAltInfoAAstAltMap
				.values()) {
			RoutingType routingType = new RoutingType(symbol++, type);
			data.routingSymbols.put(routingType.getSymbol(), routingType);
			data.routingTypes.put(type, routingType);
		}

		for (TokenType type : data.tokenInfoMap.values()) {
			RoutingType routingType = new RoutingType(symbol++, type);
			data.routingSymbols.put(routingType.getSymbol(), routingType);
			data.routingTypes.put(type, routingType);
		}
	}

	public static RoutingLeaf getRoutingLeaf() {
		return data.routingLeaf;
	}

	public static RoutingRoot getRoutingRoot() {
		return data.routingRoot;
	}

	public static RoutingParentAll getRoutingParentAll() {
		return data.routingParentAll;
	}

	public static RoutingType getRoutingType(Type type) {
		return data.routingTypes.get(type);
	}

	public static Collection<RoutingParentNamed> getRoutingParentNamed() {
		return data.routingParentNamed.values();
	}

	public static RoutingParentNamed getRoutingParentNamed(String name) {
		return data.routingParentNamed.get(name);
	}

	public static RoutingChildNamed getRoutingChildNamed(String name) {
		return data.routingChildNamed.get(name);
	}

	public static RoutingSymbol getRoutingSymbol(char symbol) {
		return data.routingSymbols.get(symbol);
	}

	/**
	 * Returns the leaves of the subtype tree below tipe, and tipe itself when it has none; for
	 * example, if X has subtypes Y and Z and Z has subtype W, the result is {Y, W}.
	 */
	protected static Set<Type> getNonAbstractSubTypes(Type tipe) {
		Set<Type> nonAbstractSubTypes = new HashSet<Type>();
		Set<Type> subTypes = tipe.getSubTypes();

		if (subTypes.size() == 0) {
			nonAbstractSubTypes.add(tipe);
		} else {
			for (Type subType : subTypes) {
				nonAbstractSubTypes.addAll(getNonAbstractSubTypes(subType));
			}
		}

		return nonAbstractSubTypes;
	}

	/****************************************
	 * Token and node types
	 ****************************************/

	public static void addToken(ATokenAstDecl astDecl) {
		// Only a production specifier is reported here; all other specifier kinds go on to
		// resolution.
		switch (astDecl.getSpecifier().kindPSpecifier()) {
		case PRODUCTION:
			Errors.errorProductionSpecifier(astDecl);
		}

		// Passing a null suffix means the declaration cannot name an alternative.
		TypedTerm typedTerm = resolveType(astDecl.getSpecifier(),
				astDecl.getId(), null);
		if (typedTerm == null) {
			throw new GrammarException(
					"Unknown type in declaration : " + astDecl);
		}
		Type tipe = typedTerm.getAstType();

		// The resolved AST type is cast to TokenType, so resolution must have produced a token.
		astDecl.setType((TokenType) tipe);
		addDeclType(tipe, astDecl);
	}

	public static void addNodeType(ANodeTypeAstDecl astDecl) {
		astDecl.setType(data.nodeType);
		addDeclType(data.nodeType, astDecl);
	}

	public static void addTokenType(ATokenTypeAstDecl astDecl) {
		astDecl.setType(data.tokenBaseType);
		addDeclType(data.tokenBaseType, astDecl);
	}

	private static void addDeclType(Type type, PAstDecl astDecl) {
		// Unlike most checks here, a second declaration of the same type throws GrammarException
		// instead of going through Errors.
		if (data.tokenAstProdAstTypeMap.containsKey(type)) {
			throw new GrammarException("Type " + type.getCanonicalName()
					+ " already declared in AST");
		}

		data.tokenAstProdAstTypeMap.put(type, astDecl);
	}

	/****************************************
	 * Name formatting
	 ****************************************/

	public static String createCanonicalName(String id) {
		return createName(id, true);
	}

	public static String createMethodName(String id) {
		return createName(id, false);
	}

	/**
	 * Drops each '_' and capitalizes the next character, and keeps '$' while also capitalizing
	 * after it; for example "my_tok" gives "MyTok" as a canonical name and "myTok" as a method
	 * name, and "a$b" gives "A$B".
	 */
	private static String createName(String id, boolean capitalizeFirst) {
		StringBuffer name = new StringBuffer();
		boolean nextCap = capitalizeFirst;
		int length = id.length();

		for (int c = 0; c < length; c++) {
			switch (id.charAt(c)) {
			case '_':
				nextCap = true;
				break;
			case '$':
				// '$' is kept and the next character is capitalized
				name.append(id.charAt(c));
				nextCap = true;
				break;
			default:
				if (nextCap) {
					name.append(Character.toUpperCase(id.charAt(c)));
					nextCap = false;
				} else {
					name.append(id.charAt(c));
				}
			}
		}

		return name.toString();
	}

	/**
	 * Applies the same underscore and '$' rules and then upper-cases the whole result, so "my_tok"
	 * gives "MYTOK".
	 */
	public static String createEnumName(String canonicalId) {
		StringBuffer name = new StringBuffer();
		boolean nextCap = true;
		int length = canonicalId.length();

		for (int c = 0; c < length; c++) {
			switch (canonicalId.charAt(c)) {
			case '_':
				nextCap = true;
				break;
			case '$':
				// '$' is kept and the next character is capitalized
				name.append(canonicalId.charAt(c));
				nextCap = true;
				break;
			default:
				if (nextCap) {
					name.append(Character.toUpperCase(canonicalId.charAt(c)));
					nextCap = false;
				} else {
					name.append(canonicalId.charAt(c));
				}
			}
		}

		return name.toString().toUpperCase();
	}

	/**
	 * Only replaces each underscore with a space, so "my_tok" gives "my tok".
	 */
	public static String createErrorName(String name) {
		StringBuffer errorName = new StringBuffer();
		int length = name.length();

		for (int c = 0; c < length; c++) {
			switch (name.charAt(c)) {
			case '_':
				errorName.append(' ');
				break;
			default:
				errorName.append(name.charAt(c));
			}
		}

		return errorName.toString();
	}

	/****************************************
	 * Type resolution
	 ****************************************/

	public static TypedTerm resolveType(PSpecifier spec, TId id, TId suffix) {
		TypedTerm tipe;

		if (spec instanceof ATokenTypeSpecifier) {
			if (id != null) {
				Errors.errorTokenTypeId(id);
			}
			if (suffix != null) {
				Errors.errorTokenTypeSuffix(suffix);
			}
			tipe = data.tokenBaseType;
		} else if (spec instanceof ANodeTypeSpecifier) {
			if (id != null) {
				Errors.errorNodeTypeId(id);
			}
			if (suffix != null) {
				Errors.errorNodeTypeSuffix(suffix);
			}
			tipe = data.nodeType;
		} else {
			// id must be non-null on this path, since both lookups need its text.
			String idText = createCanonicalName(id.getText());
			TokenType tokenInfo = getTokenInfo("T" + idText);
			AstProdType prodInfo = getAstProdInfo("P" + idText);

			if (spec != null) {
				if (spec instanceof ATokenSpecifier) {
					if (tokenInfo == null) {
						Errors.errorUndefinedASTProduction(id, "T" + idText);
					}

					if (tokenInfo.isIgnored()) {
						Errors.errorIgnored(id, "T" + idText);
					}

					if (suffix != null) {
						Errors.errorTokenSpecifierAndAlt(id, suffix.getText());
					}

					tipe = tokenInfo;
				} else {
					if (prodInfo == null) {
						Errors.errorUndefinedASTProduction(id, "P" + idText);
					}

					if (suffix != null) {
						AstAltType altInfo = prodInfo.getAlt(suffix
								.getText());
						if (altInfo == null) {
							Errors.errorNonexistingAlt(id, suffix.getText());
						}

						tipe = altInfo;
					} else {
						tipe = prodInfo;
					}
				}
			} else {
				if ((tokenInfo == null) && (prodInfo == null)) {
					Errors.errorUndefinedASTProduction(id, "P" + idText
							+ " and T" + idText);
				}

				if (tokenInfo != null) {
					if (prodInfo != null) {
						Errors.errorAmbiguous(id, "P" + idText + " and T" + idText);
					}

					if (tokenInfo.isIgnored()) {
						Errors.errorIgnored(id, "T" + idText);
					}

					if (suffix != null) {
						Errors.errorTokenSpecifierAndAlt(id, suffix.getText());
					}

					tipe = tokenInfo;
				} else {
					if (suffix != null) {
						AstAltType altInfo = prodInfo.getAlt(suffix.getText());
						if (altInfo == null) {
							Errors.errorNonexistingAlt(id, suffix.getText());
						}
						tipe = altInfo;
					} else {
						tipe = prodInfo;
					}
				}
			}
		}

		return tipe;
	}

	public static void print() {
	}

	/**
	 * The null type is assignable to any target; otherwise the source's super-type chain is walked
	 * upward until it reaches the target or runs out, so an alternative is assignable to its
	 * production when the production is on that chain.
	 */
	public static boolean isAssignable(Type targetType, Type sourceType) {
		if (sourceType == NullType.instance) {
			return true;
		}

		Type tipe = sourceType;
		while (tipe != null) {
			if (targetType.equals(tipe)) {
				return true;
			}
			tipe = tipe.getSuperType();
		}

		return false;
	}

	public static boolean isUnOpCompatible(TransformInfo definition,
			TransformInfo use) {
		// A use may be stricter than its definition: NONE accepts NONE, '?' accepts NONE or '?',
		// '+' accepts '+', and '*' accepts '+' or '*'.
		switch (definition.getUnOp()) {
		case NONE:
			return (use.getUnOp() == EUnOp.NONE);
		case Q_MARK:
			return (use.getUnOp() == EUnOp.NONE)
					|| (use.getUnOp() == EUnOp.Q_MARK);
		case PLUS:
			return (use.getUnOp() == EUnOp.PLUS);
		case STAR:
			return (use.getUnOp() == EUnOp.PLUS)
					|| (use.getUnOp() == EUnOp.STAR);
		default:
			throw new RuntimeException("Unknown unop : " + definition.getUnOp());
		}
	}

	/**
	 * Checks the low types, whereas checkCompatibility checks the AST types and reports a failure
	 * instead of returning false.
	 */
	public static boolean isCompatible(TransformInfo definition,
			TransformInfo use) {
		return isUnOpCompatible(definition, use)
				&& (isAssignable(definition.getLowType(), use.getLowType()));
	}

	public static void checkCompatibility(TransformInfo definition,
			TransformInfo use) {
		if (!(isUnOpCompatible(definition, use) && isAssignable(
				definition.getAstType(), use.getAstType()))) {
			Errors.errorIncompatibleTypes(definition, use);
		}
	}

	/**
	 * A type with no subtypes is its own answer; otherwise the least super type is folded over the
	 * recursive results of its subtypes, starting from the null type, which getLeastSuperType
	 * treats as neutral.
	 */
	public static Type getGreatestCommonSubType(Type tipe) {
		if (tipe.getSubTypes().isEmpty()) {
			return tipe;
		}

		Type type = NullType.instance;

		for (Type subtype : tipe.getSubTypes()) {
			type = getLeastSuperType(type, getGreatestCommonSubType(subtype));
		}

		return type;
	}

	/**
	 * Either argument being the null type returns the other one unchanged.
	 */
	public static Type getLeastSuperType(Type tipe1, Type tipe2) {
		// this is a particular case
		if (tipe1 == NullType.instance) {
			return tipe2;
		} else if (tipe2 == NullType.instance) {
			return tipe1;
		}

		// algorithm
		Type type;
		// Both chains are built root-first by adding to the front, so equal prefixes can be
		// compared from the top down.
		LinkedList<Type> superTypes1 = new LinkedList<Type>();
		type = tipe1;
		while (type != null) {
			superTypes1.addFirst(type);
			type = type.getSuperType();
		}

		LinkedList<Type> superTypes2 = new LinkedList<Type>();
		type = tipe2;
		while (type != null) {
			superTypes2.addFirst(type);
			type = type.getSuperType();
		}

		type = null;
		// Keeps the last equal pair, so chains [R, S, T1] and [R, S, T2] give S; if the roots
		// differ the result is null.
		while (!superTypes1.isEmpty() && !superTypes2.isEmpty()) {
			Type t1 = superTypes1.removeFirst();
			Type t2 = superTypes2.removeFirst();
			if (t1.equals(t2)) {
				type = t1;
			} else {
				break;
			}
		}
		return type;
	}

	public static Set<TypedTerm> getTypedTerms() {
		// Returns the live set, so changes made by the caller affect the registry.
		return data.typedTerms;
	}

	public static NamedType getObjectType() {
		return data.objectType;
	}

	public static NodeInterfaceType getNodeInterfaceType() {
		return data.nodeInterfaceType;
	}

	public static NodeType getNodeType() {
		return data.nodeType;
	}

	public static TokenBaseType getTokenBaseType() {
		return data.tokenBaseType;
	}

	public static StartNodeType getStartNodeType() {
		return data.startNodeType;
	}

	public static EOFTokenType getEOFTokenType() {
		return data.eofTokenType;
	}
}
