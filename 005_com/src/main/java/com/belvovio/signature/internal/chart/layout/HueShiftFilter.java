/*
 * Pushes every pixel's hue toward a target hue by a percentage. Alpha, saturation and brightness
 * are kept, and the pixel array is changed in place. The same hue and amount also feed a new
 * HueShiftTransform for each provider request, and are appended to the display name.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.io.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;

public class HueShiftFilter extends VersionedElement implements ColorTransformSource<HueShiftTransform>, Provider, ChartOptions
{
	private float hue;
	private float amount;

	HueShiftFilter(float hue, float amount, IChartElement parent)
	{
		super(parent);
		this.hue = hue;
		this.amount = amount;
	}

	public HueShiftTransform createTransform()
	{
		return new HueShiftTransform(this.hue, this.amount);
	}

	final float getHue()
	{
		return this.hue;
	}

	final float getAmount()
	{
		return this.amount;
	}

	@Override
	PixelGrid transform(PixelGrid input, ISlide canvas, FloatColor color)
	{
		// The amount is a percentage: 100 moves the hue all the way to the target, 50 moves it
		// halfway and 0 leaves it unchanged.
		float part = this.amount / (float) 100.0;

		for (int i = 0; i < input.getPixels().length; i++)
		{
			int pixel = input.getPixels()[i];
			int a = (pixel >> 24) & 0xff;
			int r = (pixel >> 16) & 0xff;
			int g = (pixel >> 8) & 0xff;
			int b = pixel & 0xff;

			float hue = (float) 0.0;
			float saturation = (float) 0.0;
			float brightness = (float) 0.0;
			float[] tempVar = new float[1];
			tempVar[0] = hue;
			float[] tempVar2 = new float[1];
			tempVar2[0] = saturation;
			float[] tempVar3 = new float[1];
			tempVar3[0] = brightness;
			SolidColorFormat.convertRgbToHsb((float) r / (float) 255.0, (float) g / (float) 255.0, (float) b / (float) 255.0, tempVar, tempVar2, tempVar3);
			brightness = tempVar3[0];
			saturation = tempVar2[0];
			hue = tempVar[0];
			float ph = hue;
			float ps = saturation;
			float pb = brightness;

			// shortest signed distance to the target hue
			float dhue = (this.hue - ph) % (float) 360.0;

			// Java's % keeps the sign of the dividend, so the difference can lie anywhere in
			// (-360, 360) and is folded into [-180, 180]. For example, target 10 and pixel hue 350
			// give -340, which becomes +20, so the hue moves forward across 0 instead of back 340
			// degrees.
			if (dhue < -(float) 180.0)
			{
				dhue = dhue + 360;
			}
			else if (dhue > (float) 180.0)
			{
				dhue = dhue - 360;
			}

			// Continuing the example with amount 50: 350 + 20 × 0.5 = 360, and % 360 gives 0.
			hue = (ph + (dhue * part)) % (float) 360.0;
			FloatColor color2 = SolidColorFormat.toColorValue(hue, ps, pb);

			int ao = a;
			int ro = TypeHelper.toInt(color2.red * 255, 13);
			int go = TypeHelper.toInt(color2.green * 255, 13);
			int bo = TypeHelper.toInt(color2.blue * 255, 13);

			// Repacks the channels as ARGB with the original alpha and writes them back into the
			// same grid, which is also the return value.
			input.getPixels()[i] = (ao << 24) + (ro << 16) + (go << 8) + bo;
		}

		return input;
	}

	@Override
	String getDisplayName(ISlide canvas, FloatColor color)
	{
		// The hue follows the base name with no separator, and a single space separates it from
		// the amount.
		String s = super.getDisplayName(canvas, color) + DoubleUtils.formatDouble(this.hue) + ' ' + DoubleUtils.formatDouble(this.amount);
		return s;
	}

	/**
	 * Each call builds a new transform from the current hue and amount.
	 */
	@Override
	public FillBase getProvider()
	{
		return this.createTransform();
	}

}
