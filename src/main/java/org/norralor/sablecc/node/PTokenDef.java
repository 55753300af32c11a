/*
 * Abstract token definition node. It has an AStateList child, an id token, a main ARegExp, and a
 * slash token with a second ARegExp returned by getLookAhead. It also carries a TokenType
 * attribute set through setType.
 */
package org.norralor.sablecc.node;

import org.norralor.sablecc.types.TokenType;

public abstract class PTokenDef extends Node
{
    public abstract AStateList getStateList();
    public abstract void setStateList(AStateList node);
    public abstract TId getId();
    public abstract void setId(TId node);
    public abstract ARegExp getRegExp();
    public abstract void setRegExp(ARegExp node);
    public abstract TSlash getSlash();
    public abstract void setSlash(TSlash node);
    public abstract ARegExp getLookAhead();
    public abstract void setLookAhead(ARegExp node);
    public abstract TokenType getType();
    public abstract void setType(TokenType type);
}
