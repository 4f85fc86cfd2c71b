/*
 * Enum-style set of three integer kinds; the static block registers a name for each value with
 * EnumBase when the class loads, and the private constructor blocks instances.
 */
package com.aspose.note;

final class TextAlignment extends com.aspose.note.internal.lang.EnumBase
{
	public static final int KIND_NONE = 0;
	public static final int KIND_FIRST = 1;
	public static final int KIND_SECOND = 2;

	static
	{
		com.aspose.note.internal.lang.EnumBase.register(new com.aspose.note.internal.lang.EnumBase.Registration(TextAlignment.class, Integer.class)
		{
			{
				add(ResourceStrings.decode(new byte[] {  }), KIND_NONE);
				add(ResourceStrings.decode(new byte[] {  }), KIND_FIRST);
				add(ResourceStrings.decode(new byte[] {  }), KIND_SECOND);
			}
		});
	}

	private TextAlignment()
	{
	}
}
