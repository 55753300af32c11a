/*
 * Token with the fixed text "This", set once in the constructors via the superclass; its setText
 * override rejects any later change. Copies rebuild the token from line and position alone, and
 * the apply overloads dispatch it to the caseTThis method of whichever visitor is passed.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TThis extends Token
{
    public TThis()
    {
        super.setText("This");
    }

    public TThis(int line, int pos)
    {
        super.setText("This");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TThis clone()
    {
        return new TThis(getLine(), getPos());
    }

    @Override
    public TThis clone(Map<Node,Node> map)
    {
        TThis node = new TThis(getLine(), getPos());
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.THIS;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TThis text.");
    }

    /**
     * The switch must be an Analysis; any other Switch makes the cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTThis(this);
    }
    
    @Override
	public <A> A apply(Answer<A> answer) {
		return answer.caseTThis(this);
	}
    
    @Override
	public <Q> void apply(Question<Q> question, Q query) {
		question.caseTThis(this, query); 
	}
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
		return questionAnswer.caseTThis(this, query);
	}


}
