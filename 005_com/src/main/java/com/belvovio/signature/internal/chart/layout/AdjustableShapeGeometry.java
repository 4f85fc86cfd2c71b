/*
 * Builds one fixed shape geometry. The only method returns a new Formula2 on every call, made from
 * inline constant tables: one named adjust value, ten formulas, four path commands, one axis
 * scale, one path and two closing LongPairs.
 */
package com.belvovio.signature.internal.chart.layout;

class AdjustableShapeGeometry
	{
		/**
		 * Nothing is cached, so each caller gets its own Formula2 and can change it without
		 * affecting other callers.
		 */
		public static Formula2 createGeometry()
		{
			// The only TimeOffset is named "adj" and holds 16667. The first formula "a" and the
			// single AxisScale both refer to the same value 27273042316901L.
			return new Formula2(
				new TimeOffset[] { new TimeOffset("adj", 16667) },
				new Formula[]
				{
					new Formula("a", (byte)11, 0, 27273042316901L, 50000, false),
					new Formula("x1", (byte)0, -27273042329604L, -27273042329612L, 100000, false),
					new Formula("x2", (byte)1, -27273042329610L, 0, -27273042329613L, false),
					new Formula("y2", (byte)1, -27273042329611L, 0, -27273042329613L, false),
					new Formula("il", (byte)0, -27273042329613L, 70711, 100000, false),
					new Formula("ir", (byte)1, -27273042329610L, 0, -27273042329616L, false),
					new Formula("ib", (byte)1, -27273042329611L, 0, -27273042329616L, false),
					new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
					new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true),
					new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true),
				},
				new ShapePathCommand[]
				{
					new ShapePathCommand(-27273042329606L, -27273042329609L, -27273042329619L),
					new ShapePathCommand(-27273042329608L, -27273042329607L, -27273042329620L),
					new ShapePathCommand(-27273042329606L, -27273042329611L, -27273042329621L),
					new ShapePathCommand(-27273042329610L, -27273042329607L, 0)
				},
				new AxisScale[]
				{
					new AxisScale(false, 27273042316901L, 0, 50000, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329609L)
				},
				new PathData[]
				{
					new PathData(
						new byte[] { (byte)1, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)2, (byte)3, (byte)0 },
						new long[] { -27273042329608L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329621L, -5400000, -27273042329614L, -27273042329609L, -27273042329613L, -27273042329613L, -27273042329620L, -5400000, -27273042329610L, -27273042329615L, -27273042329613L, -27273042329613L, -27273042329619L, -5400000, -27273042329613L, -27273042329611L, -27273042329613L, -27273042329613L, 0, -5400000 },
						0,
						0,
						(byte)1,
						true,
						true)
				},
				new LongPair(-27273042329616L, -27273042329616L),
				new LongPair(-27273042329617L, -27273042329618L));
		}
	}
