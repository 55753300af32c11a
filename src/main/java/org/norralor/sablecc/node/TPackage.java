/*
 * Models a token whose text is always "Package", with a settable line and position. Cloning copies
 * only the position, since the constructor restores the fixed text. Each apply overload routes the
 * token to caseTPackage on the visitor it receives.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TPackage extends Token
{
    public TPackage()
    {
        // Calls the superclass setter directly because the override below rejects every change.
        super.setText("Package");
    }

    public TPackage(int line, int pos)
    {
        super.setText("Package");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TPackage clone()
    {
        return new TPackage(
                getLine(),
                getPos());
    }
    
    @Override
    public TPackage clone(Map<Node, Node> map)
    {
        TPackage node = new TPackage(
                getLine(),
                getPos());
        // Lets a caller copying a tree look up this token's copy when rewiring references.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.PACKAGE;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TPackage text.");
    }

    /**
     * Casts without checking, so a Switch that is not an Analysis fails with ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTPackage(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTPackage(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTPackage(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTPackage(this, arg);
    }
}
