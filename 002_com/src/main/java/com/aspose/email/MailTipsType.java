package com.aspose.email;

/** 
 Represents the data types of MailTips.
*/
public final class MailTipsType extends com.aspose.email.system.Enum
{
	/** 
	 All MailTips.
	*/
	public static final int All = 1;
	/** 
	 Out of office message.
	*/
	public static final int OutOfOfficeMessage = 2;
	/** 
	 The mailbox full status.
	*/
	public static final int MailboxFullStatus = 4;
	/** 
	 The custom mail tip.
	*/
	public static final int CustomMailTip = 8;
	/** 
	 The number of external members in a group.
	*/
	public static final int ExternalMemberCount = 16;
	/** 
	 The total number of members in a group.
	*/
	public static final int TotalMemberCount = 32;
	/** 
	 The max message size.
	*/
	public static final int MaxMessageSize = 64;
	/** 
	 The delivery restriction.
	*/
	public static final int DeliveryRestriction = 128;
	/** 
	 The moderation status.
	*/
	public static final int ModerationStatus = 256;
	/** 
	 Invalid recipient.
	*/
	public static final int InvalidRecipient = 512;
	/** 
	 Scope. 
	*/
	public static final int Scope = 1024;

	static
	{
            com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MailTipsType.class, Integer.class) {{
            addConstant(zbnx.a(new byte[]{}), 1L);
            addConstant(zbnx.a(new byte[]{}), 2L);
            addConstant(zbnx.a(new byte[]{}), 4L);
            addConstant(zbnx.a(new byte[]{}), 8L);
            addConstant(zbnx.a(new byte[]{}), 16L);
            addConstant(zbnx.a(new byte[]{}), 32L);
            addConstant(zbnx.a(new byte[]{}), 64L);
            addConstant(zbnx.a(new byte[]{}), 128L);
            addConstant(zbnx.a(new byte[]{}), 256L);
            addConstant(zbnx.a(new byte[]{}), 512L);
            addConstant(zbnx.a(new byte[]{}), 1024L);
            }});
        }

	private MailTipsType()
	{
	}
}
