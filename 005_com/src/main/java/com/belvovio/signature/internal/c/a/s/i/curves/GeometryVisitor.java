package com.belvovio.signature.internal.c.a.s.i.curves;

/**
 * Every hook is an empty default, so subclasses override only what they handle. Hooks are matched
 * by parameter type; a TextElement, for instance, arrives through visitFill.
 */
public class GeometryVisitor 
{
	/*  Enters a point.   */
	public void enterPoint(PointShape value)
	{
	}
	/*  Leaves a point.    */
	public void leavePoint(PointShape value)
	{
	}
	/*  Enters a styled element.    */
	public void enterSegment(StyledElement value)
	{
	}
	/*  Leaves a styled element.    */
	public void leaveSegment(StyledElement value)
	{
	}
	/*  Visits a text element.    */
	public void visitFill(TextElement value)
	{
	}
	/*  Enters a text line.   */
	public void enterPath(TextLine value)
	{
	}
	/*  Leaves a text line.   */
	public void leavePath(TextLine value)
	{
	}
	/*  Visits a path shape.   */
	public void visitText(PathShape value)
	{
	}
	/*   Enters a path shape.  */
	public void enterText(PathShape value)
	{
	}
	/*  Visits a polyline.   */
	public void visitGroup(PolylineElement value)
	{
	}
	/*  Visits a Bezier shape.  */
	public void visitBezierShape(BezierShape value)
	{
	}

	/*  Visits a graphics path.  */
	public void visitImage(GraphicsPath value)
	{
	}
}
