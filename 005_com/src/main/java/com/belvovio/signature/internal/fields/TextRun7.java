package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Metrics;

// Represents a series of characters with their formatting.
final class TextRun7
{
	TextRun7(ArrayList chars)
	{
		// Keeps the given list itself, without copying it.
		this.chars = chars;
	}

	private TextRun7()
	{
		this(new ArrayList());
	}

	CharEntry2 charAt(int index)
	{
		return (CharEntry2)chars.get(index);
	}

	/// <summary>
	/// Returns a new TextRun stripped from whitespace characters. Returns EMPTY if nothing is left.
	/// </summary>
	TextRun7 trimWhitespace()
	{
		// An empty run returns itself, not EMPTY.
		if (chars.size() == 0)
			return this;

		// start is the first non-whitespace index and end the last, e.g. " ab " gives 1 and 2,
		// yielding "ab".
		int start = -1, end = -1;
		for (int i = 0; i < chars.size(); i++)
		{
			CharEntry2 ce = (CharEntry2)chars.get(i);

			if (!Metrics.isWhiteSpace(ce.getChar()))
			{
				end = i;

				if (start == -1)
					start = i;
			}
		}
		// An all-whitespace run returns the shared EMPTY instance.
		if (start == -1)
			return EMPTY;

		TextRunBuilder3 rb = new TextRunBuilder3();
		for (int i = start; i <= end; i++)
			rb.add(charAt(i));
		return rb.build();
	}

	int getCount()
	{
		return chars.size();
	}

	/// <summary>
	/// Creates a new TextRun from an unformatted string, giving every character the same formatting.
	/// </summary>
	static TextRun7 fromString(String s, RunProperties2 format)
	{
		TextRunBuilder3 rb = new TextRunBuilder3();
		for (int i = 0; i < s.length(); i++)
			rb.appendChar(s.charAt(i), format);
		return rb.build();
	}

	private ArrayList chars;

	static TextRun7 EMPTY = new TextRun7();
}
