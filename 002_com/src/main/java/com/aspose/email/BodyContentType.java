/*
 * Integer constants for message body types, registered as a simple, non-flag enumeration.
 */
package com.aspose.email;

/** 
 Specifies content type of a message body.
*/
public final class BodyContentType extends com.aspose.email.system.Enum
{
	/** 
	 Plain text.
	*/
	public final static int PlainText = 0;
	/** 
	 HTML.
	*/
	public final static int Html = 1;
	/** 
	 Rich text.
	*/
	public final static int Rtf = 2;
	static 
	{
		// Registration runs once at class load; values 0, 1 and 2 mirror the three constants, so a
		// new constant needs its own addConstant.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(BodyContentType.class, Integer.class) {{
				addConstant(TextDecoder.decode(new byte[]{}), 0L);
				addConstant(TextDecoder.decode(new byte[]{}), 1L);
				addConstant(TextDecoder.decode(new byte[]{}), 2L);
			} });
	}
	private BodyContentType()
	{
	}
}
