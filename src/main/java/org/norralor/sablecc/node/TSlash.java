/*
 * Models the "/" token with fixed text and an optional line and position. Clones are rebuilt from
 * the position, with the constructor restoring the text. Each apply overload forwards the token to
 * caseTSlash on the supplied visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TSlash extends Token
{
    public TSlash()
    {
        // Must use the superclass setter, since this class's own setText always throws.
        super.setText("/");
    }

    public TSlash(int line, int pos)
    {
        super.setText("/");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TSlash clone()
    {
        return new TSlash(
                getLine(),
                getPos());
    }
    
    @Override
    public TSlash clone(Map<Node, Node> map)
    {
        TSlash node = new TSlash(
                getLine(),
                getPos());
        // Records the original and its copy so a caller cloning a whole tree can remap references.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.SLASH;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TSlash text.");
    }

    /**
     * Only an Analysis works here; any other Switch makes the cast throw ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTSlash(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTSlash(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTSlash(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTSlash(this, arg);
    }
}
