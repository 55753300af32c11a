package dk.brics.jsparser.node;

/**
 * Chooses the nodes collected by {@link Node#getDescendants} and {@link Node#getChildren}.
 */
public interface NodeFilter<T>
{
    /**
     * Returns true if {@code node} is to be collected; an accepted node is added as a {@code T}.
     */
    boolean accept(NodeInterface node);

    /**
     * Returns true if the descendants of {@code node} are not to be searched; the node itself is
     * still offered to {@link #accept}.
     */
    boolean guard(NodeInterface node);
}
