/*
 * Holds one shared parameter set, PatchModel.INSTANCE, whose default style is ANGLE_CODE and whose
 * ShadowSettings getters each return a fixed constant. AnglePatchGenerator reads it for its part
 * builders, candidate style and createStyle.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;

class PatchModel extends ShadowSettings
{
	/**
	 * Shared instance; the constructor is protected, so outside this package only subclasses can
	 * create more.
	 */
	public static final PatchModel INSTANCE = new PatchModel();

	protected PatchModel()
	{
		defaultStyle = CodeConstants.ANGLE_CODE;
	}

	@Override
	public int getSampleCount()
	{
		// This getter and every one below return literals and read no fields.
		return 4;
	}

	@Override
	public int getLevelCount()
	{
		return 16;
	}

	@Override
	public float getLowRatio()
	{
		return 0.6f;
	}

	@Override
	public float getHighScale()
	{
		return 3.7f;
	}

	@Override
	public float getMidRatio()
	{
		return 0.6f;
	}

	@Override
	public float getMinScale()
	{
		return 3.7f;
	}

	@Override
	public float getSmallFactor()
	{
		return 0.2f;
	}

	@Override
	public float getLargeFactor()
	{
		return 1.4f;
	}

	@Override
	public float getEdgeRatio()
	{
		return 0.3f;
	}

	@Override
	public float getEdgeScale()
	{
		return 1.4f;
	}

	@Override
	public float getMaxScale()
	{
		return 5.1f;
	}

	@Override
	public float getHeightFactor()
	{
		return 1.8f;
	}

	@Override
	public float getDepthScale()
	{
		return 2.5f;
	}

	@Override
	public float getSoftness()
	{
		return 0.35f;
	}

	@Override
	public float getOffsetScale()
	{
		return 4.1f;
	}
}
