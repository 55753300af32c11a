/*
 * Abstract declaration node whose kindPAstDecl reports which EAstDecl variant a subclass is.
 */
package org.norralor.sablecc.node;

public abstract class PAstDecl extends Node
{
    public abstract EAstDecl kindPAstDecl();
}
