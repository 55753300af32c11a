/*
 * Models a token whose text is always "P", with a line and position set by the second constructor.
 * Cloning copies the position only, because each constructor sets the fixed text. Each apply
 * overload forwards the token to caseTProductionSpecifier on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TProductionSpecifier extends Token
{
    public TProductionSpecifier()
    {
        // Uses the superclass setter, since this class's setText throws on any call.
        super.setText("P");
    }

    public TProductionSpecifier(int line, int pos)
    {
        super.setText("P");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TProductionSpecifier clone()
    {
        return new TProductionSpecifier(
                getLine(),
                getPos());
    }
    
    @Override
    public TProductionSpecifier clone(Map<Node, Node> map)
    {
        TProductionSpecifier node = new TProductionSpecifier(
                getLine(),
                getPos());
        // Adds this token and its copy to the caller's map, letting a tree-wide clone find the
        // replacement.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.PRODUCTIONSPECIFIER;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TProductionSpecifier text.");
    }

    /**
     * Throws ClassCastException unless the switch is an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTProductionSpecifier(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTProductionSpecifier(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTProductionSpecifier(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTProductionSpecifier(this, arg);
    }
}
