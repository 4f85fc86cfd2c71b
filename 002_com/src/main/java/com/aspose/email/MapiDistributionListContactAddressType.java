/*
 * Defines the contact-address-type codes of a distribution list member and registers them with the
 * Enum system, so setContactAddressType in MapiDistributionListMember accepts only these seven
 * values and throws InvalidEnumArgumentException for any other.
 */
package com.aspose.email;

/**
 Specifies type of contact address for a member of MapiDistributionList.
*/
public final class MapiDistributionListContactAddressType extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum (MapiDistributionListContactAddressType.class, Integer.class)
				{
					{
						this.addConstant(StringDecoder.decode(new byte[]{}), 0l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 1l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 2l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 4l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 5l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 6l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 3l);
					}
				});
	}
	public static final int BusinessFax = 0;
	public static final int HomeFax = 1;
	public static final int PrimaryFax = 2;
	public static final int Email1 = 4;
	public static final int Email2 = 5;
	public static final int Email3 = 6;
	/**
	 * parseMember assigns None when the high bit of byte 20 is clear; otherwise the code comes
	 * from bits 4-6 of that byte, so it lies in 0-7.
	 */
	public static final int None = 3;
}
