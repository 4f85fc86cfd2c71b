package com.aspose.email;

/**  
 Specifies Outlook data file format.
*/
public final class FileFormat extends com.aspose.email.system.Enum
{
	private FileFormat() {}

	/** 
	 Personal Storage. 
	*/
	public static final int Pst = 0;
	/** 
	 Offline Storage.
	*/
	public static final int Ost = 1;

	/** 
	 Registers enumeration values
	 
	*/
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(FileFormat.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)0);
				addConstant(StringDecoder.decode(new byte[]{}), (long)1);
			}
		});
	}
}
