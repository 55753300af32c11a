/*
 * Represents the prefix decrement operator as a node holding one minus-minus token, with
 * EPrefixUnop.DECREMENT as its kind. It shares its token type with the postfix decrement node, so
 * only the class and the kind enum show the operator's position. All tree edits go through
 * setMinusMinus, which keeps the parent link two-way. Cloning, the walks and the visitor apply
 * overloads follow that single slot.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ADecrementPrefixUnop extends PPrefixUnop
{
  private TMinusMinus _minus_minus_;

  public ADecrementPrefixUnop()
  {
    // Constructor
  }

  /**
   * The token passes through the setter, which reparents it here.
   */
  public ADecrementPrefixUnop(
    @SuppressWarnings("hiding") TMinusMinus _minus_minus_)
  {
    // Constructor
    setMinusMinus(_minus_minus_);

  }

  @Override
  public ADecrementPrefixUnop clone()
  {
    return new ADecrementPrefixUnop(
      cloneNode(this._minus_minus_));
  }

  /**
   * Records this node's copy after its token has been cloned.
   */
  @Override
  public ADecrementPrefixUnop clone(Map<Node, Node> oldToNewMap)
  {
    ADecrementPrefixUnop node =
      new ADecrementPrefixUnop(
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
   * Returns the prefix enum constant, which callers compare separately from the postfix kind.
   */
  @Override
  public EPrefixUnop kindPPrefixUnop() {
    return EPrefixUnop.DECREMENT;}


  public TMinusMinus getMinusMinus()
  {
    return this._minus_minus_;
  }

  /**
   * If the token currently belongs to a postfix decrement node, that node's removeChild nulls its
   * slot before this node becomes the parent.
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
   * Clears the slot only when the argument is the held token; otherwise raises RuntimeException.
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
   * Collects this node when accepted, then reaches the token unless the guard stops the walk.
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
  
  /**
   * Adds only the direct token, if present and accepted.
   */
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

  @Override
  public void apply(Analysis analysis)
  {
      analysis.caseADecrementPrefixUnop(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseADecrementPrefixUnop(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseADecrementPrefixUnop(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseADecrementPrefixUnop(this, question);
  }
}
