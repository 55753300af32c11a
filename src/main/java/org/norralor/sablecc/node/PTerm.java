/*
 * Abstract term node; kindPTerm picks the ETerm variant. Each term carries an ExtendedType and an
 * int term number.
 */
package org.norralor.sablecc.node;

import org.norralor.sablecc.types.ExtendedType;

public abstract class PTerm extends Node
{
    public abstract ETerm kindPTerm();
    public abstract ExtendedType getType();
    public abstract void setType(ExtendedType type);
    public abstract int getTermNumber();
    public abstract void setTermNumber(int value);
}
