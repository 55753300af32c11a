/*
 * Token node for the var keyword with fixed text. Copies keep line and position, and the mapped
 * clone registers the original-to-copy pair. apply sends the token to caseTVar on whichever
 * visitor form is passed.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TVar extends Token
{

    public TVar(){
        // Calls super.setText since the overriding setText always throws.
        super.setText("var");
    }

    public TVar(int line, int pos){
        super.setText("var");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TVar clone(){
        return new TVar(getLine(), getPos());
    }

    @Override
    public TVar clone(Map<Node, Node> oldToNewMap){
        TVar token = new TVar(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.VAR;
    }

    @Override
    public void setText(String text){
        // Makes the text permanent after construction by throwing on every call.
        throw new RuntimeException("Cannot change TVar text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTVar(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTVar(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTVar(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTVar(this, question);
    }

}
