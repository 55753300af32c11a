/*
 * Token node for the switch keyword, with its text fixed to "switch". clone rebuilds it from line
 * and position, and kindToken gives SWITCH. The apply overloads double-dispatch to caseTSwitch on
 * the visitor, forwarding any question argument and returning any answer.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSwitch extends Token
{

    public TSwitch(){
        // super.setText avoids the throwing override, which would abort construction.
        super.setText("switch");
    }

    public TSwitch(int line, int pos){
        super.setText("switch");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSwitch clone(){
        return new TSwitch(getLine(), getPos());
    }

    @Override
    public TSwitch clone(Map<Node, Node> oldToNewMap){
        TSwitch token = new TSwitch(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.SWITCH;
    }

    @Override
    public void setText(String text){
        // Once the token is built its text cannot change, and every call here throws.
        throw new RuntimeException("Cannot change TSwitch text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTSwitch(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTSwitch(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTSwitch(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTSwitch(this, question);
    }

}
