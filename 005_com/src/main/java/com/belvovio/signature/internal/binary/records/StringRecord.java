/*
 * Stores text in the inherited data byte array, converting through UnicodeEncoding; the header
 * type is set to 4000.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.lib.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;

public class StringRecord extends ByteStringAtom
{
	public StringRecord(RecordTree tree)
	{
		super(tree);
		getHeader().setRecordType(4000);
	}

	@Override
	public String getText()
	{
		String text = "";
		// Empty data or a null decode result gives an empty string.
		if (data.length > 0)
		{
			char chars[] = new UnicodeEncoding().getChars(data);
			if (chars != null)
			{
				text = StringUtils.fromCharArray(chars);
			}
		}
		return text;
	}

	@Override
	public void setText(String text)
	{
		// A null text leaves the current data unchanged.
		if (text != null)
		{
			this.data = new UnicodeEncoding().getBytes(StringUtils.toCharArray(text));
		}
	}
}
