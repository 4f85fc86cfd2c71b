package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;

import java.awt.Shape;

/**
 * Represents stroke style.
 */
public final class StrokeStyle {

	/**
	 * Parent stroke style for this one
	 */
	private StrokeStyle parent = null;

	public StrokeStyle getParent() {
		return parent;
	}

	public void setParent(StrokeStyle parent) {
		this.parent = parent;
	}

	int startCap;
	int endCap;
	Shape clip;
	int joinStyle;
	float strokeWidth;
	int dashStyle;
	int dashOffset;
	PointInt gradient = new PointInt();
	int dashCount;
	int startArrow;
	int flatness;
	Matrix pathMatrix;
	Matrix matrix;

	/**
	 * Constructor.
	 *
	 * @param graphics   the graphics whose current style is captured.
	 * @param baseMatrix the base matrix applied when defaults are initialized.
	 * @param init       If set to <c>true</c> the graphics is reset to default style.
	 */
	public StrokeStyle(GraphicsRenderer graphics, Matrix baseMatrix, boolean init) {
		// Each captured field is written back by copyTo through its paired setter; a new field
		// needs an entry on both sides.
		this.startCap = graphics.getTextAlign();
		this.endCap = graphics.getClipMode();
		this.clip =  graphics.getGraphics2D().getClip();
		this.joinStyle = graphics.getDashPhase();
		this.strokeWidth = graphics.getAlpha();
		this.dashStyle = graphics.getCompositeMode();
		this.dashOffset = graphics.getFillRule();
		this.gradient = graphics.getPenState();
		this.dashCount = graphics.getInterpolation();
		this.pathMatrix = graphics.getMatrixState();
		this.matrix = graphics.getWorldTransform();
		// Uses a fresh copy, so later changes never reach the shared IDENTITY.
		if (this.matrix == null)
			this.matrix = Matrix.IDENTITY.copy();

		this.startArrow = graphics.getMiterValue();
		this.flatness = graphics.getCapStyle();

		// Runs only after every field has been captured, so the saved style keeps its values from
		// before the reset, and initDefaults can read the captured pathMatrix, dashStyle and
		// strokeWidth.
		if (init)
			this.initDefaults(graphics, baseMatrix);
	}

	/**
	 * Copies style to a graphics.
	 *
	 * @param graphics the target graphics to which to copy this stroke style
	 */
	public void copyTo(GraphicsRenderer graphics) {
		graphics.setStartCap(this.startCap);
		graphics.setEndCap(this.endCap);
		graphics.getGraphics2D().setClip(this.clip);
		graphics.setJoinStyle(this.joinStyle);
		graphics.setStrokeWidth(this.strokeWidth);
		graphics.setDashStyle(this.dashStyle);
		graphics.setDashOffset(this.dashOffset);
		graphics.setGradient(this.gradient);
		graphics.setDashCount(this.dashCount);
		graphics.setPathMatrix(this.pathMatrix);
		graphics.setWorldTransform(this.matrix);
		graphics.setStartArrow(this.startArrow);
		graphics.setFlatness(this.flatness);
	}

	/**
	 * Initializes default style.
	 *
	 * @param g        the graphics from which to initialize.
	 * @param baseMatrix the base matrix.
	 */
	private void initDefaults(GraphicsRenderer g, Matrix baseMatrix) {
		// Restores state before setting the defaults, so the values below are not overwritten by
		// that restore.
		g.restoreState();

		g.setStartCap(0);
		g.setEndCap(0);
		g.resetClip();

		g.setJoinStyle(3);
		g.setStrokeWidth(1);
		g.setDashStyle(1);
		g.setDashOffset(0);
		g.setDashCount(3);
		// The dash transform is applied before the base matrix; AffineTransform composition is not
		// commutative, so swapping them changes the result.
		g.applyTransform(
				com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath.computeDashTransform(
						this.pathMatrix.getTransform(), 
						this.dashStyle, this.strokeWidth));
		g.applyTransform(baseMatrix.getTransform());

		g.setStartArrow(4);
		g.setFlatness(0);

	}

}
