/*
 * Represents the shape of one chart point: it keeps the size it is given, offers its center as the
 * anchor for visuals, and paints the point when rendering.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.components.office.slides.impl.drawing.DrawingPoint;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

class ShapeLayout extends LabelLayoutBase {
	public ShapeLayout(SeriesPoint parent) {
		super(parent);
	}

	/***  Performs layout in Top-Left coordinates.  */
	@Override
	protected void onBeginLayout(PointF availableSize) {
		// The given size is kept as is. applyBounds and onLayout below do nothing, so this is the
		// only layout step that changes the shape.
		this.setWidth(availableSize.getX());
		this.setHeight(availableSize.getY());
	}

	@Override
	protected void applyBounds(PointF finalSize) {
	}

	@Override
	protected void onLayout(PointF finalSize) {
	}

	/**
	 * Both visual methods return a point at the shape's center, whatever label is passed.
	 */
	@Override
	DrawingPoint createDefaultVisual() {
		DrawingPoint visual = new DrawingPoint(this.getCenter().getX(), this.getCenter().getY());
		return visual;
	}

	@Override
	DrawingPoint createVisual(LabelLayout label) {
		DrawingPoint visual = new DrawingPoint(this.getCenter().getX(), this.getCenter().getY());
		return visual;
	}


	/***  Renders the shape of the point.  */
	@Override
	protected void onPending() {
		// Nothing is drawn for a missing value or a fill type of 0.
		if (this.getOwner().hasMissingValue() || this.getOwner().getSeriesData().getFormat().getFill().getFillType() == 0) {
			return;
		}
		// Drawing is clipped to the parent's absolute frame, and the restore call at the end
		// undoes that clip.
		FloatRectangle frame = new FloatRectangle(this.getParent().absoluteX4(), this.getParent().absoluteY4(),
				this.getParent().getWidth5(), this.getParent().getHeight5());

		RenderSwitch shapeRender = new RenderSwitch(this.getOwner().getChart().getCanvas());
		shapeRender.setClip(frame.copy());

		DrawingPath shapePath = new DrawingPath();
		shapePath.addRectangle(new FloatRectangle(this.absoluteX4(), this.absoluteY4(), this.getWidth5(),
				this.getHeight5()));
		// A positive bubble size draws the owner's border along this shape's rectangle path. A
		// zero or negative size instead draws a rectangle at the origin, with a zero-width line of
		// the empty color and a fill of a fixed known color.
		if (this.getOwner().getBubbleSize() > 0) {
			this.getOwner().drawBorder(shapePath);
		}
		else {
			this.getOwner().getChart().getCanvas().getGraphics().drawRectangle(
					new FloatRectangle(0.0F, 0.0F, this.getWidth5(), this.getHeight5()),
					new LineFormat2(ArgbColor.EMPTY.copyOf(), 0F),
					new ShapeFill(ArgbColor.getKnownColor164().copyOf()));
		}

		shapeRender.restore();
	}

}
