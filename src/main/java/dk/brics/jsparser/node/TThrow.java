/*
 * Token node for the throw keyword, whose text is always "throw". Copies rebuild it from line and
 * position, and the mapped clone also records which original each copy came from. Each apply
 * overload routes the token to caseTThrow on the visitor it receives.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TThrow extends Token
{

    public TThrow(){
        // Bypasses the override through super because the class's own setText throws.
        super.setText("throw");
    }

    public TThrow(int line, int pos){
        super.setText("throw");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TThrow clone(){
        return new TThrow(getLine(), getPos());
    }

    @Override
    public TThrow clone(Map<Node, Node> oldToNewMap){
        TThrow token = new TThrow(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.THROW;
    }

    @Override
    public void setText(String text){
        // Blocks text changes so the token never holds anything but "throw".
        throw new RuntimeException("Cannot change TThrow text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTThrow(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTThrow(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTThrow(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTThrow(this, question);
    }

}
