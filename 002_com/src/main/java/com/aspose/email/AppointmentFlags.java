/*
 * Holds appointment flag constants, None (0) and AllDayEvent (1), registered as a flagged enum.
 */
package com.aspose.email;

public final class AppointmentFlags extends com.aspose.email.system.Enum
{
	public static final int None = 0;
	public static final int AllDayEvent = 1;

	static
	{
		// Registered values must stay in step with the constants above.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(AppointmentFlags.class, Integer.class) {{
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
		}});
	}

	private AppointmentFlags()
	{
	}
}
