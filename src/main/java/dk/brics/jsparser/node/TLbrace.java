/*
 * Punctuation token for "{" with fixed text. Both constructors set the text through the
 * superclass, and one also records the line and position. The clones copy that position. Each
 * apply overload calls the caseTLbrace method of the visitor passed in.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

public final class TLbrace extends Token
{
    public TLbrace()
    {
        // Calling setText without super would hit this class's override and throw during
        // construction.
        super.setText("{");
    }

    public TLbrace(int line, int pos)
    {
        super.setText("{");

        setLine(line);
        setPos(pos);
    }

    @Override
    public TLbrace clone()
    {
        return new TLbrace(getLine(), getPos());
    }

    @Override
    public TLbrace clone(Map<Node, Node> oldToNewMap)
    {
        TLbrace token = new TLbrace(getLine(), getPos());
        // The map gets an entry from the original token to its copy; nothing else is changed.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken() {
        return TokenEnum.LBRACE;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TLbrace text.");
    }

    @Override
    public void apply(Analysis analysis)
    {
        analysis.caseTLbrace(this);
    }

    @Override
    public <A> A apply(Answer<A> caller) { return caller.caseTLbrace(this); }

    @Override
    public <Q> void apply(Question<Q> caller, Q question) { caller.caseTLbrace(this, question); }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question) { return caller.caseTLbrace(this, question); }
}
