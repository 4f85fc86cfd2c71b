/*
 * Splits a template string into tokens, one per nextToken call, switching between four lexing
 * modes kept on a stack. Text mode collects literal text until a "<tp:" or "</tp:" tag opener or a
 * single '#', which push Tag or Expression mode. A closing '>' or "/>" in a tag, or a '#' in an
 * expression, pops back, and a double quote in a tag or expression pushes String mode until its
 * closing quote. All readers share position, line and column, and mark the token start before
 * consuming so each token records where it began. saveState and restoreState let a caller rewind
 * the lexer.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringExtensions;
import com.aspose.email.internal.text.CharClassifier;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// Represents the tokenizer (lexer) for the templating language.
/// </summary>
class TemplateLexer {
	/// <summary>
	/// Represents the lexical analysis mode.
	/// </summary>
	public static final class LexMode extends com.aspose.email.system.Enum
	{
			/**
			 * Mode codes held in mode and modeStack; nextToken dispatches on them.
			 */
			public static final int Text = 0;
			public static final int Tag = 1;
			public static final int Expression = 2;
			public static final int String = 3;


		static
		{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(LexMode.class, Integer.class)
			{
				{
					addConstant(StringSwitchMap.decode(new byte[]{}), 0L);
					addConstant(StringSwitchMap.decode(new byte[]{}), 1L);
					addConstant(StringSwitchMap.decode(new byte[]{}), 2L);
					addConstant(StringSwitchMap.decode(new byte[]{}), 3L);
				}
			});
		}

		private LexMode() {
		}
	}

	/**
	 * Current lexing mode, the one nextToken dispatches on; the enclosing modes sit on modeStack.
	 */
	private int mode;
	/**
	 * One-based line and column of the next unread character, with position as its zero-based
	 * index in input.
	 */
	private int line;
	private int column;
	private int position;

	/// <summary>
	/// Initializes a new lexer of the specified string.
	/// </summary>
	/// <param name="data">The string to parse.</param>
	public TemplateLexer(String data) {
		if (data == null) {
			throw new ArgumentNullException(StringSwitchMap.decode(new byte[]{}));
		}
		this.input = data;
		this.initState();
	}

	/// <summary>
	/// Gets the string to lex.
	/// </summary>
	private final String input;

	/**
	 * Where the current token begins, captured by markTokenStart; makeToken cuts the token text
	 * from tokenStart to position.
	 */
	private int tokenLine;
	private int tokenColumn;
	private int tokenStart;

	/**
	 * Enclosing modes to return to: pushMode saves the current mode here and popMode restores the
	 * top entry.
	 */
	private com.aspose.email.internal.collections.GenericStack<Integer> modeStack;

	private void pushMode(int newMode) {
		this.modeStack.push(this.mode);
		this.mode = newMode;
	}

	private void popMode() {
		this.mode = this.modeStack.pop().intValue();
	}

	/**
	 * Starts at the beginning of input in Text mode, with Text also pushed as a base entry, so one
	 * pop beyond the nesting still yields Text.
	 */
	private void initState() {
		this.modeStack = new com.aspose.email.internal.collections.GenericStack<Integer>();
		this.mode = LexMode.Text;
		this.modeStack.push(this.mode);
		this.line = 1;
		this.column = 1;
		this.position = 0;
	}

	/// <summary>
	/// Moves the lexer's position to the specified position.
	/// </summary>
	/// <param name="state">The position to return to.</param>
	public final void restoreState(Bounds state) {
		// Pops saved modes while the stored depth exceeds the current depth and the stack is not
		// empty, then restores line, column, position and mode from the state fields.
		while (state.bottom > this.modeStack.size() && this.modeStack.size() > 0) {
			this.modeStack.pop();
		}
		this.line = state.left;
		this.column = state.top;
		this.position = state.right;
		this.mode = state.extra;
	}

	/// <summary>
	/// Saves the position of the lexer.
	/// </summary>
	public final Bounds saveState() {
		// Packs line, column, position, stack depth and mode into a Bounds, whose left, top,
		// right, bottom and extra fields restoreState reads back.
		return new Bounds(this.line, this.column, this.position, this.modeStack.size(), this.mode);
	}

	/**
	 * Looks ahead without consuming; any index at or past the end yields char 0, which the mode
	 * readers treat as end of input. E.g. with 3 characters and position 2, peek(1) returns 0.
	 */
	protected final char peek(int ahead) {
		if (this.position + ahead >= this.input.length()) {
			return 0;
		}
		return this.input.charAt(this.position + ahead);
	}

	/**
	 * Consumes one character and moves the column; there is no bounds check, so callers peek
	 * first, and line breaks are counted only by newLine.
	 */
	protected final char advance() {
		final char ch = this.input.charAt(this.position++);
		this.column++;
		return ch;
	}

	/**
	 * Consumes the given number of characters and returns the last one; zero or negative counts
	 * are rejected, so the ' ' start value is never returned.
	 */
	protected final char advanceBy(int positions) {
		if (positions <= 0) {
			throw new ArgumentOutOfRangeException(StringSwitchMap.decode(new byte[]{}), StringSwitchMap.decode(new byte[]{}));
		}
		char ch = ' ';
		while (positions-- > 0) {
			ch = this.advance();
		}
		return ch;
	}

	/**
	 * Called after a line break has been consumed: bumps the line and resets the column to 1.
	 */
	private void newLine() {
		this.line++;
		this.column = 1;
	}

	/**
	 * Unlike makeToken, stamps the token with the current line and column rather than the marked
	 * start, and takes the value as given.
	 */
	protected final Token createToken(int tokType, String value) {
		return new Token(tokType, value, this.line, this.column);
	}

	/**
	 * Cuts the text from the marked start to the current position and stamps the token with the
	 * marked start line and column.
	 */
	protected final Token makeToken(int tokType) {
		String tokValue = StringExtensions.substring(this.input, this.tokenStart, this.position - this.tokenStart);

		// Resolve escape sequences.
		if (tokType == 29) {
			// For the type readStringToken emits for string content, a decoded escape sequence is
			// turned into a single double quote.
			tokValue = StringExtensions.replace(tokValue, StringSwitchMap.decode(new byte[]{}), "\"");
		}

		// String content and plain text (the type readTextToken emits) also collapse each "##" to
		// "#", so "a##b" becomes "a#b".
		if (tokType == 29 || tokType == 3) {
			tokValue = StringExtensions.replace(tokValue, "##", "#");
		}

		return new Token(tokType, tokValue, this.tokenLine, this.tokenColumn);
	}

	/**
	 * Consumes spaces, tabs and line breaks; "\r\n", a lone '\r' and a lone '\n' each count as one
	 * line.
	 */
	protected final void skipWhitespace() {
		for (;;) {
			switch (this.peek(0)) {
				case ' ':
				case '\t':
					this.advance();
					break;
				case '\r':
					this.advance();
					if (this.peek(0) == '\n') {
						this.advance();
					}
					{
						this.newLine();
					}
					break;
				case '\n':
					this.advance();
					this.newLine();
					break;
				default:
					// Stop at the first non-whitespace character.
					return;
			}
		}
	}

	/**
	 * Called before consuming so makeToken gets both the span and the start position.
	 */
	private void markTokenStart() {
		this.tokenLine = this.line;
		this.tokenColumn = this.column;
		this.tokenStart = this.position;
	}

	/// <summary>
	/// Reads the next token from the string.
	/// </summary>
	public final Token nextToken() {
		// The reader that runs may push or pop the mode, which decides how the next call reads.
		switch (this.mode) {
			case LexMode.Expression:
				return this.readExpressionToken();
			case LexMode.String:
				return this.readStringToken();
			case LexMode.Tag:
				return this.readTagToken();
			case LexMode.Text:
				return this.readTextToken();
			// Reached only if mode holds a value outside the four codes, such as one set through
			// restoreState.
			default:
				throw new TemplateParseException(StringExtensions.concat(new String[]{}), this.line, this.column, this.position);
		}
	}

	/**
	 * Reads one expression token: punctuation, a number, an identifier or keyword, a string
	 * opener, or the closing '#'. At end of input it returns a type-0 token.
	 */
	private Token readExpressionToken() {
		this.markTokenStart();

		final char ch = this.peek(0);
		switch (ch) {
			case 0:
				return this.makeToken(0);

			// Whitespace between expression tokens is skipped and the read restarts, re-marking
			// the start after it.
			case '\r':
			case ' ':
			case '\n':
			case '\t':
				this.skipWhitespace();
				return this.readExpressionToken();

			case '.':
				this.advance();
				return this.makeToken(13);

			case '[':
				this.advance();
				return this.makeToken(17);

			case ']':
				this.advance();
				return this.makeToken(18);

			// A '-' is accepted only as the sign of a number, as in "-5"; otherwise it falls
			// through to the error below.
			case '-':
				if (CharClassifier.isDigit(this.peek(1))) {
					return this.readNumber();
				}
				break;

			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				return this.readNumber();

			case '(':
				this.advance();
				return this.makeToken(11);

			case ')':
				this.advance();
				return this.makeToken(12);

			case ',':
				this.advance();
				return this.makeToken(14);

			// The opening quote is its own token; String mode then reads the content and the
			// closing quote.
			case '"':
				this.advance();
				this.pushMode(LexMode.String);
				return this.makeToken(27);

			// The closing '#' returns to the enclosing mode, so "#name#" in text gives an opening
			// '#', an identifier and this token.
			case '#':
				this.advance();
				this.popMode();
				return this.makeToken(10);
		}

		if (CharClassifier.isLetter(ch) || ch == '_') {
			return this.readIdentifier();
		}

		throw new TemplateParseException(StringExtensions.concat(new Object[]{}), this.line, this.column, this.position);
	}

	/**
	 * Reads one token inside a tp: tag: a name, '=', a quoted value opener, or the '>' or "/>"
	 * that ends the tag and pops back.
	 */
	private Token readTagToken() {
		this.markTokenStart();

		for (;;) {
			final char ch = this.peek(0);

			switch (ch) {
				case 0:
					return this.makeToken(0);

				case '/':
					if (this.peek(1) == '>') {
						this.advanceBy(2);
						this.popMode();
						return this.makeToken(6);
					}
					break;

				case '>':
					this.advance();
					this.popMode();
					return this.makeToken(5);

				case '"':
					this.advance();
					this.pushMode(LexMode.String);
					return this.makeToken(27);

				case '=':
					this.advance();
					return this.makeToken(8);

				// Whitespace is skipped and the start re-marked so the next token's span and
				// position begin after it.
				case '\r':
				case ' ':
				case '\n':
				case '\t':
					this.skipWhitespace();
					this.markTokenStart();
					continue;

				default:
					if (CharClassifier.isLetter(ch) || ch == '_') {
						return this.readIdentifier();
					}
					break;
			}

			// Any other character, including a '/' not followed by '>', ends the read with an
			// error.
			throw new TemplateParseException(StringExtensions.concat(new Object[]{}), this.line, this.column, this.position);
		}
	}

	/**
	 * Reads string content until an undoubled '#' or '"'; met mid-token, that delimiter ends the
	 * content token and is handled on the next call. E.g. content "ab#x#cd" yields "ab", '#', x,
	 * '#', "cd".
	 */
	private Token readStringToken() {
		this.markTokenStart();

		for (;;) {
			switch (this.peek(0)) {
				case 0:
					return this.makeToken(0);

				// Line breaks inside a string go through skipWhitespace so the line count follows
				// them; they stay in the token text.
				case '\n':
				case '\r':
					this.skipWhitespace();
					continue;

				// "##" is kept as content and collapsed to "#" by makeToken.
				case '#':
					if (this.peek(1) == '#') {
						this.advanceBy(2);
						continue;
					}

					// A lone '#' at the token start opens an embedded expression; with content
					// before it, the content is returned first.
					if (this.tokenStart == this.position) {
						this.advance();
						this.pushMode(LexMode.Expression);
						return this.makeToken(9);
					}
					break;

				case '"':
					// Interesting bit of odd logic here. If this is an escaped quote (two quote characters
					// in a row) we just don't format out a string token just yet.
					if (this.peek(1) == '"') {
						this.advanceBy(2);
						continue;
					}

					// If the next quote is the start of the string, we're done.
					if (this.position == this.tokenStart) {
						// The closing quote is its own token and returns to the enclosing mode.
						this.advance();
						this.popMode();
						return this.makeToken(28);
					}

					break;

				default:
					this.advance();
					continue;
			}

			return this.makeToken(29);
		}
	}

	/**
	 * Reads literal text up to a tag opener, a single '#', or end of input; a delimiter met after
	 * some text ends the text token and is read on the next call.
	 */
	private Token readTextToken() {
		this.markTokenStart();

		for (;;) {
			switch (this.peek(0)) {
				case '<':
					// "<tp:" opens a tag and "</tp:" a closing tag, each pushing Tag mode; a '<'
					// starting neither is plain text.
					if (this.peek(1) == 't' && this.peek(2) == 'p' && this.peek(3) == ':') {
						// With text already collected, the loop breaks so that text is returned
						// first, e.g. "Hi <tp:" gives "Hi " and then the opener.
						if (this.tokenStart != this.position) {
							break; // ends string
						}
						this.advanceBy(4);
						this.pushMode(LexMode.Tag);
						return this.makeToken(4);
					}

					if (this.peek(1) == '/' && this.peek(2) == 't' && this.peek(3) == 'p' && this.peek(4) == ':') {
						if (this.tokenStart != this.position) {
							break; // ends string
						}
						this.advanceBy(5);
						this.pushMode(LexMode.Tag);
						return this.makeToken(7);
					}
					this.advance();
					continue;

				// "##" stays in the text, collapsed later by makeToken; a single '#' opens an
				// expression.
				case '#':
					if (this.peek(1) == '#') {
						this.advanceBy(2);
						continue;
					}

					if (this.tokenStart != this.position) {
						break; // ends string
					}
					this.advance();
					this.pushMode(LexMode.Expression);
					return this.makeToken(9);

				case '\n':
				case '\r':
					this.skipWhitespace();
					continue;

				// End of input yields the type-0 token only when no text is pending; otherwise the
				// pending text is returned first.
				case 0:
					if (this.tokenStart == this.position) {
						return this.makeToken(0);
					}
					break; // Text bounds

				default:
					this.advance();
					continue;
			}

			// Every break above lands here and returns the text collected so far.
			return this.makeToken(3);
		}
	}

	// Static lookup table for token types based on identifier value.
	static final Dictionary<String, Integer> keywords = new Dictionary<String, Integer>();
	static {
		keywords.set_Item("", 19);
		keywords.set_Item(StringSwitchMap.decode(new byte[]{}), 20);
		keywords.set_Item("", 21);
		keywords.set_Item(StringSwitchMap.decode(new byte[]{}), 22);
		keywords.set_Item("", 23);
		keywords.set_Item("", 24);
		keywords.set_Item(StringSwitchMap.decode(new byte[]{}), 25);
		keywords.set_Item(StringSwitchMap.decode(new byte[]{}), 26);
	}

	/**
	 * After the first character, consumes letters, digits and underscores, plus any '=' or line
	 * breaks, which are dropped from the looked-up name. So in a tag "name=" is read whole and no
	 * separate '=' token follows it.
	 */
	protected final Token readIdentifier() {
		this.markTokenStart();
		this.advance();
		for (;;) {
			final char ch = this.peek(0);
			if (CharClassifier.isLetterOrDigit(ch) || ch == '_') {
				// Allow the rest of the identifier to consist of numbers, letters, and underscores.
				this.advance();
				continue;
			}

			if (ch == '=' || ch == '\r' || ch == '\n') {
				// Equals signs and line breaks are consumed and stripped from the identifier below.
				this.advance();
				continue;
			}

			break;
		}

		// If the identifier is a keyword, return the keyword token type.
		String tok = StringExtensions.substring(this.input, this.tokenStart, this.position - this.tokenStart);
		// The name with '=' and line breaks removed is the keyword lookup key.
		tok = StringExtensions.replace(tok, "=", StringExtensions.EMPTY);
		tok = StringExtensions.replace(tok, "\r", StringExtensions.EMPTY);
		tok = StringExtensions.replace(tok, "\n", StringExtensions.EMPTY);

		// Keyword tokens take makeToken's raw span and marked start position.
		if (keywords.containsKey(tok)) {
			return this.makeToken(keywords.get_Item(tok).intValue());
		}
		// Any other name becomes type 2 with the stripped text, stamped at the current position.
		return this.createToken(2, tok);
	}

	/**
	 * Reads a leading '-' or digit, then digits and at most one '.' that has a digit after it.
	 * E.g. "-12.5" gives "-12.5"; "1.2.3" stops after "1.2"; "7." stops after "7", leaving the '.'
	 * for the next token.
	 */
	protected final Token readNumber() {
		// Reset token start to the beginning of the number.
		this.markTokenStart();
		char ch;
		boolean isFloat = false;

		this.advance();
		for (;;) {
			ch = this.peek(0);

			// Any numerical character.
			if (CharClassifier.isNumber(ch)) {
				this.advance();
				continue;
			}

			// A float! Note, only one decimal point is allowed.
			if (ch == '.' && !isFloat && CharClassifier.isNumber(this.peek(1))) {
				this.advance();
				isFloat = true;
				continue;
			}

			break;
		}
		// Type 16 for a number with a decimal part, 15 for one without, as isFloat records.
		return this.makeToken(isFloat ? 16 : 15);
	}

}
