/*
 * Token node for a regular-expression literal whose text is supplied by the caller rather than
 * fixed. Cloning copies text, line and position. Each apply overload hands the token to the
 * visitor's caseTRegexpLiteral method, so an analysis can branch on node type without casts.
 */
package dk.brics.jsparser.node;

import dk.brics.jsparser.analysis.Analysis;
import dk.brics.jsparser.analysis.Answer;
import dk.brics.jsparser.analysis.Question;
import dk.brics.jsparser.analysis.QuestionAnswer;

import java.util.Map;

@SuppressWarnings("nls")
public final class TRegexpLiteral extends Token
{

    public TRegexpLiteral(String text){
        // This class does not override setText, so the text can be set here and changed later,
        // unlike the fixed-text tokens.
        setText(text);
    }

    public TRegexpLiteral(String text, int line, int pos){
        setText(text);
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRegexpLiteral clone(){
        return new TRegexpLiteral(getText(), getLine(), getPos());
    }

    @Override
    public TRegexpLiteral clone(Map<Node, Node> oldToNewMap){
        TRegexpLiteral token = new TRegexpLiteral(getText(), getLine(), getPos());
        // Records the original-to-copy pair so a caller cloning a whole tree can redirect
        // references from old nodes to their copies.
        oldToNewMap.put(this, token);
        return token;
    }

    @Override
    public TokenEnum kindToken(){
        return TokenEnum.REGEXPLITERAL;
    }

    @Override
    public void apply(Analysis analysis){
        analysis.caseTRegexpLiteral(this);
    }

    @Override
    public <A> A apply(Answer<A> caller){
        return caller.caseTRegexpLiteral(this);
    }

    @Override
    public <Q> void apply(Question<Q> caller, Q question){
        caller.caseTRegexpLiteral(this, question);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> caller, Q question){
        return caller.caseTRegexpLiteral(this, question);
    }

}
