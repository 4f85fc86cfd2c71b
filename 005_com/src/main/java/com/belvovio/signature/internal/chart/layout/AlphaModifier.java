package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

public class AlphaModifier extends VersionedElement implements 
	ColorTransformSource<AmountFill>, Provider, AmountEffect
{
	/** <summary>
	 * Gets the amount of alpha of a color.
	 * 
	 * </summary>
	 * <value>The alpha amount, in percent.</value> */
	@Override
	public final float getAmount()
	{
        return amount;
	}

	private float amount;

	/** <summary>
	 * Initializes a new instance of the <see cref="AlphaModifier"/> class.
	 * 
	 * </summary>
	 * <param name="alpha">The alpha amount, in percents.</param>
	 * <param name="parent">The parent element.</param> */
	AlphaModifier(float alpha, IChartElement parent)
	{
		super(parent);
		// Negative amounts become 0. There is no upper bound, so values above 100 raise alpha.
		amount = ArrayHelper.clampFloat(alpha, 0F, Float.POSITIVE_INFINITY);
	}

	public AmountFill toAlphaValue()
	{
		return (new AmountFill(amount));
	}

	@Override
	PixelGrid transform(PixelGrid bitmap, ISlide slide, FloatColor transformColor)
	{
		// The amount is a percentage, so 50 gives a factor of 0.5.
		float alphaFactor = amount / 100F;
		bitmap.resetAlphaState();

		for (int i = 0; i < bitmap.getPixels().length; i++)
		{
			// The alpha byte is scaled and clamped to 0..255. For example, alpha 200 at 150% gives
			// 300, which becomes 255.
			int alpha = ArrayHelper.clampInt(TypeHelper.castToInt((bitmap.getPixels()[i] >> 24 & 0xFF) * alphaFactor, 13), 0, 255);
			// The RGB bits are kept, and only the alpha byte is replaced.
			bitmap.getPixels()[i] = (int) (alpha << 24 | (bitmap.getPixels()[i] & 0xFFFFFF));
		}
		return bitmap;
	}


		/** <summary>
		 * Gets the display name of the transform.
		 * 
		 * </summary>
		 * <returns>The display name of the transform.</returns> */
	@Override
	String getDisplayName(ISlide slide, FloatColor transformColor)
	{
		// The base display name followed by the formatted amount.
		return StringUtils.concatAll(super.getDisplayName(slide, transformColor), DoubleUtils.formatFloat(this.amount));
	}


	@Override
	public FillBase getProvider()
	{
		return toAlphaValue();
	}
}
