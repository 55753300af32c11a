/*
 * Models the "]" token, whose text is fixed and only its line and position vary. Clones are built
 * from the position alone, with the constructor restoring the text. Each apply overload forwards
 * the token to caseTRBkt on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TRBkt extends Token
{
    public TRBkt()
    {
        // Calls the superclass setter, since the override in this class rejects every change.
        super.setText("]");
    }

    public TRBkt(int line, int pos)
    {
        super.setText("]");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRBkt clone()
    {
        return new TRBkt(
                getLine(),
                getPos());
    }
    
    @Override
    public TRBkt clone(Map<Node, Node> map)
    {
        TRBkt node = new TRBkt(
                getLine(),
                getPos());
        // Stores the original-to-copy pair so references in a cloned tree can be redirected.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.RBKT;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRBkt text.");
    }

    /**
     * Only an Analysis is accepted; another Switch type makes the cast throw.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTRBkt(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTRBkt(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTRBkt(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTRBkt(this, arg);
    }
}
