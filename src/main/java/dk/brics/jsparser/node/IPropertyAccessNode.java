package dk.brics.jsparser.node;

/**
 * An expression that reads a property of a base expression.
 */
public interface IPropertyAccessNode extends NodeInterface
{
    PExp getBase();

    /**
     * Implemented by node-class setters, which also set the new base's parent link.
     */
    void setBase(PExp node);
}
