/*
 * Defines five int codes, 0 to 4, for reminder actions. It registers each code under a decoded
 * name in the shared Enum registry when the class loads.
 */
package com.aspose.email;

public final class ReminderAction extends com.aspose.email.system.Enum
{
	public final static int Audio = 0;
	
	public final static int Display = 1;
	
	public final static int Email = 2;
	
	public final static int Procedure = 3;
	
	public final static int None = 4;
	
	static
	{
		// The numbers passed to addConstant must match the int fields above, or name lookups will
		// disagree with the codes.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderAction.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
				addConstant(StringDecoder.decode(new byte[]{}), 4L);
			}
		});
	}
	private ReminderAction()
	{
		super();
	}
	
}
