/*
 * Builds a preset geometry with two adjustment values: adj1, which defaults to 0, and adj2, which
 * defaults to 16667. The geometry comes from fixed arrays of sixteen Formula entries, four
 * ShapePathCommand entries, two AxisScale entries and one PathData, plus two LongPair values.
 * Every call returns a freshly allocated Formula2 with its own arrays, so callers never share an
 * instance.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryWithTwoAdj {
	public static Formula2 createGeometry() {
		// Each AxisScale pairs with a formula through a shared value. The first pairs with a1
		// through 27273042316901 and the second with a2 through 27273042316902, and each repeats
		// the 0 and 50000 of its formula. As in the one-adjustment variant, only cd4, cd2 and 3cd4
		// pass true as their last Formula argument. The PathData holds nine command bytes and
		// sixteen long values, against six and ten in that variant.
		return new Formula2(
				new TimeOffset[] { new TimeOffset("adj1", 0L), new TimeOffset("adj2", 16667L) },
				new Formula[] { new Formula("a1", (byte) 11, 0L, 27273042316901L, 50000L, false), new Formula("a2", (byte) 11, 0L, 27273042316902L, 50000L, false),
						new Formula("lx1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), new Formula("lx2", (byte) 1, -27273042329610L, 0L, -27273042329614L, false),
						new Formula("ly1", (byte) 1, -27273042329611L, 0L, -27273042329614L, false), new Formula("rx1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
						new Formula("rx2", (byte) 1, -27273042329610L, 0L, -27273042329617L, false), new Formula("ry1", (byte) 1, -27273042329611L, 0L, -27273042329617L, false),
						new Formula("d", (byte) 1, -27273042329614L, 0L, -27273042329617L, false), new Formula("dx", (byte) 3, -27273042329620L, -27273042329614L, -27273042329617L, false),
						new Formula("il", (byte) 0, -27273042329621L, 1L, 2L, false), new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329622L, false),
						new Formula("ib", (byte) 1, -27273042329611L, 0L, -27273042329622L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) },
				new ShapePathCommand[] { new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329625L),
						new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329626L), new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329627L) },
				new AxisScale[] { new AxisScale(false, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329614L, -27273042329609L),
						new AxisScale(false, 27273042316902L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329618L, -27273042329609L) },
				new PathData[] { new PathData(
						new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 0 },
						new long[] { -27273042329614L, -27273042329609L, -27273042329618L, -27273042329609L, -27273042329610L, -27273042329617L, -27273042329610L, -27273042329616L, -27273042329615L,
								-27273042329611L, -27273042329617L, -27273042329611L, -27273042329608L, -27273042329619L, -27273042329608L, -27273042329614L },
						0L, 0L, (byte) 1, true, true) },
				new LongPair(-27273042329622L, -27273042329622L), new LongPair(-27273042329623L, -27273042329624L));
	}
}
