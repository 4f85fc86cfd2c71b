/*
 * Two list-field selectors, IdOnly 0 and Main 1, registered as a flagged enum of Integer. As 0,
 * IdOnly sets no bit.
 */
package com.aspose.email;

public final class Pop3ListFields extends com.aspose.email.system.Enum
{
	/**
	 * retrieve messages sequence number and unique id only.
	 */
	public static final int IdOnly = 0;

	public static final int Main = 1;

	private Pop3ListFields()
	{
	}

	static
	{
		com.aspose.email.system.Enum
				.register((new FlaggedEnum(Pop3ListFields.class, Integer.class)
				{
					{
						addConstant(
								StringDecoder.decode(new byte[] {}),
								(long) Pop3ListFields.IdOnly);
						addConstant(
								StringDecoder.decode(new byte[] {}),
								(long) Pop3ListFields.Main);
					}
				}));
	}
}
