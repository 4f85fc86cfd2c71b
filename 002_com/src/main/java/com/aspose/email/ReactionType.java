/*
 * Seven integer constants, 0 to 6, one per reaction kind, with 6 as the value for an unrecognised
 * reaction. The static block registers them so that generic Enum lookups accept these values, and
 * the private constructor keeps the class from being instantiated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Represents a reaction type.
*/
public final class ReactionType extends Enum
{
	public static final int Like = 0;

	public static final int Heart = 1;

	public static final int Celebrate = 2;

	public static final int Laugh = 3;

	public static final int Surprised = 4;

	public static final int Sad = 5;

	public static final int Unknown = 6;

	static
	{
		// Without this registration, Enum.isDefined and name lookups would not know these values.
		Enum.register(new SimpleEnum(ReactionType.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
				addConstant(StringDecoder.decode(new byte[]{}), 4L);
				addConstant(StringDecoder.decode(new byte[]{}), 5L);
				addConstant(StringDecoder.decode(new byte[]{}), 6L);
			}
		});
	}

	private ReactionType()
	{
	}
}
