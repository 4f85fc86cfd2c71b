package com.aspose.email;

/** 
 Specifies additional data about type of the email.
*/
public final class VCardEmailType extends com.aspose.email.system.Enum
{
	/** 
 No e-mail info.
	*/
	public static final int None = 0x0000;
	/** 
 The electronic mail address is an Internet address.
	*/
	public static final int INTERNET = 0x0001;
	/** 
 The electronic mail address is a preferred address.
	*/
	public static final int PREF = 0x0002;
	/** 
 The electronic mail address is an AOL internet account.
	*/
	public static final int AOL = 0x0004;
	/** 
 The electronic mail address is an AT&T mail service.
	*/
	public static final int ATTMAIL = 0x0008;
	/** 
 The electronic mail address is a CompuServe address.
	*/
	public static final int CIS = 0x0010;
	/** 
 The electronic mail address is an eWorld address.
	*/
	public static final int EWORLD = 0x0020;
	/** 
 The electronic mail address is an IBM mail service.
	*/
	public static final int IBMMAIL = 0x0040;
	/** 
 The electronic mail address is an MCI mail service.
	*/
	public static final int MCIMAIL = 0x0080;
	/** 
 The electronic mail address is a Powershare address.
	*/
	public static final int POWERSHARE = 0x0100;
	/** 
 The electronic mail address is a prodigy service.
	*/
	public static final int PRODIGY = 0x0200;
	/** 
 The electronic mail address is an telex address.
	*/
	public static final int TLX = 0x0400;
	/** 
 The electronic mail address is an x-400 address.
	*/
	public static final int X400 = 0x0800;
	/** 
 The address is an instant messaging address.
	*/
	public static final int IM = 0x1000;
	/** 
 The electronic mail address is on Applelink.
	*/
	public static final int APPLELINK = 0x2000;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(VCardEmailType.class, Integer.class)
		{
			{
				addConstant(TextDecoder.decode(new byte[] {}), 0x0000);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0001);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0002);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0004);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0008);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0010);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0020);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0040);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0080);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0100);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0200);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0400);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0800);
				addConstant("", 0x1000);
				addConstant(TextDecoder.decode(new byte[] {}), 0x2000);
			}
		});
	}
}
