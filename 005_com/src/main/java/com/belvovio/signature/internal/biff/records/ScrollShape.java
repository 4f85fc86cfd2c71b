/*
 * Outlines a scroll or stadium shape: two half-ellipse caps, each 0.3 of the width wide, joined by
 * straight bottom and top lines. No closeFigure call is made. Content is drawn into the bounds
 * shrunk on every side by the inset that ShapeBounds.getInnerBounds reports for a box the size of
 * one cap.
 */
package com.belvovio.signature.internal.biff.records;

class ScrollShape extends ShapeRenderer
{
	ScrollShape(GraphicsCanvas canvasRef, float x, float y, ShapeAttributes attributes)
	{
		super(canvasRef, x, y, attributes);
	}

	@Override
	com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer createPath(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF rcArg)
	{
		float left = rcArg.getX(), top = rcArg.getY(), width = rcArg.getWidth(), height = rcArg.getHeight();
		com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer path = new com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer();
		// With width 100, the right cap spans 70 to 100 with its center at 85 and sweeps from the
		// top round to the bottom. The bottom line then runs from 85 back to 15, the left cap
		// returns to the top, and the top line ends at 85.
		path.addArc(left + 0.7F * width, top, 0.3F * width, height, 270, 180);
		path.addLine(left + 0.85F * width, top + height, left + 0.15F * width, top + height);
		path.addArc(left, top, 0.3F * width, height, 90, 180);
		path.addLine(left + 0.15F * width, top, left + 0.85F * width, top);
		return path;
	}

	@Override
	void drawContent(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF rcArg) throws Exception
	{
		super.drawContent(shrinkByOutline(rcArg));
	}

	private com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF shrinkByOutline(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF inRect)
	{
		// The deltas are the offset of the cap's inner bounds from the cap's corner, and they are
		// removed from both sides. For example, offsets of 5 and 3 turn a 100 by 40 box into 90 by
		// 34.
		com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF rcPolygon = ShapeBounds.getInnerBounds(new com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF(inRect.getX(), inRect.getY(), inRect.getWidth() * 0.3F, inRect.getHeight()));
		float deltaX = rcPolygon.getX() - inRect.getX();
		float deltaY = rcPolygon.getY() - inRect.getY();
		float xNew = rcPolygon.getX();
		float yNew = rcPolygon.getY();
		return new com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF(xNew, yNew, inRect.getWidth() - deltaX * 2.0F, inRect.getHeight() - deltaY * 2.0F);
	}
}
