/*
 * Token node for the multiply-assign operator "*=", with its text fixed at construction. Both
 * clone methods copy line and position, and the second also stores the pair in the caller's map.
 * The apply overloads dispatch to caseTStarEq on whichever visitor form is passed.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TStarEq extends Token
{

    public TStarEq(){
        // Must use super.setText, since the overriding setText throws on every call.
        super.setText("*=");
    }

    public TStarEq(int line, int pos){
        super.setText("*=");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TStarEq clone(){
        return new TStarEq(getLine(), getPos());
    }

    @Override
    public TStarEq clone(Map<Node, Node> oldToNewMap){
        TStarEq token = new TStarEq(getLine(), getPos());
        // Lets a caller that copies a tree map this token to its copy.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.STAREQ;
    }

    @Override
    public void setText(String text){
        throw new RuntimeException("Cannot change TStarEq text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTStarEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTStarEq(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTStarEq(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTStarEq(this, question);
    }

}
