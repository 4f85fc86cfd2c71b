/*
 * Parses a small boolean filter language into a tree of Filter nodes by recursive descent with one
 * token of lookahead. parse opens a CharStream, primes the lookahead with advance, and descends
 * parseOr, then parseAnd, then parseUnary, then parseGroup or parseTerm. Each level consumes
 * tokens through advance and skipWhitespace, which share the reader and currentToken fields, so
 * one instance can run only one parse at a time. Syntax errors never throw: the failing level
 * returns null and every caller passes that null up. '&' binds tighter than '|', and '!' applies
 * to a single group or term.
 */
package com.belvovio.signature.internal.fields;

final class BooleanExpressionParser
{
	/**
	 * Token kinds are stored in each TextToken and read back through its getPosition method.
	 */
	private final static int TOKEN_EOF = 0;
	private final static int TOKEN_INVALID = 1;
	private final static int TOKEN_WHITESPACE = 2;
	private final static int TOKEN_LPAREN = 3;
	private final static int TOKEN_RPAREN = 4;
	private final static int TOKEN_NOT = 5;
	private final static int TOKEN_AND = 6;
	private final static int TOKEN_OR = 7;
	private final static int TOKEN_IDENTIFIER = 8;
	private final static int TOKEN_NUMBER = 9;
	/**
	 * Comparison kinds are passed to ComparisonFilter; OP_NONE marks a bare identifier test.
	 */
	private final static int OP_NONE = 0;
	private final static int OP_GT = 1;
	private final static int OP_GTE = 2;
	private final static int OP_LT = 3;
	private final static int OP_LTE = 4;

	/**
	 * Indexes 0 to 3 map to OP_GT through OP_LTE in parseTerm, and readWord lowercases input so
	 * that these lowercase keywords match.
	 */
	private final static com.belvovio.signature.internal.pdf.ElementNameTable COMPARISON_OPERATORS = new com.belvovio.signature.internal.pdf.ElementNameTable(
			"gt", "gte", "lt", "lte");

	/**
	 * This field holds the open character stream, and currentToken is the one-token lookahead that
	 * advance sets.
	 */
	private com.belvovio.signature.internal.pdf.CharStream reader;
	private TextToken currentToken;

	/**
	 * Returns null when the input is not consumed to the end. For example, with "a)" parseOr
	 * accepts the stray ')' as a stop token, and the EOF check then rejects it. The stream is
	 * closed in the finally block even when parsing throws.
	 */
	final Filter parse(String expression) throws Exception
	{
		com.belvovio.signature.internal.pdf.CharStream stream;
		Filter ast;

		stream = reader = new com.belvovio.signature.internal.pdf.CharStream(expression);
		try
		{
			// Primes currentToken, because every parse method assumes it already holds the next
			// unread token.
			advance();

			ast = parseOr();
			if (currentToken.getPosition() != TOKEN_EOF)
				ast = null;
		}
		finally
		{
			stream.close();
		}

		reader = null;
		return ast;
	}

	/**
	 * Grammar rule: or := and ('|' and)*, folded to the left, so "a|b|c" becomes
	 * OrFilter(OrFilter(a, b), c).
	 */
	private Filter parseOr() throws Exception
	{
		Filter left = parseAnd();
		if (left == null)
			return null;

		while (currentToken.getPosition() == TOKEN_OR)
		{
			advance();

			Filter right = parseAnd();
			if (right == null)
				return null;

			left = new OrFilter(left, right);
		}

		// Only EOF or ')' may follow, so any other token, such as a second term with no operator,
		// fails the parse.
		if (currentToken.getPosition() != TOKEN_EOF && currentToken
				.getPosition() != TOKEN_RPAREN)
			return null;

		return left;
	}

	/**
	 * Grammar rule: and := unary ('&' unary)*, also folded to the left. It stops at '|', ')' or
	 * EOF so that parseOr or parseGroup can take over.
	 */
	private Filter parseAnd() throws Exception
	{
		Filter left = parseUnary();
		if (left == null)
			return null;

		while (currentToken.getPosition() == TOKEN_AND)
		{
			advance();

			Filter right = parseUnary();
			if (right == null)
				return null;

			left = new AndCondition(left, right);
		}

		if (currentToken.getPosition() != TOKEN_EOF && currentToken
				.getPosition() != TOKEN_RPAREN && currentToken
				.getPosition() != TOKEN_OR)
			return null;

		return left;
	}

	private Filter parseUnary() throws Exception
	{
		Filter operand;

		// Callers do not skip whitespace after '(', '|' or '&', so this method drops it here.
		skipWhitespace();

		switch (currentToken.getPosition())
		{
		// The operand of '!' must be a parenthesised group or an identifier term. "!true"
		// therefore works, but "!!a" returns null because the second '!' is neither.
		case TOKEN_NOT:
			advance();
			skipWhitespace();

			operand = null;
			if (currentToken.getPosition() == TOKEN_LPAREN)
				operand = parseGroup();
			else if (currentToken.getPosition() == TOKEN_IDENTIFIER)
				operand = parseTerm();

			if (operand == null)
				return null;

			return new NegatedFilter(operand);
		case TOKEN_LPAREN:
			return parseGroup();
		case TOKEN_IDENTIFIER:
			return parseTerm();
		default:
			return null;
		}
	}

	/**
	 * Entered with currentToken on '('. It requires a matching ')' after the inner expression and
	 * skips whitespace after it so that the caller sees the next operator.
	 */
	private Filter parseGroup() throws Exception
	{
		advance();

		Filter ast = parseOr();
		if (ast == null || currentToken.getPosition() != TOKEN_RPAREN)
			return null;

		advance();
		skipWhitespace();

		return ast;
	}

	/**
	 * Grammar rule: term := true | false | [gt|gte|lt|lte] identifier [number]. For example, "gte
	 * width 10" gives ComparisonFilter(OP_GTE, "width", value of "10"). "width" alone gives
	 * OP_NONE with a null value, and "gt width" without a number returns null.
	 */
	private Filter parseTerm() throws Exception
	{
		String identifier;
		int operator;
		Relation value;

		operator = OP_NONE;

		if ("true".equals(currentToken.getText())
				|| "false".equals(currentToken.getText()))
		{
			boolean constant;
			constant = "true".equals(currentToken.getText());
			advance();
			skipWhitespace();

			return new BooleanConstant(constant);
		}

		// A word equal to an operator keyword is always taken as the operator, so such a word
		// cannot serve as a bare identifier.
		switch (COMPARISON_OPERATORS.indexOf(currentToken.getText()))
		{
		case 0:
			operator = OP_GT;
			break;
		case 1:
			operator = OP_GTE;
			break;
		case 2:
			operator = OP_LT;
			break;
		case 3:
			operator = OP_LTE;
			break;
		}

		if (operator != OP_NONE)
		{
			advance();
			skipWhitespace();
		}

		if (currentToken.getPosition() != TOKEN_IDENTIFIER)
			return null;

		identifier = currentToken.getText();

		advance();
		skipWhitespace();

		if (currentToken.getPosition() == TOKEN_NUMBER)
		{
			String number;
			number = currentToken.getText();

			// Text that tryParseKey rejects is kept as a NamedRelation holding the raw token text.
			if (null == (value = ShapeUtils.tryParseKey(number)))
				value = new NamedRelation(number);

			advance();
		}
		else if (operator != OP_NONE)
			return null;
		else
			value = null;

		skipWhitespace();

		return new ComparisonFilter(operator, identifier, value);
	}

	/**
	 * Reads one character and builds the next token. The read helpers gather runs of characters
	 * through peek, so the character after a run stays unread. Any character that is not an
	 * operator, whitespace, letter or digit yields TOKEN_INVALID, which no parse level accepts.
	 */
	private void advance() throws Exception
	{
		char ch;
		int charCode;

		charCode = reader.read();
		switch (charCode)
		{
		case -1:
			currentToken = new TextToken(TOKEN_EOF, "");
			return;
		case '|':
			currentToken = new TextToken(TOKEN_OR, "|");
			return;
		case '&':
			currentToken = new TextToken(TOKEN_AND, "&");
			return;
		case '!':
			currentToken = new TextToken(TOKEN_NOT, "!");
			return;
		case '(':
			currentToken = new TextToken(TOKEN_LPAREN, "(");
			return;
		case ')':
			currentToken = new TextToken(TOKEN_RPAREN, ")");
			return;
		default:
			ch = (char) charCode;

			if (com.belvovio.signature.internal.pdf.StringHelper2
					.isWhitespace(charCode))
			{
				currentToken = new TextToken(TOKEN_WHITESPACE,
						readWhitespace(ch));
				return;
			}

			if (com.belvovio.signature.internal.pdf.StringHelper2
					.isLetter(charCode))
			{
				currentToken = new TextToken(TOKEN_IDENTIFIER, readWord(ch));
				return;
			}

			if (com.belvovio.signature.internal.pdf.StringHelper2
					.isDigit(charCode))
			{
				currentToken = new TextToken(TOKEN_NUMBER, readNumber(ch));
				return;
			}

			currentToken = new TextToken(TOKEN_INVALID, "");
			return;
		}
	}

	/**
	 * Skipping at most one token is enough because readWhitespace folds a whole whitespace run
	 * into a single token.
	 */
	private void skipWhitespace() throws Exception
	{
		if (currentToken.getPosition() == TOKEN_WHITESPACE)
			advance();
	}

	private String readWhitespace(char c) throws Exception
	{
		StringBuilder builder;
		int next;
		builder = new StringBuilder();
		builder.append(c);
		next = reader.peek();

		while (com.belvovio.signature.internal.pdf.StringHelper2
				.isWhitespace(next))
		{
			builder.append((char) next);
			reader.read();
			next = reader.peek();
		}

		return builder.toString();
	}

	/**
	 * Lowercases ASCII letters so that keywords such as "TRUE" or "Gte" match regardless of case;
	 * identifiers are lowercased as well.
	 */
	private String readWord(char c) throws Exception
	{
		StringBuilder builder;
		int next;
		builder = new StringBuilder();
		builder.append(toLowerAscii(c));
		next = reader.peek();

		while (com.belvovio.signature.internal.pdf.StringHelper2
				.isLetterOrDigit(next))
		{
			builder.append(toLowerAscii((char) next));
			reader.read();
			next = reader.peek();
		}

		return builder.toString();
	}

	private static char toLowerAscii(char c)
	{
		if (c >= 'A' && c <= 'Z')
			return (char) (c + 0x20);
		return c;
	}

	/**
	 * After the first digit it also accepts letters and dots, so "12.5pt" forms a single number
	 * token.
	 */
	private String readNumber(char c) throws Exception
	{
		StringBuilder builder;
		int next;
		builder = new StringBuilder();
		builder.append(c);
		next = reader.peek();

		while (com.belvovio.signature.internal.pdf.StringHelper2
				.isLetterOrDigit(next)
				|| next == '.')
		{
			builder.append((char) next);
			reader.read();
			next = reader.peek();
		}

		return builder.toString();
	}
}
