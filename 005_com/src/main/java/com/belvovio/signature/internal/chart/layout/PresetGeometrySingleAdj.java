/*
 * Builds a new Formula2 from fixed tables: one adjust value adj (8333), twelve named formulas,
 * three shape path commands, one axis scale entry, two paths, and the handle and guideRef pairs.
 * Its layout follows PresetGeometryDualAdj: the axis scale entry fills its second group of value
 * slots, and both paths share one operand list.
 */
package com.belvovio.signature.internal.chart.layout;

class PresetGeometrySingleAdj
{
	public static Formula2 buildDefinition()
	{
		TimeOffset[] adjValues = {new TimeOffset("adj", 8333L)};

		// maxAdj starts from the literal 50000. As in PresetGeometryDualAdj, dx1 and dy1 pair
		// 2700000 with byte codes 7 and 13. Only the last three entries set the flag.
		Formula[] formulas =
				{
						new Formula("maxAdj", (byte) 0, 50000L, -27273042329603L, -27273042329604L, false), 
						new Formula("a", (byte) 11, 0L, 27273042316901L, -27273042329612L, false),
						new Formula("y1", (byte) 0, -27273042329604L, -27273042329613L, 100000L, false), 
						new Formula("y2", (byte) 1, -27273042329611L, 0L, -27273042329614L, false), 
						new Formula("dx1", (byte) 7, -27273042329602L, 2700000L, 0L, false), 
						new Formula("dy1", (byte) 13, -27273042329614L, 2700000L, 0L, false), 
						new Formula("ir", (byte) 1, -27273042329608L, -27273042329616L, 0L, false), 
						new Formula("it", (byte) 1, -27273042329614L, 0L, -27273042329617L, false), 
						new Formula("ib", (byte) 1, -27273042329611L, -27273042329617L, -27273042329614L, false), 
						new Formula("cd4", (byte) 0, -27273042329601L, 1L, 4L, true), 
						new Formula("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true), 
						new Formula("cd2", (byte) 0, -27273042329601L, 1L, 2L, true) 
				};

		ShapePathCommand[] shapePath =
				{
						new ShapePathCommand(-27273042329608L, -27273042329609L, -27273042329621L), 
						new ShapePathCommand(-27273042329608L, -27273042329611L, -27273042329622L), 
						new ShapePathCommand(-27273042329610L, -27273042329607L, -27273042329623L) 
				};

		// The first three value slots hold Long.MAX_VALUE. The next three hold 27273042316901, 0,
		// and the same negative operand that formula a uses as its bound.
		AxisScale[] axisRef =
				{
						new AxisScale(false, 9223372036854775807L, 9223372036854775807L, 9223372036854775807L, 27273042316901L, 0L,
								-27273042329612L, -27273042329610L, -27273042329614L) 
				};

		// Both paths use the same operands. The first adds a trailing command byte 0 and uses byte
		// 1 with both flags false; the second uses byte 0 with both flags true.
		PathData[] pathDefs =
				{
						new PathData(new byte[] {1, 3, 2, 3, 0},
								new long[] {-27273042329608L, -27273042329609L, -27273042329602L, -27273042329614L,
										-27273042329622L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329602L,
										-27273042329614L, 0L, -27273042329621L}, 0L, 0L, (byte) 1, false, false), 
						new PathData(new byte[] {1, 3, 2, 3},
								new long[] {-27273042329608L, -27273042329609L, -27273042329602L, -27273042329614L,
										-27273042329622L, -27273042329621L, -27273042329610L, -27273042329615L, -27273042329602L,
										-27273042329614L, 0L, -27273042329621L}, 0L, 0L, (byte) 0, true, true) 
				};

		LongPair handles = new LongPair(-27273042329608L, -27273042329619L); 
		LongPair guideRef = new LongPair(-27273042329618L, -27273042329620L); 

		return new Formula2(adjValues, formulas, shapePath, axisRef, pathDefs, handles,
				guideRef);
	}
}
