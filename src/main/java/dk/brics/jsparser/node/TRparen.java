/*
 * Token node for a closing parenthesis with the fixed text ")". The two clone methods produce a
 * copy at the same line and position, and the map variant also registers the pair. The four apply
 * overloads route the token to caseTRparen on the analysis, answer, question or question-answer
 * visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TRparen extends Token
{

    public TRparen(){
        // super.setText bypasses the throwing override below and is how the text gets set.
        super.setText(")");
    }

    public TRparen(int line, int pos){
        super.setText(")");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRparen clone(){
        return new TRparen(getLine(), getPos());
    }

    @Override
    public TRparen clone(Map<Node, Node> oldToNewMap){
        TRparen token = new TRparen(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.RPAREN;
    }

    @Override
    public void setText(String text){
        // Rejects every text change, which keeps the text in step with the kind that kindToken
        // reports.
        throw new RuntimeException("Cannot change TRparen text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTRparen(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTRparen(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTRparen(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTRparen(this, question);
    }

}
