/*
 * Builds one fixed table of formulas, resource references and a single path from literal
 * constants, with no input and no shared state.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultTableFactory {
	/**
	 * Each call returns a newly built table. The first eleven formulas share the 21600 denominator
	 * of the path's width and height, and the last three are plain ratios (3/4, 1/2, 1/4) with the
	 * final flag set. Several formula constants reappear as path coordinates; for example, the
	 * last pair 9722, 1887 equals x2 and y2.
	 */
	public static Formula2 createDefaultTables() {
		// The path has 29 command bytes: one 1, twenty-seven 2s and a closing 0. That gives 28
		// nonzero commands, matching the 56 longs read as 28 coordinate pairs. Keep both arrays in
		// step if either is edited.
		return new Formula2(new TimeOffset[0],
				new Formula[] {
						new Formula("x2", (byte) 0, -27273042329602L, 9722L, 21600L, false),
						new Formula("x5", (byte) 0, -27273042329602L, 5372L, 21600L, false),
						new Formula("x16", (byte) 0, -27273042329602L, 11612L, 21600L, false),
						new Formula("x19", (byte) 0, -27273042329602L, 14640L, 21600L, false),
						new Formula("y2", (byte) 0, -27273042329603L, 1887L, 21600L, false),
						new Formula("y3", (byte) 0, -27273042329603L, 6382L, 21600L, false),
						new Formula("y8", (byte) 0, -27273042329603L, 12877L, 21600L, false),
						new Formula("y14", (byte) 0, -27273042329603L, 19712L, 21600L, false),
						new Formula("y16", (byte) 0, -27273042329603L, 18842L, 21600L, false),
						new Formula("y17", (byte) 0, -27273042329603L, 15935L, 21600L, false),
						new Formula("y24", (byte) 0, -27273042329603L, 6645L, 21600L, false),
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
				new ResourceReference[] {
						new ResourceReference(-27273042329612L, -27273042329616L, -27273042329623L),
						new ResourceReference(-27273042329608L, -27273042329618L, -27273042329624L),
						new ResourceReference(-27273042329614L, -27273042329620L, -27273042329625L),
						new ResourceReference(-27273042329610L, -27273042329622L, 0L) },
				null,
				new PathData[] {
						new PathData(
								new byte[] { 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
										2, 2, 0 },
								new long[] { 11462L, 4342L, 14790L, 0L, 14525L, 5777L, 18007L, 3172L, 16380L, 6532L,
										21600L, 6645L, 16985L, 9402L, 18270L, 11290L, 16380L, 12310L, 18877L, 15632L,
										14640L, 14350L, 14942L, 17370L, 12180L, 15935L, 11612L, 18842L, 9872L, 17370L,
										8700L, 19712L, 7527L, 18125L, 4917L, 21600L, 4805L, 18240L, 1285L, 17825L,
										3330L, 15370L, 0L, 12877L, 3935L, 11592L, 1172L, 8270L, 5372L, 7817L, 4502L,
										3625L, 8550L, 6382L, 9722L, 1887L }, 21600L, 21600L, (byte) 1, true, true) },
				new LongPair(-27273042329613L, -27273042329617L), new LongPair(-27273042329615L, -27273042329621L));
	}
}
