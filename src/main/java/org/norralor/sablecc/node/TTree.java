/*
 * Token holding the fixed text "Tree": the constructors set it through the superclass, and the
 * overridden setText throws on any attempt to change it. Cloning creates a fresh token at the same
 * line and position, and the apply overloads pass the token, plus the query where present, to the
 * visitor's caseTTree method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TTree extends Token
{
    public TTree()
    {
        super.setText("Tree");
    }

    public TTree(int line, int pos)
    {
        super.setText("Tree");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTree clone()
    {
        return new TTree(getLine(), getPos());
    }

    @Override
    public TTree clone(Map<Node,Node> map)
    {
        TTree node = new TTree(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.TREE;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TTree text.");
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTree(this);
    }
    
    @Override
	public <A> A apply(Answer<A> answer) {
		return answer.caseTTree(this);
	}
    
    @Override
	public <Q> void apply(Question<Q> question, Q query) {
		question.caseTTree(this, query); 
	}
    
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
		// Returns the QuestionAnswer visitor's result for this token given the query.
		return questionAnswer.caseTTree(this, query);
	}


}
