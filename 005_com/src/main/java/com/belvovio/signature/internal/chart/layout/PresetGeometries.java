/*
 * Builds one preset geometry as a Formula2 from fixed tables. These are one adjust value "adj"
 * defaulting to 50000, nine named formulas, four resource references, one axis scale, one path and
 * two long pairs. The long arguments are passed exactly as written.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometries
{
	/**
	 * A new Formula2 and new arrays are built on each call, and nothing is cached between calls.
	 */
	public static Formula2 createPresetGeometry()
	{
		// The last three formulas pass true as their final argument and use the same first
		// argument. Their remaining pairs are 3 and 4, 1 and 2, and 1 and 4.
		return new Formula2(
			new TimeOffset[]{new TimeOffset("adj", 50000L)},
			new Formula[]
			{
				new Formula("maxAdj", (byte)0, 100000L, -27273042329602L, -27273042329604L, false),
				new Formula("a", (byte)11, 0L, 27273042316901L, -27273042329612L, false),
				new Formula("dx1", (byte)0, -27273042329604L, -27273042329613L, 100000L, false),
				new Formula("x1", (byte)1, -27273042329610L, 0L, -27273042329614L, false),
				new Formula("ir", (byte)2, -27273042329615L, -27273042329610L, 2L, false),
				new Formula("x2", (byte)0, -27273042329615L, 1L, 2L, false),
				new Formula("3cd4", (byte)0, -27273042329601L, 3L, 4L, true),
				new Formula("cd2", (byte)0, -27273042329601L, 1L, 2L, true),
				new Formula("cd4", (byte)0, -27273042329601L, 1L, 4L, true),
			},
			new ResourceReference[]
			{
				new ResourceReference(-27273042329617L, -27273042329609L, -27273042329618L),
				new ResourceReference(-27273042329608L, -27273042329607L, -27273042329619L),
				new ResourceReference(-27273042329617L, -27273042329611L, -27273042329620L),
				new ResourceReference(-27273042329610L, -27273042329607L, 0L),
			},
			new AxisScale[]{new AxisScale(false, 27273042316901L, 0L, -27273042329612L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L)},
			new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329615L, -27273042329609L, -27273042329610L, -27273042329607L, -27273042329615L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte)1, true, true)},
			new LongPair(-27273042329608L, -27273042329609L),
			new LongPair(-27273042329616L, -27273042329611L)
		);
	}
}
