package com.aspose.email;

/* 
Determines how actions are carried out.
*/
public final class ReminderMethods extends com.aspose.email.system.Enum
{
	/*
	 The value for this constant is 0.
	 Methods based upon SMTP E-mail transport between hosts.
	 */
	
	public final static int email = 0;
	/*
	 The value for this constant is 1.
	 Methods based upon transport within a cellular telephone service.
	 */
	
	public final static int sms = 1;
	/*
	 The value for this constant is 2.
	 Unspecified method of transport for alarms being conducted within an
	 application directly.
	 */
	
	public final static int popup = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderMethods.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}
	private ReminderMethods()
	{
		super();
	}
	
}
