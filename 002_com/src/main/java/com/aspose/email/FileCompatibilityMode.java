package com.aspose.email;

/** 
 Used to allow some non strict behaviour.
*/
public final class FileCompatibilityMode extends com.aspose.email.system.Enum
{
	private FileCompatibilityMode() {}

	/** 
	 No compatibility options.
	*/
	public static final int None = 0x00;
	/** 
	 Allows carriage return only line break in MSG.
	*/
	public static final int AllowCROnly = 0x01;
	/** 
	 Preserves TNEF message attachments.
	*/
	public static final int PreserveTnefAttachments = 0x02;

	/** 
	 Registers enumeration values
	 
	*/
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(FileCompatibilityMode.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x00);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x01);
				addConstant(StringDecoder.decode(new byte[]{}), (long)0x02);
			}
		});
	}
}
