/*
 * The end-of-input token, with empty text and a line and position. Its clones copy only those two
 * numbers. kindToken reports _EOF_, and each of the four apply forms calls caseEOF on the visitor
 * it is given.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class EOF extends Token
{
    public EOF()
    {
        // The text is the empty string, so an EOF adds nothing when a tree is turned back into
        // text.
        setText("");
    }

    public EOF(int line, int pos)
    {
        setText("");
        setLine(line);
        setPos(pos);
    }

    @Override
    public EOF clone()
    {
        return new EOF(getLine(), getPos());
    }

    @Override
    public EOF clone(Map<Node, Node> map)
    {
        EOF node = new EOF(getLine(), getPos());
        // Records the original-to-copy pair so callers cloning a whole tree can map old nodes to
        // new ones.
        map.put(this, node);
        return node;
    }

    @Override
    public TokenEnum kindToken()
    {
        return TokenEnum._EOF_;
    }

    /**
     * The switch must be an Analysis; any other Switch fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseEOF(this);
    }

    @Override
    public <A> A apply(Answer<A> s)
    {
        return s.caseEOF(this);
    }

    @Override
    public <Q> void apply(Question<Q> s, Q q)
    {
        s.caseEOF(this, q);
    }

    @Override
    public <Q, A> A apply(QuestionAnswer<Q, A> s, Q q)
    {
        return s.caseEOF(this, q);
    }
}
