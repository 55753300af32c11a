/*
 * Models a continue statement as a node with three child slots: the continue keyword token, a
 * label typed as a general Token, and the semicolon token. The setters keep parent links two-way,
 * and removeChild and replaceChild serve the setters and tree rewrites. All walks, clones and
 * printing follow the keyword, label, semicolon order. kindPStmt reports EStmt.CONTINUE so callers
 * can switch on the statement kind.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

public final class AContinueStmt extends PStmt
{
  private TContinue _continue_;
  /**
   * Typed as the base Token rather than a specific token class, so any token can sit here and
   * replaceChild casts only to Token. Every walk null-checks it, so a statement without a label
   * just leaves it null.
   */
  private Token _label_;
  private TSemicolon _semicolon_;

  public AContinueStmt()
  {
    // Constructor
  }

  /**
   * Calls the setters in slot order so each non-null token is reparented to this node.
   */
  public AContinueStmt(
    @SuppressWarnings("hiding") TContinue _continue_,
    @SuppressWarnings("hiding") Token _label_,
    @SuppressWarnings("hiding") TSemicolon _semicolon_)
  {
    // Constructor
    setContinue(_continue_);

    setLabel(_label_);

    setSemicolon(_semicolon_);

  }

  @Override
  public AContinueStmt clone()
  {
    // The copied children are handed to the full constructor, whose setters make the copy their
    // parent.
    return new AContinueStmt(
      cloneNode(this._continue_),
      cloneNode(this._label_),
      cloneNode(this._semicolon_));
  }

  @Override
  public AContinueStmt clone(Map<Node, Node> oldToNewMap)
  {
    AContinueStmt node =
      new AContinueStmt(
        cloneNode(this._continue_, oldToNewMap),
        cloneNode(this._label_, oldToNewMap),
        cloneNode(this._semicolon_, oldToNewMap));
    oldToNewMap.put(this, node);
    return node;
  }

  @Override
  public String toString()
  {
    return ""
      + toString(this._continue_)
      + toString(this._label_)
      + toString(this._semicolon_)
            ;
  }

  @Override
  public EStmt kindPStmt() {
    return EStmt.CONTINUE;}


  public TContinue getContinue()
  {
    return this._continue_;
  }

  public void setContinue(TContinue node)
  {
    if(this._continue_ != null)
    {
      this._continue_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._continue_ = node;
  }

  public Token getLabel()
  {
    return this._label_;
  }

  /**
   * A label token taken from another statement is first removed from that statement's slot, so two
   * nodes never hold the same token object.
   */
  public void setLabel(Token node)
  {
    if(this._label_ != null)
    {
      this._label_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    this._label_ = node;
  }

  public TSemicolon getSemicolon()
  {
    return this._semicolon_;
  }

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
   * Checks the slots in order by identity. Passing one token as both keyword and label still ends
   * with one slot, because setLabel finds this node as the token's parent and nulls _continue_
   * here first. Unknown children raise RuntimeException.
   */
  @Override
  void removeChild(@SuppressWarnings("unused") Node child)
  {
    // Remove child
    if(this._continue_ == child)
    {
      this._continue_ = null;
      return;
    }

    if(this._label_ == child)
    {
      this._label_ = null;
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
   * A replacement of the wrong class fails the cast; in the label slot any Token subclass passes.
   */
  @Override
  void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
  {
    // Replace child
    if(this._continue_ == oldChild)
    {
      setContinue((TContinue) newChild);
      return;
    }

    if(this._label_ == oldChild)
    {
      setLabel((Token) newChild);
      return;
    }

    if(this._semicolon_ == oldChild)
    {
      setSemicolon((TSemicolon) newChild);
      return;
    }

    throw new RuntimeException("Not a child.");
  }

  /**
   * The guard is checked after this node's own accept, so a filter can collect the statement yet
   * skip its tokens.
   */
  @Override
  public <T extends NodeInterface> void getDescendants(Collection<T> col, NodeFilter<T> filter)
  {
    if (filter.accept(this)) col.add((T)this);
    if (filter.guard(this)) return;
    if(this._continue_ != null)
    {
      this._continue_.getDescendants(col, filter);
    }

    if(this._label_ != null)
    {
      this._label_.getDescendants(col, filter);
    }

    if(this._semicolon_ != null)
    {
      this._semicolon_.getDescendants(col, filter);
    }
  }
  
  @Override
  public <T extends NodeInterface> void getChildren(Collection<T> col, NodeFilter<T> filter)
  {
    if(this._continue_ != null)
    {
      if (filter.accept(this._continue_))
      {
        col.add((T)this._continue_);
      }
    }

    if(this._label_ != null)
    {
      if (filter.accept(this._label_))
      {
        col.add((T)this._label_);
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
      analysis.caseAContinueStmt(this);
  }
  
  @Override
  public <A> A apply(Answer<A> caller)
  {
    return caller.caseAContinueStmt(this);
  }

  @Override
  public <Q> void apply(Question<Q> caller, Q question)
  {
    caller.caseAContinueStmt(this, question);
  }

  @Override
  public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question)
  {
    return caller.caseAContinueStmt(this, question);
  }
}
