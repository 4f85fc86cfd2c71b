/*
 * Runs a lookup-table tag as a transform. prepare readies the tag's three curve sets and the CLUT
 * offsets. apply pushes each color through curves, an optional matrix and the CLUT, in an order
 * set by the tag's direction. Curve sets that are missing or all identity are stored as null and
 * skipped.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.imaging.utils.TypeHelper;

/**
 * Transform for a lookup table based tag.
 */
class ProfileTransform2 extends ColorTransform
{
	private TransformBase tag;
	private ToneCurve[] inputCurves;
	private ToneCurve[] midCurves;
	private ToneCurve[] outputCurves;

    /**
     * Transform for a lookup table based tag.
     */
	public ProfileTransform2(TagBase tag)
	{
		this.tag = TypeHelper.castTo(tag, TransformBase.class);
		this.inputCurves = null;
		this.outputCurves = null;
		this.midCurves = null;
	}

	@Override
	public void prepare()
	{
		super.prepare();
		if (tag == null)
			throw new ProfileTagWriter();
		
		// Prepare the tone curves and the color lookup table.
		inputCurves = prepareCurves(tag.peekInputTables());
		outputCurves = prepareCurves(tag.peekCurves());
		midCurves = prepareCurves(tag.peekOutputTables());
		if (tag.peekClut() != null)
			tag.peekClut().computeOffsets();
	}

	private static ToneCurve[] prepareCurves(ToneCurve[] toneCurves)
	{
		if (toneCurves != null)
		{
			for (ToneCurve curve : toneCurves)
				curve.prepare();
			for (ToneCurve curve : toneCurves)
			{
				// One non-identity curve keeps the whole array, identity members included; three
				// identity curves yield null.
				if (!curve.isIdentity())
					return toneCurves;
			}
		}
		return null;
	}

	@Override
	public void apply(float[] bytes)
	{
		applyForward(bytes);
		// Input-space tags run the stages as outputCurves, then matrix and midCurves only for
		// three outputs, then CLUT, then inputCurves.
		if (tag.isInputSpace())
		{
			applyCurves(bytes, outputCurves);
			if (TypeHelper.toInt(Byte.valueOf(tag.getOutputCount()), 6) == 3)
			{
				applyMatrixTag(bytes, tag.peekMatrix());
				applyCurves(bytes, midCurves);
			}
			applyClutTag(bytes, tag.peekClut());
			applyCurves(bytes, inputCurves);			
		}
		else
		{
			// Otherwise the order is inputCurves, CLUT, midCurves, matrix, outputCurves, and the
			// matrix step is not gated on the output count.
			applyCurves(bytes, inputCurves);
			applyClutTag(bytes, tag.peekClut());
			applyCurves(bytes, midCurves);
			applyMatrixTag(bytes, tag.peekMatrix());
			applyCurves(bytes, outputCurves);
		}
		applyInverse(bytes);
	}

	@Override
	public boolean isSkipped()
	{
		return tag.isPassThrough();
	}

	private static void applyCurves(float[] c, ToneCurve[] curves)
	{
		if (curves != null)
		{
			// Only the first curves.length channels change; any further channels pass through
			// untouched.
			for (int i = 0; i < curves.length; i++)
				c[i] = curves[i].evaluate(c[i]);
		}
	}

	private static void applyMatrixTag(float[] c, MatrixTransform matrixTag)
	{
		if (matrixTag != null)
			matrixTag.apply(c);
	}

	private static void applyClutTag(float[] bytes, Clut clut)
	{
		if (clut != null)
			clut.interpolate(bytes);
	}
}
