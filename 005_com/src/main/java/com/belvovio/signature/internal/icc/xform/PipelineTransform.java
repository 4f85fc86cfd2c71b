/*
 * Applies a colour transform described by an ICC LUT tag to one pixel at a time, rewriting the
 * float array in place. begin() must run before apply(), because begin() caches the tag's three
 * curve sets and prepares each curve and the lookup table. apply() may first pass the pixel
 * through a PixelInterpolator, then choose an order of curves, float matrix, lookup-table
 * interpolation and curves. That order depends on the tag's input-matrix flag, whether it is a
 * Lut16Tag or Lut8Tag, its channel counts and which parts are present. The reverse direction runs
 * the same stages in the opposite order.
 */
package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.libs.imaging.core.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.libs.imaging.core.internal.icc.ColorUtils;
import com.belvovio.signature.internal.icc.iccexception.IccStateException;
import com.belvovio.signature.internal.icc.icctag.Lut16Tag;
import com.belvovio.signature.internal.icc.icctag.Lut8Tag;
import com.belvovio.signature.internal.icc.icctag.LutTag;
import com.belvovio.signature.internal.icc.icctag.TagBase;
import com.belvovio.signature.internal.icc.icctag.ToneCurve;
import com.belvovio.signature.internal.icc.matrix.Clut;
import com.belvovio.signature.internal.icc.matrix.ColorMatrix;

/*package-local*/
class PipelineTransform extends ColorTransform 
{
	/**
	 * Null when the constructor received a tag that is not a LutTag; begin() then throws.
	 */
	private LutTag profileTag;
	/**
	 * Set only when a PCS tag was supplied; apply() uses it to pre-process every pixel when
	 * present.
	 */
	private PixelInterpolator interpolator = null;
	/**
	 * Holds the tag's A curves once begin() has run, despite the field name.
	 */
	private ToneCurve[] outputCurves;
	/**
	 * Holds the tag's C curves once begin() has run.
	 */
	private ToneCurve[] inputCurves;
	/**
	 * Holds the tag's B curves once begin() has run.
	 */
	private ToneCurve[] middleCurves;
	private ColorMatrix matrix;

	public /*internal*/ PipelineTransform(TagBase tag, TagBase pcsTag)
	{
		this.profileTag = (LutTag)((tag instanceof LutTag) ? tag : null);
		outputCurves = null;
		inputCurves = null;
		middleCurves = null;
		matrix = null;
		// Only the presence of pcsTag matters; the tag itself is not kept.
		if (pcsTag != null)
		{
			this.interpolator = new PixelInterpolator();
		}
	}

	@Override
	public /*internal*/ boolean getLegacyPcs()
	{
		return profileTag.getLegacyPcs();
	}

	@Override
	public void begin()
	{
		// The base class begin() runs first, so it still runs even when the null-tag check below
		// throws.
		super.begin();

		if (profileTag == null)
			throw new IccStateException();

		outputCurves = beginCurves(profileTag.getCurvesA());
		inputCurves = beginCurves(profileTag.getCurvesC());
		middleCurves = beginCurves(profileTag.getCurvesB());
		// getMatrix() returns the lookup table that applyInterpolation() uses later, so it is
		// prepared here.
		if (profileTag.getMatrix() != null)
			profileTag.getMatrix().begin();
	}

	@Override
	public void apply(float[] pixel)
	{
		checkSrcAbs(pixel);

		// This step runs before any stage chosen below.
		if (interpolator != null)
			interpolator.process(pixel);

		// True runs the forward order (C curves, then lookup table, then A curves); false runs the
		// reverse order.
		if (profileTag.getInputMatrix())
		{
			// For Lut16 and Lut8 tags the order is fixed and does not check which parts exist,
			// because every helper skips a null part.
			if (TypeHelper.isInstanceOf(profileTag, Lut16Tag.class) || TypeHelper.isInstanceOf(profileTag, Lut8Tag.class))
			{
				applyMatrix(pixel, profileTag.getFloatMatrix());
				applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(), 6));
				applyInterpolation(pixel, profileTag.getMatrix());
				applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
			}
			else
			{
				// Both channel-count branches share their first two cases; only the three-or-fewer
				// branch also handles tags without a lookup table.
				if (TypeHelper.castToInt(profileTag.getOutputChannels(), 6) > 3)
				{	// more than three output channels

					if (inputCurves != null && profileTag.getFloatMatrix() != null &&
                            middleCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						// The matrix runs only when there are three output channels or three B
						// curves. For example, 4 output channels and 3 B curves still apply it.
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
				}
				else
				{	// three output channels or fewer

					if (inputCurves != null && profileTag.getFloatMatrix() != null &&
                            middleCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getFloatMatrix() != null && middleCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
				}
            }
		}
		else
		{
			// Same stages as the forward Lut16/Lut8 path, but curves run A first and C last.
			if (TypeHelper.isInstanceOf(profileTag, Lut16Tag.class) || TypeHelper.isInstanceOf(profileTag, Lut8Tag.class))
			{
				applyMatrix(pixel, profileTag.getFloatMatrix());
				applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
				applyInterpolation(pixel, profileTag.getMatrix());
				applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
			}
			else
			{
				if (TypeHelper.castToInt(profileTag.getInputChannels(),6) > 3)
				{	// more than three input channels

					if (inputCurves != null && profileTag.getFloatMatrix() != null && middleCurves != null &&
                            profileTag.getMatrix() != null && outputCurves != null)
					{
						// Reverse of the full forward pipeline: A curves, lookup table, B curves,
						// matrix, C curves.
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
				}
				else
				{	// three input channels or fewer
					if (inputCurves != null && profileTag.getFloatMatrix() != null && middleCurves != null &&
                            profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getMatrix() != null && outputCurves != null)
					{
						applyCurves(pixel, outputCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						applyInterpolation(pixel, profileTag.getMatrix());
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null && profileTag.getFloatMatrix() != null && middleCurves != null)
					{
						// A and lookup table are absent, so B curves run first, then matrix, then
						// C curves.
						applyCurves(pixel, middleCurves, TypeHelper.castToInt(profileTag.getInputChannels(),6));
						if (TypeHelper.castToInt(profileTag.getOutputChannels(),6) == 3 || middleCurves.length == 3)
							applyMatrix(pixel, profileTag.getFloatMatrix());
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
					else if (inputCurves != null)
					{
						applyCurves(pixel, inputCurves, TypeHelper.castToInt(profileTag.getOutputChannels(),6));
					}
				}
			}
		}

		checkDstAbs(pixel);
	}

	/**
	 * Returns the same array it was given, so a null curve set stays null and later stages skip
	 * it.
	 */
	private static ToneCurve[] beginCurves(ToneCurve[] curves)
	{
		if (curves != null)
            for (int i = 0; i < curves.length; i++)
            {
                curves[i].begin();
            }
		return curves;
	}

	/**
	 * count comes from a tag channel count and must not exceed the lengths of either curves or
	 * pixel. For example, count 4 reads curves[0..3] and pixel[0..3]. Channels at count and above
	 * are left untouched.
	 */
	private static void applyCurves(float[] pixel, ToneCurve[] curves, int count)
	{
		if (curves != null)
            for (int i = 0; i < count; i++)
            {
                // Each curve output passes through ColorUtils.unitClip before it is written back.
                pixel[i] = ColorUtils.unitClip(curves[i].apply(pixel[i]));
            }
	}

	/**
	 * A null matrix leaves the pixel unchanged, so callers need not check for one.
	 */
	private static void applyMatrix(float[] pixel, ColorMatrix colorMatrix)
	{
		if (colorMatrix != null)
			colorMatrix.apply(pixel);
	}

	/**
	 * A null lookup table leaves the pixel unchanged.
	 */
	private static void applyInterpolation(float[] pixel, Clut clut)
	{
		if (clut != null)
			clut.interpolate(pixel);
	}
}
