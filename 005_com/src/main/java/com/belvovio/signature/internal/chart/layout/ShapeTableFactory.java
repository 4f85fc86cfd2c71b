/*
 * Builds a fixed shape definition table from literals: two adjustment handles, 31 named formulas,
 * four path commands, two handle targets, one path and two coordinate pairs, passed to Formula2 in
 * that order.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeTableFactory
{
	public static Formula2 buildTable()
	{
		// Handle adj1 starts at 25000 and adj2 at 16667.
		TimeOffset[] handleDescriptors = new TimeOffset[] { new TimeOffset("adj1", 25000L), new TimeOffset("adj2", 16667L) };
		// Each formula has a name, a byte code and three long arguments; the last six, from ssd8
		// onward, are the only ones created with true as the final flag.
		Formula[] formulas = new Formula[]
							   {
							       new Formula("a1", (byte)11, 1L, 27273042316901L, 75000L, false),
							       new Formula("maxAdj2", (byte)0, 70000L, -27273042329602L, -27273042329604L, false),
							       new Formula("a2", (byte)11, 0L, 27273042316902L, -27273042329613L, false),
							       new Formula("ad1", (byte)0, -27273042329603L, -27273042329612L, 100000L, false),
							       new Formula("ad2", (byte)0, -27273042329604L, -27273042329614L, 100000L, false),
							       new Formula("xB", (byte)1, -27273042329610L, 0L, -27273042329616L, false),
							       new Formula("yB", (byte)1, -27273042329609L, -27273042329637L, 0L, false),
							       new Formula("alfa", (byte)0, -27273042329638L, 1L, 14L, false),
							       new Formula("dx0", (byte)15, -27273042329637L, -27273042329619L, 0L, false),
							       new Formula("xC", (byte)1, -27273042329617L, 0L, -27273042329620L, false),
							       new Formula("dx1", (byte)15, -27273042329615L, -27273042329619L, 0L, false),
							       new Formula("yF", (byte)1, -27273042329618L, -27273042329615L, 0L, false),
							       new Formula("xF", (byte)1, -27273042329617L, -27273042329622L, 0L, false),
							       new Formula("xE", (byte)1, -27273042329624L, -27273042329620L, 0L, false),
							       new Formula("yE", (byte)1, -27273042329623L, -27273042329637L, 0L, false),
							       new Formula("dy2", (byte)1, -27273042329626L, 0L, -27273042329609L, false),
							       new Formula("dy22", (byte)0, -27273042329627L, 1L, 2L, false),
							       new Formula("dy3", (byte)0, -27273042329603L, 1L, 20L, false),
							       new Formula("yD", (byte)1, -27273042329609L, -27273042329628L, -27273042329629L, false),
							       new Formula("dy4", (byte)0, -27273042329639L, 1L, 1L, false),
							       new Formula("yP1", (byte)1, -27273042329639L, -27273042329631L, 0L, false),
							       new Formula("xP1", (byte)16, -27273042329640L, 0L, 0L, false),
							       new Formula("dy5", (byte)0, -27273042329639L, 1L, 2L, false),
							       new Formula("yP2", (byte)1, -27273042329623L, -27273042329634L, 0L, false),
							       new Formula("xP2", (byte)16, -27273042329641L, 0L, 0L, false),
							       new Formula("ssd8", (byte)0, -27273042329604L, 1L, 8L, true),
							       new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
							       new Formula("hd6", (byte)0, -27273042329603L, 1L, 6L, true),
							       new Formula("wd6", (byte)0, -27273042329602L, 1L, 6L, true),
							       new Formula("wd4", (byte)0, -27273042329602L, 1L, 4L, true),
							       new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true)
							   };
		// The first command's two leading arguments are the same pair that opens and closes the
		// path's argument list.
		ShapePathCommand[] commands = new ShapePathCommand[]
									  {
									      new ShapePathCommand(-27273042329608L, -27273042329611L, -27273042329638L),
									      new ShapePathCommand(-27273042329621L, -27273042329609L, -27273042329642L),
									      new ShapePathCommand(-27273042329610L, -27273042329630L, 0L),
									      new ShapePathCommand(-27273042329625L, -27273042329626L, -27273042329638L)
									  };
		// Each target fills one triple of arguments and sets the other triple to Long.MAX_VALUE.
		// The first target holds the same three values as formula a1 and the second those of a2,
		// in both cases with the first two swapped.
		AxisScale[] targets = new AxisScale[]
							  {
							      new AxisScale
							  (false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316901L, 1L, 75000L, -27273042329624L, -27273042329623L),
							      new AxisScale(false, 27273042316902L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329617L, -27273042329618L)
							  };

		// A single path: a command byte array of eight entries and 18 long arguments, followed by
		// two zero longs, a byte 1 and two true flags.
		PathData[] pathData = new PathData[]
							  {
							      new PathData
							  (
							      new byte[] { 1, 4, 2, 2, 2, 2, 4, 0 },
							      new long[]
							  {
							      -27273042329608L, -27273042329611L, -27273042329633L, -27273042329632L, -27273042329617L, -27273042329618L, -27273042329621L, -27273042329609L, -27273042329610L, -27273042329630L,
							      -27273042329625L, -27273042329626L, -27273042329624L, -27273042329623L, -27273042329636L, -27273042329635L, -27273042329608L, -27273042329611L
							  },
							      0L,
							      0L,
							      (byte)1,
							      true,
							      true)
							  };
		LongPair geo = new LongPair(-27273042329608L, -27273042329609L);
		LongPair textPosition = new LongPair(-27273042329610L, -27273042329611L);
		return new Formula2(handleDescriptors, formulas, commands, targets, pathData, geo, textPosition);
	}
}
