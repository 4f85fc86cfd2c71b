/*
 * Defines eight sound type codes, 0 to 7, and registers each with a name in the Enum registry when
 * the class loads. VCardSound.toProperty writes the registered name for a registered soundType;
 * its default of -1 is not among these codes, so the stored typeName is used.
 */
package com.aspose.email;

/**
* 
* Possible values for the Type parameter of a vCard Sound Content property.
*/
public final class VCardSoundType extends com.aspose.email.system.Enum
{

	/**
	* 
	* BASIC
	*/
	public static final int BASIC = 0;
	/**
	* 
	* WAVE
	*/
	public static final int WAVE = 1;
	/**
	* 
	* PCM
	*/
	public static final int PCM = 2;
	/**
	* 
	* AIFF
	*/
	public static final int AIFF = 3;
	/**
	* 
	* MPEG
	*/
	public static final int MPEG = 4;
	/**
	* 
	* MP4
	*/
	public static final int MP4 = 5;
	/**
	* 
	* OGG
	*/
	public static final int OGG = 6;
	/**
	* 
	* WMA
	*/
	public static final int WMA = 7;


	static
	{
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(VCardSoundType.class, Integer.class)
		{
				{
				// A new sound type needs both a constant field and an addConstant call here.
				addConstant(zbnx.a(new byte[]{}), BASIC);
				addConstant(zbnx.a(new byte[]{}), WAVE);
				addConstant(zbnx.a(new byte[]{}), PCM);
				addConstant(zbnx.a(new byte[]{}), AIFF);
				addConstant(zbnx.a(new byte[]{}), MPEG);
				addConstant(zbnx.a(new byte[]{}), MP4);
				addConstant(zbnx.a(new byte[]{}), OGG);
				addConstant(zbnx.a(new byte[]{}), WMA);
				}
			});
	}
}
