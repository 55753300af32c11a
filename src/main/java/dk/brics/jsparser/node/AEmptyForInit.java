/*
 * Represents the EMPTY kind of PForInit. Its single child slot is typed with the Token base class,
 * so it can hold a token of any type. Setting, removing and replacing that child keep parent links
 * consistent in the same way as the other nodes. Traversal visits this node and then the token.
 * The apply overloads route to caseAEmptyForInit.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Collection;
import java.util.Map;

@SuppressWarnings("nls")
public final class AEmptyForInit extends PForInit
{
    private Token _fake_token_;

    public AEmptyForInit()
    {
        // Constructor
    }

    public AEmptyForInit(
        @SuppressWarnings("hiding") Token _fake_token_)
    {
        // Constructor
        setFakeToken(_fake_token_);

    }

    @Override
    public AEmptyForInit clone()
    {
        return  new AEmptyForInit(
            cloneNode(this._fake_token_));
    }

    /**
     * The caller's map records this node's copy after the token has been cloned with the same map.
     */
    @Override
    public AEmptyForInit clone(Map<Node, Node> oldToNewMap)
    {
        AEmptyForInit node =
            new AEmptyForInit(
            cloneNode(this._fake_token_, oldToNewMap));
        oldToNewMap.put(this, node);
        return node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fake_token_);
    }

    /**
     * The returned EMPTY tag is how callers tell this case apart from the other PForInit kinds
     * without instanceof.
     */
    @Override
    public EForInit kindPForInit()
    {
        return EForInit.EMPTY;
    }

    public Token getFakeToken()
    {
        return this._fake_token_;
    }

    /**
     * Because the slot takes any Token subclass, a token moved in from elsewhere is detached from
     * its previous parent first. Its old parent's removeChild must then recognise it, or a
     * RuntimeException follows.
     */
    public void setFakeToken(Token node)
    {
        if(this._fake_token_ != null)
        {
            this._fake_token_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fake_token_ = node;
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fake_token_ == child)
        {
            this._fake_token_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast to Token accepts every token, but it throws ClassCastException for a non-token node
     * such as an expression. A null newChild clears the slot.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fake_token_ == oldChild)
        {
            setFakeToken((Token) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
    /**
     * When guard returns true, the token is skipped, although this node may already have been
     * added.
     */
    @Override
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if (filter.accept(this))
        {
            collection.add((T)this);
        }
        if (filter.guard(this))
            return;
        if (this._fake_token_ != null)
            this._fake_token_.getDescendants(collection, filter);
    }

    /**
     * Only the direct token is considered, and only when present and accepted. This node itself is
     * never added here.
     */
    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        if(this._fake_token_ != null && filter.accept(this._fake_token_))
        {
            collection.add((T)this._fake_token_);
        }

    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseAEmptyForInit(this);
    }


    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseAEmptyForInit(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseAEmptyForInit(this, question);
    }

    @Override
    public <Q,A> A apply(QuestionAnswer<Q,A> caller, Q question){
        return caller.caseAEmptyForInit(this, question);
    }
}
