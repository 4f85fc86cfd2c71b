package com.aspose.email;

/** 
 Represents list folders return options. Applies to all folders, retrieved via remote connection.
*/
public final class ListFoldersReturnOptions extends com.aspose.email.system.Enum
{
	/** 
	 Should not be used. Fails with the exception.
	*/
	public static final int None = 0;

	/** 
	 Specifies that all folders should be returned. Subscribed flag will be assigned to the holder folder instances.
	*/
	public static final int Subscribed = 1;

	/** 
	 Specifies that child folders of the subscribed parent folders should be also returned.
	*/
	public static final int Children = 2;

	private ListFoldersReturnOptions()
	{
	}

	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ListFoldersReturnOptions.class, Integer.class)
			{{
			addConstant(StringDecoder.decode(new byte[]{}), (long)None);
			addConstant(StringDecoder.decode(new byte[]{}), (long)Subscribed);
			addConstant(StringDecoder.decode(new byte[]{}), (long)Children);
			}});
	}
}
