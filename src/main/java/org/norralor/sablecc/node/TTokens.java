/*
 * Token carrying the fixed text "Tokens", assigned in both constructors via super.setText since
 * the class's own setText override throws. Clones preserve line and position only, and the apply
 * overloads dispatch to the caseTTokens method of the supplied visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TTokens extends Token
{
    public TTokens()
    {
        super.setText("Tokens");
    }

    public TTokens(int line, int pos)
    {
        super.setText("Tokens");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTokens clone()
    {
        // The copy gets its text from the constructor, not from this token.
        return new TTokens(getLine(), getPos());
    }

    @Override
    public TTokens clone(Map<Node,Node> map)
    {
        TTokens node = new TTokens(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.TOKENS;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TTokens text.");
    }

    /**
     * Requires the switch to be an Analysis, since it is cast before the call.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTokens(this);
    }
    
    @Override
	public <A> A apply(Answer<A> answer) {
		return answer.caseTTokens(this);
	}
    
    @Override
	public <Q> void apply(Question<Q> question, Q query) {
		question.caseTTokens(this, query); 
	}
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
		return questionAnswer.caseTTokens(this, query);
	}


}
