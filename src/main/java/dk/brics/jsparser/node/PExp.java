package dk.brics.jsparser.node;

/**
 * {@code PExp} is the super class of all {@code exp} classes.
 */
public abstract class PExp extends Node
{
    /**
     * Each subclass returns its own EExp constant, so callers can switch instead of chaining
     * instanceof tests.
     */
    public abstract EExp kindPExp();

    /**
     * Returns true if this expression may be the target of an assignment; false unless a subclass
     * says otherwise.
     */
    public boolean isAssignable()
    {
        return false;
    }

    /**
     * Hook run on each fresh clone of a subclass that calls it; {@code PExp} has no data of its own
     * to copy, so nothing is done here.
     */
    protected void postclone(@SuppressWarnings("unused") PExp node)
    {
        // Nothing to copy.
    }
}
