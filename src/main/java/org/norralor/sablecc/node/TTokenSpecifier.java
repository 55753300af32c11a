/*
 * Token whose text is fixed at "T": the constructors set it through the superclass because the
 * local setText override throws. Cloning makes a new instance at the same line and position,
 * optionally noting the pair in a map, and the apply overloads send the token to the
 * caseTTokenSpecifier handler of an Analysis, Answer, Question or QuestionAnswer visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TTokenSpecifier extends Token
{
    public TTokenSpecifier()
    {
        super.setText("T");
    }

    public TTokenSpecifier(int line, int pos)
    {
        super.setText("T");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TTokenSpecifier clone()
    {
        return new TTokenSpecifier(getLine(), getPos());
    }

    @Override
    public TTokenSpecifier clone(Map<Node,Node> map)
    {
        TTokenSpecifier node = new TTokenSpecifier(getLine(), getPos());
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.TOKENSPECIFIER;
    }
    
    @Override
    public void setText(String text)
    {
        // Rejects every text change, so an instance made through these constructors keeps the text
        // "T".
        throw new RuntimeException("Cannot change TTokenSpecifier text.");
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTokenSpecifier(this);
    }
    
    @Override
	public <A> A apply(Answer<A> answer) {
		return answer.caseTTokenSpecifier(this);
	}

    @Override
	public <Q> void apply(Question<Q> question, Q query) {
    	question.caseTTokenSpecifier(this, query);
	}
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
		return questionAnswer.caseTTokenSpecifier(this, query);
	}


}
