/*
 * Integer constants for the client's pipelining choice: Auto follows server support, Enabled
 * forces it on, and Disabled forces it off, as PipeliningStatus.to_Boolean resolves them.
 */
package com.aspose.email;

public final class PipeliningMode extends com.aspose.email.system.Enum
{
	public static final int Auto = 0;
	public static final int Enabled = 1;
	public static final int Disabled = 2;

	private PipeliningMode()
	{
	}

	static
	{
		com.aspose.email.system.Enum.register((new SimpleEnum(
				PipeliningMode.class, Integer.class)
		{
			{
				addConstant(
						StringDecoder.decode(new byte[] {}),
						(long) PipeliningMode.Auto);
				addConstant(
						StringDecoder.decode(new byte[] {}),
						(long) PipeliningMode.Enabled);
				addConstant(
						StringDecoder.decode(new byte[] {}),
						(long) PipeliningMode.Disabled);
			}
		}));
	}
}
