package com.aspose.email;

/**
 * Contains save status.
 */
public final class SaveStatus extends com.aspose.email.system.Enum
{
	private SaveStatus() {}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SaveStatus.class, Integer.class) {{
			addConstant(StringDecoder.decode(new byte[] {}), Success);
			addConstant(StringDecoder.decode(new byte[] {}), PartiallySaved);
			addConstant(StringDecoder.decode(new byte[] {}), Corrupted);
		}});
	}

	/**
	 * Represents success operation.
	 */
	public final static int Success = 0x0;

	/**
	 * Represents the partial save operation.
	 */
	public final static int PartiallySaved = 0x1;

	/**
	 * Represents the corrupted save status.
	 */
	public final static int Corrupted = 0x2;

}
