/*
 * Line end painter that draws nothing at either end, so a stroke using it keeps bare ends. Both
 * methods leave the output sink untouched.
 */
package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

public class NullEndPainter implements LineEndPainter
{
	@Override
	public void drawStart(PathSink output, MarginData data, com.belvovio.signature.internal.arcgeometry.LineSegment.Position position)
	{
	}

	@Override
	public void drawEnd(PathSink output, MarginData data, com.belvovio.signature.internal.arcgeometry.LineSegment.Position position)
	{
	}
}
