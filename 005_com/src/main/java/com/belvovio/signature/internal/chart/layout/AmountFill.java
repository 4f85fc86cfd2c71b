/*
 * Scales the alpha channel of a pixel grid by a percentage amount, clamped to at least 0 when the
 * object is built. applyFilter rewrites the alpha of every pixel in place and keeps the color
 * bits. createEffect passes the same amount to an AlphaModifier, and describe appends it to the
 * base text.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class AmountFill extends FillBase implements AmountSource
{
	private float amount;

	AmountFill( float amount )
	{
		this.amount =
			ArrayHelper.clampFloat( amount, 0f, Float.POSITIVE_INFINITY );
	}

	@Override
	public final float getAmount() { return amount; }

	@Override
	PixelGrid applyFilter( PixelGrid original )
	{
		float fEffectStrength = ( amount / 100 );
		original.resetAlphaState();
		for ( int i = 0; i < original.getPixels().length; i++ )
		{
			// (p >> 24) & 0xFF reads the alpha byte without sign bits. Amount 50 turns alpha 200
			// into 100; amount 150 turns it into 300, which is clamped to 255.
			int alpha =
				ArrayHelper.clampInt(
					TypeHelper.toFixed(
						( original.getPixels()[ i ] >> 24 & 0xFF ) *
							fEffectStrength, 13 ), 0, 255 );
			original.getPixels()[ i ] = ( alpha << 24 ) |
				( original.getPixels()[ i ] & 0x00FFFFFF );
		}
		return original;
	}

	@Override
	Provider createEffect( IChartElement source )
	{
		return new AlphaModifier( amount, source );
	}

	@Override
	String describe()
	{
		return StringUtils.concatAll(
			super.describe(),
			DoubleUtils.toString( amount ) );
	}
}
