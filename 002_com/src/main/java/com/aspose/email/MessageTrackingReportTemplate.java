package com.aspose.email;

/** 
 Specifies the Message Tracking Report templates.
*/
public final class MessageTrackingReportTemplate extends com.aspose.email.system.Enum
{

	private MessageTrackingReportTemplate()
	{
	}

	/** 
	 Specifies the Summary template.
	*/
	public static final int Summary = 0;

	/** 
	 Specifies the RecipientPath template.
	*/
	public static final int RecipientPath = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageTrackingReportTemplate.class, Integer.class)
		{
			{
				addConstant(StringExtensions.newString(new byte[] {}), MessageTrackingReportTemplate.Summary);
				addConstant(StringExtensions.newString(new byte[] {}), MessageTrackingReportTemplate.RecipientPath);
			}
		});
	}
}
