package com.belvovio.signature.internal.c.a.s.i.lineend;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Line end painter interface
 */
public interface LineEndPainter
{
	/**
	 * Draw line start
	 * 
	 * @param output
	 *            the sink of stroked line path
	 * @param data
	 *            the stroke line transformed margin data
	 * @param position
	 *            the position of line in relation to paint surface axes
	 */
	void drawStart(PathSink output, MarginData data, Position position);

	/**
	 * Draw line end
	 * 
	 * @param output
	 *            the sink of stroked line path
	 * @param data
	 *            the stroke line transformed margin data
	 * @param position
	 *            the position of line in relation to paint surface axes
	 */
	void drawEnd(PathSink output, MarginData data, Position position);
}
