package com.aspose.email;

/**
 * Indicates the user's availability during an Appointment object.
 */
public final class MapiCalendarBusyStatus extends com.aspose.email.system.Enum
{
	/** 
	 * Undefined status.
	 */
	public static final int NotDefined = -1;
	/** 
	 * User is Free during the Appointment.
	 */
	public static final int Free = 0;
	/** 
	 * User is Tentative for a particular Appointment.
	 */
	public static final int Tentative = 1;
	/** 
	 * User is Busy for an Appointment.
	 */
	public static final int Busy = 2;
	/** 
	 * User is OutOfOffice during an Appointment.
	 */
	public static final int OutOfOffice = 3;


	static
	{
		register(new SimpleEnum(MapiCalendarBusyStatus.class, Integer.class) {{
			addConstant(zbnx.a(new byte[]{}), -1);
			addConstant(zbnx.a(new byte[]{}), 0);
			addConstant(zbnx.a(new byte[]{}), 1);
			addConstant(zbnx.a(new byte[]{}), 2);
			addConstant(zbnx.a(new byte[]{}), 3);
		}});
	}

	/** Prevents a default instance of the MapiCalendarBusyStatus class from being created.
	*/
	private MapiCalendarBusyStatus() {}
}
