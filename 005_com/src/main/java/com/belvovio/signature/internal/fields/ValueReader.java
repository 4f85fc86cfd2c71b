package com.belvovio.signature.internal.fields;

final class ValueReader
{
	private int position;
	private TokenList tokens;

	ValueReader(TokenList tokens)
	{
		this.tokens = tokens;
	}

	/**
	 * Returns the text of one identifier token, with at most one whitespace token allowed before
	 * and after it. Anything else, including an empty list, gives null.
	 */
	final String run()
	{
		position = 0;
		if (tokens == null || position >= tokens.getCount()) return null;

		skipWhitespace();
		// the value has to be a single identifier token (type 0)
		if (peekType() != 0) return null;

		String name = ((position < tokens.getCount()) ? tokens.getToken(this.position) : new Token("", 37)).getText();
		if (name.length() == 0) return null;

		advance();
		skipWhitespace();

		// type 37 marks the end of the token list
		if (peekType() != 37) return null;

		return name;
	}

	/**
	 * Skips at most one whitespace token.
	 */
	private void skipWhitespace()
	{
		// type 18 is whitespace
		if (peekType() == 18)
		{
			advance();
		}
	}

	private int peekType()
	{
		// Reading past the end reports type 37, so the end check still works when the list runs
		// out.
		return (position < tokens.getCount()) ? tokens.getToken(this.position).getType() : 37;
	}

	private void advance()
	{
		if (position < tokens.getCount())
		{
			position++;
		}
	}
}
