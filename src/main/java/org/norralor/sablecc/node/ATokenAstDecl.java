/*
 * Represents a token declaration in the AST: a specifier, a TId name, a list of interface ids and
 * a list of element nodes, plus a TokenType value kept beside the tree rather than as a child.
 * Single children are swapped through setters that keep parent links in step, while the two lists
 * are NodeList instances owned by this node and refilled in place. removeChild, replaceChild,
 * cloning, toString and both tree queries visit the parts in one fixed order: specifier, id,
 * interfaces, elements. Visitors reach the node through their caseATokenAstDecl method.
 */
package org.norralor.sablecc.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;
import org.norralor.sablecc.types.TokenType;

public final class ATokenAstDecl extends PAstDecl
{
    private ATokenSpecifier _specifier_;
    private TId _id_;
    /**
     * Created once with this node as its owner and never reassigned; setInterfaces clears and
     * refills this same object.
     */
    private final NodeList<TId> _interfaces_ = new NodeList<TId>(this);
    private final NodeList<PElem> _ast_elems_ = new NodeList<PElem>(this);
    /**
     * Plain attached value: it has no parent link, and removeChild, replaceChild, getChildren and
     * getDescendants never look at it.
     */
    private TokenType _type_;

    public ATokenAstDecl()
    {
        // Constructor
    }

    public ATokenAstDecl(
        @SuppressWarnings("hiding") ATokenSpecifier _specifier_,
        @SuppressWarnings("hiding") TId _id_,
        @SuppressWarnings("hiding") List<TId> _interfaces_,
        @SuppressWarnings("hiding") List<PElem> _ast_elems_)
    {
        // Constructor
        setSpecifier(_specifier_);

        setId(_id_);

        setInterfaces(_interfaces_);

        setAstElems(_ast_elems_);

    }

    /**
     * Fills the four tree slots exactly as the four-argument constructor does, then records the
     * token type.
     */
    public ATokenAstDecl(
            @SuppressWarnings("hiding") ATokenSpecifier _specifier_,
            @SuppressWarnings("hiding") TId _id_,
            @SuppressWarnings("hiding") List<TId> _interfaces_,
            @SuppressWarnings("hiding") List<PElem> _ast_elems_,
            @SuppressWarnings("hiding") TokenType _type_)
        {
            // Constructor
            setSpecifier(_specifier_);

            setId(_id_);

            setInterfaces(_interfaces_);

            setAstElems(_ast_elems_);

            setType(_type_);

        }

        @Override
        public ATokenAstDecl clone()
        {
            return new ATokenAstDecl(
                cloneNode(this._specifier_),
                cloneNode(this._id_),
                cloneList(this._interfaces_),
                cloneList(this._ast_elems_));
        }

        /**
         * Each child and list element is cloned through the same map, and the new node is put into
         * hash only after all of them, pairing this node with its copy.
         */
        @Override
        public ATokenAstDecl clone(Map<Node,Node> hash)
        {
            ATokenAstDecl node =
                new ATokenAstDecl(
                    cloneNode(this._specifier_, hash),
                    cloneNode(this._id_, hash),
                    cloneList(this._interfaces_, hash),
                    cloneList(this._ast_elems_, hash));

            hash.put(this, node);

            return node;
        }

    /**
     * Concatenates the parts' string forms in field order; the leading empty string makes the
     * whole expression a String concatenation.
     */
    @Override
    public String toString()
    {
        return ""
            + toString(this._specifier_)
            + toString(this._id_)
            + toString(this._interfaces_)
            + toString(this._ast_elems_);
    }

    @Override
    public EAstDecl kindPAstDecl()
    {
        return EAstDecl.TOKEN;
    }

    public ATokenSpecifier getSpecifier()
    {
        return this._specifier_;
    }

    /**
     * The old specifier loses its parent link first, then the new one is removed from any previous
     * parent through that parent's removeChild before being adopted; null empties the slot.
     */
    public void setSpecifier(ATokenSpecifier node)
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

    public TId getId()
    {
        return this._id_;
    }

    public void setId(TId node)
    {
        if(this._id_ != null)
        {
            this._id_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id_ = node;
    }

    /**
     * Returns the owned list object itself, so edits made through it change this node's interfaces
     * directly.
     */
    public LinkedList<TId> getInterfaces()
    {
        return this._interfaces_;
    }

    /**
     * The identity guard matters: passing the node's own list would otherwise be cleared before
     * addAll and end up empty. For example, setInterfaces(getInterfaces()) on a list of two ids
     * keeps both, where without the guard it would keep none.
     */
    public void setInterfaces(List<TId> list)
    {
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

    /**
     * Same guard as setInterfaces: passing the live element list back in returns at once instead
     * of clearing it first.
     */
    public void setAstElems(List<PElem> list)
    {
        if(list == this._ast_elems_)
        {
            return;
        }

        this._ast_elems_.clear();
        this._ast_elems_.addAll(list);
    }

    public TokenType getType()
    {
        return this._type_;
    }

    /**
     * Stores the value as is; no parent bookkeeping is done for it.
     */
    public void setType(TokenType type)
    {
        this._type_ = type;
    }

    /**
     * Single fields are checked by identity first, then each list; LinkedList.remove drops the
     * first matching element and reports whether it found one, which decides whether to stop or
     * try the next list.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._specifier_ == child)
        {
            this._specifier_ = null;
            return;
        }

        if(this._id_ == child)
        {
            this._id_ = null;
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * Single fields go through their setters. In a list, a non-null newChild takes the old child's
     * position through ListIterator.set, while a null newChild deletes the entry, so a list of
     * three becomes a list of two.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._specifier_ == oldChild)
        {
            setSpecifier((ATokenSpecifier) newChild);
            return;
        }

        if(this._id_ == oldChild)
        {
            setId((TId) newChild);
            return;
        }

        for(ListIterator<TId> i = this._interfaces_.listIterator();
            i.hasNext();)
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

        for(ListIterator<PElem> i = this._ast_elems_.listIterator();
            i.hasNext();)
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * Pre-order walk: this node first, then specifier, id, each interface and each element in list
     * order. Each list is copied into an ArrayList first, so the loop runs over a snapshot that
     * changes made during the recursion do not disturb.
     */
    @Override
    public <T extends Node> void getDescendants(Collection<T> collection,
                                                NodeFilter<T> filter)
    {
        // Get descendants
        if(filter.accept(this))
        {
            collection.add((T) this);
        }

        if(this._specifier_ != null)
        {
            this._specifier_.<T>getDescendants(collection, filter);
        }

        if(this._id_ != null)
        {
            this._id_.<T>getDescendants(collection, filter);
        }

        for(Iterator<TId> i =
            (new ArrayList<TId>(this._interfaces_)).iterator();
            i.hasNext();)
        {
            i.next().<T>getDescendants(collection, filter);
        }

        for(Iterator<PElem> i =
            (new ArrayList<PElem>(this._ast_elems_)).iterator();
            i.hasNext();)
        {
            i.next().<T>getDescendants(collection, filter);
        }

    }

    /**
     * Looks one level down only, in field then list order; this node itself is never added and
     * grandchildren are not visited.
     */
    @Override
    public <T extends Node> void getChildren(Collection<T> collection,
                                             NodeFilter<T> filter)
    {
        // Get children
        if(this._specifier_ != null && filter.accept(this._specifier_))
        {
            collection.add((T)this._specifier_);
        }

        if(this._id_ != null && filter.accept(this._id_))
        {
            collection.add((T)this._id_);
        }

        for(Iterator<TId> i =
            (new ArrayList<TId>(this._interfaces_)).iterator();
            i.hasNext();)
        {
            TId node = i.next();

            if(filter.accept(node))
            {
                collection.add((T)node);
            }
        }

        for(Iterator<PElem> i =
            (new ArrayList<PElem>(this._ast_elems_)).iterator();
            i.hasNext();)
        {
            PElem node = i.next();

            if(filter.accept(node))
            {
                collection.add((T)node);
            }
        }

    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATokenAstDecl(this);
    }

    public <A> A apply(Answer<A> answer)
    {
        return answer.caseATokenAstDecl(this);
    }

    public <Q> void apply(Question<Q> question, Q arg)
    {
        question.caseATokenAstDecl(this, arg);
    }

    public <Q,A> A apply(QuestionAnswer<Q,A> qa, Q arg)
    {
        return qa.caseATokenAstDecl(this, arg);
    }
}
