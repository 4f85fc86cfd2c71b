/*
 * Builds another fixed preset geometry as a new Formula2 on each call, entirely from literal
 * arrays.
 */
package com.belvovio.signature.internal.chart.layout;

class ShapeGuidePresetThree {

	public static Formula2 buildGeometry() {
		// Six named TimeOffset defaults, adj1 to adj6, come first. The y1, x1, y2, x2, y3 and x3
		// formulas each take a different operand constant over 100000, followed by cd4, cd2 and
		// 3cd4 as in the other presets. Four ResourceReference entries follow. Three AxisScale
		// entries are given where ShapeGuidePresetOne passes null, each bounded by -2147483647 and
		// 2147483647. Three PathData entries come next: the first has five commands and byte flag
		// 1, the other two have byte flag 0. Two LongPair values close the call.
		return new Formula2(new TimeOffset[]{new TimeOffset("adj1", 18750L), new TimeOffset("adj2", -8333L), new TimeOffset("adj3", 18750L), new TimeOffset("adj4", -16667L), new TimeOffset("adj5", 112500L), new TimeOffset("adj6", -46667L)}, new Formula[]{new Formula("y1", (byte) 0, -27273042329603L, 27273042316901L, 100000L, false), new Formula("x1", (byte) 0, -27273042329602L, 27273042316902L, 100000L, false), new Formula("y2", (byte) 0, -27273042329603L, 27273042316903L, 100000L, false), new Formula("x2", (byte) 0, -27273042329602L, 27273042316904L, 100000L, false), new Formula("y3", (byte) 0, -27273042329603L, 27273042316905L, 100000L, false), new Formula("x3", (byte) 0, -27273042329602L, 27273042316906L, 100000L, false), new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)}, new ResourceReference[]{new ResourceReference(-27273042329610L, -27273042329607L, 0L), new ResourceReference(-27273042329606L, -27273042329611L, -27273042329618L), new ResourceReference(-27273042329608L, -27273042329607L, -27273042329619L), new ResourceReference(-27273042329606L, -27273042329609L, -27273042329620L)}, new AxisScale[]{new AxisScale(false, 27273042316902L, -2147483647L, 2147483647L, 27273042316901L, -2147483647L, 2147483647L, -27273042329613L, -27273042329612L), new AxisScale(false, 27273042316904L, -2147483647L, 2147483647L, 27273042316903L, -2147483647L, 2147483647L, -27273042329615L, -27273042329614L), new AxisScale(false, 27273042316906L, -2147483647L, 2147483647L, 27273042316905L, -2147483647L, 2147483647L, -27273042329617L, -27273042329616L)}, new PathData[]{new PathData(new byte[]{1, 2, 2, 2, 0}, new long[]{-27273042329608L, -27273042329609L, -27273042329610L, -27273042329609L, -27273042329610L, -27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, false), new PathData(new byte[]{1, 2}, new long[]{-27273042329613L, -27273042329609L, -27273042329613L, -27273042329611L}, 0L, 0L, (byte) 0, true, false), new PathData(new byte[]{1, 2, 2}, new long[]{-27273042329613L, -27273042329612L, -27273042329615L, -27273042329614L, -27273042329617L, -27273042329616L}, 0L, 0L, (byte) 0, true, false)}, new LongPair(-27273042329608L, -27273042329609L), new LongPair(-27273042329610L, -27273042329611L));

	}

}
