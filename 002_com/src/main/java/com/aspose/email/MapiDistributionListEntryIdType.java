/*
 * Defines the entry id type codes of a distribution list member and registers them with the Enum
 * system, which setEntryIdType checks before it stores a value.
 */
package com.aspose.email;

/**
 Specifies the entry id type of a member of MapiDistributionList.
*/
public final class MapiDistributionListEntryIdType extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum (MapiDistributionListEntryIdType.class, Integer.class)
				{
					{
						this.addConstant(StringDecoder.decode(new byte[]{}), 0l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 3l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 4l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 5l);
						this.addConstant(StringDecoder.decode(new byte[]{}), 6l);
					}
				});
	}
	/**
	 * In toMapiMessage, OneOff members keep their own entry id, while other types get a compact
	 * entry id whose low four bits carry this code.
	 */
	public static final int OneOff = 0;
	public static final int Contact = 3;
	public static final int DistributionList = 4;
	public static final int GalMailUser = 5;
	public static final int GalDistributionList = 6;
}
