/*
 * Token node for the divide-assign operator "/=", with its text set once and never changed. Copies
 * keep line and position, and the mapped clone also records the original-to-copy pair. apply hands
 * the token to the visitor's caseTSlashEq method.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSlashEq extends Token
{

    public TSlashEq(){
        // Calls the superclass setter explicitly because this class's setText always throws.
        super.setText("/=");
    }

    public TSlashEq(int line, int pos){
        super.setText("/=");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSlashEq clone(){
        return new TSlashEq(getLine(), getPos());
    }

    @Override
    public TSlashEq clone(Map<Node, Node> oldToNewMap){
        TSlashEq token = new TSlashEq(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        // Identifies the token kind by enum constant, so callers can switch on it instead of
        // comparing text.
        return TokenEnum.SLASHEQ;
    }

    @Override
    public void setText(String text){
        throw new RuntimeException("Cannot change TSlashEq text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTSlashEq(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTSlashEq(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTSlashEq(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTSlashEq(this, question);
    }

}
