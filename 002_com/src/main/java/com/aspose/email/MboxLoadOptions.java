package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import java.nio.charset.Charset;

/**
 * <p>Provides options that change the behavior of MBOX load operations.</p>
*/
public class MboxLoadOptions
{
	private VerifiedBlob stream;
	/**
	 * <p>When set to <code>true</code> does not close the underlying stream.</p>
	*/
	private boolean leaveOpen;
	/**
	 * <p>Preferable text encoding.</p>
	*/
	private TextEncoding textEncoding;

	final VerifiedBlob getStream()
	{
		return stream;
	}

	/**
	 * <p>If set to true the target stream is not closed upon completion of the data extraction.</p>
	*/
	public final boolean getLeaveOpen()
	{
		return leaveOpen;
	}
	public final void setLeaveOpen(boolean value)
	{
		leaveOpen = value;
	}

	/**
	 * <p>Gets or sets preferable text encoding.</p>
	*/
	public final Charset getPreferredTextEncoding()
	{
		return CharsetUtil.toCharset(getTextEncoding());
	}
        TextEncoding getTextEncoding()
	{
		return textEncoding;
	}

	public final void setPreferredTextEncoding(Charset value)
	{
		setTextEncoding(TextEncoding.fromCharset(value));
	}
        void setTextEncoding(TextEncoding value)
	{
		textEncoding = value;
	}

}
