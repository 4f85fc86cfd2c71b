package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.common.drawing.Brush;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.Canvas;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.SolidBrush;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.advanced.DrawContext;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.advanced.GradientBrush;
import com.belvovio.signature.internal.content.writer.Pen;

/**
 * Mode defaults to 0, so a new border renders its line fill until the mode changes.
 */
class BorderFormat
{
	/** Keeps fill parameters.*/
	private SolidFill solidFill;
	/** Line fill with gradient.*/
	private LineFill lineFill;
	/** Keeps border parameters.*/
	private OutlineFormat owner;
	/** Define border mode in terms of byte data:
	 0 - Line, 1 - Solid, 2 - Gradient.*/
	private int mode;
	private GradientBrush gradientFill = null;

	/** Initializes a new instance of the BorderFormat class.*/
	public BorderFormat(OutlineFormat owner)
	{
		this.owner = owner;
		// The solid fill exists from construction; the getter still creates one if the field is
		// null.
		this.solidFill = new SolidFill();
	}

	/** Describes border's fill data for solid mode.*/
		SolidFill getSolidFill()
	{
		if (this.solidFill == null)
		{
			this.solidFill = new SolidFill();
		}
		return this.solidFill;
	}

	/** Describes border's fill data for linear mode.*/
		LineFill getLineFill()
	{
		if (this.lineFill == null)
		{
			this.lineFill = new LineFill();
		}
		return this.lineFill;
	}

	/** Returns fill mode. 0 - Line, 1 - Solid, 2 - Gradient.*/
		int getMode()
	{
		return mode;
	}

		void setMode(int value)
	{
		mode = value;
	}

	/** Sets gradient fill via colors.*/
		void setGradient(Color color1, Color color2, int angle)
	{
		// As in FillFormat, mode 2 renders only after this call; otherwise gradientFill is null
		// and render throws.
		mode = 2;
		gradientFill = new GradientBrush(angle, color1, color2);
	}

	/** Applies border to specific brush renderer.
	 * @param canvas The shape canvas.*/
		public Brush renderToImage(Canvas canvas) throws Exception {
		DrawContext container = new DrawContext();
		container.setCanvas(canvas);
		// Rendered with no pen, no crop and scale 1.
		return render(container, null, false, 1.0F);
	}

	/** Applies border to specific shape renderer.
	 * @param container The shape draw context.
	 * @param pen Pen for drawing underflow path.
	 * @param crop The crop flag.
	 * @param scale The element's scale.*/
		public Brush render(DrawContext container, Pen pen, boolean crop, float scale) throws Exception {
		switch (mode)
		{
			case 1:
				return getSolidFill().renderScaled(container, scale);
			case 0:
				// Only the line fill receives the pen.
				return getLineFill().render(container, pen, crop, scale);
			// Channels are scaled as in FillFormat: each RGB value times scale, truncated, with
			// alpha kept.
			case 2:
				// Scale start and end colors
				Color startColor = Color.fromArgb(gradientFill.getStartColor().getA() & 0xFF,
					(int)((gradientFill.getStartColor().getR() & 0xFF) * scale),
					(int)((gradientFill.getStartColor().getG() & 0xFF) * scale),
					(int)((gradientFill.getStartColor().getB() & 0xFF) * scale));
				Color endColor = Color.fromArgb(gradientFill.getEndColor().getA() & 0xFF,
					(int)((gradientFill.getEndColor().getR() & 0xFF) * scale),
					(int)((gradientFill.getEndColor().getG() & 0xFF) * scale),
					(int)((gradientFill.getEndColor().getB() & 0xFF) * scale));

				// Return scaled gradient
				return new GradientBrush(gradientFill.getAngle(), startColor, endColor);
			default:
				return new SolidBrush(Color.getFallback());
		}
	}

}
