/*
 * Models the ";" token, whose text is fixed while its line and position may be set. Cloning copies
 * the position only, since the constructor restores the text. Each apply overload sends the token
 * to caseTSemicolon on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TSemicolon extends Token
{
    public TSemicolon()
    {
        // Sets the text through the superclass, because this class's setText throws for any
        // caller.
        super.setText(";");
    }

    public TSemicolon(int line, int pos)
    {
        super.setText(";");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSemicolon clone()
    {
        return new TSemicolon(
                getLine(),
                getPos());
    }
    
    @Override
    public TSemicolon clone(Map<Node, Node> map)
    {
        TSemicolon node = new TSemicolon(
                getLine(),
                getPos());
        // Maps this token to its copy so references in a cloned tree can be replaced.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.SEMICOLON;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TSemicolon text.");
    }

    /**
     * Needs an Analysis; another Switch type makes the cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTSemicolon(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTSemicolon(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTSemicolon(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTSemicolon(this, arg);
    }
}
