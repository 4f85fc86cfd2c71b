/*
 * Inserts a token value or an inline value into the inherited body text. It searches that text for
 * decoded markers and splices the value in at the first match, falling back to wrapping or
 * appending the value when no marker is found. Both transform and wrapInline read the inherited
 * text field. transform also reads startIndex and calls emitTokens on the same builder, so its
 * output depends on state held by the base class.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/**
 * Overrides transform and nextToken from the base generator, and adds wrapInline as a separate
 * entry point with its own marker search.
 */
class TagTokenGenerator extends TokenGenerator
{
	/** 
	 Writes the token out in it's correct position in the body.
	 
	 @param tokenValue The value of the token.
	*/
	@Override
	public String transform(String tokenValue)
	{
		// An empty body short-circuits: the value is passed through a decoded format string and no
		// marker search happens.
		if (StringHelper.isEmpty(text))
		{
			return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[] { tokenValue });
		}

		TextBuilder result = new TextBuilder();
		int pos = 0;
		int tmp = 0;
		// When startIndex is zero the value goes after a found marker and emitTokens runs after
		// the value. Otherwise emitTokens runs first and the value follows it.
		if (startIndex == 0)
		{
			pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
			if (pos >= 0)
			{
				tmp = StringHelper.indexOfAfter(text, ">", pos, (short)5);
				// The insertion point defaults to pos + 6 and moves to just past the first '>'
				// found after pos; for example, a marker at 10 and a '>' at 15 give an offset of
				// 16.
				int offset = pos + 6;
				if (tmp > 0)
				{
					offset = tmp + 1;
				}

				result.append(StringHelper.substring(text, 0, offset));
				result.append(tokenValue);
				emitTokens(result);
				// The substring calls take a start and a length, so text.length() - offset copies
				// the rest of the body.
				result.append(StringHelper.substring(text, offset, text.length() - offset));
			}
			else if (pos == -1)
			{
				// Reached only when the first search found nothing, so the next marker is tried
				// instead.
				pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
				if (pos >= 0)
				{
					tmp = StringHelper.indexOfAfter(text, TextDecoder.decode(new byte[]{}), pos, (short)5);
					int offset = pos + TextDecoder.decode(new byte[]{}).length();
					result.append(StringHelper.substring(text, 0, offset));
					result.append(TextDecoder.decode(new byte[]{}));
					result.append(tokenValue);
					emitTokens(result);
					// When a second match exists, a decoded string is placed just before it;
					// otherwise that string goes at the very end.
					if (tmp > 0)
					{
						result.append(StringHelper.substring(text, offset, tmp - offset));
						result.append(TextDecoder.decode(new byte[]{}));
						result.append(StringHelper.substring(text, tmp, text.length() - tmp));
					}
					else
					{
						result.append(StringHelper.substring(text, offset, text.length() - offset));
						result.append(TextDecoder.decode(new byte[]{}));
					}
				}
				else
				{
					pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
					if (pos >= 0)
					{
						tmp = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
						int offset = pos + TextDecoder.decode(new byte[]{}).length();
						result.append(StringHelper.substring(text, 0, offset));
						result.append(TextDecoder.decode(new byte[]{}));
						result.append(tokenValue);
						emitTokens(result);
						if (tmp > 0)
						{
							result.append(StringHelper.substring(text, offset, tmp - offset));
							result.append(TextDecoder.decode(new byte[]{}));
							result.append(StringHelper.substring(text, tmp, text.length() - tmp));
						}
						else
						{
							result.append(StringHelper.substring(text, offset, text.length() - offset));
							result.append(TextDecoder.decode(new byte[]{}));
						}
					}
					else
					{
						// With no marker at all, the value and the emitted tokens go before the
						// whole body, which is then closed with two decoded strings.
						result.append(TextDecoder.decode(new byte[]{}));
						result.append(TextDecoder.decode(new byte[]{}));
						result.append(tokenValue);
						emitTokens(result);
						result.append(text);
						result.append(TextDecoder.decode(new byte[]{}));
						result.append(TextDecoder.decode(new byte[]{}));
					}
				}
			}
		}
		else
		{
			// In this branch the value is inserted before the marker rather than after it.
			pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
			if (pos >= 0)
			{
				result.append(StringHelper.substring(text, 0, pos));
				emitTokens(result);
				result.append(tokenValue);
				result.append(StringHelper.substring(text, pos, text.length() - pos));
			}
			else if (pos == -1)
			{
				// Without a marker, the emitted tokens and the value are appended after the whole
				// body.
				result.append(text);
				emitTokens(result);
				result.append(tokenValue);
			}
		}

		return result.toString();
	}

	/** 
	 Writes the given value into the body at its insertion point, either as is
	 or through a format string.
	 
	 @param formatString The value to be written inline.
	 @return The body with the value inserted.
	*/
	public final String wrapInline(String formatString)
	{
		if (StringHelper.isEmpty(text))
		{
			return StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[] { formatString });
		}

		TextBuilder result = new TextBuilder();
		// Three markers are tried in turn and the first match wins; only this first match inserts
		// the value unformatted.
		int pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
		if (pos >= 0)
		{
			result.append(StringHelper.substring(text, 0, pos));
			result.append(formatString);
			result.append(StringHelper.substring(text, pos, text.length() - pos));
			return result.toString();
		}

		pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
		if (pos >= 0)
		{
			result.append(StringHelper.substring(text, 0, pos));
			result.appendFormat(TextDecoder.decode(new byte[]{}), new Object[] { formatString });
			result.append(StringHelper.substring(text, pos, text.length() - pos));
			return result.toString();
		}

		pos = StringHelper.indexOf(text, TextDecoder.decode(new byte[]{}), (short)5);
		if (pos >= 0)
		{
			// insert right after the closing '>' of the found tag
			pos = StringHelper.indexOfFrom(text, ">", pos);
			result.append(StringHelper.substring(text, 0, pos + 1));
			result.appendFormat(TextDecoder.decode(new byte[]{}), new Object[] { formatString });
			result.append(StringHelper.substring(text, pos + 1, text.length() - (pos + 1)));
			return result.toString();
		}

		// With no marker found, the result holds only the formatted value and the body is left
		// out.
		result.appendFormat(TextDecoder.decode(new byte[]{}), new Object[] { formatString });
		return result.toString();
	}

	@Override
	protected String nextToken()
	{
		// Returns the same decoded string on every call, independent of text or startIndex.
		return TextDecoder.decode(new byte[]{});
	}
}
