/*
 * Models a conditional expression as a syntax tree node with five children: a condition, a
 * question-mark token, a true branch, a colon token and a false branch. Each child is attached
 * through a setter that keeps the two-way parent link consistent. removeChild and replaceChild let
 * a child be detached or swapped out through its parent. Cloning, printing and both collection
 * walks visit the five slots in the same source order, and the apply overloads hand the node to
 * the matching case method of a visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AConditionalExp extends PExp
{
  /**
   * The five child slots, in source order; any of them may be null, for example after the empty
   * constructor or after a child was removed.
   */
  private PExp _condition_;
  private TQuestion _question_;
  private PExp _true_exp_;
  private TColon _colon_;
  private PExp _false_exp_;

  public AConditionalExp()
  {
    // Constructor
  }

  /**
   * Each argument goes through its setter instead of a direct field write, so each child gets this
   * node as its parent and is first detached from any earlier parent.
   */
  public AConditionalExp(
    @SuppressWarnings("hiding") PExp _condition_,
    @SuppressWarnings("hiding") TQuestion _question_,
    @SuppressWarnings("hiding") PExp _true_exp_,
    @SuppressWarnings("hiding") TColon _colon_,
    @SuppressWarnings("hiding") PExp _false_exp_)
  {
    // Constructor
    setCondition(_condition_);

    setQuestion(_question_);

    setTrueExp(_true_exp_);

    setColon(_colon_);

    setFalseExp(_false_exp_);

  }

  @Override
  public AConditionalExp clone()
  {
    // The copy is built through the full constructor, so the cloned children are parented to the
    // copy while this node keeps its own children.
    return new AConditionalExp(
      cloneNode(this._condition_),
      cloneNode(this._question_),
      cloneNode(this._true_exp_),
      cloneNode(this._colon_),
      cloneNode(this._false_exp_));
  }

  @Override
  public AConditionalExp clone(Map<Node, Node> oldToNewMap)
  {
    AConditionalExp node =
      new AConditionalExp(
        cloneNode(this._condition_, oldToNewMap),
        cloneNode(this._question_, oldToNewMap),
        cloneNode(this._true_exp_, oldToNewMap),
        cloneNode(this._colon_, oldToNewMap),
        cloneNode(this._false_exp_, oldToNewMap));
    // Stores this node's copy in the caller's map so the counterpart of an original can be found
    // after cloning.
    oldToNewMap.put(this, node);
    return node;
  }

  @Override
  public String toString()
  {
    return ""
      + toString(this._condition_)
      + toString(this._question_)
      + toString(this._true_exp_)
      + toString(this._colon_)
      + toString(this._false_exp_)
            ;
  }

  @Override
  public EExp kindPExp() {
    return EExp.CONDITIONAL;}


  public PExp getCondition()
  {
    return this._condition_;
  }

  /**
   * Clears the old child's parent, unhooks the new node from wherever it sits, then adopts it. For
   * example, setTrueExp(getCondition()) makes this node's removeChild null _condition_ before the
   * node moves into the true slot, so one node is never held by two slots. Passing null just
   * empties the slot.
   */
  public void setCondition(PExp node)
  {
    if(this._condition_ != null)
    {
      this._condition_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._condition_ = node;
  }

  public TQuestion getQuestion()
  {
    return this._question_;
  }

  public void setQuestion(TQuestion node)
  {
    if(this._question_ != null)
    {
      this._question_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._question_ = node;
  }

  public PExp getTrueExp()
  {
    return this._true_exp_;
  }

  public void setTrueExp(PExp node)
  {
    if(this._true_exp_ != null)
    {
      this._true_exp_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._true_exp_ = node;
  }

  public TColon getColon()
  {
    return this._colon_;
  }

  public void setColon(TColon node)
  {
    if(this._colon_ != null)
    {
      this._colon_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._colon_ = node;
  }

  public PExp getFalseExp()
  {
    return this._false_exp_;
  }

  public void setFalseExp(PExp node)
  {
    if(this._false_exp_ != null)
    {
      this._false_exp_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._false_exp_ = node;
  }

  /**
   * Matches by identity and nulls the first slot holding the child, leaving the child's own parent
   * field untouched because the calling setter reparents it right after. A node that is not a
   * child here raises RuntimeException.
   */
  @Override
  void removeChild(@SuppressWarnings("unused") Node child)
  {
    // Remove child
    if(this._condition_ == child)
    {
      this._condition_ = null;
      return;
    }

    if(this._question_ == child)
    {
      this._question_ = null;
      return;
    }

    if(this._true_exp_ == child)
    {
      this._true_exp_ = null;
      return;
    }

    if(this._colon_ == child)
    {
      this._colon_ = null;
      return;
    }

    if(this._false_exp_ == child)
    {
      this._false_exp_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Delegates to the matching setter, so the old child loses its parent and the new one is
   * adopted. The cast throws ClassCastException if the replacement has the wrong node type for
   * that slot.
   */
  @Override
  void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
  {
    // Replace child
    if(this._condition_ == oldChild)
    {
      setCondition((PExp) newChild);
      return;
    }

    if(this._question_ == oldChild)
    {
      setQuestion((TQuestion) newChild);
      return;
    }

    if(this._true_exp_ == oldChild)
    {
      setTrueExp((PExp) newChild);
      return;
    }

    if(this._colon_ == oldChild)
    {
      setColon((TColon) newChild);
      return;
    }

    if(this._false_exp_ == oldChild)
    {
      setFalseExp((PExp) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Pre-order walk: this node is collected when the filter accepts it, and a true guard stops
   * descent into the children even if this node was collected.
   */
  @Override
  public <T extends NodeInterface> void getDescendants(Collection<T> col, NodeFilter<T> filter)
  {
    if (filter.accept(this)) col.add((T)this);
    if (filter.guard(this)) return;
    if(this._condition_ != null)
    {
      this._condition_.getDescendants(col, filter);
    }

    if(this._question_ != null)
    {
      this._question_.getDescendants(col, filter);
    }

    if(this._true_exp_ != null)
    {
      this._true_exp_.getDescendants(col, filter);
    }

    if(this._colon_ != null)
    {
      this._colon_.getDescendants(col, filter);
    }

    if(this._false_exp_ != null)
    {
      this._false_exp_.getDescendants(col, filter);
    }
  }
  
  /**
   * Looks only one level down, never consults guard, and skips null slots.
   */
  @Override
  public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter)
  {
    if(this._condition_ != null)
    {
      if (filter.accept(this._condition_))
      {
        col.add((T)this._condition_);
      }
    }

    if(this._question_ != null)
    {
      if (filter.accept(this._question_))
      {
        col.add((T)this._question_);
      }
    }

    if(this._true_exp_ != null)
    {
      if (filter.accept(this._true_exp_))
      {
        col.add((T)this._true_exp_);
      }
    }

    if(this._colon_ != null)
    {
      if (filter.accept(this._colon_))
      {
        col.add((T)this._colon_);
      }
    }

    if(this._false_exp_ != null)
    {
      if (filter.accept(this._false_exp_))
      {
        col.add((T)this._false_exp_);
      }
    }
  }

  /**
   * Double dispatch: each overload calls the visitor's conditional-expression case, passing along
   * the question and returning the answer where the visitor type has them.
   */
  @Override
  public void apply(Analysis analysis)
  {
      analysis.caseAConditionalExp(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseAConditionalExp(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseAConditionalExp(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseAConditionalExp(this, question);
  }
}
