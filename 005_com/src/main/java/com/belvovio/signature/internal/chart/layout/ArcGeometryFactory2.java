/*
 * Builds one fixed Formula2 description from literal tables: two named adjust entries, a list of
 * named formulas, four resource references, two axis scales, one path and two long pairs. Each
 * Formula carries a name, an operation byte, three long operands and a boolean flag; only the last
 * five pass true. Several large operand values recur across the formula, reference, scale and path
 * tables.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Holds no state; its only member is a static factory, so nothing has to be constructed or called
 * in any order before use.
 */
class ArcGeometryFactory2
{
	/**
	 * Builds a new Formula2 with new arrays on every call, so repeated calls return separate
	 * objects with equal content.
	 */
	public static Formula2 buildArcGeometry()
	{
		// The arguments are positional: adjust entries first, then formulas, resource references,
		// axis scales, path data and finally two LongPair values; the single PathData holds four
		// command bytes and eight long values.
		return new Formula2(
			new TimeOffset[]
			{
				new TimeOffset("adj1", 0L),
				new TimeOffset("adj2", 16200000L),
			},
			new Formula[]
			{
				new Formula("stAng", (byte)11, 0L, 27273042316901L, 21599999L, false),
				new Formula("enAng", (byte)11, 0L, 27273042316902L, 21599999L, false),
				new Formula("sw1", (byte)1, -27273042329613L, 0L, -27273042329612L, false),
				new Formula("sw2", (byte)1, -27273042329614L, 21600000L, 0L, false),
				new Formula("swAng", (byte)3, -27273042329614L, -27273042329614L, -27273042329615L, false),
				new Formula("wt1", (byte)13, -27273042329635L, -27273042329612L, 0L, false),
				new Formula("ht1", (byte)7, -27273042329636L, -27273042329612L, 0L, false),
				new Formula("dx1", (byte)6, -27273042329635L, -27273042329618L, -27273042329617L, false),
				new Formula("dy1", (byte)12, -27273042329636L, -27273042329618L, -27273042329617L, false),
				new Formula("x1", (byte)1, -27273042329606L, -27273042329619L, 0L, false),
				new Formula("y1", (byte)1, -27273042329607L, -27273042329620L, 0L, false),
				new Formula("wt2", (byte)13, -27273042329635L, -27273042329613L, 0L, false),
				new Formula("ht2", (byte)7, -27273042329636L, -27273042329613L, 0L, false),
				new Formula("dx2", (byte)6, -27273042329635L, -27273042329624L, -27273042329623L, false),
				new Formula("dy2", (byte)12, -27273042329636L, -27273042329624L, -27273042329623L, false),
				new Formula("x2", (byte)1, -27273042329606L, -27273042329625L, 0L, false),
				new Formula("y2", (byte)1, -27273042329607L, -27273042329626L, 0L, false),
				new Formula("idx", (byte)7, -27273042329635L, 2700000L, 0L, false),
				new Formula("idy", (byte)13, -27273042329636L, 2700000L, 0L, false),
				new Formula("il", (byte)1, -27273042329606L, 0L, -27273042329629L, false),
				new Formula("ir", (byte)1, -27273042329606L, -27273042329629L, 0L, false),
				new Formula("it", (byte)1, -27273042329607L, 0L, -27273042329630L, false),
				new Formula("ib", (byte)1, -27273042329607L, -27273042329630L, 0L, false),
				new Formula("wd2", (byte)0, -27273042329602L, 1L, 2L,true),
				new Formula("hd2", (byte)0, -27273042329603L, 1L, 2L,true),
				new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L,true),
				new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L,true),
				new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L,true)
			},
			new ResourceReference[]
			{
				new ResourceReference(-27273042329610L, -27273042329607L, 0L),
				new ResourceReference(-27273042329606L, -27273042329611L, -27273042329637L),
				new ResourceReference(-27273042329608L, -27273042329607L, -27273042329638L),
				new ResourceReference(-27273042329606L, -27273042329609L, -27273042329639L),
			},
			new AxisScale[]
			{
				new AxisScale(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 0L, 21599999L, -27273042329621L, -27273042329622L),
				new AxisScale(true, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316902L, 0L, 21599999L, -27273042329627L, -27273042329628L),
			},
			new PathData[]
			{
				new PathData(
					new byte[]{ 1, 3, 2, 0},
					new long[]
					{
						-27273042329621L, -27273042329622L,
						-27273042329635L, -27273042329636L,
						-27273042329612L, -27273042329616L,
						-27273042329606L, -27273042329607L
					},
					0L, 0L, (byte)1, true, true
				)
			},
			new LongPair(-27273042329631L, -27273042329633L),
			new LongPair(-27273042329632L, -27273042329634L));
	}
}
