/*
 * Defines integer constants for an appointment's privacy level, from -1 (NotDefined) to 2
 * (Confidential), and registers them with the shared enum registry when the class loads.
 */
package com.aspose.email;

/** 
 Enum AppointmentClass
*/
public final class AppointmentClass extends com.aspose.email.system.Enum
{
	/** 
	 appointment with no privacey information
	*/
	public static final int NotDefined = -1;

	/** 
	 public availability
	*/
	public static final int Public = 0;

	/** 
	 private
	*/
	public static final int Private = 1;

	/** 
	 not available
	*/
	public static final int Confidential = 2;

	static
	{
		// Each registered value must match a public constant above, including -1 for NotDefined.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AppointmentClass.class, Integer.class) {{
			addConstant(StringDecoder.decode(new byte[]{}), -1L);
			addConstant(StringDecoder.decode(new byte[]{}), 0L);
			addConstant(StringDecoder.decode(new byte[]{}), 1L);
			addConstant(StringDecoder.decode(new byte[]{}), 2L);
		}});
	}

	private AppointmentClass()
	{
	}
}
