/*
 * Builds a new Formula2 from fixed tables: adjust values adj1 (8333) and adj2 (50000), nineteen
 * named formulas, three shape path commands, two axis scale entries, two paths, and the handle and
 * guideRef pairs. Every call allocates fresh arrays and objects, which reach Formula2 in the order
 * declared.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryDualAdj
{
	public static Formula2 buildDefinition()
	{
		TimeOffset[] adjValues = {new TimeOffset("adj1", 8333L), new TimeOffset("adj2", 50000L)};

		// a2 is bounded by the literal 100000, while a1 takes a large negative operand in that
		// slot. dx1 and dy1 pair 2700000 with two different byte codes, 7 and 13. Only the last
		// four entries set the flag.
		Formula[] formulas =
				{
						new Formula("a2", (byte) 11, 0L, 27273042316902L, 100000L, false), 
						new Formula("q1", (byte) 1, 100000L, 0L, -27273042329612L, false), 
						new Formula("q2", (byte) 9, -27273042329613L, -27273042329612L, 0L, false), 
						new Formula("q3", (byte) 0, -27273042329614L, 1L, 2L, false), 
						new Formula("maxAdj1", (byte) 0, -27273042329615L, -27273042329603L, -27273042329604L, false), 
						new Formula("a1", (byte) 11, 0L, 27273042316901L, -27273042329616L, false),
						new Formula("y1", (byte) 0, -27273042329604L, -27273042329617L, 100000L, false), 
						new Formula("y3", (byte) 0, -27273042329603L, -27273042329612L, 100000L, false), 
						new Formula("y2", (byte) 1, -27273042329619L, 0L, -27273042329618L, false), 
						new Formula("y4", (byte) 1, -27273042329611L, 0L, -27273042329618L, false), 
						new Formula("dx1", (byte) 7, -27273042329627L, 2700000L, 0L, false), 
						new Formula("dy1", (byte) 13, -27273042329618L, 2700000L, 0L, false), 
						new Formula("ir", (byte) 1, -27273042329608L, -27273042329622L, 0L, false), 
						new Formula("it", (byte) 1, -27273042329618L, 0L, -27273042329623L, false), 
						new Formula("ib", (byte) 1, -27273042329611L, -27273042329623L, -27273042329618L, false), 
						new Formula("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), 
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), 
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), 
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) 
				};

		ShapePathCommand[] shapePath =
				{
						new ShapePathCommand(-27273042329608L, -27273042329609L, -27273042329628L), 
						new ShapePathCommand(-27273042329610L, -27273042329619L, -27273042329629L), 
						new ShapePathCommand(-27273042329608L, -27273042329611L, -27273042329630L) 
				};

		// Unlike the arc presets, these entries leave the first three value slots at
		// Long.MAX_VALUE and fill the next three. The first entry uses 27273042316901, 0 and the
		// same negative bound that a1 uses. The second uses 27273042316902, 0 and 100000.
		AxisScale[] axisRef =
				{
						new AxisScale(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0L,
								-27273042329616L, -27273042329606L, -27273042329618L), 

						new AxisScale(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316902L, 0L, 100000L,
								-27273042329610L, -27273042329619L) 
				};

		// Both paths carry the same operand list. The first ends with an extra command byte 0 and
		// uses byte 1 with both flags false. The second uses byte 0 with both flags true. The
		// operand -5400000 appears twice in each list.
		PathData[] pathDefs =
				{
						new PathData(new byte[] {1, 3, 2, 3, 3, 2, 3, 0},
								new long[] {-27273042329608L, -27273042329609L, -27273042329627L, -27273042329618L,
										-27273042329630L, -27273042329628L, -27273042329606L, -27273042329620L, -27273042329627L,
										-27273042329618L, -27273042329629L, -5400000L, -27273042329627L, -27273042329618L,
										-27273042329630L, -5400000L, -27273042329606L, -27273042329621L, -27273042329627L,
										-27273042329618L, 0L, -27273042329628L}, 0L, 0L, (byte) 1, false, false), 
						new PathData(new byte[] {1, 3, 2, 3, 3, 2, 3},
								new long[] {-27273042329608L, -27273042329609L, -27273042329627L, -27273042329618L,
										-27273042329630L, -27273042329628L, -27273042329606L, -27273042329620L, -27273042329627L,
										-27273042329618L, -27273042329629L, -5400000L, -27273042329627L, -27273042329618L,
										-27273042329630L, -5400000L, -27273042329606L, -27273042329621L, -27273042329627L,
										-27273042329618L, 0L, -27273042329628L}, 0L, 0L, (byte) 0, true, true) 
				};

		LongPair handles = new LongPair(-27273042329608L, -27273042329625L); 
		LongPair guideRef = new LongPair(-27273042329624L, -27273042329626L); 

		return new Formula2(adjValues, formulas, shapePath, axisRef, pathDefs, handles,
				guideRef);
	}
}
