/*
 * Builds a fixed set of shape tables as one Formula2: eight named Formula entries, four
 * ResourceReference entries and four PathData entries, with an empty TimeOffset array, a null
 * argument and two LongPair values closing the list.
 */
package com.belvovio.signature.internal.chart.layout;

class FormatTables
{
	/**
	 * A new Formula2 and new arrays are built on every call, so callers do not share instances.
	 */
	public static Formula2 createTables()
	{
		// In each PathData the long array holds two values for every non-zero entry of the byte
		// array: the first has seven non-zero bytes and fourteen longs, the second and third three
		// and six, the fourth four and eight.
		return new Formula2(new TimeOffset[0],
				new Formula[]
				{
						new Formula("dx2", (byte)0, -27273042329604L, 3L, 8L, false),

						new Formula("g9", (byte)1, -27273042329607L, 0L, -27273042329612L, false),
						new Formula("g10", (byte)1, -27273042329607L, -27273042329612L, 0L, false),
						new Formula("g11", (byte)1, -27273042329606L, 0L, -27273042329612L, false),
						new Formula("g12", (byte)1, -27273042329606L, -27273042329612L, 0L, false),
						new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
						new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
						new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				},

				new ResourceReference[]
				{
						new ResourceReference(-27273042329610L, -27273042329607L, 0L),
						new ResourceReference(-27273042329606L, -27273042329611L, -27273042329617L),
						new ResourceReference(-27273042329608L, -27273042329607L, -27273042329618L),
						new ResourceReference(-27273042329606L, -27273042329609L, -27273042329619L),
				},
				null,

				new PathData[]
				{
						new PathData(new byte[] { 1, 2, 2, 2, 0, 1, 2, 2, 0, }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, }, 0L, 0L, (byte)1, false, false),
						new PathData(new byte[] { 1, 2, 2, 0, }, new long[] { -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, }, 0L, 0L, (byte)4, false, false),
						new PathData(new byte[] { 1, 2, 2, 0, }, new long[] { -27273042329615L, -27273042329607L, -27273042329616L, -27273042329613L, -27273042329616L, -27273042329614L, }, 0L, 0L, (byte)0, true, false),
						new PathData(new byte[] { 1, 2, 2, 2, 0, }, new long[] { -27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L, }, 0L, 0L, (byte)0, true, true),
				},

				new LongPair(-27273042329608L, -27273042329609L),
				new LongPair(-27273042329610L, -27273042329611L));
	}
}
