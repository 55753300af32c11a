/*
 * Models the "}" token with fixed text and a settable line and position. Cloning copies the
 * position, because the constructor supplies the text again. Each apply overload routes the token
 * to caseTRBrace on the visitor it receives.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TRBrace extends Token
{
    public TRBrace()
    {
        // Goes to the inherited setter because this class's setText throws on every call.
        super.setText("}");
    }

    public TRBrace(int line, int pos)
    {
        super.setText("}");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRBrace clone()
    {
        return new TRBrace(
                getLine(),
                getPos());
    }

    @Override
    public TRBrace clone(Map<Node, Node> map)
    {
        TRBrace node = new TRBrace(
                getLine(),
                getPos());
        // Lets a tree-wide clone find this token's replacement through the caller's map.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.RBRACE;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRBrace text.");
    }

    /**
     * Throws ClassCastException when the switch is not an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTRBrace(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTRBrace(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTRBrace(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTRBrace(this, arg);
    }
}
