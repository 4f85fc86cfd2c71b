/*
 * Parses one MIME header block from a region of a string into a MimeHeader. The block ends at the
 * first blank line or at the end of the region. Its unfolded lines are split into name/value
 * pairs, and the five content headers fill the header's fields, with parameters such as boundary
 * and filename picked out by a second pattern. Encoded words in locations and filenames are
 * decoded through MimeContentEncoder. A format error stops parsing: in strict mode it raises an
 * exception, and otherwise the partly filled header is returned marked invalid.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.RegexGroup;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StreamReader;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MimeHeaderParser
{
	/**
	 * Matches the blank line that ends the block, with CRLF or LF line ends; if there is none, it
	 * matches the end of the searched range.
	 */
	private static RegexReplacer headerEndPattern = new RegexReplacer("\\r?\\n\\r?\\n|$", 0);
	/**
	 * Splits only before a line that starts with a non-space char, so folded continuation lines
	 * stay with their header.
	 */
	private static RegexReplacer foldingPattern = new RegexReplacer("\\r?\\n(?=\\S)", 0);
	private static RegexReplacer colonPattern = new RegexReplacer("\\s*:\\s*", 0);
	/**
	 * Unfolds a value by turning each line break and the space or tab after it into one space.
	 */
	private static RegexReplacer continuationPattern = new RegexReplacer("\\r?\\n[ \\t]", 0);
	/**
	 * Joins path parts split by whitespace around a slash or backslash into one '/', e.g. "a \ b"
	 * becomes "a/b".
	 */
	private static RegexReplacer pathSeparatorPattern = new RegexReplacer("\\s+[/\\\\]\\s*|[/\\\\]\\s+", 0);
	/**
	 * Captures the leading token, such as "multipart/related", and consumes the following ';' and
	 * spaces so parameters start right after the match.
	 */
	private static RegexReplacer mainValuePattern = new RegexReplacer("\\A([^\\s;]+)\\s*;?\\s*", 0);
	/**
	 * Group 1 is the parameter name; group 2 is a quoted value without its quotes, and group 3 is
	 * an unquoted value.
	 */
	private static RegexReplacer parameterPattern = new RegexReplacer("([^\\s=]+)\\s*=\\s*(?:\"([^\"]+)\"|([^\\s;]+))\\s*;?\\s*", 0);
	private static RegexReplacer encodedWordPattern = new RegexReplacer("\\s*=\\?([^\\s\\(\\)<>@,;:\"/\\[\\]\\?\\.=]+)\\?([QqBb])\\?([^\\s\\?]*)\\?=\\s*", 0);
	private static RegexReplacer quotedPrintableHexPattern = new RegexReplacer("=([0-9A-F]{2})", 0);
	private static RegexReplacer specialCharsPattern = new RegexReplacer("[<>()@,;:\"/\\[\\]?=]", 0);
	/**
	 * The switches depend on these positions: 0–4 are header names, 5–9 are Content-Type
	 * parameters, 10–11 are multipart subtypes, 12 is a disposition and 13 is a disposition
	 * parameter.
	 */
	private static final ElementNameTable knownAttributeNames = new ElementNameTable("content-type", "content-transfer-encoding", "content-id", "content-location", "content-disposition", "boundary", "charset", "type", "name", "start", "related", "alternative", "attachment", "filename");

	/**
	 * Strips one pair of enclosing angle brackets without trimming inside, e.g. "<id@x>" gives
	 * "id@x"; any other value is trimmed, and empty input gives "".
	 */
	private static String unwrapAngleBrackets(String s)
	{
		if (!TextHelper.isNotEmpty(s))
		{
			return "";
		}

		if (s.charAt(0) == '<' && s.charAt(s.length() - 1) == '>')
		{
			return s.substring(1, 1 + (s.length() - 2));
		}

		return StringHelper.trim(s);
	}

	// Decodes "=?charset?B|Q?text?=" encoded words; without any, turns "=XX" escapes into "%XX".
	private static String decodeEncodedWords(String s) throws Exception
	{
		// Separators are normalised before the encoded-word search, so the whole value is
		// affected, including any plain text kept around encoded words.
		s = pathSeparatorPattern.replace(s, "/");
		RegexMatch match;
		if ((match = encodedWordPattern.match(s)).isSuccess())
		{
			StringBuilder builder = new StringBuilder();
			int i = 0;
			do
			{
				// Copies unchanged the plain text between the previous encoded word and this one.
				builder.append(s, i, i + (match.getIndex() - i));
				String charset = StringHelper.toLowerCase(match.getGroups().getGroup(1).getValue());
				String value = match.getGroups().getGroup(2).getValue();
				// Group 2 is the encoding letter: B or b selects base64, and anything else, Q or
				// q, selects quoted-printable.
				boolean base64 = "B".equals(value) || "b".equals(value);
				String encoded = match.getGroups().getGroup(3).getValue();
				String decoded = "";
				TextEncoding encoding;
				// An encoded word whose charset parseCharset does not recognise is dropped, since
				// decoded stays empty.
				if ((encoding = MimeContentEncoder.parseCharset(charset)) != null)
				{
					ByteSource buffer = new ByteSource();
					if (base64)
					{
						// The encoded text is decoded to bytes in a memory buffer, then read back
						// as text in the named charset; e.g. "=?utf-8?Q?a=41?=" yields "aA".
						MimeContentEncoder.writeBase64(buffer, encoded, 0, encoded.length());
					}
					else
					{
						MimeContentEncoder.writeQuotedPrintable(buffer, encoded, 0, encoded.length());
					}

					buffer.seek(0L);
					StreamReader reader;
					decoded = (reader = new StreamReader(buffer, encoding)).readToEnd();
				}

				Adapters.appendTo(builder, decoded);
				// Resumes after the whole match, which includes the whitespace around the encoded
				// word, so adjacent encoded words join with no space between them.
				i = match.getIndex() + match.getLength();
			}
			while ((match = encodedWordPattern.matchFrom(s, i)).isSuccess());

			builder.append(s, i, i + (s.length() - i));
			return builder.toString();
		}

		// With no encoded word, each "=XX" escape with two uppercase hex digits becomes "%XX",
		// e.g. "a=20b" becomes "a%20b".
		return quotedPrintableHexPattern.replace(s, "%$1");
	}

	/**
	 * Prefers the quoted value and falls back to the unquoted one when the quoted group did not
	 * take part in the match.
	 */
	private static String getParameterValue(RegexMatch match)
	{
		RegexGroup group;
		if (!(group = match.getGroups().getGroup(2)).isSuccess())
		{
			group = match.getGroups().getGroup(3);
		}

		return group.getValue();
	}

	static MimeHeader parse(String text, int offset, int maxLength, boolean strict) throws Exception
	{
		// A zero length, or a region that starts with a line break, means there is no header: an
		// empty, valid header of length 0 is returned.
		if (maxLength == 0 || offset < text.length() && (text.charAt(offset) == '\r' || text.charAt(offset) == '\n'))
		{
			MimeHeader emptyHeader;
			(emptyHeader = new MimeHeader(0)).setValid(true);
			return emptyHeader;
		}

		RegexMatch endMatch;
		// The length runs to the end of the blank line; e.g. "Content-Type: text/html\r\n\r\nbody"
		// at offset 0 gives 23 + 4 = 27.
		int headerLength = (endMatch = headerEndPattern.match(text, offset, maxLength)).getIndex() + endMatch.getLength() - offset;
		MimeHeader header = new MimeHeader(headerLength);
		boolean error = false;
		String reason = "";
		int knownAttributesCount = 0;
		String headerText = StringHelper.trim(text.substring(offset, offset + headerLength));
		// The block is trimmed before splitting, so the closing blank line yields no empty header
		// line.
		String[] lines = foldingPattern.split(headerText);
		String[] lines1 = lines;
		String[] lines2 = lines;
		int lineCount = lines.length;
		for (int index = 0; index < lineCount; index++)
		{
			String line = lines2[index];
			String[] nameValue;
			// A line without a colon is skipped and is not treated as an error.
			if ((nameValue = colonPattern.split(line, 2)).length == 1)
			{
				continue;
			}

			// A header name containing a MIME special char marks the block malformed, and parsing
			// stops there.
			if (specialCharsPattern.containsMatch(nameValue[0]))
			{
				error = true;
				reason = "Special chars in parameter name.";
				break;
			}

			if (nameValue.length < 2)
			{
				error = true;
				break;
			}

			try
			{
				String paramName = nameValue[0];
				String paramValue = nameValue[1];
				MimeHeader target = header;
				String rawValue = paramValue;
				String name = paramName;
				// Folded values are unfolded before any header is interpreted.
				String value = continuationPattern.replace(rawValue, " ");
				boolean recognized = true;
				// Header names match case-insensitively; any name other than the five content
				// headers is skipped and not counted.
				switch (knownAttributeNames.indexOf(StringHelper.toLowerCase(name)))
				{
					case 0:
					{
						MimeHeader header2 = target;
						String text2 = value;
						RegexMatch contentTypeMatch;
						// A Content-Type without a leading token raises MobiFormatException, which
						// the catch below turns into an error.
						if (!(contentTypeMatch = mainValuePattern.match(text2)).isSuccess())
						{
							throw new MobiFormatException("Bad Content-Type declaration.");
						}

						header2.setContentType(StringHelper.toLowerCase(contentTypeMatch.getGroups().getGroup(1).getValue()));
						String contentType;
						int multipartKind;
						if (!(contentType = header2.getContentType()).startsWith("multipart/"))
						{
							multipartKind = 0;
						}
						else
						{
							// The subtype after "multipart/" is looked up in the same table:
							// "multipart/related" gives 1, "multipart/alternative" gives 2 and
							// "multipart/mixed" gives 3.
							switch (knownAttributeNames.indexOf(contentType.substring(10)))
							{
								case 10:
								{
									multipartKind = 1;
									break;
								}

								case 11:
								{
									multipartKind = 2;
									break;
								}

								default:
								{
									multipartKind = 3;
									break;
								}
							}
						}

						header2.setMultipartType(multipartKind);
						int offset1 = contentTypeMatch.getLength();
						RegexMatch paramMatch = parameterPattern.matchFrom(text2, offset1);
						while (paramMatch.isSuccess())
						{
							// Unknown parameters are ignored, but the offset still moves past
							// them.
							switch (knownAttributeNames.indexOf(StringHelper.toLowerCase(paramMatch.getGroups().getGroup(1).getValue())))
							{
								case 5:
								{
									// The boundary keeps its case, while charset, type, name and
									// start are lowercased.
									header2.setBoundary(getParameterValue(paramMatch));
									break;
								}

								case 6:
								{
									header2.setCharset(StringHelper.toLowerCase(getParameterValue(paramMatch)));
									break;
								}

								case 7:
								{
									header2.setType(StringHelper.toLowerCase(getParameterValue(paramMatch)));
									break;
								}

								case 8:
								{
									header2.setName(StringHelper.toLowerCase(getParameterValue(paramMatch)));
									break;
								}

								case 9:
								{
									header2.setStart(unwrapAngleBrackets(StringHelper.toLowerCase(getParameterValue(paramMatch))));
									break;
								}
							}

							offset1 += paramMatch.getLength();
							paramMatch = parameterPattern.matchFrom(text2, offset1);
						}

						// A multipart type with no boundary parameter is reported as a format
						// error.
						if (header2.getBoundary().length() == 0 && header2.getMultipartType() != 0)
						{
							throw new MobiFormatException("Boundary is missing in MIME heading with multipart Content-Type.");
						}

						break;
					}

					case 1:
					{
						// Lowercased, matching the lowercase names in MimeContentEncoder's table.
						target.setTransferEncoding(StringHelper.toLowerCase(value));
						break;
					}

					case 2:
					{
						target.setContentId(unwrapAngleBrackets(value));
						break;
					}

					case 3:
					{
						// Removes only one pair of enclosing double quotes; a lone '"' is kept.
						if (value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"')
						{
							value = value.substring(1, 1 + (value.length() - 2));
						}

						// contentLocation gets the decoded value and rawLocation the undecoded
						// one.
						target.setContentLocation(decodeEncodedWords(value));
						target.setRawLocation(value);
						break;
					}

					case 4:
					{
						MimeHeader header2 = target;
						String text2 = value;
						RegexMatch dispositionMatch;
						if ((dispositionMatch = mainValuePattern.match(text2)).isSuccess())
						{
							// "attachment" sets that disposition; any other token, including
							// unknown ones, becomes "inline".
							switch (knownAttributeNames.indexOf(StringHelper.toLowerCase(dispositionMatch.getGroups().getGroup(1).getValue())))
							{
								case 12:
								{
									header2.setDisposition("attachment");
									break;
								}

								default:
								{
									header2.setDisposition("inline");
									break;
								}
							}

							int offset1 = dispositionMatch.getLength();
							RegexMatch paramMatch = parameterPattern.matchFrom(text2, offset1);
							while (paramMatch.isSuccess())
							{
								switch (knownAttributeNames.indexOf(StringHelper.toLowerCase(paramMatch.getGroups().getGroup(1).getValue())))
								{
									case 13:
									{
										// The filename may hold encoded words, so it goes through
										// the same decoding as Content-Location.
										header2.setFilename(decodeEncodedWords(getParameterValue(paramMatch)));
										break;
									}
								}

								offset1 += paramMatch.getLength();
								paramMatch = parameterPattern.matchFrom(text2, offset1);
							}
						}

						// Set for every Content-Disposition line, even when its value has no token
						// or is an attachment.
						target.setInlineFlag(true);
						break;
					}

					default:
					{
						recognized = false;
						break;
					}
				}

				if (recognized)
				{
					knownAttributesCount++;
				}
			}
			catch (MobiFormatException ex)
			{
				// A MobiFormatException from any header stops the loop, and its message becomes
				// the reason.
				error = true;
				reason = ex.getMessage();
				break;
			}
		}

		// In strict mode the first error is thrown with its reason; otherwise the error only
		// affects validity.
		if (error && strict)
		{
			throw new IllegalStateException(new StringBuilder("Unexpected format of MIME heading. ").append(reason).toString());
		}

		// Validity needs no error and at least one recognised header, so a block of only unknown
		// headers is returned invalid, with its length still set.
		header.setValid(!error && knownAttributesCount > 0);
		return header;
	}
}
