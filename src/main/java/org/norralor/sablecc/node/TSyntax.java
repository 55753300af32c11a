/*
 * Keyword token whose text is fixed at "Syntax": both constructors set it through the superclass
 * setter, and this class's setText override throws, so the text cannot change afterward. Clones
 * carry only line and position, and each apply overload hands the token to its visitor's
 * caseTSyntax method.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TSyntax extends Token
{
    public TSyntax()
    {
        // Goes through super.setText because the overridden setText below throws.
        super.setText("Syntax");
    }

    public TSyntax(int line, int pos)
    {
        super.setText("Syntax");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSyntax clone()
    {
        return new TSyntax(getLine(), getPos());
    }

    @Override
    public TSyntax clone(Map<Node,Node> map)
    {
        TSyntax node = new TSyntax(getLine(), getPos());
        // Records the original-to-copy pair so a caller cloning a whole tree can look up the copy
        // of this token.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken() {
    	return TokenEnum.SYNTAX;
    }
    
    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TSyntax text.");
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTSyntax(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
    	return answer.caseTSyntax(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q query) {
    	question.caseTSyntax(this, query);
    }
    
    @Override
	public <Q,A> A apply(QuestionAnswer<Q,A> questionAnswer, Q query) {
    	return questionAnswer.caseTSyntax(this, query);
    }



}
