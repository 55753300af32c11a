/*
 * A syntax-tree node of list-term kind NEW. Its tree children are a production-name node, a
 * left-parenthesis token and an ordered list of parameter terms. An ExtendedType and a term number
 * ride along as annotations rather than children. The setters keep parent links consistent by
 * pulling an incoming node out of its old parent before adopting it, and removeChild and
 * replaceChild let that parent drop or swap a child it holds. Cloning, child and descendant
 * queries and toString all visit the children in the order prod name, left paren, then params.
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
import org.norralor.sablecc.types.ExtendedType;

@SuppressWarnings("nls")
public final class ANewListTerm extends PListTerm
{
    private AProdName _prod_name_;
    private TLPar _l_par_;
    /**
     * The parameter list is final, so setParams refills it in place and getParams hands out this
     * same live list; edits through the getter change the node directly.
     */
    private final NodeList<PTerm> _params_ = new NodeList<>(
            this);
    /**
     * This is an annotation, not a child: getChildren and getDescendants never visit it, and both
     * clone overloads pass the same reference to the copy instead of copying it.
     */
    private ExtendedType _type_;
    /**
     * This stays 0 when the node is built through the no-argument or three-argument constructor,
     * until setTermNumber is called.
     */
    private int _term_number_;

    public ANewListTerm()
    {
        // Constructor
    }

    /**
     * Each child goes through its setter, so a node still attached elsewhere is detached there
     * first. The type stays null and the term number stays 0.
     */
    public ANewListTerm(
        @SuppressWarnings("hiding") AProdName _prod_name_,
        @SuppressWarnings("hiding") TLPar _l_par_,
        @SuppressWarnings("hiding") List<PTerm> _params_)
    {
        // Constructor
        setProdName(_prod_name_);

        setLPar(_l_par_);

        setParams(_params_);

    }

    /**
     * This constructor extends the three-argument form with the two annotations, and both clone
     * overloads use it so that copies keep them.
     */
    public ANewListTerm(
        @SuppressWarnings("hiding") AProdName _prod_name_,
        @SuppressWarnings("hiding") TLPar _l_par_,
        @SuppressWarnings("hiding") List<PTerm> _params_,
        @SuppressWarnings("hiding") ExtendedType _type_,  
        @SuppressWarnings("hiding") int _term_number_)
    {
        // Constructor
        setProdName(_prod_name_);

        setLPar(_l_par_);

        setParams(_params_);

        setType(_type_);

        setTermNumber(_term_number_);

    }

    @Override
    public ANewListTerm clone()
    {
        // The tree children are copied through cloneNode and cloneList, while the type reference
        // and the term number are passed unchanged, so the original and the copy share one
        // ExtendedType object.
        return new ANewListTerm(
                cloneNode(this._prod_name_),
                cloneNode(this._l_par_),
                cloneList(this._params_),
                this._type_,
                this._term_number_);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ANewListTerm clone(
        Map<Node, Node> old_to_new)
    {
        ANewListTerm result = new ANewListTerm(
                  cloneNode(this._prod_name_, old_to_new),
                  cloneNode(this._l_par_, old_to_new),
                  cloneList(this._params_, old_to_new),
                  this._type_,
                  this._term_number_);

        // The entry for this node is added only after its children were cloned, so the map can
        // later redirect references from any old node to its copy.
        old_to_new.put(this, result);
        return result;
    }

    @Override
    public String toString()
    {
        // The leading empty string makes the expression a String concatenation of the three child
        // renderings, in field order.
        return ""
                + toString(this._prod_name_)
                + toString(this._l_par_)
                + toString(this._params_);
    }

    @Override
    public EListTerm kindPListTerm()
    {
        // Callers can branch on this enum constant instead of testing the concrete class.
        return EListTerm.NEW;
    }

    public AProdName getProdName()
    {
        return this._prod_name_;
    }

    public void setProdName(
        AProdName node)
    {
        // The order of steps matters. The old child loses its parent link first. The incoming node
        // is then removed from its former parent, which empties that slot there, and only then
        // linked to this node. Passing null just empties the slot.
        if(this._prod_name_ != null)
        {
            this._prod_name_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._prod_name_ = node;
    }

    public TLPar getLPar()
    {
        return this._l_par_;
    }

    public void setLPar(
        TLPar node)
    {
        if(this._l_par_ != null)
        {
            this._l_par_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._l_par_ = node;
    }

    public LinkedList<PTerm> getParams()
    {
        return this._params_;
    }

    public void setParams(
        List<PTerm> list)
    {
        // Without this guard, passing the node's own list would clear it and then add nothing back
        // from the now-empty source, losing every parameter.
        if(list == this._params_)
        {
            return;
        }

        this._params_.clear();
        this._params_.addAll(list);
    }

    @Override
    public ExtendedType getType() {
        return this._type_;
    }

    @Override
    public void setType(ExtendedType value) {
        this._type_ = value;
    }

    @Override
    public int getTermNumber() {
        return this._term_number_;
    }

    @Override
    public void setTermNumber(int value) {
        this._term_number_ = value;
    }

    @Override
    void removeChild(
        @SuppressWarnings("hiding") Node child)
    {
        // A child matches by reference. The field is set to null, but the child's parent link is
        // left untouched, because the setters that call this re-parent the node themselves.
        if(this._prod_name_ == child)
        {
            this._prod_name_ = null;
            return;
        }

        if(this._l_par_ == child)
        {
            this._l_par_ = null;
            return;
        }

        // The list is searched after the two single slots. A node found in none of the three
        // places falls through to the exception.
        if(this._params_.remove(child))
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
        if(this._prod_name_ == old_child)
        {
            setProdName((AProdName) new_child);
            return;
        }

        if(this._l_par_ == old_child)
        {
            setLPar((TLPar) new_child);
            return;
        }

        // The old child is found by reference. A null replacement deletes that entry, and any
        // other node takes the same position. A replacement that is not a PTerm fails the cast
        // with ClassCastException.
        for(ListIterator<PTerm> i = this._params_.listIterator(); i.hasNext();)
        {
            if(i.next() == old_child)
            {
                if(new_child == null)
                {
                    i.remove();
                }
                else
                {
                    i.set((PTerm) new_child);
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
        // This is a pre-order walk: the node itself is tested before its children, so an accepted
        // ancestor always precedes its accepted descendants in the result.
        if(filter.accept(this))
        {
            ((Collection) list).add(this);
        }

        if(this._prod_name_ != null)
        {
            this._prod_name_.getDescendants(list, filter);
        }

        if(this._l_par_ != null)
        {
            this._l_par_.getDescendants(list, filter);
        }

        // The loop runs over a snapshot copy, so a filter or nested walk that edits the parameter
        // list cannot disturb this iteration.
        for(PTerm child : new ArrayList<>(this._params_))
        {
            child.getDescendants(list, filter);
        }
    }

    @Override
    public <T extends Node> void getChildren(
        @SuppressWarnings("hiding") Collection<T> list,
        @SuppressWarnings("hiding") NodeFilter<T> filter)
    {
        if((this._prod_name_ != null) && filter.accept(this._prod_name_))
        {
            ((Collection) list).add(this._prod_name_);
        }

        if((this._l_par_ != null) && filter.accept(this._l_par_))
        {
            ((Collection) list).add(this._l_par_);
        }

        for(PTerm child : new ArrayList<>(this._params_))
        {
            if(filter.accept(child))
            {
                ((Collection) list).add(child);
            }
        }
    }

    /**
     * The Switch must actually be an Analysis, or the cast throws ClassCastException; dispatch
     * then reaches caseANewListTerm.
     */
    @Override
    public void apply(
        Switch sw)
    {
        ((Analysis) sw).caseANewListTerm(this);
    }

    @Override
    public <A> A apply(
        Answer<A> answer)
    {
        // The other three overloads work the same way: each forwards to the visitor's case method
        // for this class and passes back any param or result.
        return answer.caseANewListTerm(this);
    }

    @Override
    public <Q> void apply(
        Question<Q> question,
        Q param)
    {
        question.caseANewListTerm(this, param);
    }

    @Override
    public <Q, A> A apply(
        QuestionAnswer<Q, A> questionAnswer,
        Q param)
    {
        return questionAnswer.caseANewListTerm(this, param);
    }
}
