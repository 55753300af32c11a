/*
 * Abstract list term node; kindPListTerm gives NEW or SIMPLE. Each term carries an ExtendedType
 * and an int term number, both settable.
 */
package org.norralor.sablecc.node;

import org.norralor.sablecc.types.ExtendedType;

public abstract class PListTerm extends Node
{
    public abstract EListTerm kindPListTerm();
    public abstract ExtendedType getType();
    public abstract void setType(ExtendedType type);
    public abstract int getTermNumber();
    public abstract void setTermNumber(int value);
}
