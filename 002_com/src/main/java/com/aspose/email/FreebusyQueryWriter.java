/*
 * Serializes a FreebusyQuery as a block: writeQuery opens with a bare brace, or with a decoded
 * template formatted with the name, and QueryBodyAction writes the fields; serialize runs it on a
 * fresh TextBuilder.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.core.StringHelper;

class FreebusyQueryWriter extends ValueWriter
{
	public final void writeQuery(TextBuilder b, int o, boolean c, String n, final FreebusyQuery s)
	{
		writeBlock(b, o, c, StringHelper.isNullOrEmpty(n) ? "{" : StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { n }), "}", new QueryBodyAction(this, s, b));
	}

	public final String serialize(final FreebusyQuery s)
	{
		final TextBuilder b = new TextBuilder();
		writeQuery(b, 0, false, null, s);
		return b.toString();
	}
}
