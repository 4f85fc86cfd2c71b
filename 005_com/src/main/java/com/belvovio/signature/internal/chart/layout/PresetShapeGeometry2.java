/*
 * Supplies one fixed geometry table as a Formula2 built from literal arrays. These hold one
 * TimeOffset named "adj" with 4653, twenty-five named Formula entries, eight ResourceReference
 * entries, one AxisScale, four PathData entries and two LongPair values. Nothing is stored between
 * calls; each buildGeometryTable call constructs new arrays and entries.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetShapeGeometry2
{
	public static Formula2 buildGeometryTable()
	{
		// The four PathData entries pair byte arrays of length 3, 4, 2 and 3 with long arrays of
		// 6, 12, 6 and 6 values. The first and last use identical arrays; they differ only in
		// their byte argument, 1 against 0, and in both flags, false in the first and true in the
		// last.
		return new Formula2(
			new TimeOffset[]
			{
				new TimeOffset("adj", 4653L)
			},
			new Formula[]
			{
				new Formula("a", (byte)11, -4653L, 27273042316901L, 4653L, false),
				new Formula("x1", (byte)0, -27273042329602L, 4969L, 21699L, false),
				new Formula("x2", (byte)0, -27273042329602L, 6215L, 21600L, false),
				new Formula("x3", (byte)0, -27273042329602L, 13135L, 21600L, false),
				new Formula("x4", (byte)0, -27273042329602L, 16640L, 21600L, false),
				new Formula("y1", (byte)0, -27273042329603L, 7570L, 21600L, false),
				new Formula("y3", (byte)0, -27273042329603L, 16515L, 21600L, false),
				new Formula("dy2", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
				new Formula("y2", (byte)1, -27273042329618L, 0L, -27273042329619L, false),
				new Formula("y4", (byte)1, -27273042329618L, -27273042329619L, 0L, false),
				new Formula("dy3", (byte)0, -27273042329603L, -27273042329612L, 50000L, false),
				new Formula("y5", (byte)1, -27273042329621L, -27273042329622L, 0L, false),
				new Formula("idx", (byte)7, -27273042329632L, 2700000L, 0L, false),
				new Formula("idy", (byte)13, -27273042329633L, 2700000L, 0L, false),
				new Formula("il", (byte)1, -27273042329606L, 0L, -27273042329624L, false),
				new Formula("ir", (byte)1, -27273042329606L, -27273042329624L, 0L, false),
				new Formula("it", (byte)1, -27273042329607L, 0L, -27273042329625L, false),
				new Formula("ib", (byte)1, -27273042329607L, -27273042329625L, 0L, false),
				new Formula("wR", (byte)0, -27273042329602L, 1125L, 21600L, false),
				new Formula("hR", (byte)0, -27273042329603L, 1125L, 21600L, false),
				new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L, true),
				new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L, true),
				new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true)
			},
			new ResourceReference[]
			{
				new ResourceReference(-27273042329606L, -27273042329609L, -27273042329634L),
				new ResourceReference(-27273042329626L, -27273042329628L, -27273042329634L),
				new ResourceReference(-27273042329608L, -27273042329607L, -27273042329635L),
				new ResourceReference(-27273042329626L, -27273042329629L, -27273042329636L),
				new ResourceReference(-27273042329606L, -27273042329611L, -27273042329636L),
				new ResourceReference(-27273042329627L, -27273042329629L, -27273042329636L),
				new ResourceReference(-27273042329610L, -27273042329607L, 0L),
				new ResourceReference(-27273042329627L, -27273042329628L, -27273042329634L)
			},
			new AxisScale[]
			{
				new AxisScale(false, 0x7FFFFFFFFFFFFFFFL, 0x7FFFFFFFFFFFFFFFL, 0x7FFFFFFFFFFFFFFFL,
					27273042316901L, -4653L, 4653L, -27273042329606L, -27273042329621L)
			},
			new PathData[]
			{
				new PathData(
					new byte[] { 1, 3, 0 },
					new long[] { -27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L },
					0L, 0L, (byte)1, false, false),
				new PathData(
					new byte[] { 1, 3, 1, 3 },
					new long[]
					{
						-27273042329614L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L,
						21600000L,
						-27273042329615L, -27273042329617L, -27273042329630L, -27273042329631L, -27273042329635L,
						21600000L
					}, 0L, 0L, (byte)5, true, false),
				new PathData(
					new byte[] { 1, 4 },
					new long[]
					{
						-27273042329613L, -27273042329620L, -27273042329606L, -27273042329623L, -27273042329616L,
						-27273042329620L
					}, 0L, 0L, (byte)0, true, false),
				new PathData(
					new byte[] { 1, 3, 0 },
					new long[] { -27273042329608L, -27273042329607L, -27273042329632L, -27273042329633L, -27273042329635L, 21600000L },
					0L, 0L, (byte)0, true, true)
			},
			new LongPair(-27273042329626L, -27273042329628L),
			new LongPair(-27273042329627L, -27273042329629L)
		);
	}
}
