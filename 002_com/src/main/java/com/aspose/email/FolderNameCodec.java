/*
 * Converts folder names between Java strings and the IMAP modified UTF-7 mailbox form. Encoding
 * turns '&' into "&-" and replaces each non-ASCII run with its UTF-7 base64 text, using ','
 * instead of '/'. Decoding reverses both steps. Null or empty names pass through unchanged in both
 * directions.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;

class FolderNameCodec
{
	public static String encodeFolderName(String folderName)
	{
		if (StringHelper.isNullOrEmpty(folderName)) return folderName;

		folderName = StringHelper.replace(folderName, "\"", TextDecoder.decode(new byte[]{}));
		// A literal '&' becomes "&-". The decoder turns this back into '&' because it finds the
		// '-' directly after the ampersand.
		folderName = StringHelper.replace(folderName, "&", "&-");

		int rangeStart = 0;
		TextBuilder result = new TextBuilder();
		for (int i = 0; i < folderName.length(); ++i)
		{
			if (folderName.charAt(i) > 126 || folderName.charAt(i) < 32)
			{
				if (i > 0)
					result.append(folderName, rangeStart, i - rangeStart);

				int nonAsciiStart = i;
				do
				{
					++i;
				}
				while (i < folderName.length() && folderName.charAt(i) > 0x7F);
				byte[] encoded = TextEncoding.getUtf7().getBytes(StringHelper.substring(folderName, nonAsciiStart, i - nonAsciiStart));
				String base64 = TextEncoding.getAscii().getString(encoded);
				base64 = StringHelper.replace(base64, '/', ',');
				// substring(base64, 1) drops the leading '+' that UTF-7 puts before an encoded
				// run.
				result.appendFormat(TextDecoder.decode(new byte[]{}), new Object[] { StringHelper.substring(base64, 1) });
				rangeStart = i;
			}
		}

		if (rangeStart < folderName.length())
			result.append(StringHelper.substring(folderName, rangeStart, folderName.length() - rangeStart));

		return result.toString();
	}

	public static String decodeFolderName(String folderName)
	{
		// Names without '&' contain no encoded run and are returned unchanged.
		if (StringHelper.isNullOrEmpty(folderName) || !StringHelper.contains(folderName, "&")) return folderName;

		TextBuilder result = new TextBuilder();
		int offset = 0;
		int next = 0;

		do
		{
			next = StringHelper.indexOf(folderName, '&', offset);
			if (next < 0)
				break;

			result.append(folderName, offset, next - offset);
			offset = next + 1;
			if (offset < folderName.length())
				next = StringHelper.indexOf(folderName, '-', offset);

			if (next > offset)
			{
				// The slice keeps the closing '-'. With a '+' added in front, it becomes a normal
				// UTF-7 sequence the decoder can read. For example, "a&-b" reaches the else branch
				// at the '&' and decodes to "a&b".
				String base64 = StringHelper.substring(folderName, offset, next - offset + 1);
				base64 = StringHelper.replace(base64, ',', '/');
				base64 = StringHelper.concat(new String[]{"+", base64});
				byte[] decoded = TextEncoding.getAscii().getBytes(base64);
				String unicodeStr = TextEncoding.getUtf7().getString(decoded);
				result.append(unicodeStr);
			}
			else
			{
				result.append('&');
			}

			if (next > 0)
				offset = next + 1;
		}
		while (offset < folderName.length());

		if (offset < folderName.length())
			result.append(folderName, offset, folderName.length() - offset);

		return result.toString();
	}
}
