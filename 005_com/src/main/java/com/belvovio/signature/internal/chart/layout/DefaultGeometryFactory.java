/*
 * Returns a new fallback geometry on a 10 by 10 grid with no adjusts, formulas, resources, axes,
 * connections or text region. The first path visits (0,0), (10,10), (0,10) and (10,0), the second
 * the corners (0,0), (0,10), (10,10) and (10,0) plus one more command, and the two set their
 * trailing flags the opposite way.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultGeometryFactory
{
	public static Formula2 createDefaultGeometry()
	{
		TimeOffset[] adjusts = new TimeOffset[0];

		Formula[] formulas = new Formula[0];

		ResourceReference[] resources = null;

		AxisScale[] axes = null;

		PathData[] segments = new PathData[2];

		segments[0] = new PathData(new byte[] 
				{(byte) 1, (byte) 2, (byte) 1, (byte) 2}, 
				new long[] { 0, 0, 10, 10, 0, 10, 10,
						0 }, 10, 10,
				(byte) 0,
				true,
				false);
		segments[1] = new PathData(new byte[] 
				{(byte) 1, (byte) 2, (byte) 2, (byte) 2, (byte) 0 }, 
				new long[] { 0, 0, 0, 10, 10, 10, 10, 0 }, 
				10, 
				10,
				(byte) 1,
				false,
				true);

		LongPair connections = null;

		LongPair textRegion = null;

		return new Formula2(adjusts, formulas, resources, axes, segments,
				connections, textRegion);
	}
}
