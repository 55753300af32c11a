/*
 * Models a token whose text the caller supplies, optionally with a line and position. Clones copy
 * all three values, and each apply overload passes the token to caseTString on the given visitor.
 */
package org.norralor.sablecc.node;

import java.util.Map;

import org.norralor.sablecc.analysis.Analysis;
import org.norralor.sablecc.analysis.Answer;
import org.norralor.sablecc.analysis.Question;
import org.norralor.sablecc.analysis.QuestionAnswer;

public final class TString extends Token {

	public TString(String text) {
		// setText is inherited here and not overridden, so the text can still be changed after
		// construction.
		setText(text);
	}

	public TString(String text, int line, int pos) {
		setText(text);
		setLine(line);
		setPos(pos);
	}

	@Override
	public TString clone() {
		return new TString(getText(), getLine(), getPos());
	}

	@Override
	public TString clone(Map<Node, Node> map) {
		TString node = new TString(getText(), getLine(), getPos());
		// Records the original-to-copy pair for callers cloning a whole tree.
		map.put(this, node);
		return node;
	}

	@Override
	public TokenEnum kindToken() {
		return TokenEnum.STRING;
	}

	/**
	 * Requires an Analysis; other Switch types make the cast throw.
	 */
	public void apply(Switch sw) {
		((Analysis) sw).caseTString(this);
	}

	@Override
	public <A> A apply(Answer<A> answer) {
		return answer.caseTString(this);
	}

	@Override
	public <Q> void apply(Question<Q> question, Q arg) {
		question.caseTString(this, arg);
	}

	@Override
	public <Q, A> A apply(QuestionAnswer<Q, A> answer, Q arg) {
		return answer.caseTString(this, arg);
	}
}
