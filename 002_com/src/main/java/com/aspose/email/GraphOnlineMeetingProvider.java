/*
 * Defines the online meeting provider codes 0 to 3 as int constants and registers a name for each
 * with the shared Enum registry.
 */
package com.aspose.email;

public final class GraphOnlineMeetingProvider extends com.aspose.email.system.Enum
{
	/**
	 * Private, so the class is used only for its constants.
	 */
	private GraphOnlineMeetingProvider()
	{

	}
	public static final int Unknown = 0;
	public static final int SkypeForBusiness = 1;
	public static final int SkypeForConsumer = 2;
	public static final int TeamsForBusiness = 3;

	/**
	 * Registers the four values 0 to 3 in order, matching the constants above. A new constant
	 * needs its own addConstant here.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
			GraphOnlineMeetingProvider.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[] {}), 0L);
				addConstant(zbnx.a(new byte[] {}), 1L);
				addConstant(zbnx.a(new byte[] {}), 2L);
				addConstant(zbnx.a(new byte[] {}), 3L);
			}
		});
	}
}
