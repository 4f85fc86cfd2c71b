/*
 * Converts an HTML string to plain text in a single forward pass over the input. toPlainText
 * stores the text in html, moves the cursor pos through it and dispatches each tag name to an
 * action, while the reading and skipping helpers all move that same shared cursor. Helpers named
 * peek restore pos before returning; the others consume input. Text goes into an OutputBuilder,
 * which keeps the current line in one buffer and moves each finished, trimmed line to a pending
 * buffer. HttpUtility.htmlDecode runs on the assembled text only at the very end.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * Not reentrant: each conversion overwrites html, pos, output and ignoredTags, so one instance
 * must run only one conversion at a time.
 */
class HtmlTextConverter
{
	/**
	 * Set only by the callback overload and never cleared, so later calls to toPlainText(String,
	 * boolean) on the same instance still use the last renderer.
	 */
	private HyperlinkRenderingCallback linkRenderer;

	/**
	 * Rebuilt on every conversion so that names added by addHiddenTags during one run do not carry
	 * over to the next.
	 */
	private void initIgnoredTags()
	{
		// List of tags handled as a whole element (including all
		// inner text)...
		this.ignoredTags = new List<String>();
		// Seeds the list with four fixed decoded names; any tag whose name is in this list is
		// skipped together with everything up to its end tag.
		this.ignoredTags.addItem(TextDecoder.decode(new byte[] {}));
		this.ignoredTags.addItem(TextDecoder.decode(new byte[] {}));
		this.ignoredTags.addItem(TextDecoder.decode(new byte[] {}));
		this.ignoredTags.addItem(TextDecoder.decode(new byte[] {}));
	}

	/**
	 * Runs a non-strict conversion in which elements selected by the peeked tag name are handed
	 * whole to the callback, and the callback's text is used in their place.
	 */
	public String toPlainText(String sourceText, HyperlinkRenderingCallback linkRenderer)
	{
		this.linkRenderer = linkRenderer;
		// With strict checking off, the attribute-reading branches are never taken and readTag
		// scans the attribute text of every tag.
		return this.toPlainText(sourceText, false);
	}

	public String toPlainText(String sourceText, boolean strictChecking)
	{
		// Null input gives null output; no state is touched.
		if (sourceText == null)
		{
			return null;
		}

		// Both resets must happen before any helper runs, because every helper writes to output or
		// reads ignoredTags.
		initIgnoredTags();
		output = new OutputBuilder();

		// Replace both sequences by a star before parsing.
		sourceText = com.aspose.email.internal.b.StringHelper.replace(sourceText,
			TextDecoder.decode(new byte[] {}), "*");
		// Both replacements run before html is assigned, so every cursor position refers to the
		// modified text.
		sourceText = com.aspose.email.internal.b.StringHelper.replace(sourceText,
			TextDecoder.decode(new byte[] {}), "*");
		html = sourceText;

		pos = 0;
		// In strict mode this carries a value read from one tag to a later tag; it is cleared once
		// it has been written out.
		String savedAttribute = com.aspose.email.internal.b.StringHelper.EMPTY;
		int listType = 0; // 0=none, 1=unordered, 2=ordered;
		// Pre-incremented when used, so the first ordered item is numbered 1, the second 2, and so
		// on.
		int listIndex = 0;
		// Only the first matching tag adds the two forced flushes, and only when no hidden-tag
		// block was seen before it.
		boolean firstLine = true;
		boolean foundHiddenTags = false;

		// Each pass either consumes one whole tag through the helpers or consumes exactly one
		// character of text, so the loop always moves forward.
		while (!isAtEnd())
		{
			char ch = currentChar();

			if (ch == '<')
			{
				// peekTagName leaves pos on the '<', so readElementContent returns the opening
				// tag, the inner text and the matching end tag together; continue skips the
				// whitespace and replacement handling below.
				if (this.linkRenderer != null
					&& "".equals(peekTagName()))
				{
					String content = readElementContent("");
					output.appendString(this.linkRenderer.invoke(content));
					continue;
				}

				// One-element array used as an out parameter, because readTag already returns the
				// tag name.
				boolean hasAttributes[] = new boolean[]{ false };
				// End tags come back with a leading slash: "</P >" gives "/p", while "<P class=x>"
				// gives "p" once the attributes have been consumed.
				String tag = com.aspose.email.internal.b.StringHelper.toLower(readTag(strictChecking, hasAttributes));

				// Set when readTag found a quoted value matching one marker after attribute text
				// matching another; one particular name drops only its own tag, and every other
				// name drops the whole element up to its end tag.
				if (hasAttributes[0])
				{
					if (TextDecoder.decode(new byte[] {}).equals(tag))
						skipToTagEnd();
					else
						skipElement(tag, strictChecking);
					continue;
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					skipToTagEnd();
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					// Turning preformatting on first flushes the pending line; skipRestOfLine then
					// drops whitespace up to and including the first newline after the tag.
					output.setPreformatted(true);
					skipRestOfLine();
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					output.setPreformatted(false);
				}
				else if ( strictChecking && TextDecoder.decode(new byte[] {}).equals(tag))
				{
					// Strict mode only: the quoted attribute is formatted into the output, and the
					// rest of the tag is skipped.
					String attributeText = readQuotedAttribute();

					if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(attributeText))
						output.appendString(com.aspose.email.internal.b.StringHelper.format(
							TextDecoder.decode(new byte[] {}), new Object[] { attributeText }));

					skipToTagEnd();
				}
				else if (strictChecking && "".equals(tag))
				{
					savedAttribute = readAttributeValue();
					skipToTagEnd();
				}
				else if (strictChecking && "".equals(tag) && !com.aspose.email.internal.b.StringHelper.isNullOrEmpty(savedAttribute))
				{
					output.appendString(
						com.aspose.email.internal.b.StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { savedAttribute }));
					savedAttribute = com.aspose.email.internal.b.StringHelper.EMPTY;
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					// peekElementContent restores pos, so the element's content is still processed
					// normally after this decision; flushLine(false) writes nothing if the line
					// trims to empty.
					if (com.aspose.email.internal.b.StringHelper.matchesText(peekElementContent(tag),
						TextDecoder.decode(new byte[] {})))
					{
						output.flushLine(false);
					}
					else if (output.getPendingLine().length() > 0)
					{
						output.flushLine(false);
					}
				}
				else if ("".equals(tag))
				{
					if (com.aspose.email.internal.b.StringHelper.matchesText(com.aspose.email.internal.b.StringHelper.toLower(
						peekElementContent(tag)), TextDecoder.decode(new byte[] {})))
					{
						// A forced flush writes the line buffer even when it trims to nothing.
						output.flushLine(true);
					}
				}
				else if ("".equals(tag))
				{
					if (firstLine)
					{
						firstLine = false;
						if (!foundHiddenTags)
						{
							output.flushLine(true);
							output.flushLine(true);
						}
					}
				}
				else if ("".equals(tag))
				{
					// Appends the shared newline constant, then forces two flushes.
					output.appendString(newline);
					output.flushLine(true);
					output.flushLine(true);
				}
				else if ("".equals(tag))
				{
					output.flushLine(true);
				}
				else if ("".equals(tag))
				{
					// Records the list kind so that later item tags choose between a number and a
					// fixed marker.
					listType = 1; // unordered
					listIndex = 0;
					output.flushLine(true);
				}
				else if ("".equals(tag))
				{
					listType = 2; // ordered
					listIndex = 0;
					output.flushLine(true);
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					// Ending a list resets the kind, so any item tag outside a list gets the fixed
					// marker.
					listType = 0;
					listIndex = 0;
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					listType = 0;
					listIndex = 0;
				}
				else if ("".equals(tag))
				{
					// Only ordered lists are numbered; for example, the third item in an ordered
					// list formats 3 into the prefix.
					if (listType == 2)
					{
						output.appendString(com.aspose.email.internal.b.StringHelper.format(
							TextDecoder.decode(new byte[] {}), new Object[] { ++listIndex }));
					}
					else
					{
						output.appendString(TextDecoder.decode(new byte[] {}));
					}
				}
				else if ( TextDecoder.decode(new byte[] {}).equals(tag))
				{
					foundHiddenTags = true;
					// Consumes the whole element through its end tag and may add more names to
					// ignoredTags for the rest of this run.
					addHiddenTags();
				}

				// When whitespace directly follows a tag, a space adds at most one consolidated
				// space, and the rest of the run is then consumed.
				if (currentChar() == '\r' || currentChar() == '\n' || currentChar() == ' ')
				{
					if (currentChar() == ' ')
					{
						output.appendSpace();
					}
					skipTrailingWhitespace(tag);
				}

				String replacement[] = new String[]{ null };
				// The dictionary is read through an out array, and the lookup runs after every
				// tag; mapped tags add "\n" or "\t".
				boolean hasValue = entityReplacements.tryGetValue(tag, replacement);

				if (hasValue)
				{
					// appendString passes each char to appendChar, so outside preformatted mode a
					// mapped "\n" flushes the current line.
					output.appendString(replacement[0]);
				}

				// Also covers names added by addHiddenTags; skipElement consumes everything up to
				// the matching end tag, or to the end of input when there is none.
				if (this.ignoredTags.containsItem(tag))
				{
					// This tag is in our list of ignored tags, skip it
					// entirly(including inner tag up to closing tag </xyz>).
					skipElement(tag, strictChecking);
				}
			}
			else if (com.aspose.email.internal.b.CharClassifier.isWhitespace(ch))
			{
				// White space
				if (output.isPreformatted())
				{
					// Append with this whitespace, nothing can be thrown
					// out.
					// This does also mean that the OutputBuilder internal line
					// buffer is of no use(it's actually used as pass through).
					output.appendChar(ch);
				}
				else
				{
					// Check for duplicated whitespace.
					if (ch == ' ' || ch == '\r' || ch == '\n')
					{
						//Come into consolidation
						output.appendSpace();
					}
					else
					{
						// Outside preformatted mode only space, CR and LF are consolidated; any
						// other whitespace char, such as a tab, is kept as it is.
						output.appendChar(ch);
					}
				}
				advance();
			}
			else
			{
				// Any ordinary text content
				output.appendChar(ch);
				advance();
			}
		}

		// Flushes the last unterminated line, which is dropped if it holds only whitespace.
		String result = output.finish();
		// Entities are decoded only after parsing, so an encoded '<' in the text is never read as
		// the start of a tag.
		result = HttpUtility.htmlDecode(result);
		return result;
	}

	private void addHiddenTags()
	{
		// Reads the element content, consuming it through the end tag, and lowercases it so the
		// fixed markers can be compared in lower case.
		String text = com.aspose.email.internal.b.StringHelper.toLower(readElementContent(TextDecoder.decode(new byte[] {})));

		text = com.aspose.email.internal.b.StringHelper.replace(text,
			" ", com.aspose.email.internal.b.StringHelper.EMPTY);
		// Removes spaces and one more fixed sequence before the marker test, so differences in
		// spacing do not affect matching.
		text = com.aspose.email.internal.b.StringHelper.replace(text,
			TextDecoder.decode(new byte[] {}), com.aspose.email.internal.b.StringHelper.EMPTY);

		if (!com.aspose.email.internal.b.StringHelper.containsText(text,
			TextDecoder.decode(new byte[] {}))) return;

		// Passes the normalized text to MhtmlSaver.saveAsMht with a Base64Encoder built from a
		// decoded pattern; the returned StateHolder supplies a flag and a list of matches.
		StateHolder matches = MhtmlSaver.saveAsMht(new Base64Encoder(
			TextDecoder.decode(new byte[] {}), 66),
		new ValueIndexPair(text));

		// Matches are used only when the flag is false; each successful match whose value contains
		// the marker and whose group 1 succeeded adds that group's text as a tag name to ignore.
		if (!matches.getFlag())
		{
			for (RegexMatch match : matches.getState())
			{
				if (match.isSuccess()
					&& com.aspose.email.internal.b.StringHelper.containsText(match.getValue(),
						TextDecoder.decode(new byte[] {})) && match.getGroups().get(1).isSuccess())
				{
					this.ignoredTags.addItem(match.getGroups().get(1).getValue());
				}
			}
		}
	}

	/**
	 * Each '<' is parsed with readTag, which lowercases names, so tagName must already be
	 * lowercase for the end tag to match.
	 */
	private String readElementContent(String tagName)
	{
		// Reads up to and including the matching end tag and returns
		// the text read from the start position.

		int begin = pos;
		String end_tag = com.aspose.email.internal.b.StringHelper.concat(new String[] {
			"/",
			tagName });

		while (!isAtEnd())
		{
			if (currentChar() == '<')
			{
				boolean hasAttributes[] = new boolean[] { false };
				boolean endFound = com.aspose.email.internal.b.StringHelper.areEqual(
					readTag(false, hasAttributes), end_tag);

				if (endFound)
				{
					// The substring runs from the start position to just past the end tag's '>',
					// so the end tag is part of the result.
					return com.aspose.email.internal.b.StringHelper.substring(html, begin, pos - begin);
				}
			}
			else
			{
				advance();
			}
		}
		// When no end tag is found the result is empty, but pos is left at the end, so all
		// remaining input has been consumed.
		return com.aspose.email.internal.b.StringHelper.EMPTY;
	}

	/// <summary>
	/// Grabs the contents of the current tag without consuming input.
	/// </summary>
	private String peekElementContent(String tagName)
	{
		// Same scan as readElementContent, but it returns the text before the end tag and puts pos
		// back on both paths.
		int begin = pos;
		String end_tag = com.aspose.email.internal.b.StringHelper.concat(new String[] {
			"/",
			tagName });

		while (!isAtEnd())
		{
			if (currentChar() == '<')
			{
				// Records where the end tag starts so the result excludes it.
				int currentPosition = pos;
				boolean hasAttributes[] = new boolean[] { false };
				boolean endFound = com.aspose.email.internal.b.StringHelper.areEqual(
					readTag(false, hasAttributes),
					end_tag);
				if (endFound)
				{
					pos = begin;
					return com.aspose.email.internal.b.StringHelper.substring(html, begin, currentPosition - begin);
				}
			}
			else
			{
				advance();
			}
		}
		pos = begin;
		return com.aspose.email.internal.b.StringHelper.EMPTY;
	}

	/// <summary>
	/// Grabs the next tag in sight without consuming input.
	/// </summary>
	protected final String peekTagName()
	{
		// Unlike readTag, this does not skip whitespace after '<': "< p>" gives an empty name. Any
		// leading slash is kept, and the result is empty when not at '<'.
		int begin = pos;
		String tag = com.aspose.email.internal.b.StringHelper.EMPTY;

		if (currentChar() == '<')
		{
			advance();
			int tag_begin = pos;
			if (currentChar() == '/')
			{
				advance();
			}

			while (!isAtEnd() && !com.aspose.email.internal.b.CharClassifier.isWhitespace(currentChar())
				&& currentChar() != '/' && currentChar() != '>')
			{
				advance();
			}
			tag = com.aspose.email.internal.b.StringHelper.toLower(com.aspose.email.internal.b.StringHelper
				.substring(html, tag_begin, pos - tag_begin));
		}

		pos = begin;
		return tag;
	}

	/**
	 * Moves just past the next '>'; at the end of input the final advance does nothing.
	 */
	private void skipToTagEnd()
	{
		while (!isAtEnd() && currentChar() != '>')
		{
			advance();
		}
		advance();
	}

	/// <summary>
	/// Reads the tag at the current position and returns its name.
	/// </summary>
	protected final String readTag(boolean skipTrailingWhitespace, boolean hasAttributes[])
	{
		// Reset first, because callers reuse one array across calls.
		hasAttributes[0] = false;
		String tagName = com.aspose.email.internal.b.StringHelper.EMPTY;

		// If pos is not on '<', an empty name is returned and nothing is consumed; the scanning
		// loops call this only on '<', so they always move forward.
		if (currentChar() == '<')
		{
			advance();
			skipWhitespace();

			// tag_begin is set before any slash is skipped, so the slash stays in the returned
			// name.
			int tag_begin = pos;
			if (currentChar() == '/')
			{
				advance();
			}

			while (!isAtEnd() && !com.aspose.email.internal.b.CharClassifier.isWhitespace(currentChar())
				&& currentChar() != '/' && currentChar() != '>')
			{
				advance();
			}
			tagName = com.aspose.email.internal.b.StringHelper.toLower(com.aspose.email.internal.b.StringHelper
				.substring(html, tag_begin, pos - tag_begin));

			// Dont skip the <xyz / >
			if ("".equals(tagName) && (currentChar() == '>' || currentChar() == '/'))
			{
				advance();
				if (currentChar() == '>')
					advance();

				return "";
			}

			// With the strict flag set, attribute scanning is turned off for two names; otherwise
			// each tag's attributes are scanned up to '>'.
			boolean checkStyle = true;
			if (skipTrailingWhitespace)
			{
				checkStyle = !"".equals(tagName) && !TextDecoder.decode(new byte[] {}).equals(tagName);
			}

			// Holds all unquoted attribute text read so far, so a marker anywhere earlier in the
			// tag counts when a quoted value is tested.
			TextBuilder sb = new TextBuilder(300);
			while (!isAtEnd() && currentChar() != '>' && checkStyle)
			{
				if (currentChar() == '"' || currentChar() == '\'')
				{
					String[] value = new String[] { null };
					boolean success = readQuotedValue(value);

					if (success && containsIgnoreCase(sb.toString(),
						TextDecoder.decode(new byte[] {})))
					{
						// Whitespace is removed before the value test, so spacing inside the
						// quoted value does not affect the match.
						if (containsIgnoreCase(stripWhitespace(value[0]),
							TextDecoder.decode(new byte[] {}))) hasAttributes[0] = true;
					}
				}
				else
				{
					sb.appendChar(currentChar());
					advance();
				}
			}
			// Consumes the '>'; when scanning was off, only the one current character is consumed
			// here.
			advance();
		}
		return tagName;
	}

	private static boolean containsIgnoreCase(String str, String name)
	{
		// An empty name matches any string; if str is shorter than name, the loop never runs and
		// the result is false.
		int nameLen = name.length();
		if (nameLen == 0)
			return true;

		// Search from the last downto the first char.
		char ch0lower = Character.toLowerCase(name.charAt(0));
		char ch0upper = Character.toUpperCase(name.charAt(0));
		// Tries every start index from the last possible one down to 0. For example, str "Color:
		// x" and name "color" try indexes 3 to 0 and match at 0, ignoring case.
		for (int lastIndex = str.length() - nameLen; lastIndex >= 0; --lastIndex)
		{
			char ch = str.charAt(lastIndex);
			if (ch == ch0lower || ch == ch0upper)
			{
				// Found first char, check rest of the string...
				if (str.regionMatches(true, lastIndex, name, 0, nameLen))
					return true;
			}
		}
		return false;
	}

	/**
	 * Copies only non-whitespace chars, so "a b\tc" becomes "abc".
	 */
	private static String stripWhitespace(String str)
	{
		TextBuilder sb = new TextBuilder(1000);
		for (int i = 0; i < str.length(); ++i)
		{
			char ch = str.charAt(i);
			if (!CharClassifier.isWhitespace(ch))
			{
				sb.appendChar(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Skips the tags
	 *  	    &lt;xyz&gt; ... &lt;/xyz&gt; and everything in between.
	 */
	protected final void skipElement(String tagname, boolean skipTrailingWhitespace)
	{
		// The first end tag with this name ends the skip, so in "<x><x></x></x>" the last "</x>"
		// is left for the main loop.
		String end_tag = com.aspose.email.internal.b.StringHelper.concat(new String[] {
			"/",
			tagname });

		while (!isAtEnd())
		{
			if (currentChar() == '<')
			{
				boolean hasAttributes[] = new boolean[] { false };
				// The strict flag is passed on, so it also controls attribute scanning of the
				// nested tags read here.
				boolean endFound = com.aspose.email.internal.b.StringHelper.areEqual(readTag(skipTrailingWhitespace,
					hasAttributes), end_tag);

				if (endFound)
				{
					return;
				}
			}
			else
			{
				advance();
			}
		}
	}

	/**
	 * True if we are at the end of the string
	 */
	protected final boolean isAtEnd()
	{
		return pos >= html.length();
	}

	/// <summary>
	///  Simply gets the current character
	///  or the zero one if we are at the end.
	/// </summary>
	protected final char currentChar()
	{
		// Returns '\0' at the end, so the tests for '<', '>' and quotes fail there and the
		// scanning loops stop.
		return pos < html.length() ? html.charAt(pos) : '\0';
	}

	/// <summary>
	/// Advances the read pointer but never across the end of the string
	/// </summary>
	protected final void advance()
	{
		// Clamped, so pos never passes html.length() and repeated calls at the end do nothing.
		pos = com.aspose.email.internal.b.MathUtil.min(pos + 1,
			html.length());
	}

	protected final void skipWhitespace()
	{
		while (com.aspose.email.internal.b.CharClassifier.isWhitespace(currentChar()))
			advance();
	}

	/**
	 * Skips the whitespace after a tag and, for the tags listed in
	 * isBlockTag, appends one space if any space char was skipped.
	 */
	protected final void skipTrailingWhitespace(String tag)
	{
		// Only block tags turn a skipped plain space into output; a run made only of CR or LF adds
		// nothing.
		boolean skipInfoBeginOfLine = isBlockTag(tag);
		boolean foundSpace = false;
		while (com.aspose.email.internal.b.CharClassifier.isWhitespace(currentChar()))
		{
			if (skipInfoBeginOfLine && currentChar() == ' ')
				foundSpace = true;
			advance();
		}
		if (foundSpace)
		{
			// appendSpace does not add a second space when the line already ends with one, so the
			// space added by the caller is not doubled.
			output.appendSpace();
		}
	}

	protected final void skipRestOfLine()
	{
		// Stops after consuming the first '\n' or at the first non-whitespace char: for "  \r\n
		// x" it consumes "  \r\n", and "  x" stays.
		while (com.aspose.email.internal.b.CharClassifier.isWhitespace(currentChar()))
		{
			char ch = currentChar();
			advance();
			if (ch == '\n')
				break;
		}
	}

	protected final boolean readQuotedValue(String value[])
	{
		value[0] = com.aspose.email.internal.b.StringHelper.EMPTY;
		char ch = currentChar();
		if (ch == '"' || ch == '\'')
		{
			advance();
			int startPos = pos;
			// The closing quote must come before the next '>' after the opening quote; for
			// example, "a>b" in quotes fails.
			int tagEnd = com.aspose.email.internal.b.StringHelper.indexOf(html, '>', pos);
			int quote = com.aspose.email.internal.b.StringHelper.indexOf(html, ch, pos);

			if (quote < 0 || tagEnd < 0 || quote > tagEnd)
			{
				// On failure the cursor has moved past the opening quote and one more char, so
				// readTag's loop still moves forward.
				advance();
				// No terminating quoted ch, or tag boundary in the way.
				return false;
			}
			else
			{
				// On success the value excludes both quotes, and pos ends just past the closing
				// quote.
				pos = quote;
				value[0] = com.aspose.email.internal.b.StringHelper.substring(html, startPos,
					pos - startPos);
				advance();
				return true;
			}
		}
		else
		{
			// Unquoted values are not read.
			return false;
		}
	}

	private String readAttributeValue()
	{
		String result = com.aspose.email.internal.b.StringHelper.EMPTY;
		skipWhitespace();

		// Takes as many chars as a fixed decoded name has, clamped to the chars left, lowercased,
		// so the name test ignores case.
		String attribute = com.aspose
			.email.internal.b.StringHelper.toLower(com.aspose.email.internal.b.StringHelper.substring(html, pos, com.aspose.email.internal.b.MathUtil.min(TextDecoder
				.decode(new byte[] {}).length(), html.length() - pos)));

		if (TextDecoder.decode(new byte[] {}).equals(attribute)
			|| TextDecoder.decode(new byte[] {}).equals(attribute))
		{
			pos += TextDecoder.decode(new byte[] {}).length();

			// The value ends at the next double quote or, if there is none, at the next single
			// quote.
			int end_quote = com.aspose.email.internal.b.StringHelper.indexOf(html, '"', pos);
			if (end_quote < 0)
				end_quote = com.aspose.email.internal.b.StringHelper.indexOfText(html, "'", pos);

			if (end_quote > 0)
			{
				result = com.aspose.email.internal.b.StringHelper.substring(html, pos, end_quote - pos);
				pos = end_quote + 1;
			}
			else
			{
				// Without any closing quote the rest of the input becomes the value, and pos moves
				// to the last char.
				result = com.aspose.email.internal.b.StringHelper.substringFrom(html, pos);
				pos = html.length() - 1;
			}
		}
		return result;
	}

	private String readQuotedAttribute()
	{
		String result = com.aspose.email.internal.b.StringHelper.EMPTY;
		skipWhitespace();

		// When the marker is absent, indexOf gives -1, so begin is one less than the marker length
		// and fails the check below; a match at index 0 is also rejected.
		int begin = com.aspose.email.internal.b.StringHelper.indexOf(html, TextDecoder.decode(
			new byte[] {}),
			pos) + TextDecoder.decode(new byte[] {}).length();

		if (begin > TextDecoder.decode(new byte[] {}).length())
		{
			int end_quote = com.aspose.email.internal.b.StringHelper.indexOf(html, "\"", begin);
			// Only a non-empty value up to the next double quote is taken.
			if (end_quote > begin)
				result = com.aspose.email.internal.b.StringHelper.substring(html, begin, end_quote - begin);
		}

		// A value matching the pattern is dropped, and pos is moved forward by its length.
		if (Base64Encoder.isMatch(result, TextDecoder.decode(new byte[] {})))
		{
			pos += result.length();
			result = com.aspose.email.internal.b.StringHelper.EMPTY;
		}
		return result;
	}

	private static boolean isBlockTag(String tagname)
	{
		// Null or empty names are never block tags; this is used only by skipTrailingWhitespace.
		return !com.aspose.email.internal.b.StringHelper.isNullOrEmpty(tagname)
			&& (com.aspose.email.internal.b.StringHelper.areEqual(tagname, "")
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, "")
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, "")
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, "")
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {}))
				|| com.aspose.email.internal.b.StringHelper.areEqual(tagname, TextDecoder.decode(new byte[] {})));
	}

	/**
	 * Input after the two replacements; every helper reads it through pos.
	 */
	private String html;
	/**
	 * Cursor into html, kept between 0 and html.length() by advance.
	 */
	private int pos;
	private OutputBuilder output;
	private List<String> ignoredTags;
	private static final String newline = TextDecoder.decode(new byte[] {});

	/// <summary>
	/// Maps tag names to the text appended after the tag was processed.
	/// </summary>
	private final static com.aspose.email.system.collections.generic.Dictionary<String, String> entityReplacements = new com.aspose.email.system.collections.generic.Dictionary<String, String>();
	/**
	 * Built once for the class and shared by all instances; every value is "\n" or "\t".
	 */
	static
	{
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem("", "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem("", "\n");
		entityReplacements.addItem("", "\n");
		entityReplacements.addItem("", "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem("", "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\t");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\t");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
		entityReplacements.addItem(TextDecoder.decode(new byte[] {}), "\n");
	}

	/// <summary>
	/// Collects the output text, consolidating whitespace line by line
	/// unless in preformatted mode.
	/// </summary>
	private static class OutputBuilder
	{
		public OutputBuilder()
		{
		}

		public final String getPendingLine()
		{
			// Used to decide whether a line is pending before flushing; in preformatted mode this
			// stays empty because chars bypass the line.
			return line.toString();
		}

		/// <summary>
		/// Gets the state of the successive text particels
		/// when we encounter a PRE formatted zone or not.
		/// </summary>
		public final boolean isPreformatted()
		{
			return this.preformatted;
		}

		/// <summary>
		/// Sets the state of the successive text particels
		/// when we encounter a PRE formatted zone or not.
		/// If passing <c>true</c>, no consolidation of
		/// white space will be performed from now on. Any pending line
		/// text is flushed first.
		/// </summary>
		public final void setPreformatted(boolean value)
		{
			// Flush old line_preformatted...
			if (value == true && line.length() > 0)
				flushLine(false);

			// Switch the actual formatting zone...
			this.preformatted = value;
		}

		public final void appendString(String value)
		{
			// Goes char by char, so each "\n" inside value flushes the line outside preformatted
			// mode.
			for (int valuePos = 0; valuePos < value.length(); ++valuePos)
			{
				appendChar(value.charAt(valuePos));
			}
		}

		public final void appendChar(char value)
		{
			if (this.preformatted)
			{
				// Preformatted chars, newlines included, go straight to pending with no trimming.
				pending.appendChar(value);
			}
			else if (value == '\n')
			{
				flushLine(false);
			}
			else
			{
				line.appendChar(value);
			}
		}

		/** Flushes the pending characters from the line_buffer
		 * to the pending buffer.
		 */
		public final void flushLine(boolean flushSpaceChars)
		{
			// The line is trimmed; if it began with whitespace, the trimmed text is passed through
			// a decoded format pattern. For example, "  abc " formats "abc".
			String line_buffer = line.length() > 0 && CharClassifier.isWhitespace(line.charAt(0)) ?
				com.aspose.email.internal.b.StringHelper.format(
					TextDecoder.decode(new byte[] {}), new Object[] { StringHelper.trim(line.toString()) })
				:
				StringHelper.trim(line.toString());

			// When true, the buffer is written even if it trims to empty; otherwise a
			// whitespace-only line is dropped.
			if (flushSpaceChars)
			{
				// Flushed even when the line holds only spaces.
				pending.appendString(com.aspose.email.internal.b.StringHelper.replace(line_buffer,
					TextDecoder.decode(new byte[] {}), " "));
			}
			else if (StringHelper.trim(line_buffer).length() > 0)
			{
				pending.appendString(com.aspose.email.internal.b.StringHelper.replace(line_buffer,
					TextDecoder.decode(new byte[] {}), " "));
			}
			// Clears the line in every case, so nothing in it is written twice.
			line.setLength(0);
			// Reset line_buffer
		}

		public final void appendSpace()
		{
			// Adds a space only in preformatted mode or after a non-space char, so spaces at a
			// line start are dropped and "a \n  b" becomes "a b".
			if (preformatted
				|| (line.length() > 0 && line.charAt(line.length() - 1) != ' '))
				appendChar(' ');
		}

		public final String finish()
		{
			if (line.length() > 0)
			{
				// Not newline terminated
				flushLine(false);
			}
			// Returns all flushed lines and preformatted text in the order they arrived.
			return pending.toString();
		}

		/**
		 * Receives finished lines and preformatted chars; line holds the current line until it is
		 * flushed.
		 */
		private final com.aspose.email.internal.ae.TextBuilder pending = new com.aspose.email.internal.ae.TextBuilder();
		private final com.aspose.email.internal.ae.TextBuilder line = new com.aspose.email.internal.ae.TextBuilder();
		private boolean preformatted = false;
	}
}
