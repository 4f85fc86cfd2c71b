/*
 * Defines sixteen photo type codes as int constants from 0 to 15 and, in a static initializer,
 * registers each code with a name in the shared Enum registry through an anonymous SimpleEnum.
 * VCardPhoto.toProperty depends on that registration: when Enum.isDefined accepts photoType,
 * EnumExtensions.toString supplies the type name it writes.
 */
package com.aspose.email;

/**
* 
* Possible values for the Type parameter of vCard ContentId and Photo properties.
*/
public final class VCardPhotoType extends com.aspose.email.system.Enum
{

	/**
	* 
	* image/gif
	*/
	public static final int GIF = 0;
	public static final int CGM = 1;
	public static final int WMF = 2;
	public static final int BMP = 3;
	public static final int MET = 4;
	public static final int PMB = 5;
	public static final int DIB = 6;
	public static final int PICT = 7;
	public static final int TIFF = 8;
	public static final int PS = 9;
	public static final int PDF = 10;
	public static final int JPEG = 11;
	public static final int MPEG = 12;
	public static final int MPEG2 = 13;
	public static final int AVI = 14;
	public static final int QTIME = 15;


	/**
	 * Registration runs once, when the class is loaded. A code left out here fails isDefined, and
	 * VCardPhoto then writes its stored typeName instead.
	 */
	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(VCardPhotoType.class, Integer.class)
		{
				{
				addConstant(zbnx.a(new byte[]{}), GIF);
				addConstant(zbnx.a(new byte[]{}), CGM);
				addConstant(zbnx.a(new byte[]{}), WMF);
				addConstant(zbnx.a(new byte[]{}), BMP);
				addConstant(zbnx.a(new byte[]{}), MET);
				addConstant(zbnx.a(new byte[]{}), PMB);
				addConstant(zbnx.a(new byte[]{}), DIB);
				addConstant(zbnx.a(new byte[]{}), PICT);
				addConstant(zbnx.a(new byte[]{}), TIFF);
				addConstant("", PS);
				addConstant(zbnx.a(new byte[]{}), PDF);
				addConstant(zbnx.a(new byte[]{}), JPEG);
				addConstant(zbnx.a(new byte[]{}), MPEG);
				addConstant(zbnx.a(new byte[]{}), MPEG2);
				addConstant(zbnx.a(new byte[]{}), AVI);
				addConstant(zbnx.a(new byte[]{}), QTIME);
				}
			});
	}
}
