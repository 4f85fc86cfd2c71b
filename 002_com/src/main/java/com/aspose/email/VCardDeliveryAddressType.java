package com.aspose.email;

/** 
 Specifies additional data about type of the card delivery address.
*/
public final class VCardDeliveryAddressType extends com.aspose.email.system.Enum
{
	/** 
 No delivery address info.
	*/
	public static final int None = 0x0000;
	/** 
 Delivery address is a postal address.
	*/
	public static final int POSTAL = 0x0001;
	/** 
 Delivery address is a preferred address.
	*/
	public static final int PREF = 0x0002;
	/** 
 Delivery address is a domestic address.
	*/
	public static final int DOM = 0x0004;
	/** 
 Delivery address is a parcel address.
	*/
	public static final int PARCEL = 0x0008;
	/** 
 Delivery address is a home address.
	*/
	public static final int HOME = 0x0010;
	/** 
 Delivery address is a work address.
	*/
	public static final int WORK = 0x0020;
	/** 
 Delivery address is a international address.
	*/
	public static final int INTL = 0x0040;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(VCardDeliveryAddressType.class, Integer.class)
		{
			{
				addConstant(TextDecoder.decode(new byte[] {}), 0x00);
				addConstant(TextDecoder.decode(new byte[] {}), 0x01);
				addConstant(TextDecoder.decode(new byte[] {}), 0x02);
				addConstant(TextDecoder.decode(new byte[] {}), 0x04);
				addConstant(TextDecoder.decode(new byte[] {}), 0x08);
				addConstant(TextDecoder.decode(new byte[] {}), 0x10);
				addConstant(TextDecoder.decode(new byte[] {}), 0x20);
				addConstant(TextDecoder.decode(new byte[] {}), 0x0040);
			}
		});
	}
}
