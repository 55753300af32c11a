/*
 * Token node for the typeof operator keyword, with its text fixed to "typeof". clone rebuilds it
 * from line and position, and kindToken returns TYPEOF. Each apply overload double-dispatches to
 * caseTTypeof on the visitor, forwarding a question and returning an answer where the visitor form
 * has them.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TTypeof extends Token
{

    public TTypeof(){
        // Goes through super because this class's setText throws even during construction.
        super.setText("typeof");
    }

    public TTypeof(int line, int pos){
        super.setText("typeof");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTypeof clone(){
        return new TTypeof(getLine(), getPos());
    }

    @Override
    public TTypeof clone(Map<Node, Node> oldToNewMap){
        TTypeof token = new TTypeof(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.TYPEOF;
    }

    @Override
    public void setText(String text){
        // Refuses any text change, so the token's text always matches its kind.
        throw new RuntimeException("Cannot change TTypeof text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTTypeof(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTTypeof(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTTypeof(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTTypeof(this, question);
    }

}
