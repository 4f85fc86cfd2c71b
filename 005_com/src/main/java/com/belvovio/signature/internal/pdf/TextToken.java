/*
 * Holds a text string with its TokenInfo. Both are set in the constructor and have no setters.
 */
package com.belvovio.signature.internal.pdf;

public final class TextToken
{

	public TextToken(String s, TokenInfo i)
	{
		text = s;
		info = i;
	}

	private String text;

	public final String getText()
	{
		return text;
	}

	private TokenInfo info;

	public final TokenInfo getInfo()
	{
		return info;
	}
}
