/*
 * Builds a preset geometry with one adjustment value, named adj, which defaults to 16667. The
 * geometry comes from fixed arrays of TimeOffset, Formula, ShapePathCommand, AxisScale and
 * PathData entries, plus two LongPair values. Each call allocates every array and object afresh,
 * so no Formula2 is shared between callers.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryWithAdj {
	public static Formula2 createGeometry() {
		// The AxisScale carries the same 27273042316901 value and the same 50000 as the first
		// Formula, a. Only cd4, cd2 and 3cd4 pass true as their last Formula argument. The
		// PathData holds six command bytes and ten long values.
		return new Formula2(
				new TimeOffset[] { new TimeOffset("adj", 16667L) },
				new Formula[] { new Formula("a", (byte) 11, 0L, 27273042316901L, 50000L, false), new Formula("dx1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
						new Formula("x1", (byte) 1, -27273042329610L, 0L, -27273042329613L, false), new Formula("it", (byte) 0, -27273042329613L, 1L, 2L, false),
						new Formula("ir", (byte) 2, -27273042329614L, -27273042329610L, 2L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
				new ShapePathCommand[] { new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329617L),
						new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329618L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329619L) },
				new AxisScale[] { new AxisScale(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L) },
				new PathData[] { new PathData(
						new byte[] { 1, 2, 2, 2, 2, 0 },
						new long[] { -27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L },
						0L, 0L, (byte) 1, true, true) },
				new LongPair(-27273042329608L, -27273042329615L), new LongPair(-27273042329616L, -27273042329611L));
	}
}
