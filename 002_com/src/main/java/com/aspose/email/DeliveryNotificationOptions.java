package com.aspose.email;

/** 
 An option used for requesting delivery notification.
*/
public final class DeliveryNotificationOptions extends com.aspose.email.system.Enum
{
	/** 
	 An option is not specified.
	*/
	public static final int None = 0;

	/** 
	 Request notification on success of the delivery.
	*/
	public static final int OnSuccess = 1;

	/** 
	 Request notification on failure of the delivery.
	*/
	public static final int OnFailure = 2;

	/** 
	 Request notification in case of any delays.
	*/
	public static final int Delay = 4;

	/** 
	 Never request notification.
	*/
	public static final int Never = 134217728;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(DeliveryNotificationOptions.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), None);
				addConstant(zbnx.a(new byte[]{}), OnSuccess);
				addConstant(zbnx.a(new byte[]{}), OnFailure);
				addConstant(zbnx.a(new byte[]{}), Delay);
				addConstant(zbnx.a(new byte[]{}), Never);
			}
		});
	}

	private DeliveryNotificationOptions()
	{
	}
}
