/*
 * Collects character entries, each pairing a char with its run formatting, into a list and wraps
 * that list in a TextRun7.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;

final class TextRunBuilder3
{
	void clear()
	{
		chars.clear();
	}

	void appendChar(char c, RunProperties2 format)
	{
		add(new CharEntry2(c, format));
	}

	void add(CharEntry2 ce)
	{
		Adapters.addToList(chars, ce);
	}

	/**
	 * Passes the builder's own list rather than a copy, so later add or clear calls also change
	 * runs already built.
	 */
	TextRun7 build()
	{
		return new TextRun7(chars);
	}

	private ArrayList chars;

	TextRunBuilder3()
	{
		chars = new ArrayList();
	}
}
