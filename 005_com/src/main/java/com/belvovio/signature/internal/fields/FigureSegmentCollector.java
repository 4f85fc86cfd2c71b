/*
 * Collects copies of segments into one figure, which the constructor adds to the holder's path, so
 * later changes to that figure show up in the path.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;

final class FigureSegmentCollector extends SlotHolder
{
	private EmfPlusFigure children;
	private int index;

	FigureSegmentCollector()
	{
		this.children = new EmfPlusFigure();
		getPath().addFigure(this.children);
	}

	@Override
	final void handleSpan(int kind, EmfPlusCurve segment, int count)
	{
		// index counts every call, of any kind, so it is the segment's position in the whole
		// sequence.
		switch (kind)
		{
		case 1:
			// Kind 1 segments go into the middle of what has been collected so far, for example at
			// position 2 when four segments are held.
			this.children.insert(this.children.getCount() / 2, segment.cloneSegment());
			break;
		case 0:
			// keep only the first two and the last segments
			if (this.index < 2 || this.index >= count - 1 - 2)
			{
				this.children.add(segment.cloneSegment());
			}
			break;
		}
		this.index++;
	}
}
