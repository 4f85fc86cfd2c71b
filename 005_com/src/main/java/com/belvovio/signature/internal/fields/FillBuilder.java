/*
 * Builds a GradientFill from a shape's fill format and shape attributes. The static create entry
 * point makes a one-use builder, whose constructor reads the offset percent and two alpha values
 * once. The instance create() then picks path or linear geometry and places colour stops in an
 * IntKeyMap keyed on a 0..65536 position scale. It attaches alpha transforms to those stops and,
 * for linear fills, sets an angle. The reversed flag, computed inside create(), decides which
 * alpha getStartValue and getEndValue return, so those getters give meaningful results only after
 * it is set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Rounding;

final class FillBuilder
{
	private ShapeBase shape;
	private int fillType;
	private int offsetPercent;
	private boolean reversed;
	private boolean flipped;
	private int startAlpha;
	private int endAlpha;

	private boolean wordArt;

	/**
	 * wordArt must be set before create() runs, because it steers rotate-with-shape, path type,
	 * the linear branch and stop trimming.
	 */
	static GradientFill create(ShapeInfo2 shapeInfo, int fillType)
	{
		FillBuilder builder = new FillBuilder(shapeInfo.getShapeStyle(), fillType);
		builder.wordArt = shapeInfo.getShapeStyle().isWordArt();
		return builder.create();
	}

	private FillBuilder(ShapeBase shape, int fillType)
	{
		this.shape = shape;
		this.fillType = fillType;
		flipped = false;
		reversed = false;
		// Raw offset percent; create() clamps and normalizes it into 1..100 before any stop is
		// placed.
		offsetPercent = ((DrawingShape)shape).getFillFormat().getAlignment();
		stops = new IntKeyMap();
		startAlpha = (int)this.shape.fetchShapeAttr(386);
		endAlpha = (int)this.shape.fetchShapeAttr(388);
	}

	/**
	 * True only when attributes 397 and 398 both hold 0x8000; if either one differs, the result is
	 * false.
	 */
	private static boolean isBlankBounds(ShapeBase shape)
	{
		int x1 = (int)shape.fetchShapeAttr(397);
		int y1 = (int)shape.fetchShapeAttr(398);

		if (0x8000 == x1 && 0x8000 == y1)
		{
			return true;
		}

		return false;
	}

	private GradientFill create()
	{
		GradientFill gradientFill = new GradientFill();
		FillFormat fillFormat = ((DrawingShape)shape).getFillFormat();
		boolean isPictureFill = ((fillType == 5) || (fillType == 6));
		boolean isShapeRotated = (boolean)shape.fetchShapeAttr(442);

		gradientFill.setRotateWithShape(!wordArt && isShapeRotated);

		// Type 7 always takes the linear branch, and types 5 and 6 take it only for WordArt; every
		// other case gets path geometry.
		if ((fillType != 7) && (!isPictureFill || !wordArt))
		{
			PathFillProperties fillProperties = new PathFillProperties();
			Object comp = shape.getShapeAttributes().get(412);
			boolean isPath = fillType == 5;
			// Path type 2 is used for fill type 5, for WordArt, or when attribute 412 equals this
			// constant and the bounds are not blank; otherwise the type is 0.
			if(comp != null && !isBlankBounds(shape) && (int)comp == 1073741835)
			{
				isPath = true;
			}
			if(wordArt)
			{
				isPath = true;
			}
			fillProperties.setPathType(isPath ? 2 : 0);
			// The last two values are 1 minus the first two, so a width of 0.25 yields 0.25 and
			// 0.75.
			fillProperties.setFillProperties(new Insets2(
				fillFormat.getWidth(),
				fillFormat.getHeight(),
				 1 - fillFormat.getWidth(),
				 1 - fillFormat.getHeight())
			);
			gradientFill.setPathFill(fillProperties);
		}
		else
		{
			LineFormat3 lineFormat = new LineFormat3();
			lineFormat.setScaled(fillType == 7);
			gradientFill.setLinearFill(lineFormat);
		}

		Brush2 beginColor = fillFormat.getColorData();
		Brush2 endColor = ShapeUtils.resolveColor(fillFormat.getFillData(), (DrawingShape)shape);
		flipped = false;
		fillFormat = ((DrawingShape)shape).getFillFormat();
		// Out-of-range offsets become 100. The loop then adds 100 and toggles flipped until the
		// value is positive: -40 becomes 60 with flipped set, 0 becomes 100 with flipped set, and
		// -100 passes through 0 to 100, ending unflipped.
		if (offsetPercent < -100 || offsetPercent > 100)
		{
			offsetPercent = 100;
		}

		while (offsetPercent <= 0)
		{
			offsetPercent += 100;
			flipped = !flipped;
		}

		// A negative, non-zero offsetX toggles flipped again, but only when a middle stop will
		// exist.
		if (offsetPercent < 100 && fillFormat.getOffsetX() < 0 && !MathHelper.isZero(fillFormat.getOffsetX()))
		{
			flipped = !flipped;
		}

		Object shadeType = shape.getShapeAttributes().get(412);
		// Starts from flipped, inverts when attribute 412 is 0, and inverts again for non-blank
		// bounds except on types 5 and 7; it only chooses which alpha counts as the start.
		reversed = shadeType != null && (int)shadeType == 0 ? !flipped : flipped;
		if (!isBlankBounds(shape) && fillType != 5 && fillType != 7)
		{
			reversed = !reversed;
		}
		LinkedValueHolder[] fillColorsEx = (LinkedValueHolder[]) shape.fetchShapeAttr(407);
		Brush2 firstColor = flipped ? endColor : beginColor;
		Brush2 secondColor = flipped ? beginColor : endColor;
		// With offset below 100 the gradient is mirrored, with the first colour at both ends and
		// the second at the middle stop; otherwise there are just two stops.
		Brush2 lastColor = offsetPercent < 100 ? firstColor : secondColor;

		stops.set(0, new GradientStop(0, ColorSpec.fromColor(firstColor)));
		stops.set(65536, new GradientStop(1, ColorSpec.fromColor(lastColor)));

		int midPointIndex = 65536;
		if (offsetPercent < 100)
		{
			double offsetRatio = offsetPercent / 100D;
			// Offset 60 puts the middle stop at key round(39321.6) = 39322 with position 0.6.
			// midPointIndex marks where the alpha ramp ends.
			int midPos = MathHelper.roundToInt(65536 * offsetRatio);
			stops.set(midPos, new GradientStop(offsetRatio, ColorSpec.fromColor(secondColor)));
			midPointIndex = midPos;
		}

		// Each extra colour's index is on the 0..65536 scale. With a middle stop, the colour is
		// scaled into the first part and mirrored past the middle. For example, at offset 50,
		// index 32768 gives itemPos 16384, middlePos 32768 and lastPos round(16384*0.5/0.5) +
		// 32768 = 49152.
		if (fillColorsEx != null)
		{
			LinkedValueHolder[] clone = fillColorsEx;
			double offsetRatio = offsetPercent / 100D;
			int middlePos = (int)Rounding.round(65536 * offsetRatio);
			for (LinkedValueHolder mapping : clone)
			{
				ColorSpec itemColor = ColorSpec.fromColor(mapping.rawValue);
				if (offsetPercent < 100)
				{
					int itemPos = (int)Rounding.round(mapping.index * offsetRatio);

					if (flipped)
					{
						itemPos = middlePos - itemPos;
					}

					int lastPos = (int)Rounding.round((middlePos - itemPos) * (1 - offsetRatio) / offsetRatio) + middlePos;
					if (lastPos > 65536)
					{
						lastPos = 65536;
					}

					GradientStop lastStop = new GradientStop(lastPos / 65536D, itemColor);
					GradientStop firstStop = new GradientStop(itemPos / 65536D, itemColor.duplicate());
					stops.set(itemPos, firstStop);
					stops.set(lastPos, lastStop);
				}
				else
				{
					// Without a middle stop, flipping mirrors the index across the full scale.
					int itemPos = flipped ? 65536 - mapping.index : mapping.index;
					stops.set(itemPos, new GradientStop(itemPos / 65536D, itemColor));
				}
			}

			// For WordArt mirrored gradients, entries at index 10 and above are removed, leaving
			// the first ten.
			if (wordArt && offsetPercent < 100 && stops.getCount() > 10)
			{
				for (int i = stops.getCount() - 1; i > 9; i--)
				{
					stops.removeAt(i);
				}
			}
		}

		java.util.ArrayList<GradientStop> matrix = new java.util.ArrayList<GradientStop>();
		GlyphList table = new GlyphList();
		// min is the running alpha fraction. It starts at the start value and advances in
		// proportion to the gap to the next stop, capped at max, so it reaches the end value at
		// the middle stop.
		double min = getStartValue() / 65536D;
		double max = midPointIndex / 65536D;
		int prevStart = -1;
		for (int i = 0; i < stops.getCount(); i++)
		{
			GradientStop gradientStop = (GradientStop)stops.getValueAt(i);

			// Once min equals the end alpha, stops other than the middle one reuse earlier alphas.
			// prevStart steps back one per stop, so alphas mirror in reverse order, and a missing
			// table entry leaves the stop without a transform.
			if (MathHelper.equals(min, getEndValue() / 65536D) && !Adapters.equals(gradientStop, stops.get(midPointIndex)) && endAlpha != startAlpha)
			{
				StopValue startValue;
				if (--prevStart >= 0 && table.containsKey(prevStart))
				{
					startValue = (StopValue)table.get(prevStart);
					Adapters.addItem(gradientStop.getFill().getTransforms(), startValue.copy());
				}
			}
			else
			{
				// When both alpha values are 65536, no transforms are added at all.
				if (getStartValue() != 65536 || getEndValue() != 65536)
				{
					double posRange = max - ((GradientStop)stops.get(0)).getPosition();
					double posCur = ((GradientStop)stops.getValueAt(i)).getPosition();
					double posNext = i < stops.getCount() - 1 ? ((GradientStop)stops.getValueAt(i + 1)).getPosition() : posCur;
					if (posNext > max)
					{
						posNext = max;
					}

					double posDelta = Math.abs(posNext - posCur);
					double tmpMax = (double)(getEndValue() - getStartValue())/65536;

					// alpha applied to this stop is taken before min advances
					double stopAlpha = getStartValue() == getEndValue() ? getStartValue() / 65536D : min;

					// Worked example with start 0, end 65536 and stops at 0 and 0.5 (max 0.5): the
					// first stop gets alpha 0, and min advances by 1*0.5/0.5 to 1.
					min += MathHelper.isZero(posDelta) ? 0 : tmpMax*posDelta / posRange;
					// An overshoot outside 0..1 snaps min to the end value.
					if (min < 0 && !MathHelper.isZero(min) || (min > 1 & !MathHelper.equals(min, 1)))
					{
						min = getEndValue() / 65536D;
					}
					// An alpha of 1 adds no transform; other alphas are recorded by stop index so
					// later stops can mirror them.
					if (!MathHelper.equals(stopAlpha, 1))
					{
						StopValue stopValue = new StopValue();
						stopValue.setValue(stopAlpha);
						Adapters.addItem(gradientStop.getFill().getTransforms(), stopValue);
						table.set(i, stopValue);
					}
				}
				prevStart = i;
			}

			Adapters.addItem(matrix, gradientStop);
		}
		gradientFill.setStops(matrix);
		double shapeRotation = fillFormat.getOffsetX();
		// With offsetX 30 and no shape rotation, the angle is 60. Offset 120 gives -30, which is
		// rewritten to 360 - 30 = 330, and -30 gives 60, which becomes 300. Shape rotation is
		// subtracted only when the fill does not rotate with the shape.
		shapeRotation = Math.abs(shapeRotation) > 360 ? shapeRotation%360 : shapeRotation;
		double shapeRotateAngle = !isShapeRotated ? shape.getRotation() : 0.0;
		double gfRotateAngle;
		if (shapeRotation > 0 || MathHelper.isZero(shapeRotation))
		{
			gfRotateAngle = 90 - shapeRotation - shapeRotateAngle;
			if (gfRotateAngle < 0 && !MathHelper.isZero(gfRotateAngle))
			{
				gfRotateAngle = 360.0 - (shapeRotation - 90) - shapeRotateAngle;
			}
		}
		else
		{
			gfRotateAngle = shapeRotation + 90 - shapeRotateAngle;
			if (gfRotateAngle > 0 && !MathHelper.isZero(gfRotateAngle))
			{
				gfRotateAngle = 360 - (shapeRotation + 90) - shapeRotateAngle;
			}
			else
			{
				gfRotateAngle = Math.abs(shapeRotation) - 90 - shapeRotateAngle;
			}
		}

		gfRotateAngle = MathHelper.normalizeAngle(gfRotateAngle);
		// The angle is applied only when the fill reports type 1 and its fill object casts to
		// LineFormat3.
		if (gradientFill.getType2() == 1)
		{
			LineFormat3 linearGradientFill = Adapters.safeCast(gradientFill.getFill3(), LineFormat3.class);
			if (linearGradientFill != null)
			{
				linearGradientFill.setAngle(Angle.fromDegrees(gfRotateAngle));
			}
		}
		return gradientFill;
	}

	private IntKeyMap stops;

	/**
	 * When reversed, the two alpha attributes swap roles; the same holds for getEndValue.
	 */
	private int getStartValue()
	{
		if (reversed)
		{
			return endAlpha;
		}

		return startAlpha;
	}

	private int getEndValue()
	{
		if (reversed)
		{
			return startAlpha;
		}

		return endAlpha;
	}
}
