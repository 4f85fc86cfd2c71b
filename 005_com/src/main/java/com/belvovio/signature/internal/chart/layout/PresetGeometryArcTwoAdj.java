/*
 * Builds a new Formula2 from fixed tables: adjust values adj1 (16667) and adj2 (0), sixteen named
 * formulas, four shape path commands, two axis scale entries, one path, and the handle and
 * guideRef pairs. All arrays and objects are allocated on each call, and Formula2 receives them in
 * the order declared.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryArcTwoAdj
{
	public static Formula2 buildDefinition()
	{
		TimeOffset[] adjValues = {new TimeOffset("adj1", 16667L), new TimeOffset("adj2", 0L)};

		// Sixteen formulas. a1 and a2 share byte code 11 and the operands 0 and 50000, and differ
		// only in 27273042316901 versus 27273042316902. Only the last three entries set the final
		// flag.
		Formula[] formulas =
				{
						new Formula("a1", (byte) 11, 0L, 27273042316901L, 50000L, false), 
						new Formula("a2", (byte) 11, 0L, 27273042316902L, 50000L, false), 
						new Formula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), 
						new Formula("y1", (byte) 1, -27273042329611L, 0L, -27273042329614L, false), 
						new Formula("a", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false),
						new Formula("x2", (byte) 1, -27273042329610L, 0L, -27273042329616L, false), 
						new Formula("y2", (byte) 1, -27273042329611L, 0L, -27273042329616L, false), 
						new Formula("dx1", (byte) 0, -27273042329614L, 29289L, 100000L, false), 
						new Formula("dx2", (byte) 0, -27273042329616L, 29289L, 100000L, false), 
						new Formula("d", (byte) 1, -27273042329619L, 0L, -27273042329620L, false), 
						new Formula("dx", (byte) 3, -27273042329621L, -27273042329619L, -27273042329620L, false), 
						new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329622L, false), 
						new Formula("ib", (byte) 1, -27273042329611L, 0L, -27273042329622L, false), 
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), 
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), 
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true) 
				};

		// These are the same four commands, in the same order, as in PresetGeometryBentArc.
		ShapePathCommand[] shapePath =
				{
						new ShapePathCommand(-27273042329610L, -27273042329607L, 0L), 
						new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329625L), 
						new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329626L), 
						new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329627L) 
				};

		// Each entry repeats the operand set of a1 or a2, and the three slots that follow it hold
		// Long.MAX_VALUE.
		AxisScale[] axisRef =
				{
						new AxisScale(false, 27273042316901L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
								-27273042329614L, -27273042329609L), 

						new AxisScale(false, 27273042316902L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
								-27273042329617L, -27273042329609L) 
				};

		// Ten command bytes, the last of them 0, are paired with twenty-six operand values. The
		// command bytes match those in PresetGeometryBentArc.
		PathData[] pathDefs =
				{
						new PathData(new byte[] {1, 2, 3, 2, 3, 2, 3, 2, 3, 0},
								new long[] {-27273042329614L, -27273042329609L, -27273042329617L, -27273042329609L,
										-27273042329616L, -27273042329616L, -27273042329627L, -27273042329625L, -27273042329610L,
										-27273042329615L, -27273042329614L, -27273042329614L, 0L, -27273042329625L,
										-27273042329616L, -27273042329611L, -27273042329616L, -27273042329616L, -27273042329625L,
										-27273042329625L, -27273042329608L, -27273042329614L, -27273042329614L, -27273042329614L,
										-27273042329626L, -27273042329625L}, 0L, 0L, (byte) 1, true, true) 
				};

		// Both handle values are the same operand, which is also the third operand of formulas ir
		// and ib.
		LongPair handles = new LongPair(-27273042329622L, -27273042329622L); 
		LongPair guideRef = new LongPair(-27273042329623L, -27273042329624L); 

		return new Formula2(adjValues, formulas, shapePath, axisRef, pathDefs, handles,
				guideRef);
	}
}
