/*
 * Draws a six-sided outline with one end rounded into a half-ellipse, picking the rounded side
 * from textDirection.rotation. The flat edges run from a sixth to five sixths of the width, and
 * text is drawn into that same middle two-thirds band.
 */
package com.belvovio.signature.internal.biff.records;

class HexagonShape extends ShapeRenderer
{
	HexagonShape(GraphicsCanvas canvasRef, float x, float y, ShapeAttributes attributes)
	{
		super(canvasRef, x, y, attributes);
	}

	@Override
	com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer createPath(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF rcArg)
	{
		float left = rcArg.getX(), top = rcArg.getY(), width = rcArg.getWidth(), height = rcArg.getHeight();
		com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer path = new com.belvovio.signature.internal.biff.records.platform.system.drawing.drawing2d.NodeContainer();

		// Rotation 1 or 2 rounds the right end and points the left; 3 or 4 mirror this. Any other
		// rotation adds no segments before closeFigure.
		switch (textDirection.rotation)
		{
			case 1:
			case 2:
			{
				// The arc box covers the right third, so its center is at 5/6 of the width. With
				// width 60 the box spans left + 40 to left + 60, and the top and bottom lines end
				// at left + 50, where the arc meets them.
				path.addArc(left + 2 * width / 3, top, width / 3, height, 270, 180);
				path.addLine(left + 5 * width / 6, top + height, left + width / 6, top + height);
				path.addLine(left + width / 6, top + height, left, top + height / 2);
				path.addLine(left, top + height / 2, left + width / 6, top);
				path.addLine(left + width / 6, top, left + 5 * width / 6, top);
				break;
			}
			case 3:
			case 4:
			{
				// The mirrored arc covers the left third and sweeps from 90 through 180 degrees,
				// so it joins the edges at left + width / 6.
				path.addArc(left, top, width / 3, height, 90, 180);
				path.addLine(left + width / 6, top, left + 5 * width / 6, top);
				path.addLine(left + 5 * width / 6, top, left + width, top + height / 2);
				path.addLine(left + width, top + height / 2, left + 5 * width / 6, top + height);
				path.addLine(left + 5 * width / 6, top + height, left + width / 6, top + height);

				break;
			}
		}

		path.closeFigure();

		return path;
	}

	@Override
	void drawContent(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF rcArg) throws Exception
	{
		super.drawContent(insetHorizontal(rcArg));
	}

	private com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF insetHorizontal(com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF inRect)
	{

		// With x 0 and width 60, the text box starts at 10 and is 40 wide, lying exactly between
		// the flat edges' ends; the height stays the same.
		float xNew = inRect.getX() + inRect.getWidth() / 6;
		float yNew = inRect.getY();

		return new com.belvovio.signature.internal.biff.records.platform.system.drawing.RectangleF(xNew, yNew, inRect.getWidth() * 2 / 3, inRect.getHeight());
	}
}
