/*
 * Models a token whose text is fixed to "Null" and cannot be changed, carrying only a line and a
 * column position. Copies are rebuilt from those two values, and each apply overload passes the
 * token to the visitor's caseTNull method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TNull extends Token
{
    public TNull()
    {
        // Goes to the superclass setter because this class's own setText always throws.
        super.setText("Null");
    }

    public TNull(int line, int pos)
    {
        super.setText("Null");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TNull clone()
    {
        return new TNull(
                getLine(),
                getPos());
    }
    
    @Override
    public TNull clone(Map<Node, Node> map)
    {
        TNull node = new TNull(
                getLine(),
                getPos());
        // Records the original-to-copy pair so a whole-tree clone can remap references to this
        // token.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.NULL;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TNull text.");
    }

    /**
     * The switch must be an Analysis, or the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTNull(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTNull(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTNull(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTNull(this, arg);
    }
}
