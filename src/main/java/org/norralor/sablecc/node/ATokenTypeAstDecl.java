/*
 * Models a token-type declaration as a tree node. It holds an optional specifier child, an ordered
 * list of identifier children and an ordered list of element children, plus a TokenBaseType value
 * that is not a child node. The setters and removeChild/replaceChild keep parent links consistent,
 * so a node handed to a setter is first detached from its former parent. getDescendants walks the
 * subtree in pre-order: this node, then the specifier, the interfaces and the elements.
 * getChildren collects direct children in that same order, and both pass each node through a
 * NodeFilter. The apply overloads dispatch to the visitor's case method for this node.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.TokenBaseType;

@SuppressWarnings("nls")
public final class ATokenTypeAstDecl extends PAstDecl
{
    private ATokenTypeSpecifier _specifier_;
    /**
     * This list object stays with the node for its whole life, because setInterfaces refills it
     * rather than replacing it. A reference obtained from getInterfaces therefore keeps tracking
     * the node.
     */
    private NodeList<TId> _interfaces_ = new NodeList<TId>(this);
    private NodeList<PElem> _ast_elems_ = new NodeList<PElem>(this);
    /**
     * This value is set only by setType or the four-argument constructor. It has no parent link
     * and is left out of clone, toString and both traversals, which cover only the three child
     * fields.
     */
    private TokenBaseType _type_;

    public ATokenTypeAstDecl()
    {
    }

    /**
     * With this three-argument form _type_ stays null.
     */
    public ATokenTypeAstDecl(
        @SuppressWarnings("hiding") ATokenTypeSpecifier _specifier_,
        @SuppressWarnings("hiding") List<TId> _interfaces_,
        @SuppressWarnings("hiding") List<PElem> _ast_elems_)
    {
        setSpecifier(_specifier_);

        setInterfaces(_interfaces_);

        setAstElems(_ast_elems_);

    }

    /**
     * Same as the three-argument form, but it also stores the type value.
     */
    public ATokenTypeAstDecl(
        @SuppressWarnings("hiding") ATokenTypeSpecifier _specifier_,
        @SuppressWarnings("hiding") List<TId> _interfaces_,
        @SuppressWarnings("hiding") List<PElem> _ast_elems_,
        @SuppressWarnings("hiding") TokenBaseType _type_)
    {
        setSpecifier(_specifier_);

        setInterfaces(_interfaces_);

        setAstElems(_ast_elems_);

        setType(_type_);

    }

    /**
     * Copies the three children through cloneNode and cloneList. Because the three-argument
     * constructor is used, the copy's _type_ starts null.
     */
    @Override
    public ATokenTypeAstDecl clone()
    {
        return new ATokenTypeAstDecl(
            cloneNode(this._specifier_),
            cloneList(this._interfaces_),
            cloneList(this._ast_elems_));
    }

    @Override
    public ATokenTypeAstDecl clone(Map<Node, Node> clones)
    {
        ATokenTypeAstDecl node = new ATokenTypeAstDecl(
            cloneNode(this._specifier_, clones),
            cloneList(this._interfaces_, clones),
            cloneList(this._ast_elems_, clones));
        // This node's entry is added after its children have been copied with the same map, so on
        // return clones maps this node to its copy.
        clones.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._specifier_)
            + toString(this._interfaces_)
            + toString(this._ast_elems_);
    }

    @Override
    public EAstDecl kindPAstDecl()
    {
        return EAstDecl.TOKEN_TYPE;
    }

    public ATokenTypeSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    /**
     * Releases the old specifier, then detaches the new one from its previous parent through that
     * parent's removeChild before adopting it. For example, handing decl A's specifier to decl B
     * nulls A's field, so a node is never under two parents. Passing null just clears the field.
     */
    public void setSpecifier(ATokenTypeSpecifier node)
    {
        if(this._specifier_ != null)
        {
            this._specifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._specifier_ = node;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change this node.
     */
    public LinkedList<TId> getInterfaces()
    {
        return this._interfaces_;
    }

    public void setInterfaces(List<TId> list)
    {
        // The identity check matters here. Passing the node's own list would otherwise clear() it
        // and then addAll from the now-empty list, losing every interface.
        if(list == this._interfaces_)
        {
            return;
        }

        this._interfaces_.clear();
        this._interfaces_.addAll(list);
    }

    public LinkedList<PElem> getAstElems()
    {
        return this._ast_elems_;
    }

    public void setAstElems(List<PElem> list)
    {
        if(list == this._ast_elems_)
        {
            return;
        }

        this._ast_elems_.clear();
        this._ast_elems_.addAll(list);
    }

    public TokenBaseType getType()
    {
        return this._type_;
    }

    public void setType(TokenBaseType type)
    {
        this._type_ = type;
    }

    /**
     * Tries the specifier, then the interfaces, then the elements, and throws if none of them
     * holds the child. Setters on other nodes call this when they take a node away from this one.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._specifier_ == child)
        {
            this._specifier_ = null;
            return;
        }

        // Matching is done by the list's remove, which tests equals; nodes do not override it, so
        // this is the same identity test as for the specifier.
        if(this._interfaces_.remove(child))
        {
            return;
        }

        if(this._ast_elems_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._specifier_ == oldChild)
        {
            setSpecifier((ATokenTypeSpecifier) newChild);
            return;
        }

        {
            ListIterator<TId> i = this._interfaces_.listIterator();
            while(i.hasNext())
            {
                if(i.next() == oldChild)
                {
                    if(newChild != null)
                    {
                        i.set((TId) newChild);
                        return;
                    }

                    i.remove();
                    return;
                }
            }
        }

        {
            ListIterator<PElem> i = this._ast_elems_.listIterator();
            while(i.hasNext())
            {
                if(i.next() == oldChild)
                {
                    if(newChild != null)
                    {
                        i.set((PElem) newChild);
                        return;
                    }

                    i.remove();
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    public <T extends Node> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the current node
        if(filter.accept(this))
        {
            // This cast is unchecked, so the filter must accept only nodes that really are T.
            collection.add((T) this);
        }

        // Visit the child nodes
        if(this._specifier_ != null)
        {
            this._specifier_.getDescendants(collection, filter);
        }

        // Iterates over a snapshot copy, so a change to the list while the walk runs does not
        // disturb the loop.
        for(TId child : new ArrayList<TId>(this._interfaces_))
        {
            child.getDescendants(collection, filter);
        }

        for(PElem child : new ArrayList<PElem>(this._ast_elems_))
        {
            child.getDescendants(collection, filter);
        }

    }

    @Override
    public <T extends Node> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // Apply the filter to the children of the current node
        if(this._specifier_ != null)
        {
            if(filter.accept(this._specifier_))
            {
                collection.add((T) this._specifier_);
            }
        }

        for(TId child : new ArrayList<TId>(this._interfaces_))
        {
            if(filter.accept(child))
            {
                collection.add((T) child);
            }
        }

        for(PElem child : new ArrayList<PElem>(this._ast_elems_))
        {
            if(filter.accept(child))
            {
                collection.add((T) child);
            }
        }

    }

    /**
     * sw must be an Analysis; any other Switch makes the cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokenTypeAstDecl(this);
    }

    @Override
    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATokenTypeAstDecl(this);
    }

    @Override
    public <Q> void apply(Question<Q> question, Q q)
    {
        question.caseATokenTypeAstDecl(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> questionAnswer, Q q)
    {
        return questionAnswer.caseATokenTypeAstDecl(this, q);
    }
}
