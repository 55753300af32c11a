/*
 * Token node holding the text of a single-line comment, given by whoever creates it. Text, line
 * and position are all carried over on clone. Each apply overload passes the token to
 * caseTSingleLineComment on the visitor, forwarding the question argument where there is one.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TSingleLineComment extends Token
{

    public TSingleLineComment(String text){
        // setText is not overridden here, so the text stays changeable after construction, unlike
        // keyword and punctuator tokens.
        setText(text);
    }

    public TSingleLineComment(String text, int line, int pos){
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSingleLineComment clone(){
        return new TSingleLineComment(getText(), getLine(), getPos());
    }

    @Override
    public TSingleLineComment clone(Map<Node, Node> oldToNewMap){
        TSingleLineComment token = new TSingleLineComment(getText(), getLine(), getPos());
        // Stores the original against its copy so references elsewhere in a cloned tree can be
        // remapped.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.SINGLELINECOMMENT;
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTSingleLineComment(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTSingleLineComment(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTSingleLineComment(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTSingleLineComment(this, question);
    }

}
