/*
 * Holds the ordered portion states of one line, a pending paragraph format and a completion flag,
 * and answers text queries by joining the portions' text in list order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.support.unicode.CharacterClassifier;

final class LineBuffer
{
	ParagraphFormat pendingLine;
	boolean complete;

	final ParagraphFormat getPendingLine()
	{
		return pendingLine;
	}

	final boolean isComplete()
	{
		return complete;
	}

	final GenericList<PortionState> runs;
	private final ShapeRun owner;

	public final GenericList<PortionState> getRuns()
	{
		return runs;
	}

	/**
	 * Builds a new string on each call by concatenating each run's text in index order, so an
	 * empty run list yields an empty string.
	 */
	final String getText()
	{
		String text = "";
		for (int i = 0; i < runs.size(); i++)
		{
			text = StringUtils.concat(text, runs.get_Item(i).text);
		}
		return text;
	}

	/**
	 * Classifies each character of the joined text and stops at the first whose kind matches;
	 * returns false when the joined text is empty.
	 */
	final boolean containsChar(byte kind)
	{
		String text = getText();
		for (int i = 0; i < text.length(); i++)
		{
			if (CharacterClassifier.getCharKind(text.charAt(i)) == kind)
			{
				return true;
			}
		}
		return false;
	}

	LineBuffer(ShapeRun owner)
	{
		this.owner = owner;
		runs = new GenericList<PortionState>();
	}
}
