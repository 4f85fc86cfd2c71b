package com.aspose.email;

/** 
 Enum AppointmentAction
*/
public final class AppointmentAction extends com.aspose.email.system.Enum
{
	/** 
	 the appointment was created
	*/
	public static final int Create = 0;

	/** 
	 the appointment was updated
	*/
	public static final int Update = 1;

	/** 
	 the appointment was canceled
	*/
	public static final int Cancel = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentAction.class, Integer.class) {{
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
			addConstant(StringDecoder.decode(new byte[]{}), 2L);
		}});
	}

	private AppointmentAction()
	{
	}
}
