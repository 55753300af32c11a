/*
 * Represents the postfix decrement operator as a node holding one minus-minus token, with
 * EPostfixUnop.DECREMENT as its kind. The prefix decrement node carries the same token type, so
 * the class and the kind enum, not the token, tell the two positions apart. The setter keeps the
 * token's parent link two-way, and clone, the walks and the apply overloads all work through that
 * one slot.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ADecrementPostfixUnop extends PPostfixUnop
{
  private TMinusMinus _minus_minus_;

  public ADecrementPostfixUnop()
  {
    // Constructor
  }

  /**
   * Routes the token through setMinusMinus so it is reparented here.
   */
  public ADecrementPostfixUnop(
    @SuppressWarnings("hiding") TMinusMinus _minus_minus_)
  {
    // Constructor
    setMinusMinus(_minus_minus_);

  }

  @Override
  public ADecrementPostfixUnop clone()
  {
    return new ADecrementPostfixUnop(
      cloneNode(this._minus_minus_));
  }

  @Override
  public ADecrementPostfixUnop clone(Map<Node, Node> oldToNewMap)
  {
    ADecrementPostfixUnop node =
      new ADecrementPostfixUnop(
        cloneNode(this._minus_minus_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  @Override
  public String toString()
  {
    return ""
      + toString(this._minus_minus_)
            ;
  }

  /**
   * Lets callers switch on the operator without instanceof tests; the prefix form returns a
   * constant of a different enum.
   */
  @Override
  public EPostfixUnop kindPPostfixUnop() {
    return EPostfixUnop.DECREMENT;}


  public TMinusMinus getMinusMinus()
  {
    return this._minus_minus_;
  }

  /**
   * Detaches the current token, removes the new one from any other parent, then adopts it; null
   * empties the slot.
   */
  public void setMinusMinus(TMinusMinus node)
  {
    if(this._minus_minus_ != null)
    {
      this._minus_minus_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._minus_minus_ = node;
  }

  /**
   * Identity match on the single slot; anything else raises RuntimeException.
   */
  @Override
  void removeChild(@SuppressWarnings("unused") Node child)
  {
    // Remove child
    if(this._minus_minus_ == child)
    {
      this._minus_minus_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * The cast throws ClassCastException if the replacement is not a TMinusMinus.
   */
  @Override
  void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
  {
    // Replace child
    if(this._minus_minus_ == oldChild)
    {
      setMinusMinus((TMinusMinus) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * A true guard keeps the walk from reaching the token even when this node itself is collected.
   */
  @Override
  public <T extends NodeInterface> void getDescendants(Collection<T> col, NodeFilter<T> filter)
  {
    if (filter.accept(this)) col.add((T)this);
    if (filter.guard(this)) return;
    if(this._minus_minus_ != null)
    {
      this._minus_minus_.getDescendants(col, filter);
    }
  }
  
  @Override
  public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter)
  {
    if(this._minus_minus_ != null)
    {
      if (filter.accept(this._minus_minus_))
      {
        col.add((T)this._minus_minus_);
      }
    }
  }

  /**
   * Dispatches to the visitor's postfix-decrement case.
   */
  @Override
  public void apply(Analysis analysis)
  {
      analysis.caseADecrementPostfixUnop(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseADecrementPostfixUnop(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseADecrementPostfixUnop(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseADecrementPostfixUnop(this, question);
  }
}
