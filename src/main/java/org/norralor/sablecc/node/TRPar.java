/*
 * Models the ")" token, whose text is fixed while its line and position can be given. Cloning
 * rebuilds the token from those two values only. Each apply overload passes the token to caseTRPar
 * on the supplied visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TRPar extends Token
{
    public TRPar()
    {
        // Uses the superclass setter, since the override below throws whenever it is called.
        super.setText(")");
    }

    public TRPar(int line, int pos)
    {
        super.setText(")");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TRPar clone()
    {
        return new TRPar(
                getLine(),
                getPos());
    }

    @Override
    public TRPar clone(Map<Node, Node> map)
    {
        TRPar node = new TRPar(
                getLine(),
                getPos());
        // Records this token and its copy so a caller cloning a tree can remap references.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.RPAR;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TRPar text.");
    }

    /**
     * The switch must be an Analysis, or the cast fails with ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTRPar(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTRPar(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTRPar(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTRPar(this, arg);
    }
}
