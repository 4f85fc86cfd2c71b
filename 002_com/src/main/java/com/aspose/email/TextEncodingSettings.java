/*
 * Holds one preferred text encoding, shared through the static Default instance because the
 * constructor is private. The Charset getter and setter convert to and from the TextEncoding kept
 * as the ImapStateHolder state, which starts as TextEncoding.getPreferredDefault().
 */
package com.aspose.email;

import java.nio.charset.Charset;

class TextEncodingSettings extends ImapStateHolder implements IPreferredTextEncodingProvider
{
	private TextEncodingSettings()
	{
	}

	public static final TextEncodingSettings Default = new TextEncodingSettings();

	private com.aspose.email.internal.ae.TextEncoding encoding = com.aspose.email.internal.ae.TextEncoding.getPreferredDefault();


	@Override
	public final Charset getPreferredTextEncoding()
	{
		return com.aspose.email.CharsetUtil.toCharset(getState());
	}

	@Override
	com.aspose.email.internal.ae.TextEncoding getState()
	{
		return encoding;
	}

	@Override
	public final void setPreferredTextEncoding(Charset value)
	{
		setState(com.aspose.email.internal.ae.TextEncoding.fromCharset(value));
	}

	@Override
	void setState(com.aspose.email.internal.ae.TextEncoding value)
	{
		encoding = value;
	}
}
