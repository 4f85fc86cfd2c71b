/*
 * Defines int constants for calendar read-access levels and registers them with the shared Enum
 * base in a static block, so they are known once the class loads.
 */
package com.aspose.email;

public final class ExchangeCalendarPermissionReadAccess extends com.aspose.email.system.Enum
{
	public final static int None = 0;
	public final static int FullDetails = 1;
	public final static int TimeOnly = 2;
	public final static int TimeAndSubjectAndLocation = 4;
	
	static {
		// Registered as a SimpleEnum, not a flagged one, although the values skip 3 and jump from
		// 2 to 4.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeCalendarPermissionReadAccess.class, Integer.class) {
			{
				addConstant( StringDecoder.decode(new byte[] {}), None);
				addConstant( StringDecoder.decode(new byte[] {}), FullDetails);
				addConstant( StringDecoder.decode(new byte[] {}), TimeOnly);
				addConstant( StringDecoder.decode(new byte[] {}), TimeAndSubjectAndLocation);
			}
		});
	}
	
	private ExchangeCalendarPermissionReadAccess() {}
}
