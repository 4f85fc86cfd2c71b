package com.belvovio.signature.internal.fields;

/**
 * Tokenizer for consecutive white-space runs
 */
final class WhitespaceTokenizer
{
	/**
	 * Source text
	 */
	private String text;

	/**
	 * Whether the character before the text counts as a space
	 */
	private boolean edgeIsSpace;

	/**
	 * Current position of tokenizer
	 */
	private int position;

	private String token;

	private boolean tokenIsSpace;

	/**
	 * Constructor class
	 */
	WhitespaceTokenizer(String text, boolean edgeIsSpace)
	{
		// The result of this check is not used; text must still be non-null, because length() is
		// called on it.
		com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(text);
		this.text = text;
		this.edgeIsSpace = edgeIsSpace;
	}

	/**
	 * Method that process one more fragment of text
	 */
	final boolean moveNext()
	{
		// Once the text is used up, the token is null and is not treated as space.
		if (position >= text.length())
		{
			token = null;
			tokenIsSpace = false;
			return false; 
		}

		int start = position;
		tokenIsSpace = isSpaceAt(start);
		do
		{
			position++;
		} while ((position < text.length()) && (isSpaceAt(position) == tokenIsSpace));

		int length = position - start;
		token = text.substring(start, start + length);
		return true;
	}

	/**
	 * Method that checks whether the character on current position is true white-space
	 */
	private boolean isSpaceAt(int position)
	{
		// A single space between non-spaces does not count as white space; it stays inside the
		// text token.
		if (text.charAt(position) == ' ')
		{
			boolean nextIsSpace = position + 1 < text.length() && text.charAt(position + 1) == ' ';
			if (nextIsSpace)
			{
				return true;
			}

			// At the start of the text, edgeIsSpace stands in for the character before it.
			boolean prevIsSpace = position - 1 >= 0 ? text.charAt(position - 1) == ' ' : edgeIsSpace;
			return prevIsSpace;
		}

		return false;
	}

	/**
	 * Getter of current token
	 */
	final String getToken()
	{
		return token;
	}

	/**
	 * Whether current token is a white-space
	 */
	final boolean isTokenSpace()
	{
		return tokenIsSpace;
	}
}
