/*
 * Token fixed to the text "Token": constructors store it through the superclass setter and the
 * overridden setText throws for any argument. clone rebuilds from line and position, clone(map)
 * also records which copy belongs to this original, and each apply overload forwards to the
 * visitor's caseTTokenTypeSpecifier method, passing the query where one is given.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TTokenTypeSpecifier extends Token
{
    public TTokenTypeSpecifier()
    {
        super.setText("Token");
    }

    public TTokenTypeSpecifier(int line, int pos)
    {
        super.setText("Token");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTokenTypeSpecifier clone()
    {
        return new TTokenTypeSpecifier(getLine(), getPos());
    }

    @Override
    public TTokenTypeSpecifier clone(Map<Node,Node> map)
    {
        // The map lets a tree-wide clone find this copy from the original node.
        TTokenTypeSpecifier node = new TTokenTypeSpecifier(getLine(), getPos());
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.TOKENTYPESPECIFIER;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TTokenTypeSpecifier text.");
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTokenTypeSpecifier(this);
    }
    
    @Override
	public <A> A apply(Answer<A> answer) {
		// Returns whatever result the Answer visitor computes for this token.
		return answer.caseTTokenTypeSpecifier(this);
	}
    
    @Override
	public <Q> void apply(Question<Q> question, Q query) {
		question.caseTTokenTypeSpecifier(this, query); 
	}
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
		return questionAnswer.caseTTokenTypeSpecifier(this, query);
	}


}
