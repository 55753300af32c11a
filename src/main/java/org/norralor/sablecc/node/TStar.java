/*
 * Models the "*" token, whose text never changes and whose line and position can be set. Cloning
 * copies only the position, because the constructor sets the text. Each apply overload passes the
 * token to caseTStar on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TStar extends Token
{
    public TStar()
    {
        // Calls the inherited setter, because the override below throws on every call.
        super.setText("*");
    }

    public TStar(int line, int pos)
    {
        super.setText("*");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TStar clone()
    {
        return new TStar(
                getLine(),
                getPos());
    }
    
    @Override
    public TStar clone(Map<Node, Node> map)
    {
        TStar node = new TStar(
                getLine(),
                getPos());
        // Stores the pairing of this token and its copy for callers cloning a larger tree.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.STAR;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TStar text.");
    }

    /**
     * Throws ClassCastException unless the switch is an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTStar(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTStar(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTStar(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTStar(this, arg);
    }
}
