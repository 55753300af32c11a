/*
 * Base of the token leaves of the tree: it holds text, line and position, and each subclass names
 * its kind. A token has no children, so removing or replacing one throws, collecting children adds
 * nothing, and collecting descendants considers only the token itself.
 */
package org.norralor.sablecc.node;

import java.util.Collection;

public abstract class Token extends Node
{
    private String text;
    private int line;
    /**
     * line and pos default to zero until a setter or constructor sets them.
     */
    private int pos;

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return this.line;
    }

    public void setLine(int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return this.pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public abstract TokenEnum kindToken();

    @Override
    public String toString()
    {
        // The trailing space keeps the strings of consecutive tokens apart when they are joined; a
        // null text prints as null followed by a space.
        return this.text + " ";
    }

    @Override
    void removeChild(Node child)
    {
        // A token holds no children, so any request to remove or replace one is an error.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // The token is its own only candidate; nothing below it is searched.
        if(filter.accept(this))
        {
            list.add((T) this);
        }
    }

    @Override
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // A token has no children.
    }
}
