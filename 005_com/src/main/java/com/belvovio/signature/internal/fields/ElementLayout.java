/*
 * Holds up to three layout parts: a frame line, a data point spec and a marker. Parts not passed
 * to a constructor are null, so callers must check each one.
 */
package com.belvovio.signature.internal.fields;

final class ElementLayout
{
	private TrendlineLine frame;
	private DataPointSpec dataPoint;
	private FixedDataPointSpec marker;
	ElementLayout(TrendlineLine frame)
	{
		this(frame, null, null);
	}
	
	ElementLayout(DataPointSpec dataPoint)
	{
		this(null, dataPoint, null);
	}
	
	ElementLayout(TrendlineLine frame, DataPointSpec dataPoint, FixedDataPointSpec marker)
	{
		this.frame = frame;
		this.dataPoint = dataPoint;
		this.marker = marker;
	}
	
	final TrendlineLine getFrame()
	{
		return frame;
	}
	
	final DataPointSpec getDataPoint()
	{
		return dataPoint;
	}
	
	final FixedDataPointSpec getMarker()
	{
		return marker;
	}
}
