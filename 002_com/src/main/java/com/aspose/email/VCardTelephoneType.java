package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Used to express telephone types for a {@link VCardTelephoneNumber}.
*/
public final class VCardTelephoneType  extends Enum
{
	static
	{ 

		Enum.register(new FlaggedEnum(VCardTelephoneType.class, Integer.class)
		{ 

			{ 
					addConstant(StringDecoder.decode(new byte[]{}), 0L);
					addConstant(StringDecoder.decode(new byte[]{}), 1L);
					addConstant(StringDecoder.decode(new byte[]{}), 2L);
					addConstant(StringDecoder.decode(new byte[]{}), 4L);
					addConstant(StringDecoder.decode(new byte[]{}), 8L);
					addConstant(StringDecoder.decode(new byte[]{}), 16L);
					addConstant(StringDecoder.decode(new byte[]{}), 32L);
					addConstant(StringDecoder.decode(new byte[]{}), 64L);
					addConstant(StringDecoder.decode(new byte[]{}), 128L);
					addConstant(StringDecoder.decode(new byte[]{}), 256L);
					addConstant(StringDecoder.decode(new byte[]{}), 512L);
					addConstant(StringDecoder.decode(new byte[]{}), 1024L);
					addConstant(StringDecoder.decode(new byte[]{}), 2048L);
					addConstant(StringDecoder.decode(new byte[]{}), 4096L);
					addConstant(StringDecoder.decode(new byte[]{}), 8192L);
					addConstant(StringDecoder.decode(new byte[]{}), 16384L);
					addConstant(StringDecoder.decode(new byte[]{}), 32768L);
					addConstant(StringDecoder.decode(new byte[]{}), 65536L);
					addConstant(StringDecoder.decode(new byte[]{}), 131072L);
			}
		});
	}

	/**
	 No telephone type.
	  
	 
	*/
	public static final int None = 0;

	/**
	 The telephone number supports voice calls.
	  
	 @see com.aspose.email.VCardTelephoneType#None
	 
	*/
	public static final int VOICE = 0x0001;

	/**
	 The telephone number is the preferred number.
	  
	 
	*/
	public static final int PREF = 0x0002;

	/**
	 The telephone number is for a work location.
	  
	 
	*/
	public static final int WORK = 0x0004;

	/**
	 The telephone number is for a home location.
	  
	 
	*/
	public static final int HOME = 0x0008;

	/**
	 The telephone number supports FAX messages.
	  
	 
	*/
	public static final int FAX = 0x0010;

	/**
	 The telephone number supports cellular calls.
	  
	 
	*/
	public static final int CELL = 0x0020;

	/**
	 The telephone number supports PAGER messages.
	  
	 
	*/
	public static final int PAGER = 0x0040;

	/**
	 The telephone number supports bulletin board system (BBS) services.
	  
	 
	*/
	public static final int BBS = 0x0080;

	/**
	 The telephone number supports modem dial-up lines.
	  
	 
	*/
	public static final int MODEM = 0x0100;

	/**
	 The telephone number supports automotive lines.
	  
	 
	*/
	public static final int CAR = 0x0200;

	/**
	 The telephone number supports ISDN lines.
	  
	 
	*/
	public static final int ISDN = 0x0400;

	/**
	 The telephone number supports video-conferencing equipment.
	  
	 
	*/
	public static final int VIDEO = 0x0800;

	/**
	 The telephone number supports mobile phones.
	  
	 
	*/
	public static final int PCS = 0x1000;

	/**
	 The telephone number supports telephone answering with a machine.
	  
	 
	*/
	public static final int MSG = 0x2000;

	/**
	 The telephone number supports paging services.
	  
	 
	*/
	public static final int RADIO = 0x4000;

	/**
	 This is the main telephone number.
	  
	 
	*/
	public static final int MAIN = 0x8000;

	/**
	 This is the telephone number for an assistant.
	  
	 
	*/
	public static final int ASSISTANT = 0x10000;

	/**
	 The telephone number supports some other or unspecified service.
	  
	 
	*/
	public static final int OTHER = 0x20000;
}
