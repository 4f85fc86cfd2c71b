/*
 * Defines the named values for a journal entry's flags and registers them as a flagged enum, so
 * they can be combined bitwise.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 Predefined flag values for <code>MapiJournal.Flags</code>
*/
public final class MapiJournalFlags extends Enum
{
	static
	{
		Enum.register(new Enum.FlaggedEnum(MapiJournalFlags.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L << 30);
			}
		});
	}

	public static final int None = 0;
	/**
	 * Bit 30, which is 1073741824, and the only non-zero flag defined here.
	 */
	public static final int HasAttachment = 1 << 30;

	private MapiJournalFlags() {};
}
