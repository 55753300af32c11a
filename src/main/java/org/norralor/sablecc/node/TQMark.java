/*
 * Models the "?" token, with fixed text and an optional line and position. Cloning copies only the
 * position, since the constructor restores the text. Each apply overload passes the token to
 * caseTQMark on the supplied visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TQMark extends Token
{
    public TQMark()
    {
        // Must go through the superclass setter, because this class's setText always throws.
        super.setText("?");
    }

    public TQMark(int line, int pos)
    {
        super.setText("?");
        setLine(line);
        setPos(pos);
    }

    @Override
    public TQMark clone()
    {
        return new TQMark(
                getLine(),
                getPos());
    }
    
    @Override
    public TQMark clone(Map<Node, Node> map)
    {
        TQMark node = new TQMark(
                getLine(),
                getPos());
        // Records the pairing of this token and its copy for callers cloning a whole tree.
        map.put(this, node);
        return node;
    }
    
    @Override
    public TokenEnum kindToken() {
        return TokenEnum.QMARK;
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TQMark text.");
    }

    /**
     * Casts the switch to Analysis; any other Switch throws ClassCastException here.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTQMark(this);
    }
    
    @Override
    public <A> A apply(Answer<A> answer) {
        return answer.caseTQMark(this);
    }
    
    @Override
    public <Q> void apply(Question<Q> question, Q arg) {
        question.caseTQMark(this, arg);
    }
    
    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
        return answer.caseTQMark(this, arg);
    }
}
