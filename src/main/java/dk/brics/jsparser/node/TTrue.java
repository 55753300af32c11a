/*
 * Token node for the boolean literal true, with its text fixed to "true". clone copies only line
 * and position, and kindToken reports TRUE. apply double-dispatches to the visitor's caseTTrue
 * method, passing along the question and returning the answer for the generic variants.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TTrue extends Token
{

    public TTrue(){
        // Uses super.setText because calling setText on this class would throw.
        super.setText("true");
    }

    public TTrue(int line, int pos){
        super.setText("true");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTrue clone(){
        return new TTrue(getLine(), getPos());
    }

    @Override
    public TTrue clone(Map<Node, Node> oldToNewMap){
        TTrue token = new TTrue(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.TRUE;
    }

    @Override
    public void setText(String text){
        // Every attempt to change the text throws a RuntimeException.
        throw new RuntimeException("Cannot change TTrue text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTTrue(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTTrue(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTTrue(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTTrue(this, question);
    }

}
