/*
 * Path segment that starts a new subpath at one point. appendTo resolves the stored point through
 * the path context and moves there, and write emits the point inside an a:moveTo element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;

final class MoveToPath implements PathSegment, Cloneable
{
	@Override
	public final PathSegment copy()
	{
		// The clone is shallow, so the point is copied separately and edits to the copy's point do
		// not reach this segment.
		MoveToPath s = (MoveToPath)memberwiseClone();
		if (this.moveToPoint != null)
		{
			s.moveToPoint = this.moveToPoint.copy();
		}
		return s;
	}
	
	@Override
	public final void appendTo(PathContext pathContext, EmfPlusFigure figure)
	{
		pathContext.moveTo(pathContext.resolvePoint(this.moveToPoint));
	}
	
	@Override
	public final void write(WordmlWriter writer)
	{
		writer.startElement("a:moveTo");
		writer.writePoint(this.moveToPoint);
		writer.endElement("a:moveTo");
	}
	
	private PathPoint moveToPoint;
	
	final void setMoveToPoint(PathPoint value)
	{
		this.moveToPoint = value;
	}

	private Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot happen, since the class implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
