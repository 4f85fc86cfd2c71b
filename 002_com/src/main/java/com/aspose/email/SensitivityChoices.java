package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines values for specifying the sensitivity of an email message. 
*/
public final class SensitivityChoices extends Enum
{
    /** 
      	Specifies that the sensitivity of this message has not been set.
    */
	public static final int Undefined = -1;
    /** 
      	 Specifies that there are no special sensitivity restrictions on this message. 
    */
	public static final int Normal = 0;
    /** 
      	Specifies that this message is of a personal nature. 
    */
	public static final int Personal = 1;
    /** 
      	Specifies that this message is private to the sender.
    */
	public static final int Private = 2;
    /** 
      	 Specifies that this message is confidential to the intended recipient.
    */
	public static final int Confidential = 3;

	static
	{
		Enum.register(new SimpleEnum(SensitivityChoices.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), -1);
				addConstant(StringDecoder.decode(new byte[]{}), 0);
				addConstant(StringDecoder.decode(new byte[]{}), 1);
				addConstant(StringDecoder.decode(new byte[]{}), 2);
				addConstant(StringDecoder.decode(new byte[]{}), 3);
			}
		});
	}

	private SensitivityChoices()
	{
	}

}
