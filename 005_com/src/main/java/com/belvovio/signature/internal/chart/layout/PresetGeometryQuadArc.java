/*
 * Builds a new Formula2 from fixed tables: one adjust value adj (16667), ten named formulas, four
 * shape path commands, one axis scale entry, one path, and the handle and guideRef pairs. The
 * first two operands of each shape path command match PresetGeometryArcOneAdj in the same order;
 * only the third operands differ.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryQuadArc
{
	public static Formula2 buildDefinition()
	{
		TimeOffset[] adjValues = {new TimeOffset("adj", 16667L)};

		// Ten formulas. a takes 0 and 50000, il pairs 29289 with 100000, and only the last three
		// entries set the flag.
		Formula[] formulas =
				{
						new Formula("a", (byte) 11, 0L, 27273042316901L, 50000L, false), 
						new Formula("x1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), 
						new Formula("x2", (byte) 1, -27273042329610L, 0L, -27273042329613L, false), 
						new Formula("y2", (byte) 1, -27273042329611L, 0L, -27273042329613L, false), 
						new Formula("il", (byte) 0, -27273042329613L, 29289L, 100000L, false), 
						new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329616L, false), 
						new Formula("ib", (byte) 1, -27273042329611L, 0L, -27273042329616L, false), 
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), 
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), 
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) 
				};

		ShapePathCommand[] shapePath =
				{
						new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329619L), 
						new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329620L), 
						new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329621L), 
						new ShapePathCommand(-27273042329610L, -27273042329607L, 0L) 
				};

		AxisScale[] axisRef =
				{
						new AxisScale(false, 27273042316901L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
								-27273042329613L, -27273042329609L) 
				};

		// Nine command bytes, the last of them 0, are paired with twenty-four operand values.
		PathData[] pathDefs =
				{
						new PathData(new byte[] {1, 3, 2, 3, 2, 3, 2, 3, 0},
								new long[] {-27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L,
										-27273042329620L, -27273042329621L, -27273042329614L, -27273042329609L, -27273042329613L,
										-27273042329613L, -27273042329619L, -27273042329621L, -27273042329610L, -27273042329615L,
										-27273042329613L, -27273042329613L, 0L, -27273042329621L, -27273042329613L,
										-27273042329611L, -27273042329613L, -27273042329613L, -27273042329621L,
										-27273042329621L}, 0L, 0L, (byte) 1, true, true) 
				};

		// Both handle values equal the third operand that formulas ir and ib share.
		LongPair handles = new LongPair(-27273042329616L, -27273042329616L); 
		LongPair guideRef = new LongPair(-27273042329617L, -27273042329618L); 

		return new Formula2(adjValues, formulas, shapePath, axisRef, pathDefs, handles,
				guideRef);
	}
}
