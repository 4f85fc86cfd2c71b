/*
 * Builds a new Formula2 from fixed tables on each call. The tables hold one adjust value named adj
 * with default 16667, eight named formulas, four shape path commands, one axis scale entry, one
 * path, and the handle and guideRef pairs. Every call allocates new arrays and objects, so no two
 * callers share a definition.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometryArcOneAdj
{
	public static Formula2 buildDefinition()
	{
		TimeOffset[] adjValues = {new TimeOffset("adj", 16667L)};

		// Each Formula holds a name, a byte code, three long operands and a flag; only the last
		// three entries set the flag to true.
		Formula[] formulas =
				{
						new Formula("a", (byte) 11, 0L, 27273042316901L, 50000L, false), 
						new Formula("dx1", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false), 
						new Formula("x1", (byte) 1, -27273042329610L, 0L, -27273042329613L, false),
						new Formula("idx", (byte) 0, -27273042329613L, 29289L, 100000L, false), 
						new Formula("ir", (byte) 1, -27273042329610L, 0L, -27273042329615L, false), 
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), 
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), 
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) 
				};

		ShapePathCommand[] shapePath =
				{
						new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329617L), 
						new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329618L), 
						new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329619L), 
						new ShapePathCommand(-27273042329610L, -27273042329607L, 0L) 
				};

		// Shares the values 27273042316901 and 50000 with formula a, and the three slots after
		// them hold Long.MAX_VALUE.
		AxisScale[] axisRef =
				{
						new AxisScale(false, 27273042316901L, 0L, 50000L, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L,
								-27273042329614L, -27273042329609L) 
				};

		// Six command bytes, the last of them 0, are paired with twelve operand values.
		PathData[] pathDefs =
				{
						new PathData(new byte[] {1, 2, 3, 2, 2, 0},
								new long[] {-27273042329608L, -27273042329609L, -27273042329614L, -27273042329609L,
										-27273042329613L, -27273042329613L, -27273042329617L, -27273042329619L, -27273042329610L,
										-27273042329611L, -27273042329608L, -27273042329611L}, 0L, 0L, (byte) 1, true, true) 
				};

		LongPair handles = new LongPair(-27273042329608L, -27273042329609L); 
		LongPair guideRef = new LongPair(-27273042329616L, -27273042329611L); 

		return new Formula2(adjValues, formulas, shapePath, axisRef, pathDefs, handles,
				guideRef);
	}
}
