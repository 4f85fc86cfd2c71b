/*
 * Builds an outline as a list of PathSegments from relative moves. addSegment scales each delta,
 * converts it to twips and adds it to a running cursor, so each segment records both its own step
 * and its absolute end point. setCursor rebases that cursor directly, without scaling or
 * conversion. The segments are exposed by index and through the enumerator methods.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.common.UnitConverter;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.collections.Generic.GenericSource;
import com.belvovio.signature.internal.collections.Generic.IEnumerator;
import java.util.Iterator;

public class PathBuilder implements GenericSource<PathSegment>
{
    private final GenericList<PathSegment> segments = new GenericList<>();

	private int cursorX;
	private int cursorY;
	private final float scale;

	public PathBuilder()
	{
		// A default scale of 1 passes deltas unchanged to the twips conversion.
		this(1 );
	}

	public PathBuilder(float scale)
	{
		this.scale = scale;
	}

	public final PathSegment getSegment(int index)
	{
		// Out-of-range indexes, including -1 on an empty list, give null instead of throwing.
		return (index < 0) || (index >= segments.size()) ? null : segments.get_Item(index);
	}

	public final void addSegment(int x, int y, boolean moveTo, boolean closesPath)
	{
		int scaledX = UnitConverter.toTwips(x * this.scale);
		int scaledY = UnitConverter.toTwips(y * this.scale);

		// The cursor advances even when the segment below is dropped as a repeated close.
		this.cursorX += scaledX;
		this.cursorY += scaledY;

        PathSegment segment = new PathSegment(scaledX, scaledY, this.cursorX, this.cursorY, moveTo, closesPath);

		// Avoid repetitive closes
		if ((getLastSegment() == null) || !getLastSegment().isClosesPath() || !segment.isClosesPath())
		{
			// A segment is skipped only when both the last stored segment and the new one close
			// the path; a closing segment after an open one is kept.
			segments.addItem(segment);
		}
	}

	public final int getSegmentCount()
    {
	       return segments.size(); 
    }

	private PathSegment getLastSegment()
	{
        return this.getSegment(segments.size() - 1);
	}

	/**
	 * The values are stored as given, not scaled or converted, so they must be in the same units
	 * as the accumulated twips.
	 */
	public final void setCursor(int x, int y)
	{
		this.cursorX = x;
		this.cursorY = y;
	}

    @Override
    public final IEnumerator<PathSegment> getGenericEnumerator()
    {
	    return segments.getItemEnumerator();
    }

    @Override
    public com.belvovio.signature.internal.collections.IEnumerator getEnumerator()
    {
        return getGenericEnumerator();
    }

    @Override
	public Iterator iterator()
    {
        return getGenericEnumerator();
    }
}
