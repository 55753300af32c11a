/*
 * Token node for a string literal whose text is given by the caller. Clones carry text, line and
 * position. The apply overloads pass the token to caseTStringLiteral on the visitor, which can
 * read the literal through getText.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TStringLiteral extends Token
{

    public TStringLiteral(String text){
        // The inherited setText is used and not overridden, so the text stays mutable after
        // construction.
        setText(text);
    }

    public TStringLiteral(String text, int line, int pos){
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TStringLiteral clone(){
        return new TStringLiteral(getText(), getLine(), getPos());
    }

    @Override
    public TStringLiteral clone(Map<Node, Node> oldToNewMap){
        TStringLiteral token = new TStringLiteral(getText(), getLine(), getPos());
        // Records the old node against its copy so a tree-wide clone can rewire references.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.STRINGLITERAL;
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTStringLiteral(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTStringLiteral(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTStringLiteral(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTStringLiteral(this, question);
    }

}
