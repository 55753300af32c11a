package dk.brics.jsparser.node;

/**
 * Supertype of all nodes and node interfaces; bounds the element type of the collections filled
 * by {@link Node#getDescendants} and {@link Node#getChildren}.
 */
public interface NodeInterface
{
}
