/*
 * Token node for the slash operator, with its text fixed to "/". clone recreates it at the same
 * line and position, and kindToken reports SLASH. The apply overloads double-dispatch to
 * caseTSlash, so a visitor handles it without instanceof checks.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSlash extends Token
{

    public TSlash(){
        // Goes through super.setText because calling the overridden setText would throw during
        // construction.
        super.setText("/");
    }

    public TSlash(int line, int pos){
        super.setText("/");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSlash clone(){
        return new TSlash(getLine(), getPos());
    }

    @Override
    public TSlash clone(Map<Node, Node> oldToNewMap){
        TSlash token = new TSlash(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.SLASH;
    }

    @Override
    public void setText(String text){
        // Refuses any later change to the text with a RuntimeException.
        throw new RuntimeException("Cannot change TSlash text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTSlash(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTSlash(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTSlash(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTSlash(this, question);
    }

}
