/*
 * Integer region codes for MailgunClient, registered with the enum helper so 0 and 1 carry names.
 */
package com.aspose.email;

public final class MailgunRegion extends com.aspose.email.system.Enum
{
	public static final int USA = 0;

	public static final int EU = 1;

	static
	{
		register(new SimpleEnum(MailgunRegion.class, Integer.class)
		{
			{
				addConstant(TextDecoder.decode(new byte[] {}), 0L);
				addConstant("", 1L);
			}
		});
	}

	private MailgunRegion()
	{
	}
}
