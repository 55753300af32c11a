/*
 * A declaration node of kind NODE_TYPE. Its children are a specifier node, an ordered list of
 * identifier tokens and an ordered list of element nodes, and a NodeType value is attached without
 * being a child. removeChild and replaceChild search the specifier, then the identifiers, then the
 * elements, and throw a RuntimeException if none of them holds the node. toString, cloning and the
 * child and descendant walks use the same order.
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
import org.norralor.sablecc.types.NodeType;

@SuppressWarnings("nls")
public final class ANodeTypeAstDecl extends PAstDecl
{
    private ANodeTypeSpecifier _specifier_;
    /**
     * Both lists are final. Their setters clear and refill them, and their getters return the live
     * lists.
     */
    private final NodeList<TId> _interfaces_ = new NodeList<>(
            this);
    private final NodeList<PElem> _ast_elems_ = new NodeList<>(
            this);
    /**
     * The NodeType is only stored and returned here. The child walks and toString never look at
     * it.
     */
    private NodeType _type_;


    public ANodeTypeAstDecl()
    {
        // Constructor
    }

    /**
     * The specifier goes through its setter so that it is detached from any former parent. The two
     * lists are filled by copying the given elements into this node's own lists.
     */
    public ANodeTypeAstDecl(
        ANodeTypeSpecifier _specifier_,
        List<TId> _interfaces_,
        List<PElem> _ast_elems_)
    {
        // Constructor
        setSpecifier(_specifier_);
        
        setInterfaces(_interfaces_);
        
        setAstElems(_ast_elems_);
    }
    
    /**
     * This constructor is the same as the three-argument form, except that it also stores a
     * NodeType.
     */
    public ANodeTypeAstDecl(
            ANodeTypeSpecifier _specifier_,
            List<TId> _interfaces_,
            List<PElem> _ast_elems_,
            NodeType _type_)
        {
            // Constructor
            setSpecifier(_specifier_);
            
            setInterfaces(_interfaces_);
            
            setAstElems(_ast_elems_);
            
            setType(_type_);
        }

    @Override
    public ANodeTypeAstDecl clone()
    {
        // The copy is built from the three cloned children through the three-argument constructor,
        // so its NodeType starts unset.
        return new ANodeTypeAstDecl(
                cloneNode(this._specifier_),
                cloneList(this._interfaces_),
                cloneList(this._ast_elems_));
    }

    @Override
    @SuppressWarnings("unchecked")
    public ANodeTypeAstDecl clone(
        Map<Node, Node> old_to_new)
    {
        ANodeTypeAstDecl result = new ANodeTypeAstDecl(
                cloneNode(this._specifier_, old_to_new),
                cloneList(this._interfaces_, old_to_new),
                cloneList(this._ast_elems_, old_to_new));

        // The mapping is stored after all children were cloned, so it covers the whole subtree.
        old_to_new.put(this, result);
        return result;
    }

    @Override
    public String toString()
    {
        // The empty-string prefix turns the three child renderings into a single String
        // concatenation.
        return ""
                + toString(this._specifier_)
                + toString(this._interfaces_)
                + toString(this._ast_elems_);
    }

    @Override
    public EAstDecl kindPAstDecl()
    {
        return EAstDecl.NODE_TYPE;
    }

    public ANodeTypeSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    public void setSpecifier(
        ANodeTypeSpecifier node)
    {
        // The old specifier is released first, and the incoming one is pulled from its previous
        // parent before being linked here. Passing null just empties the slot.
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

    public LinkedList<TId> getInterfaces()
    {
        return this._interfaces_;
    }

    public void setInterfaces(
        List<TId> list)
    {
        // Without this guard, passing getInterfaces() back in would clear the list and then copy
        // from the now-empty list, leaving no identifiers.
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

    public void setAstElems(
        List<PElem> list)
    {
        // The same guard applies to the element list: a self-assignment would otherwise empty it.
        if(list == this._ast_elems_)
        {
            return;
        }

        this._ast_elems_.clear();
        this._ast_elems_.addAll(list);
    }

    public NodeType getType() {
        return this._type_;
    }

    public void setType(NodeType value) {
        this._type_ = value;
    }

    @Override
    void removeChild(
        @SuppressWarnings("hiding") Node child)
    {
        // The single slot is matched by reference before the two lists are searched in order.
        if(this._specifier_ == child)
        {
            this._specifier_ = null;
            return;
        }

        if(this._interfaces_.remove(child))
        {
            return;
        }

        if(this._ast_elems_.remove(child))
        {
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(
        @SuppressWarnings("hiding") Node old_child,
        @SuppressWarnings("hiding") Node new_child)
    {
        if(this._specifier_ == old_child)
        {
            setSpecifier((ANodeTypeSpecifier) new_child);
            return;
        }

        // This loop finds the old identifier by reference and either deletes it, when new_child is
        // null, or overwrites it at the same index. A replacement that is not a TId fails the
        // cast.
        for(ListIterator<TId> i = this._interfaces_.listIterator(); i
                .hasNext();)
        {
            if(i.next() == old_child)
            {
                if(new_child == null)
                {
                    i.remove();
                }
                else
                {
                    i.set((TId) new_child);
                }
                return;
            }
        }

        // The element list is reached only if no identifier matched, and it follows the same
        // delete-or-overwrite rule with a cast to PElem.
        for(ListIterator<PElem> i = this._ast_elems_.listIterator(); i
                .hasNext();)
        {
            if(i.next() == old_child)
            {
                if(new_child == null)
                {
                    i.remove();
                }
                else
                {
                    i.set((PElem) new_child);
                }
                return;
            }
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    public <T extends Node> void getDescendants(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // This is a pre-order walk: the node itself first, then the specifier subtree, every
        // identifier and every element.
        if(filter.accept(this))
        {
            ((Collection) list).add(this);
        }

        if(this._specifier_ != null)
        {
            this._specifier_.getDescendants(list, filter);
        }

        // The loops iterate over copies, so changes to the lists made during the walk do not break
        // the iteration.
        for(TId child : new ArrayList<>(this._interfaces_))
        {
            child.getDescendants(list, filter);
        }

        for(PElem child : new ArrayList<>(this._ast_elems_))
        {
            child.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        // Only the direct children that pass the filter are collected, without any recursion, in
        // field order.
        if((this._specifier_ != null) && filter.accept(this._specifier_))
        {
            ((Collection) list).add(this._specifier_);
        }

        for(TId child : new ArrayList<>(this._interfaces_))
        {
            if(filter.accept(child))
            {
                ((Collection) list).add(child);
            }
        }

        for(PElem child : new ArrayList<>(this._ast_elems_))
        {
            if(filter.accept(child))
            {
                ((Collection) list).add(child);
            }
        }
    }

    /**
     * The cast to Analysis throws ClassCastException for any other Switch.
     */
    @Override
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseANodeTypeAstDecl(this);
    }

    @Override
    public <A> A apply(
        Answer<A> answer)
    {
        return answer.caseANodeTypeAstDecl(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> question,
        Q param)
    {
        question.caseANodeTypeAstDecl(this, param);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> questionAnswer,
        Q param)
    {
        return questionAnswer.caseANodeTypeAstDecl(this, param);
    }
}
