/*
 * Represents one routing element in the syntax tree, made of four child nodes (a general type, a
 * star token, a name token and a routing initializer) plus a RoutingElement value that is stored
 * here but is not a tree child. Every child setter keeps parent links consistent in three steps:
 * it clears the old child's parent, pulls the new node out of whatever parent held it through that
 * parent's removeChild, and then points the new node here. replaceChild goes through those
 * setters, while removeChild only clears a field. Copying, text output and traversal all use the
 * fixed order type, star, name, initializer, and the four apply methods hand this node to the
 * matching visitor case.
 */
package org.norralor.sablecc.node;

import java.util.Collection;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.RoutingElement;

@SuppressWarnings("nls")
public final class ARoutingElem extends PElem
{
    private AGeneralType _type_;
    private TStar _star_;
    private TId _name_;
    private ARoutingInitializer _initializer_;

    /**
     * Plain reference with no parent link, so getDescendants and getChildren never visit it, and
     * removeChild and replaceChild never touch it.
     */
    private RoutingElement _element_;

    /**
     * Leaves every child and the element null; the setters fill them in later.
     */
    public ARoutingElem()
    {
        // Constructor
    }

    /**
     * Each child goes through its setter, so a child still attached to another node is detached
     * from it before this node adopts it.
     */
    public ARoutingElem(
        @SuppressWarnings("hiding") AGeneralType _type_,
        @SuppressWarnings("hiding") TStar _star_,
        @SuppressWarnings("hiding") TId _name_,
        @SuppressWarnings("hiding") ARoutingInitializer _initializer_)
    {
        // Constructor
        setType(_type_);

        setStar(_star_);

        setName(_name_);

        setInitializer(_initializer_);

    }

    /**
     * Same as the four-argument constructor, but it also sets the attached RoutingElement.
     */
    public ARoutingElem(
        @SuppressWarnings("hiding") AGeneralType _type_,
        @SuppressWarnings("hiding") TStar _star_,
        @SuppressWarnings("hiding") TId _name_,
        @SuppressWarnings("hiding") ARoutingInitializer _initializer_,
        @SuppressWarnings("hiding") RoutingElement _element_)
    {
        // Constructor
        setType(_type_);

        setStar(_star_);

        setName(_name_);

        setInitializer(_initializer_);

        setElement(_element_);

    }

    @Override
    public ARoutingElem clone()
    {
        // The copy is built with the four-argument constructor, so its RoutingElement stays null
        // even when this node has one.
        return new ARoutingElem(
            cloneNode(this._type_),
            cloneNode(this._star_),
            cloneNode(this._name_),
            cloneNode(this._initializer_));
    }

    @Override
    public ARoutingElem clone(Map<Node, Node> oldToNewMap)
    {
        ARoutingElem clone =
            new ARoutingElem(
                cloneNode(this._type_, oldToNewMap),
                cloneNode(this._star_, oldToNewMap),
                cloneNode(this._name_, oldToNewMap),
                cloneNode(this._initializer_, oldToNewMap));
        // Records the pairing of this node and its copy in the caller's map, which was also passed
        // to each child copy above.
        oldToNewMap.put(this, clone);
        return clone;
    }

    @Override
    public String toString()
    {
        // Joins the children's text in field order: type, star, name, initializer; the
        // RoutingElement adds nothing to the text.
        return ""
            + toString(this._type_)
            + toString(this._star_)
            + toString(this._name_)
            + toString(this._initializer_)
        ;
    }

    @Override
    public EElem kindPElem()
    {
        return EElem.ROUTING;
    }

    @Override
    public AGeneralType getType()
    {
        return this._type_;
    }

    @Override
    public void setType(AGeneralType node)
    {
        // The outgoing child is told it has no parent, so it no longer links back to this node
        // once it is replaced.
        if(this._type_ != null)
        {
            this._type_.parent(null);
        }

        if(node != null)
        {
            // A node still owned elsewhere is first removed from that owner, which clears the
            // owner's field; without this step the same node would sit in two parents at once.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._type_ = node;
    }

    @Override
    public TStar getStar()
    {
        return this._star_;
    }

    @Override
    public void setStar(TStar node)
    {
        if(this._star_ != null)
        {
            this._star_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._star_ = node;
    }

    @Override
    public TId getName()
    {
        return this._name_;
    }

    public void setName(TId node)
    {
        if(this._name_ != null)
        {
            this._name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._name_ = node;
    }

    @Override
    public ARoutingInitializer getInitializer()
    {
        return this._initializer_;
    }

    public void setInitializer(ARoutingInitializer node)
    {
        if(this._initializer_ != null)
        {
            this._initializer_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initializer_ = node;
    }

    public RoutingElement getElement()
    {
        return this._element_;
    }

    /**
     * Plain assignment: unlike the child setters, it sets no parent link and accepts null.
     */
    public void setElement(RoutingElement element)
    {
        this._element_ = element;
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._type_ == child)
        {
            this._type_ = null;
            return;
        }

        if(this._star_ == child)
        {
            this._star_ = null;
            return;
        }

        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._initializer_ == child)
        {
            this._initializer_ = null;
            return;
        }

        // Reached when the given node is none of the four current children.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._type_ == oldChild)
        {
            // Delegates to the matching setter, so newChild is detached from any old parent and
            // the old child's parent is cleared. A newChild of the wrong class fails the cast with
            // ClassCastException.
            setType((AGeneralType) newChild);
            return;
        }

        if(this._star_ == oldChild)
        {
            setStar((TStar) newChild);
            return;
        }

        if(this._name_ == oldChild)
        {
            setName((TId) newChild);
            return;
        }

        if(this._initializer_ == oldChild)
        {
            setInitializer((ARoutingInitializer) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getDescendants(Collection<T> list, NodeFilter<T> filter)
    {
        // Pre-order walk: this node is tested before its children, and each non-null child then
        // recurses with the same list and filter. With a filter that accepts every node, the list
        // gets this node first, then the subtrees of type, star, name and initializer.
        if(filter.accept(this))
        {
            list.add((T) this);
        }

        if(this._type_ != null)
        {
            this._type_.getDescendants(list, filter);
        }

        if(this._star_ != null)
        {
            this._star_.getDescendants(list, filter);
        }

        if(this._name_ != null)
        {
            this._name_.getDescendants(list, filter);
        }

        if(this._initializer_ != null)
        {
            this._initializer_.getDescendants(list, filter);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Node> void getChildren(Collection<T> list, NodeFilter<T> filter)
    {
        // Only direct children are tested, never this node, in the same field order. For example,
        // with only name and initializer set and a filter that accepts both, the list receives
        // exactly those two, name first.
        if(this._type_ != null && filter.accept(this._type_))
        {
            list.add((T) this._type_);
        }

        if(this._star_ != null && filter.accept(this._star_))
        {
            list.add((T) this._star_);
        }

        if(this._name_ != null && filter.accept(this._name_))
        {
            list.add((T) this._name_);
        }

        if(this._initializer_ != null && filter.accept(this._initializer_))
        {
            list.add((T) this._initializer_);
        }
    }

    /**
     * The cast means a Switch that is not an Analysis throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARoutingElem(this);
    }

    @Override
    public <A> A apply(Answer<A> sw)
    {
        return sw.caseARoutingElem(this);
    }

    @Override
    public <Q> void apply(Question<Q> sw, Q question)
    {
        sw.caseARoutingElem(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> sw, Q question)
    {
        return sw.caseARoutingElem(this, question);
    }
}
