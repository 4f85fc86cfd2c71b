/*
 * Builds a fixed preset geometry as a new Formula2 on each call, from literal arrays, with nothing
 * shared between calls.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetOne {

	public static Formula2 buildGeometry() {
		// The arguments are an empty TimeOffset array, 11 Formula entries, 12 ResourceReference
		// entries, null in the fourth slot, one PathData, and two LongPair values. The formulas x1
		// to x4 share one operand constant, and y1 to y4 share another. Within each group they
		// differ only in the numerator: 2894, 7906, 13694 and 18706, each over 21600. The entries
		// cd4, cd2 and 3cd4 carry 1/4, 1/2 and 3/4 with their last flag set to true. The single
		// PathData has a 13-entry command array and 24 long values.
		return new Formula2(new TimeOffset[0], new Formula[]{new Formula("x1", (byte) 0, -27273042329602L, 2894L, 21600L, false), new Formula("x2", (byte) 0, -27273042329602L, 7906L, 21600L, false), new Formula("x3", (byte) 0, -27273042329602L, 13694L, 21600L, false), new Formula("x4", (byte) 0, -27273042329602L, 18706L, 21600L, false), new Formula("y1", (byte) 0, -27273042329603L, 2894L, 21600L, false), new Formula("y2", (byte) 0, -27273042329603L, 7906L, 21600L, false), new Formula("y3", (byte) 0, -27273042329603L, 13694L, 21600L, false), new Formula("y4", (byte) 0, -27273042329603L, 18706L, 21600L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ResourceReference[]{new ResourceReference(-27273042329615L, -27273042329616L, 0L), new ResourceReference(-27273042329610L, -27273042329617L, 0L), new ResourceReference(-27273042329610L, -27273042329618L, 0L), new ResourceReference(-27273042329615L, -27273042329619L, 0L), new ResourceReference(-27273042329614L, -27273042329611L, -27273042329620L), new ResourceReference(-27273042329613L, -27273042329611L, -27273042329620L), new ResourceReference(-27273042329612L, -27273042329619L, -27273042329621L), new ResourceReference(-27273042329608L, -27273042329618L, -27273042329621L), new ResourceReference(-27273042329608L, -27273042329617L, -27273042329621L), new ResourceReference(-27273042329612L, -27273042329616L, -27273042329621L), new ResourceReference(-27273042329613L, -27273042329609L, -27273042329622L), new ResourceReference(-27273042329614L, -27273042329609L, -27273042329622L)}, null, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329617L, -27273042329612L, -27273042329616L, -27273042329613L, -27273042329609L, -27273042329614L, -27273042329609L, -27273042329615L, -27273042329616L, -27273042329610L, -27273042329617L, -27273042329610L, -27273042329618L, -27273042329615L, -27273042329619L, -27273042329614L, -27273042329611L, -27273042329613L, -27273042329611L, -27273042329612L, -27273042329619L, -27273042329608L, -27273042329618L}, 0L, 0L, (byte) 1, true, true)}, new LongPair(-27273042329612L, -27273042329616L), new LongPair(-27273042329615L, -27273042329619L));

	}

}
