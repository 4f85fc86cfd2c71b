/*
 * Holds the text codec that string readers decode with; null means they use a default.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;

final class CodecHolder
{
	private TextEncoding codec;
	
	public final TextEncoding getCodec()
	{
		return this.codec;
	}
	
	public final void setCodec(TextEncoding value)
	{
		this.codec = value;
	}
	
	public CodecHolder()
	{
		
	}
	
}
