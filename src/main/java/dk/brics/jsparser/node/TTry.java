/*
 * Token node for the try keyword with fixed text. Cloning recreates it at the same line and
 * position, and the map variant also stores the pair for tree-wide copies. The apply overloads
 * hand the token to caseTTry on the given visitor.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TTry extends Token
{

    public TTry(){
        // super.setText is required because the override below throws unconditionally.
        super.setText("try");
    }

    public TTry(int line, int pos){
        super.setText("try");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTry clone(){
        return new TTry(getLine(), getPos());
    }

    @Override
    public TTry clone(Map<Node, Node> oldToNewMap){
        TTry token = new TTry(getLine(), getPos());
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.TRY;
    }

    @Override
    public void setText(String text){
        // Keeps the text fixed after construction by rejecting all changes.
        throw new RuntimeException("Cannot change TTry text.");
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTTry(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTTry(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTTry(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTTry(this, question);
    }

}
