/*
 * Decodes MIME transfer encodings into a byte output. writeEncoded picks quoted-printable
 * decoding, base64 decoding or a raw copy by encoding name, and the two decoding helpers are also
 * called directly by other code. parseCharset maps a charset name to a TextEncoding and gives null
 * when it cannot.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.TextHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MimeContentEncoder
{
	/**
	 * The position of a name selects the case in writeEncoded; any name not in the table reaches
	 * the default case and throws.
	 */
	private static final ElementNameTable encodingNames = new ElementNameTable("quoted-printable", "base64", "7bit", "8bit", "");

	static void writeEncoded(PageSource output, String text, int offset, int length, String encoding) throws Exception
	{
		switch (encodingNames.indexOf(encoding))
		{
			case 0:
			{
				writeQuotedPrintable(output, text, offset, length);
				break;
			}

			case 1:
			{
				// Decode only the leading run of base64 characters, cut back to whole 4-character groups.
				int most = length;
				int start = offset;
				String source = text;
				int i = 0;
				int validCharCount = 0;
				int paddingCount = 0;
				while (i < most)
				{
					char charAt = source.charAt(start + i);
					boolean valid = TextHelper.isLetterOrDigit(charAt) || charAt == '+' || charAt == '/' || charAt == '=' || isLineBreak(charAt);
					// The run ends at a char outside the base64 set, a third '=', or any char that
					// follows a '='; e.g. "QUJD\r\nRA" scans all 8 chars and counts 6.
					if (!valid || (charAt == '=' ? ++paddingCount > 2 : paddingCount > 0))
					{
						break;
					}

					i++;
					if (!isLineBreak(charAt))
					{
						validCharCount++;
					}
				}

				// Steps back over surplus non-line-break chars; in the example above 6 % 4 = 2, so
				// "A" and "R" are dropped, i becomes 6 and "QUJD\r\n" is decoded.
				for (int requiredPadding = validCharCount % 4; requiredPadding > 0 && i > 0; i--)
				{
					if (!isLineBreak(source.charAt(start + i - 1)))
					{
						requiredPadding--;
					}
				}

				writeBase64(output, text, offset, i);
				break;
			}

			case 2:
			case 3:
			// 7bit, 8bit and an empty name copy each char as its low byte, with no decoding.
			case 4:
			{
				int most = length;
				int start = offset;
				String source = text;
				PageSource out1 = output;
				for (int i = start; i < start + most; )
				{
					out1.writeByte((byte)source.charAt(i++));
				}
				break;
			}

			default:
			{
				throw new IllegalStateException("Unexpected transfer encoding.");
			}
		}
	}

	/**
	 * Turns "=XX" hex escapes into bytes and drops "=\r\n" soft line breaks; e.g. "a=41" writes
	 * 'a' and then the byte 0x41.
	 */
	static void writeQuotedPrintable(PageSource output, String text, int offset, int length) throws Exception
	{
		for (int i = offset; i < (offset + length); )
		{
			char ch = text.charAt(i++);
			// Only a '=' with at least two chars after it is examined; a '=' nearer the end is
			// written as a literal byte.
			if (ch == '=' && i + 1 < offset + length)
			{
				char nextChar1 = text.charAt(i++);
				char nextChar2 = text.charAt(i++);
				if (nextChar1 == '\r' && nextChar2 == '\n')
				{
					continue;
				}

				if (TextHelper.isHexDigit(nextChar1) && TextHelper.isHexDigit(nextChar2))
				{
					output.writeByte((byte)((TextHelper.hexValue(nextChar1) << 4) + TextHelper.hexValue(nextChar2)));
					continue;
				}

				// A '=' followed by neither a hex pair nor CRLF is kept as a byte, and the two
				// chars are rescanned as ordinary input.
				output.writeByte((byte)61);
				i -= 2;
			}
			else
			{
				output.writeByte((byte)ch);
			}
		}
	}

	static void writeBase64(PageSource output, String text, int offset, int length) throws Exception
	{
		String encoded = text.substring(offset, offset + length);
		byte[] bytes = Base64.decode(encoded);
		output.write(bytes, 0, bytes.length);
	}

	/**
	 * An empty name, or one that makes forName throw IllegalArgumentException, gives null, so
	 * callers must check the result.
	 */
	static TextEncoding parseCharset(String name)
	{
		TextEncoding encoding = null;
		if (name.length() != 0)
		{
			try
			{
				encoding = TextEncoding.forName(name);
			}
			catch (IllegalArgumentException ex)
			{
			}
		}

		return encoding;
	}

	private static boolean isLineBreak(char c)
	{
		return c == '\r' || c == '\n';
	}
}
