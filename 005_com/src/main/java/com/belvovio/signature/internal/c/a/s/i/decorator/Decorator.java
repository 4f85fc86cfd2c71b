package com.belvovio.signature.internal.c.a.s.i.decorator;

import com.belvovio.signature.internal.arcgeometry.LineSegment.Position;
import com.belvovio.signature.internal.c.a.s.i.path.MarginData;
import com.belvovio.signature.internal.stroke.PathSink;

/**
 * Defines a shape decorator
 */
public interface Decorator
{
	/**
	 * Draw starting decoration
	 * 
	 * @param output
	 *            the output path
	 * @param data
	 *            the stroke data
	 * @param position
	 *            the segment position in absolute coordinates
	 */
	void drawStart(PathSink output, MarginData data, Position position);

	/**
	 * Draw ending decoration
	 * 
	 * @param output
	 *            the output path
	 * @param data
	 *            the stroke data
	 * @param position
	 *            the segment position in absolute coordinates
	 */
	void drawEnd(PathSink output, MarginData data, Position position);
}
