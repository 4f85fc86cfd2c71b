package com.aspose.email;

/** 
 Enum ImapListFields. This enum identifies the level of detail of listed items.
*/
public final class ImapListFields extends com.aspose.email.system.Enum
{
	private ImapListFields() {};
	/** 
	 Only identifiers are listed. 
	*/
	public static final int IdOnly = 0;
	/** 
	 Main fields are listed. 
	*/
	public static final int Main = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapListFields.class, Integer.class) {{
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 0L);
			addConstant(com.aspose.email.StringDecoder.decode(new byte[]{}), 1L);
		}});
	}
}
