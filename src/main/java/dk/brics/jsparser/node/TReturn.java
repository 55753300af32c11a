/*
 * Token node for the return keyword, always carrying the text "return". Cloning rebuilds it from
 * line and position alone, since the constructor restores the text. Every apply overload
 * double-dispatches to the visitor's caseTReturn method.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TReturn extends Token
{

    public TReturn(){
        // Calls the superclass setText directly because this class's own override throws, so going
        // through it here would make construction fail.
        super.setText("return");
    }

    public TReturn(int line, int pos){
        super.setText("return");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TReturn clone(){
        return new TReturn(getLine(), getPos());
    }

    @Override
    public TReturn clone(Map<Node, Node> oldToNewMap){
        TReturn token = new TReturn(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.RETURN;
    }

    @Override
    public void setText(String text){
        // Fixes the text after construction: any attempt to set it, even to "return" again,
        // throws.
        throw new RuntimeException("Cannot change TReturn text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTReturn(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTReturn(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTReturn(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTReturn(this, question);
    }

}
