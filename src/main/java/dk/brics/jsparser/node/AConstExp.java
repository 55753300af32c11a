/*
 * Wraps a single constant child as an expression node whose kind is EExp.CONST. The child is
 * attached through setConst, which keeps the parent link two-way. Clone, the collection walks and
 * the visitor apply overloads all work through that one slot.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AConstExp extends PExp
{
  private PConst _const_;

  public AConstExp()
  {
    // Constructor
  }

  /**
   * Uses setConst so the constant is detached from any earlier parent and takes this node as its
   * parent.
   */
  public AConstExp(
    @SuppressWarnings("hiding") PConst _const_)
  {
    // Constructor
    setConst(_const_);

  }

  @Override
  public AConstExp clone()
  {
    return new AConstExp(
      cloneNode(this._const_));
  }

  @Override
  public AConstExp clone(Map<Node, Node> oldToNewMap)
  {
    AConstExp node =
      new AConstExp(
        cloneNode(this._const_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  @Override
  public String toString()
  {
    return ""
      + toString(this._const_)
            ;
  }

  @Override
  public EExp kindPExp() {
    return EExp.CONST;}


  public PConst getConst()
  {
    return this._const_;
  }

  /**
   * A constant already parented elsewhere is first removed from that parent through its
   * removeChild, which nulls its slot there, before this node adopts it.
   */
  public void setConst(PConst node)
  {
    if(this._const_ != null)
    {
      this._const_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._const_ = node;
  }

  /**
   * Because the comparison is by identity, removeChild(null) on an empty slot matches and returns
   * quietly. Any other node that is not the current constant raises RuntimeException.
   */
  @Override
  void removeChild(@SuppressWarnings("unused") Node child)
  {
    // Remove child
    if(this._const_ == child)
    {
      this._const_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
  {
    // Replace child
    if(this._const_ == oldChild)
    {
      setConst((PConst) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Collects this node if the filter accepts it, then descends into the constant unless the guard
   * stops the walk here.
   */
  @Override
  public <T extends NodeInterface> void getDescendants(Collection<T> col, NodeFilter<T> filter)
  {
    if (filter.accept(this)) col.add((T)this);
    if (filter.guard(this)) return;
    if(this._const_ != null)
    {
      this._const_.getDescendants(col, filter);
    }
  }
  
  @Override
  public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter)
  {
    if(this._const_ != null)
    {
      if (filter.accept(this._const_))
      {
        col.add((T)this._const_);
      }
    }
  }

  @Override
  public void apply(Analysis analysis)
  {
      analysis.caseAConstExp(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseAConstExp(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseAConstExp(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseAConstExp(this, question);
  }
}
