/*
 * Builds one fixed preset geometry as a Formula2 from constant tables: an adjust value, named
 * guide formulas, eight ResourceReference entries, one AxisScale entry, one path and two LongPair
 * values. Nothing depends on input, so each call returns a new object holding the same data.
 */
package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Preset shape geometry.
/// </summary>
class PresetFactory3
{
	/**
	 * The named locals let repeated constants be written once. Changing a local's value changes
	 * every table entry that uses it.
	 */
	public static Formula2 createPreset()
	{
		long l1 = 27273042316901L;
		long l2 = -27273042329602L;
		long l3 = -27273042329603L;
		long l4 = -27273042329601L;
		long l5 = -27273042329630L;
		long l6 = -27273042329631L;
		long l7 = -27273042329632L;
		long l8 = -27273042329633L;
		long l9 = -27273042329622L;
		long l10 = -27273042329609L;
		long l11 = -27273042329620L;
		long l12 = -27273042329621L;
		long l15 = -27273042329607L;
        long l16 = -27273042329627L;
        long l17 = -27273042329629L;
        long l18 = -27273042329626L;
        long l19 = -27273042329628L;
		long l20 = -27273042329606L;
        long l21 = -27273042329608L;
		long l22 = -27273042329634L;
		// The single adjust value adj starts at 2*50000 = 100000. Each guide has a name, an
		// operation byte and three operands. Guide a takes 0, l1 and 200000, the same l1, 0 and
		// 200000 that are passed to the AxisScale entry. The last five guides, wd2 through 3cd4,
		// are the only ones built with the final flag true. Their last two operands are 1 and 2, 1
		// and 4, or 3 and 4. The path pairs seven command bytes with a flat operand list.
		return new Formula2(new TimeOffset[] { new TimeOffset("adj", 2L * 50000) }, new Formula[] { new Formula("a", (byte)11, (long)0, l1, 2L * 100000, false), new Formula("r2", (byte)14, 2L, (long)0, (long)0, false), new Formula("tw", (byte)0, l5, -27273042329613L, 1L, false), new Formula("th", (byte)0, l6, -27273042329613L, 1L, false), new Formula("sw", (byte)0, -27273042329614L, -27273042329612L, (long)1 * 100000, false), new Formula("sh", (byte)0, -27273042329615L, -27273042329612L, (long)1 * 100000, false), new Formula("dx1", (byte)7, -27273042329616L, 45L * 60000, (long)0, false), new Formula("dy1", (byte)13, -27273042329617L, 45L * 60000, (long)0, false), new Formula("x1", (byte)1, -27273042329606L, -27273042329618L, (long)0, false), new Formula("y1", (byte)1, -27273042329607L, (long)0, -27273042329619L, false), new Formula("x2", (byte)2, -27273042329606L, -27273042329620L, 2L, false), new Formula("y2", (byte)2, -27273042329607L, -27273042329621L, 2L, false), new Formula("idx", (byte)7, -27273042329630L, 45L * 60000, (long)0, false), new Formula("idy", (byte)13, -27273042329631L, 45L * 60000, (long)0, false), new Formula("il", (byte)1, -27273042329606L, (long)0, -27273042329624L, false), new Formula("ir", (byte)1, -27273042329606L, -27273042329624L, (long)0, false), new Formula("it", (byte)1, -27273042329607L, (long)0, -27273042329625L, false), new Formula("ib", (byte)1, -27273042329607L, -27273042329625L, (long)0, false), new Formula("wd2", (byte)0, l2, 1L, 2L, true), new Formula("hd2", (byte)0, l3, 1L, 2L, true), new Formula("cd4", (byte)0, l4, 1L, 4L, true), new Formula("cd2", (byte)0, l4, 1L, 2L, true), new Formula("3cd4", (byte)0, l4, 3L, 4L, true) },
			new ResourceReference[] { new ResourceReference(-27273042329610L, -27273042329607L, 0L), new ResourceReference(l16, l17, l7), new ResourceReference(l20, -27273042329611L, l7), new ResourceReference(l18, l17, l7), new ResourceReference(l21, l15, l8), new ResourceReference(l18, l19, l22), new ResourceReference(l20, l10, l22), new ResourceReference(l11, l12, l22) },
			new AxisScale[] { new AxisScale(false, l1, 0L, 2L * 100000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329620L, -27273042329609L) },
			new PathData[] { new PathData(new byte[] { 1, 3, 4, 4, 3, 3, 0 }, new long[] { -27273042329608L, -27273042329607L, l5, l6, l8, l7, l9, l10, -27273042329620L, -27273042329621L, -27273042329610L, -27273042329623L, -27273042329610L, -27273042329607L, l5, l6, 0L, l7, l5, l6, l7, l7 }, (long)0, (long)0, (byte)1, true, true) },
			new LongPair(-27273042329626L, -27273042329628L), new LongPair(-27273042329627L, -27273042329629L));
	}
}
