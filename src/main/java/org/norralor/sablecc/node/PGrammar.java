/*
 * Abstract grammar node. It has a list of package id tokens and one child each for helpers,
 * states, tokens, ignored tokens, productions, ast and cfg, each with its own getter and setter.
 * Start holds one PGrammar next to the EOF token.
 */
package org.norralor.sablecc.node;

import java.util.LinkedList;
import java.util.List;

public abstract class PGrammar extends Node
{
    public abstract LinkedList<TPkgId> getPackage();
    public abstract void setPackage(List<TPkgId> list);
    public abstract PHelpers getHelpers();
    public abstract void setHelpers(PHelpers node);
    public abstract PStates getStates();
    public abstract void setStates(PStates node);
    public abstract PTokens getTokens();
    public abstract void setTokens(PTokens node);
    public abstract PIgnTokens getIgnTokens();
    public abstract void setIgnTokens(PIgnTokens node);
    public abstract PProductions getProductions();
    public abstract void setProductions(PProductions node);
    public abstract PAst getAst();
    public abstract void setAst(PAst node);
    public abstract PCfg getCfg();
    public abstract void setCfg(PCfg node);
}
