/*
 * Token node for the word "set" with fixed text. Copies are made from line and position alone.
 * apply dispatches the token to the visitor's caseTSet method and returns its result for the
 * Answer and QuestionAnswer variants.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSet extends Token
{

    public TSet(){
        // Uses super.setText since the overriding setText throws unconditionally.
        super.setText("set");
    }

    public TSet(int line, int pos){
        super.setText("set");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSet clone(){
        return new TSet(getLine(), getPos());
    }

    @Override
    public TSet clone(Map<Node, Node> oldToNewMap){
        // The copy starts with the same text, line and position, and the map entry lets a
        // tree-wide clone find this copy from the original.
        TSet token = new TSet(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.SET;
    }

    @Override
    public void setText(String text){
        throw new RuntimeException("Cannot change TSet text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTSet(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTSet(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTSet(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTSet(this, question);
    }

}
