/*
 * Builds a second constant shape geometry as a new Formula2 on each call. It has no adjust values,
 * seven formulas, twelve path commands, no axis scales and four separate paths, followed by two
 * LongPairs. Because nothing is adjustable, the result depends only on the inline tables.
 */
package com.belvovio.signature.internal.chart.layout;

class FixedShapeGeometry
	{
		/**
		 * The TimeOffset argument is an empty array, while the AxisScale argument is passed as
		 * null.
		 */
		public static Formula2 createGeometry()
		{
			return new Formula2(
				new TimeOffset[0],
				new Formula[]
				{
					new Formula("md", (byte)10, -27273042329602L, -27273042329603L, 0, false),
					new Formula("dx", (byte)0, 1, -27273042329612L, 20, false),
					new Formula("y1", (byte)1, 0, -27273042329611L, -27273042329613L, false),
					new Formula("x1", (byte)1, 0, -27273042329610L, -27273042329613L, false),
					new Formula("cd2", (byte)0, -27273042329601L, 1, 2, true),
					new Formula("3cd4", (byte)0, -27273042329601L, 3, 4, true),
					new Formula("cd4", (byte)0, -27273042329601L, 1, 4, true),
				},
				new ShapePathCommand[]
				{
					new ShapePathCommand(-27273042329608L, -27273042329609L, -27273042329616L),
					new ShapePathCommand(-27273042329608L, -27273042329613L, -27273042329616L),
					new ShapePathCommand(-27273042329608L, -27273042329614L, -27273042329616L),
					new ShapePathCommand(-27273042329608L, -27273042329611L, -27273042329616L),
					new ShapePathCommand(-27273042329613L, -27273042329609L, -27273042329617L),
					new ShapePathCommand(-27273042329615L, -27273042329609L, -27273042329617L),
					new ShapePathCommand(-27273042329613L, -27273042329611L, -27273042329618L),
					new ShapePathCommand(-27273042329615L, -27273042329611L, -27273042329618L),
					new ShapePathCommand(-27273042329610L, -27273042329609L, 0),
					new ShapePathCommand(-27273042329610L, -27273042329613L, 0),
					new ShapePathCommand(-27273042329610L, -27273042329614L, 0),
					new ShapePathCommand(-27273042329610L, -27273042329611L, 0),
				},
				null,
				new PathData[]
				{
					new PathData(
						new byte[] { (byte)1, (byte)2, (byte)3, (byte)0 },
						new long[] { -27273042329608L, -27273042329609L, -27273042329613L, -27273042329609L, -27273042329613L, -27273042329613L, 0, -27273042329618L },
						0,
						0,
						(byte)1,
						true,
						true),
					new PathData(
						new byte[] { (byte)1, (byte)3, (byte)2, (byte)0 },
						new long[] { -27273042329608L, -27273042329614L, -27273042329613L, -27273042329613L, -27273042329617L, -27273042329618L, -27273042329608L, -27273042329611L },
						0,
						0,
						(byte)1,
						true,
						true),
					new PathData(
						new byte[] { (byte)1, (byte)2, (byte)3, (byte)0 },
						new long[] { -27273042329610L, -27273042329609L, -27273042329610L, -27273042329613L, -27273042329613L, -27273042329613L, -27273042329618L, -27273042329618L },
						0,
						0,
						(byte)1,
						true,
						true),
					new PathData(
						new byte[] { (byte)1, (byte)3, (byte)2, (byte)0 },
						new long[] { -27273042329615L, -27273042329611L, -27273042329613L, -27273042329613L, -27273042329616L, -27273042329618L, -27273042329610L, -27273042329611L },
						0,
						0,
						(byte)1,
						true,
						true)
				},
				new LongPair(-27273042329613L, -27273042329613L),
				new LongPair(-27273042329615L, -27273042329614L));
		}
	}
