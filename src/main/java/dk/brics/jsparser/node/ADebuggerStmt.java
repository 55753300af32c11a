/*
 * Models a debugger statement as a node owning two tokens, the keyword and the semicolon, with
 * kind EStmt.DEBUGGER. The setters keep each token's parent pointing here and pull a token out of
 * any earlier parent; removeChild and replaceChild let that happen from the parent's side. Clones,
 * printing and walks follow keyword-then-semicolon order. The apply overloads route the node to
 * the visitor's debugger-statement case.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class ADebuggerStmt extends PStmt
{
  private TDebugger _debugger_;
  private TSemicolon _semicolon_;

  public ADebuggerStmt()
  {
    // Constructor
  }

  /**
   * Both tokens pass through setters, so the constructor also takes them away from any other node
   * holding them.
   */
  public ADebuggerStmt(
    @SuppressWarnings("hiding") TDebugger _debugger_,
    @SuppressWarnings("hiding") TSemicolon _semicolon_)
  {
    // Constructor
    setDebugger(_debugger_);

    setSemicolon(_semicolon_);

  }

  @Override
  public ADebuggerStmt clone()
  {
    return new ADebuggerStmt(
      cloneNode(this._debugger_),
      cloneNode(this._semicolon_));
  }

  /**
   * Rebuilds through the constructor, then records the original-to-copy pair so the caller can
   * find this node's copy from the original.
   */
  @Override
  public ADebuggerStmt clone(Map<Node, Node> oldToNewMap)
  {
    ADebuggerStmt node =
      new ADebuggerStmt(
        cloneNode(this._debugger_, oldToNewMap),
        cloneNode(this._semicolon_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  @Override
  public String toString()
  {
    return ""
      + toString(this._debugger_)
      + toString(this._semicolon_)
            ;
  }

  @Override
  public EStmt kindPStmt() {
    return EStmt.DEBUGGER;}


  public TDebugger getDebugger()
  {
    return this._debugger_;
  }

  public void setDebugger(TDebugger node)
  {
    if(this._debugger_ != null)
    {
      this._debugger_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._debugger_ = node;
  }

  public TSemicolon getSemicolon()
  {
    return this._semicolon_;
  }

  /**
   * Example: moving the semicolon out of a continue statement calls that statement's removeChild,
   * which nulls its semicolon slot, and then this node becomes the token's parent.
   */
  public void setSemicolon(TSemicolon node)
  {
    if(this._semicolon_ != null)
    {
      this._semicolon_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._semicolon_ = node;
  }

  /**
   * Nulls the matching slot without touching the token's parent, since the calling setter resets
   * it right after. Non-children raise RuntimeException.
   */
  @Override
  void removeChild(@SuppressWarnings("unused") Node child)
  {
    // Remove child
    if(this._debugger_ == child)
    {
      this._debugger_ = null;
      return;
    }

    if(this._semicolon_ == child)
    {
      this._semicolon_ = null;
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * Swaps through the setter for the matching slot, which clears the old token's parent.
   */
  @Override
  void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
  {
    // Replace child
    if(this._debugger_ == oldChild)
    {
      setDebugger((TDebugger) newChild);
      return;
    }

    if(this._semicolon_ == oldChild)
    {
      setSemicolon((TSemicolon) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  @Override
  public <T extends NodeInterface> void getDescendants(Collection<T> col, NodeFilter<T> filter)
  {
    if (filter.accept(this)) col.add((T)this);
    if (filter.guard(this)) return;
    if(this._debugger_ != null)
    {
      this._debugger_.getDescendants(col, filter);
    }

    if(this._semicolon_ != null)
    {
      this._semicolon_.getDescendants(col, filter);
    }
  }
  
  /**
   * Adds direct tokens the filter accepts, with no recursion and no guard check.
   */
  @Override
  public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter)
  {
    if(this._debugger_ != null)
    {
      if (filter.accept(this._debugger_))
      {
        col.add((T)this._debugger_);
      }
    }

    if(this._semicolon_ != null)
    {
      if (filter.accept(this._semicolon_))
      {
        col.add((T)this._semicolon_);
      }
    }
  }

  @Override
  public void apply(Analysis analysis)
  {
      analysis.caseADebuggerStmt(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseADebuggerStmt(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseADebuggerStmt(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseADebuggerStmt(this, question);
  }
}
