package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines values for specifying SSL option.
*/
public final class SecurityOptions extends Enum
{
    /** 
     SSL should not be used.
    */
	public static final short None = 0;

    /** 
     SSL explicit mode should be used.
    */
	public static final short SSLExplicit = 1;

    /** 
     SSL implicit mode should be used.
    */
	public static final short SSLImplicit = 2;

    /** 
     SSL should be used automatically.
    */
	public static final short SSLAuto = 4;

    /** 
     Specifies automatic security option.
    */
	public static final short Auto = 256;

	static
	{
		Enum.register(new SimpleEnum(SecurityOptions.class, Short.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0);
				addConstant(StringDecoder.decode(new byte[]{}), 1);
				addConstant(StringDecoder.decode(new byte[]{}), 2);
				addConstant(StringDecoder.decode(new byte[]{}), 4);
				addConstant(StringDecoder.decode(new byte[]{}), 256);
			}
		});
	}

	private SecurityOptions()
	{
	}

}
