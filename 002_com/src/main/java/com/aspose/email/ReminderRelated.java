/*
 * Holds two int codes, Start = 0 and End = 1, and registers both under decoded names in the Enum
 * registry at class load. The private constructor blocks instances.
 */
package com.aspose.email;

/// <summary>
/// Represents a type of related trigger.
/// </summary>

public final class ReminderRelated extends com.aspose.email.system.Enum
{
	public final static int Start = 0;
	
	public final static int End = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderRelated.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}
	private ReminderRelated()
	{
		super();
	}
	
}
