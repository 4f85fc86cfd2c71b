/*
 * Builds another fixed Formula2 from literal tables: an empty TimeOffset array, nine named
 * formulas, four ResourceReference entries, a null argument, a single PathData and two LongPair
 * values, newly allocated on each call.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeEffectDefinitionsFactory {
	public static Formula2 createShapeEffectDefinitions() {
		// Among the formulas, il alone carries the large literal operands 29289 and 100000, and
		// the last four pass true for the flag. The path's 24 longs match its commands if a 1 or 2
		// takes two values and each 3 takes four: 2 + 3×2 + 4×4 = 24. The first LongPair repeats
		// one value.
		return new Formula2(new TimeOffset[0], new Formula[] {
				new Formula("x2", (byte) 1, -27273042329610L, 0L,
						-27273042329617L, false),
				new Formula("y2", (byte) 1, -27273042329611L, 0L,
						-27273042329617L, false),
				new Formula("il", (byte) 0, -27273042329617L, 29289L, 100000L,
						false),
				new Formula("ir", (byte) 1, -27273042329610L, 0L,
						-27273042329614L, false),
				new Formula("ib", (byte) 1, -27273042329611L, 0L,
						-27273042329614L, false),
				new Formula("ssd6", (byte) 0, -27273042329604L, 1L, 6L, true),
				new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
				new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
				new ResourceReference[] {
						new ResourceReference(-27273042329606L,
								-27273042329609L, -27273042329618L),
						new ResourceReference(-27273042329608L,
								-27273042329607L, -27273042329619L),
						new ResourceReference(-27273042329606L,
								-27273042329611L, -27273042329620L),
						new ResourceReference(-27273042329610L,
								-27273042329607L, 0L) }, null,
				new PathData[] { new PathData(new byte[] { 1, 3, 2, 3, 2, 3, 2,
						3, 0 }, new long[] { -27273042329608L,
						-27273042329617L, -27273042329617L, -27273042329617L,
						-27273042329619L, -27273042329620L,
						-27273042329612L, -27273042329609L,
						-27273042329617L, -27273042329617L,
						-27273042329618L, -27273042329620L,
						-27273042329610L, -27273042329613L,
						-27273042329617L, -27273042329617L, 0L,
						-27273042329620L, -27273042329617L,
						-27273042329611L, -27273042329617L,
						-27273042329617L, -27273042329620L,
						-27273042329620L }, 0L, 0L, (byte) 1, true, true) },
				new LongPair(-27273042329614L, -27273042329614L), new
				LongPair(-27273042329615L, -27273042329616L));
	}
}
