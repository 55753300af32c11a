/*
 * Base class for leaf nodes that hold source text with a line and position. It fills in Node's
 * child operations so that removing or replacing a child always throws and collecting children
 * adds nothing. Collecting descendants offers only the token itself to the filter. Subclasses name
 * their kind through kindToken.
 */
package dk.brics.jsparser.node;

import java.util.Collection;

/**
 * {@code Token} is the superclass of all tokens in the AST. A token has no children.
 */
public abstract class Token extends Node
{
    private String text;
    private int line;
    private int pos;

    public String getText()
    {
        return this.text;
    }

    public void setText(@SuppressWarnings("hiding") String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return this.line;
    }

    public void setLine(@SuppressWarnings("hiding") int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return this.pos;
    }

    public void setPos(@SuppressWarnings("hiding") int pos)
    {
        this.pos = pos;
    }

    public abstract TokenEnum kindToken();

    @Override
    public String toString()
    {
        // Appends a space, so ";" prints as "; " and concatenated toStrings stay separated; a null
        // text gives "null ".
        return this.text + " ";
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // A token has no child slots, so any removal or replacement request reaching it is an
        // error.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // guard is not consulted, since a token has nothing below it to skip.
        if(filter.accept(this))
        {
            // The unchecked cast relies on the filter accepting only nodes that really are of type
            // T.
            collection.add((T) this);
        }
    }

    @Override
    public <T extends NodeInterface> void getChildren(
        @SuppressWarnings("unused") Collection<T> collection, @SuppressWarnings("unused") NodeFilter<T> filter)
    {
        // A token has no children.
    }
}
