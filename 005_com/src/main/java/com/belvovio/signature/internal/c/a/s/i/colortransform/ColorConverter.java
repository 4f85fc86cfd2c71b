/*
 * Adjusts the shared color buffer between two chained ColorTransforms. convertColor compares the
 * previous transform's target space with the next transform's source space, converts between
 * encoded XYZ and encoded L*a*b* when they differ, and rescales between the 0xFF00- and
 * 0xFFFF-based Lab encodings when only one of the two transforms is skipped. Each conversion is a
 * pipeline that decodes a range, converts through the static white point and encodes again, and
 * works in place on the first three entries.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.dotnet.System.MathUtils;

/// Converts from one color space to another.


/// @cond
class ColorConverter
/// @endcond
{
	/// Defines the reference white point of the CIEXYZ profile connection space.
	private static float[] whitePoint = new float[] { 0.9642f, 1.0f, 0.8249f };	

	/// Converts the color transformed bytes from one color space to another.
	public static void convertColor(float[] bytes, ColorTransform before, ColorTransform after)
	{
		
		// Account for the change in Lab-versus-XYZ encoding between the transforms.
		int sourceSpace = after.sourceSpace();
		int targetSpace = before != null ? before.targetSpace() : 1061109567; // "????"
		boolean currentSkipped = after.isSkipped();
		boolean previousSkipped = before != null ? before.isSkipped() : false;

		switch (sourceSpace)
		{
			case 1281450528: // "Lab "
				switch (targetSpace)
				{
					// Lab into Lab changes only the encoding, and only when the skipped state
					// differs: a skipped previous transform left 0xFF00-based data to widen, and a
					// skipped current transform needs it narrowed.
					case 1281450528: // "Lab "
						if (previousSkipped && !currentSkipped)
							scaleTo16Bit(bytes, true);
						else if (!previousSkipped && currentSkipped)
							scaleFrom16Bit(bytes, true);
						break;
						
					// XYZ data entering a Lab source becomes encoded Lab; when the current
					// transform is skipped, the result is also narrowed to the 0xFF00 basis.
					case 1482250784: // "XYZ "
						if (currentSkipped)
							applyRgbPipeline(bytes, true);
						else
							rgbToLabPipeline(bytes, true);
						break;
					
					default:
						if (currentSkipped)
							scaleFrom16Bit(bytes, true);
						break;
				}
				break;
			
			case 1482250784: // "XYZ "
				// Lab data entering an XYZ source becomes encoded XYZ, with 0xFF00-based values
				// from a skipped previous transform widened first.
				if (targetSpace == 1281450528)
				{
					if (previousSkipped)
						applyLabPipeline(bytes, true);
					else
						labToRgbPipeline(bytes, true);
				}
				break;
			
			default:
				break;
		}		
	}

	/// Converts the linear bytes from one color space to another.
	public static void convertLinear(float[] bytes, ColorTransform after)
	{
		// Only a skipped transform that produces Lab needs adjusting here; every other case leaves
		// bytes unchanged.
		if (after.targetSpace() == 1281450528 && after.isSkipped())
			scaleTo16Bit(bytes, true);
	}

	/// Converts encoded L*a*b* values to encoded XYZ values.
	public static void labToRgbPipeline(float[] color, boolean clamp)
	{
		// The order is fixed: the conversion expects L in 0..100 and a, b around zero, and its XYZ
		// output is then put into the sample encoding.
		decodeLabRange(color);			// Expand the encoded values to the Lab ranges.
		xyzToLab(color);
		encodeComponents(color);		// Encode the resulting XYZ components.
		
		if (clamp)
			ColorUtils.clampAll(color);
	}

	/// Converts encoded XYZ values to encoded L*a*b* values.
	public static void rgbToLabPipeline(float[] color, boolean clamp)
	{
		// With clamp set, the input is clamped before decoding as well as after encoding.
		if (clamp)
			ColorUtils.clampAll(color);
		decodeComponents(color);		
		labToXyz(color);
		encodeLabRange(color);			
		
		if (clamp)
			ColorUtils.clampAll(color);
	}

	/// Rescales the values to the 0xFFFF-based encoding, then converts L*a*b* to XYZ.
	public static void applyLabPipeline(float[] bytes, boolean clamp)
	{
		scaleTo16Bit(bytes, clamp);
		labToRgbPipeline(bytes, clamp);
	}

	/// Converts XYZ to L*a*b*, then rescales the values to the 0xFF00-based encoding.
	public static void applyRgbPipeline(float[] bytes, boolean clamp)
	{
		rgbToLabPipeline(bytes, clamp);
		scaleFrom16Bit(bytes, clamp);
	}
	
	/// Rescales the values from the 0xFF00-based encoding to the 0xFFFF-based encoding.
	public static void scaleTo16Bit(float[] color, boolean clamp)
	{
		// Example: 0.5 becomes 0.5 * 65535 / 65280, about 0.50195.
		color[0] = color[0] * 65535.0f / 65280.0f;
		color[1] = color[1] * 65535.0f / 65280.0f;
		color[2] = color[2] * 65535.0f / 65280.0f;
		
		if (clamp)
			ColorUtils.clampAll(color);
	}
	
	/// Rescales the values from the 0xFFFF-based encoding to the 0xFF00-based encoding.
	public static void scaleFrom16Bit(float[] color, boolean clamp)
	{		
		color[0] = color[0] * 65280.0f / 65535.0f;
		color[1] = color[1] * 65280.0f / 65535.0f;
		color[2] = color[2] * 65280.0f / 65535.0f;
	}

	/// Encodes the Lab range 0 to 1.
	public static void encodeLabRange(float[] c)
	{
		// L 0..100 maps to 0..1 and a, b -128..127 map to 0..1, so L=50 and a=0 give 0.5 and
		// 128/255, about 0.502.
		c[0] = c[0] / 100.0f;
		c[1] = (c[1] + 128.0f) / 255.0f;
		c[2] = (c[2] + 128.0f) / 255.0f;
	}

	/// Decodes the Lab range 0 to 1.
	public static void decodeLabRange(float[] c)
	{
		c[0] = c[0] * 100.0f;
		c[1] = (c[1] * 255.0f) - 128.0f;
		c[2] = (c[2] * 255.0f) - 128.0f;
	}

	/// Encodes a sample value.
	public static float encodeSample(float n)
	{
		// 1.0 encodes to 32768/65535, about 0.50001, and decodeSample(0.5) gives back about 1.0.
		return n * 32768.0f / 65535.0f;
	}

	/// Decodes a sample value.
	public static float decodeSample(float a)
	{
		return a * 65535.0f / 32768.0f;
	}

	/// Encodes the first three components.
	public static void encodeComponents(float[] color)
	{
		for (int i = 0; i < 3; i++)
			color[i] = encodeSample(color[i]);
	}

	/// Decodes the first three components.
	public static void decodeComponents(float[] color)
	{
		for (int i = 0; i < 3; i++)
			color[i] = decodeSample(color[i]);
	}
	
	/// Converts L*a*b* values to XYZ values relative to the white point.
	public static void xyzToLab(float[] color)
	{
		// Scale each component by the respective white point.
		float fy = (color[0] + 16.0f) / 116.0f;
		float fx = fy + (color[1] / 500.0f);
		float fz = fy - (color[2] / 200.0f);
		
		// Worked case: L=100 and a=b=0 give fx=fy=fz=1, so the result is the white point itself,
		// {0.9642, 1.0, 0.8249}.
		color[0] = labInverseFunction(fx) * whitePoint[0];
		color[1] = labInverseFunction(fy) * whitePoint[1];
		color[2] = labInverseFunction(fz) * whitePoint[2];	
	}
	
	/// Converts XYZ values relative to the white point to L*a*b* values.
	public static void labToXyz(float[] color)
	{
		// Reverses the conversion above: the white point gives fx=fy=fz=1, hence L=100 and a=b=0.
		float fx = labForwardFunction(color[0] / whitePoint[0]);
		float fy = labForwardFunction(color[1] / whitePoint[1]);
		float fz = labForwardFunction(color[2] / whitePoint[2]);
		
		color[0] =  (116.0f * fy) - 16.0f;
		color[1] = 500.0f * (fx - fy);
		color[2] = 200.0f * (fy - fz);
	}
	
	private static float labForwardFunction(float value)
	{
		// A cube root above the threshold and a straight line below it; at 0 the line yields about
		// 0.1379.
		if (value > 0.008856)
			return (float)MathUtils.pow(value, 1.0 / 3.0);
		else 
			return (float)((7.787037037037037 * value) + 0.13793103448275862);
	}
	
	private static float labInverseFunction(float value)
	{
		if (value > 0.20689303448275861)
			return value * value * value;
		else if (value > 0.13793103448275862)
			return (float)((value - 0.13793103448275862) / 7.787037037037037);
		else
			return 0;
	}
}
