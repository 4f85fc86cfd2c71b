/*
 * Turns shadow settings into ShadowSettings values from one of two sources: an inner shadow
 * effect, or the numeric attributes of a drawing shape. The effect constructor derives the offset
 * from distance and direction, then sets an identity scale matrix and zero perspective. The shape
 * constructor reads each value as a scaled integer. For shadow type 1 it then replaces the color
 * and offset.
 */
package com.belvovio.signature.internal.render.drawing.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ShadowSettings;

class ShadowParameters extends ShadowSettings
{
	ShadowParameters(InnerShadowEffect effect, FontResolver fontResolver)
	{
		// Type 0 with the identity scale set below keeps the shadow the same size as the figure,
		// only shifted.
		setShadowType(0);
		setShadowColor(effect.getColor().resolve(fontResolver, null));

		// Inner shadow is offset against its direction
		final double offsetX = -effect.getDistance()
			* Math.cos(effect.getDirection().getRadians());
		final double offsetY = -effect.getDistance()
			* Math.sin(effect.getDirection().getRadians());
		// Example: a distance of 4 at a direction of 90 degrees gives an offset of about (0, -4).
		getOffsetX().setValue(offsetX);
		getOffsetY().setValue(offsetY);
		setScaleXToX(1);
		setScaleXToY(0);
		setScaleYToX(0);
		setScaleYToY(1);
		setOriginX(0.5);
		setOriginY(0.5);
		setPerspectiveY(0);
		setPerspectiveX(0);
	}

	public ShadowParameters(DrawingShape shape)
	{
		// Attribute 516 is read as a 16.16 fraction and scaled to 0–255, with the fraction cut
		// off. For example, 32768 gives 0.5 × 255 = 127.5, which is stored as 127.
		final int alpha = (int)(255
			* ((Integer) shape.fetchShapeAttr(516) / 65536.0));

		// Values 0 to 5 pass through unchanged; any other value leaves style at 0.
		int style = 0;
		switch ((Integer) shape.fetchShapeAttr(512))
		{
			case 0:
				style = 0;
				break;
			case 1:
				style = 1;
				break;
			case 2:
				style = 2;
				break;
			case 3:
				style = 3;
				break;
			case 4:
				style = 4;
				break;
			case 5:
				style = 5;
		}

		setShadowType(style);
		setShadowColor(new Brush2(alpha, shape.getShadowColor()));
		// Shape attributes hold lengths in EMU and fractions in 16.16 fixed point
		getOffsetX().setValue((Integer) shape.fetchShapeAttr(517) / 12700.0);
		getOffsetY().setValue((Integer) shape.fetchShapeAttr(518) / 12700.0);
		setScaleXToX((Integer) shape.fetchShapeAttr(521) / 65536.0);
		setScaleXToY((Integer) shape.fetchShapeAttr(523) / 65536.0);
		setScaleYToX((Integer) shape.fetchShapeAttr(522) / 65536.0);
		setScaleYToY((Integer) shape.fetchShapeAttr(524) / 65536.0);
		setOriginX((Integer) shape.fetchShapeAttr(528) / 65536.0);
		setOriginY((Integer) shape.fetchShapeAttr(529) / 65536.0);
		setPerspectiveX((Integer) shape.fetchShapeAttr(525) / 12700.0);
		setPerspectiveY((Integer) shape.fetchShapeAttr(526) / 12700.0);

		// For type 1 the color and offsets are overwritten from attributes 514, 519 and 520. This
		// check must therefore come after setShadowType and after the values set above.
		if (getShadowType() == 1)
		{
			setShadowColor(new Brush2(alpha, ShapeUtils.resolveColor(
                (Brush2) shape.fetchShapeAttr(514), shape)));
			getOffsetX().setValue((Integer) shape.fetchShapeAttr(519) / 12700.0);
			getOffsetY().setValue((Integer) shape.fetchShapeAttr(520) / 12700.0);
		}
	}
}
