/*
 * Token node for the "*" operator with fixed text. Cloning needs only line and position because
 * the constructor restores the text. Each apply overload sends the token to caseTStar on the
 * supplied visitor and returns the visitor's answer where one is expected.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TStar extends Token
{

    public TStar(){
        // super.setText skips the override below, which would otherwise throw here.
        super.setText("*");
    }

    public TStar(int line, int pos){
        super.setText("*");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TStar clone(){
        return new TStar(getLine(), getPos());
    }

    @Override
    public TStar clone(Map<Node, Node> oldToNewMap){
        TStar token = new TStar(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.STAR;
    }

    @Override
    public void setText(String text){
        // Keeps the text fixed, so a different operator needs a different token class.
        throw new RuntimeException("Cannot change TStar text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTStar(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTStar(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTStar(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTStar(this, question);
    }

}
