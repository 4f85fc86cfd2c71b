package com.aspose.email;

import com.aspose.email.internal.text.TextEncoding;

import java.nio.charset.Charset;

/** 
 Options for loading messages.
*/
public abstract class LoadOptions
{
	boolean autoDetect = false;
	TextEncoding preferredEncoding;
	MessageFormat messageFormat;
	/** 
	 Gets preferred encoding for decoding email body text.
	*/
	public final Charset getPreferredTextEncoding()
	{
		return CharsetUtil.toCharset(this.getPreferredEncodingInternal());
	}

	TextEncoding getPreferredEncodingInternal()
	{
		return this.preferredEncoding;
	}

	/** 
	 Sets preferred encoding for decoding email body text.
	*/
	public final void setPreferredTextEncoding(Charset value)
	{
		this.setPreferredEncodingInternal(TextEncoding.fromCharset(value));
	}

	void setPreferredEncodingInternal(TextEncoding value)
	{
		this.preferredEncoding = value;
	}

	/** 
	 Gets the message format.
	*/
	public final MessageFormat getMessageFormat()
	{
		return this.messageFormat;
	}

	/** 
	 Gets a value indicating whether the original format of an embedded message should be preserved.
	*/
	public final boolean getPreserveEmbeddedMessageFormat()
	{
		return this.preserveEmbeddedFormat;
	}

	/** 
	 Sets a value indicating whether the original format of an embedded message should be preserved.
	*/
	public final void setPreserveEmbeddedMessageFormat(boolean value)
	{
		this.preserveEmbeddedFormat = value;
	}

	private boolean preserveEmbeddedFormat;
	/** 
	 Gets a value indicating whether to remove signature while loading a message.
	*/
	public final boolean getRemoveSignature()
	{
		return this.removeSignature;
	}

	/** 
	 Sets a value indicating whether to remove signature while loading a message.
	*/
	public final void setRemoveSignature(boolean value)
	{
		this.removeSignature = value;
	}

	private boolean removeSignature;

	private VerifiedBlob settings;

	final VerifiedBlob getSettings()
	{
		return settings;
	}

	final void setSettings(VerifiedBlob value)
	{
		settings = value;
	}
}
