package com.aspose.email;

/** 
 Represents PIM folders list options.
*/
public final class ListFoldersOptions extends com.aspose.email.system.Enum
{
	/** 
	 Default options.
	*/
	public static final int None = 0;

	/** 
	 Return Subscribed folders. If not set - all folders will be listed.
	*/
	public static final int Subscribed = 1;

	/** 
	 Retrieve folder list from the server.
	*/
	public static final int Remote = 2;

	/** 
	 Return Folders which name contains search string. If not set - only exact match.
	*/
	public static final int RecursiveMatch = 4;

	private ListFoldersOptions()
	{
	}

	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(ListFoldersOptions.class, Integer.class)
			{{
			addConstant(StringDecoder.decode(new byte[]{}), (long)None);
			addConstant(StringDecoder.decode(new byte[]{}), (long)Subscribed);
			addConstant(StringDecoder.decode(new byte[]{}), (long)Remote);
			addConstant(StringDecoder.decode(new byte[]{}), (long)RecursiveMatch);
			}});
	}
}
