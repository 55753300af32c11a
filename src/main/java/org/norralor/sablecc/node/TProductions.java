/*
 * Models a token whose text is fixed to "Productions" and only its line and position vary. Cloning
 * rebuilds the token from its position, since the constructor supplies the text. Each apply
 * overload sends the token to caseTProductions on the visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TProductions extends Token
{
    public TProductions()
    {
        // Sets the text through the superclass, because the override below throws for every
        // caller.
        super.setText("Productions");
    }

    public TProductions(int line, int pos)
    {
        super.setText("Productions");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TProductions clone()
    {
        return new TProductions(
                getLine(),
                getPos());
    }
    
    @Override
    public TProductions clone(Map<Node, Node> map)
    {
        TProductions node = new TProductions(
                getLine(),
                getPos());
        // Maps this token to its copy so a caller cloning a tree can replace references to it.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.PRODUCTIONS;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TProductions text.");
    }

    /**
     * Needs an Analysis; another Switch type makes the cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTProductions(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTProductions(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTProductions(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTProductions(this, arg);
    }
}
