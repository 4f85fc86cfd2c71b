/*
 * Builds a new preset shape geometry on each call from fixed tables: one adjust value, eleven
 * named formulas, four resource references, one axis scale, one path and two bound pairs. All of
 * them go to the Formula2 constructor in that order. Each array is sized to exactly the entries it
 * holds, so adding an entry means raising its length too.
 */
package com.belvovio.signature.internal.chart.layout;

class CalloutGeometryFactory
{
	public static Formula2 createCalloutGeometry()
	{
		TimeOffset[] timeOffsetArray = new TimeOffset[1];

		// The single adjust is named "adj" and defaults to 50000, while the maxAdj formula carries
		// the constant 100000.
		timeOffsetArray[0] = new TimeOffset("adj", 50000L);

		Formula[] formulaArray = new Formula[11];

		formulaArray[0] = new Formula("maxAdj", (byte) 0, 100000L,
				-27273042329602L, -27273042329604L, false);
		formulaArray[1] = new Formula("a", (byte) 11, 0L, 27273042316901L,
				-27273042329612L, false);
		formulaArray[2] = new Formula("x1", (byte) 0,
				-27273042329604L, -27273042329613L, 100000L, false);
		formulaArray[3] = new Formula("x2", (byte) 1,
				-27273042329610L, 0L, -27273042329614L, false);
		formulaArray[4] = new Formula("x3", (byte) 0,
				-27273042329615L, 1L, 2L, false);
		formulaArray[5] = new Formula("dx", (byte) 1,
				-27273042329615L, 0L, -27273042329614L, false);
		formulaArray[6] = new Formula("il", (byte) 3,
				-27273042329617L, -27273042329614L, -27273042329608L, false);
		formulaArray[7] = new Formula("ir", (byte) 3,
				-27273042329617L, -27273042329615L, -27273042329610L, false);
		// The last three formulas share one first operand, pair it with 3 and 4, 1 and 2, and 1
		// and 4, and are the only ones with the final flag set.
		formulaArray[8] = new Formula("3cd4", (byte) 0,
				-27273042329601L, 3L, 4L, true);
		formulaArray[9] = new Formula("cd2", (byte) 0,
				-27273042329601L, 1L, 2L, true);
		formulaArray[10] = new Formula("cd4", (byte) 0,
				-27273042329601L, 1L, 4L, true);

		ResourceReference[] referenceArray = new ResourceReference[4];

		referenceArray[0] = new ResourceReference(-27273042329616L,
				-27273042329609L, -27273042329620L);
		referenceArray[1] = new ResourceReference(-27273042329614L,
				-27273042329607L, -27273042329621L);
		referenceArray[2] = new ResourceReference(-27273042329616L,
				-27273042329611L, -27273042329622L);
		referenceArray[3] = new ResourceReference(-27273042329610L,
				-27273042329607L, 0L);

		AxisScale[] axisScaleArray = new AxisScale[1];

		// The three middle slots of the axis scale hold Long.MAX_VALUE.
		axisScaleArray[0] = new AxisScale(false, 27273042316901L, 0L, -27273042329612L,
				Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329615L, -27273042329609L);

		PathData[] pathDataArray = new PathData[1];

		// Seven command bytes go with twelve coordinate values, read as six pairs, and both
		// trailing flags are true.
		pathDataArray[0] = new PathData(
				new byte[] { (byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 2, (byte) 0 },
				new long[] {
						-27273042329608L, -27273042329609L,
						-27273042329615L, -27273042329609L,
						-27273042329610L, -27273042329607L,
						-27273042329615L, -27273042329611L,
						-27273042329608L, -27273042329611L,
						-27273042329614L, -27273042329607L },
				0L, 0L, (byte) 1,
				true, true);

		LongPair leftRightPair = new LongPair(-27273042329618L,
				-27273042329609L);
		LongPair topBottomPair = new LongPair(-27273042329619L,
				-27273042329611L);

		return new Formula2(timeOffsetArray, formulaArray,
				referenceArray, axisScaleArray, pathDataArray, leftRightPair, topBottomPair);
	}
}
