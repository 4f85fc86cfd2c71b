package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.common.drawing.Brush;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.Canvas;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.SolidBrush;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.advanced.DrawContext;
import com.belvovio.signature.internal.biff.records.platform.common.drawing.advanced.GradientBrush;
import com.belvovio.signature.internal.content.writer.Pen;

/**
 * Holds three possible fills; mode picks which one is rendered, and the unused fields are left as
 * they are.
 */
class FillFormat
{
	/** Define fill mode in terms of byte data:
	 0 - Pattern, 1 - Picture, 2 - Gradient.*/
	private int mode;
	/** Describes blip fill parameters. (when mode is 1)*/
	private BlipFillSink blipFill;
	/** Keeps gradient fill with start and end colors. (when mode is 2)*/
	private GradientBrush gradientFill = null;
	/** Describes pattern fill parameters. (when mode is 0)*/
	private GradientFill patternFill;

		/**
		 * Created on first use, so this never returns null.
		 */
		GradientFill getPatternFill()
	{
		if (this.patternFill == null)
		{
			this.patternFill = new GradientFill();
		}
		return this.patternFill;
	}

	/** Returns blip fill parameters. (when mode is 1)*/
		BlipFillSink getBlipFill()
	{
		if (this.blipFill == null)
		{
			this.blipFill = new BlipFillSink();
		}
		return this.blipFill;
	}

	/** Returns fill mode. 0 - Pattern, 1 - Picture, 2 - Gradient.*/
		int getMode()
	{
		return mode;
	}

		void setMode(int value)
	{
		mode = value;
	}

	/** Sets gradient fill via colors. (when mode is 2)*/
		void setGradient(Color color1, Color color2, int angle)
	{
		// Mode 2 needs gradientFill. Setting mode 2 through setMode without calling this leaves it
		// null, and rendering then throws.
		this.mode = 2;
		gradientFill = new GradientBrush(angle, color1, color2);
	}

	/** Applies fill to specified shape renderer.
	 * @param container The shape draw context.
	 * @param scaleX The element's horizontal scale.
	 * @param scaleY The element's vertical scale.*/
		public Brush render(PatternFormat pattern, DrawContext container, float scaleX, float scaleY) throws Exception {
		// Mode 0 reads the pattern fill through getPatternFill, which creates it on first use.
		switch (mode)
		{
			case 0:
				return getPatternFill().render(pattern, container, scaleX, scaleY);
			case 1:
			case 2:
				// Picture and gradient fills ignore the pattern and the per-axis scales and render
				// at scale 1 without cropping.
				return renderBounded(container, false, 1.0F);
			default:
				return new SolidBrush(Color.getFallback());
		}
	}

	/** Applies fill to specified brush renderer.
	 * @param canvas The shape canvas.*/
		public Brush renderToImage(Canvas canvas) throws Exception {
		DrawContext container = new DrawContext();
		container.setCanvas(canvas);
		// A fresh context that carries only the canvas.
		return renderBounded(container, false, 1.0F);
	}

	/** Applies fill to specified shape renderer.
	 * @param container The shape draw context.
	 * @param crop The crop flag.
	 * @param scale The element's scale.*/
		public Brush renderBounded(DrawContext container, boolean crop, float scale) throws Exception {
		return renderClipped(container, null, crop, scale);
	}

	/** Applies fill to specified shape renderer.
	 * @param container The shape draw context.
	 * @param pen Pen for drawing undertow path.
	 * @param crop The crop flag.
	 * @param scale The element's scale.*/
		public Brush renderClipped(DrawContext container, Pen pen, boolean crop, float scale) throws Exception {
		switch (mode)
		{
			case 1:
				return getBlipFill().renderScaled(container, scale);
			case 0:
				return getPatternFill().renderClipped(container, null, crop, scale);
			// Each RGB channel is multiplied by scale and truncated, and alpha is kept; e.g. red
			// 201 at scale 0.5 becomes 100. Scale 1 leaves the colors unchanged.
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
			// Any other mode yields a solid brush in the fallback color.
			default:
				return new SolidBrush(Color.getFallback());
		}
	}

}
