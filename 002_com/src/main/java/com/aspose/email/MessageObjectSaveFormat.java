package com.aspose.email;

/** 
 Represent the formats available for the MessageObject when saving to a file or stream.
*/
public final class MessageObjectSaveFormat extends com.aspose.email.system.Enum
{

	private MessageObjectSaveFormat()
	{
	}

	/** 
	 Represents Msg file format.
	*/
	public static final int Msg = 0;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageObjectSaveFormat.class, Integer.class)
		{
			{
				addConstant(StringExtensions.newString(new byte[] {}), MessageObjectSaveFormat.Msg);
			}
		});
	}
}
