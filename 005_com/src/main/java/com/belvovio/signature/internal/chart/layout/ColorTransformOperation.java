/*
 * Represents one color transform step: an operation code from 0 to 27 and a parameter clamped to
 * that code's range, applied in place to the channels of a FloatColor. setOperation looks the
 * range up in RANGES; codes outside the table get the range {0, 0}, so their parameter is 0 and
 * applyTo leaves the color untouched. Tint and Shade work in linear light through toLinear and
 * toSrgb. The hue, saturation and luminance cases round-trip through SolidColorFormat's HSB
 * conversion and FloatColor.setHsl, and the rest edit channels directly. equals compares the code
 * and, only for codes whose range is wider than one value, the parameter.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.GammaCorrection;
import com.belvovio.signature.internal.c.a.s.i.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class ColorTransformOperation implements PathSegment2
{
	private int operationType;
	private float parameter;

	public ColorTransformOperation(int operationType, float parameter)
	{
		setOperation(operationType, parameter);
	}

	// Allowed {min, max} parameter range, indexed by operation type
	private static final float[][] RANGES = new float[][] { new float[] {0, 1}, new float[] {0, 1}, new float[] {0, 0}, new float[] {0, 0}, new float[] {0, 0}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 360}, new float[] {-360, 360}, new float[] {0, 2147483}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 1}, new float[] {-1, 1}, new float[] {0, 2147483}, new float[] {0, 0}, new float[] {0, 0} };

	private void setOperation(int operationType, float parameter)
	{
		this.operationType = operationType;
		float min = 0f;
		float max = 0f;
		// The wrapped array's first dimension is the row count of RANGES, 28, so only codes 0..27
		// read a range.
		if (this.operationType >= 0 && this.operationType < SystemArray.wrapRanked(RANGES, 2).getDimensionLength(0)) {
			min = RANGES[this.operationType][0];
			max = RANGES[this.operationType][1];
		}
		// Clamps into [min, max]: SetHue with 400 stores 360, AddAlpha with -3 stores -1, and any
		// parameter for Complement or Gamma stores 0.
		if (parameter < min) {
			parameter = min;
		}
		if (parameter > max) {
			parameter = max;
		}
		this.parameter = parameter;
	}

	public final int getOperationType()
	{
		return this.operationType;
	}

	public final float getParameter()
	{
		return this.parameter;
	}

	final void applyTo(FloatColor d)
	{
		switch (this.operationType)
		{
			case 0:
			{ //Tint
                // Blends toward white in linear light: each channel becomes linear * p + (1 - p),
                // then is converted back; with p = 0.5 a black channel goes 0, then 0.5 linear,
                // then about 0.735.
                float inverse = 1.0f - this.parameter;
				d.red = toSrgb(toLinear(d.red) * this.parameter + inverse);
				d.green = toSrgb(toLinear(d.green) * this.parameter + inverse);
				d.blue = toSrgb(toLinear(d.blue) * this.parameter + inverse);
				break;
			}
			case 1:
			{ //Shade
			   // Scales linear light by p; with p = 0.5 a full channel goes 1, then 0.5 linear,
			   // then about 0.735, and p = 0 gives black.
			   d.red = toSrgb(toLinear(d.red) * this.parameter);
			   d.green = toSrgb(toLinear(d.green) * this.parameter);
			   d.blue = toSrgb(toLinear(d.blue) * this.parameter);
			   break;
			}
			case 2:
			{ //Complement
			   // complement and invert return results through one-element arrays, so the channels
			   // are copied in and read back out.
			   float[] r = new float[] {d.red};
			   float[] g = new float[] {d.green};
			   float[] b = new float[] {d.blue};
                complement(r, g, b);
               d.red = r[0];
               d.green = g[0];
               d.blue = b[0];
               break;
			}
			case 3:
			{ //Inverse
			   float[] r = {d.red};
			   float[] g = {d.green};
			   float[] b = {d.blue};
			   invert(r, g, b);
			   d.red = r[0];
			   d.green = g[0];
			   d.blue = b[0];
			   break;
			}
			case 4:
			{ //Grayscale
			   // All three channels receive the same weighted mix of the input channels.
			   float gray = (163f * d.red + 547f * d.green + 54f * d.blue) / 765f;
			   d.red = gray;
			   d.green = gray;
			   d.blue = gray;
			   break;
			}
			case 5:
			{ //SetAlpha
			   // No clamp is needed: the SetAlpha range already limits the parameter to [0, 1],
			   // and the same holds for SetRed, SetGreen and SetBlue.
			   d.alpha = this.parameter;
			   break;
			}
			case 6:
			{ //AddAlpha
			   // Add and Multiply cases clamp the result to [0, 1] because the parameter alone
			   // can't keep it there; alpha 0.8 plus 0.5 gives 1.
			   d.alpha = FloatColor.clamp(d.alpha + this.parameter, 0.0f, 1.0f);
			   break;
			}
			case 7:
			{ //MultiplyAlpha
			   d.alpha = FloatColor.clamp(d.alpha * this.parameter, 0.0f, 1.0f);
			   break;
			}
			case 8:
			{ //SetHue
			   float h = 0.0f;
			   float s = 0.0f;
			   float l = 0.0f;
			   float[] hs = {h};
			   float[] ss = {s};
			   float[] ls = {l};
			   // The conversion fills hue, saturation and a third component through the
			   // one-element arrays; only hue is replaced and the other two go back to setHsl
			   // unchanged.
			   SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			   h = hs[0];
			   s = ss[0];
			   l = ls[0];
			   d.setHsl(this.parameter, s, l);
			   break;
			}
			case 9:
			{ //AddHue
			   float h = 0.0f;
			   float s = 0.0f;
			   float l = 0.0f;
			   float[] hs = {h};
			   float[] ss = {s};
			   float[] ls = {l};
			   SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			   h = hs[0];
			   s = ss[0];
			   l = ls[0];
			   // Java's % keeps the dividend's sign, so a negative result is shifted up: hue 30
			   // plus -90 gives -60, stored as 300.
			   h = (h + this.parameter) % 360f;
			   if (h < 0)
				   h += 360;
			   d.setHsl(h, s, l);
			   break;
			}
			case 10:
			{ //MultiplyHue
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];
			  // The clamped parameter is at least 0, so hue 200 times 2 gives 400 % 360 = 40.
			  h = h * this.parameter % 360f;
			  if (h < 0)
				  h += 360;

			  d.setHsl(h, s, l);
			  break;
			}
			case 11:
			{ //SetSaturation
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];			  
			  d.setHsl(h, this.parameter, l);
			  break;
			}
			case 12:
			{ //AddSaturation
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];			  
			  // This code does not clamp the added or multiplied saturation or luminance; setHsl
			  // receives the raw value.
			  d.setHsl(h, s + this.parameter, l);
			  break;
			}
			case 13:
			{ //MultiplySaturation
			   float h = 0.0f;
			   float s = 0.0f;
			   float l = 0.0f;
			   float[] hs = {h};
			   float[] ss = {s};
			   float[] ls = {l};
			   SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			   h = hs[0];
			   s = ss[0];
			   l = ls[0];			   
			   d.setHsl(h, s * this.parameter, l);
			   break;
			}
			case 14:
			{ //SetLuminance
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];
			  d.setHsl(h, s, this.parameter);
			  break;
			}
			case 15:
			{ //AddLuminance
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];
			  d.setHsl(h, s, l + this.parameter);
			  break;
			}
			case 16:
			{ //MultiplyLuminance
			  float h = 0.0f;
			  float s = 0.0f;
			  float l = 0.0f;
			  float[] hs = {h};
			  float[] ss = {s};
			  float[] ls = {l};
			  SolidColorFormat.convertRgbToHsb(d.red, d.green, d.blue, hs, ss, ls);
			  h = hs[0];
			  s = ss[0];
			  l = ls[0];
			  d.setHsl(h, s, l * this.parameter);
			  break;
			}
			case 17:
			{ //SetRed
			  d.red = this.parameter;
			  break;
			}
			case 18:
			{ //AddRed
			  d.red = FloatColor.clamp(d.red + this.parameter, 0.0f, 1.0f);
			  break;
			}
			case 19:
			{ //MultiplyRed
			  d.red = FloatColor.clamp(d.red * this.parameter, 0.0f, 1.0f);
			  break;
			}
			case 20:
			{ //SetGreen
			  d.green = this.parameter;
			  break;
			}
			case 21:
			{ //AddGreen
			  d.green = FloatColor.clamp(d.green + this.parameter, 0.0f, 1.0f);
			  break;
			}
			case 22:
			{ //MultiplyGreen
			   d.green = FloatColor.clamp(d.green * this.parameter, 0.0f, 1.0f);
			   break;
			}
			case 23:
			{ //SetBlue
			  d.blue = this.parameter;
			  break;
			}
			case 24:
			{ //AddBlue
			  d.blue = FloatColor.clamp(d.blue + this.parameter, 0.0f, 1.0f);
			  break;
			}
			case 25:
			{ //MultiplyBlue
			   d.blue = FloatColor.clamp(d.blue * this.parameter, 0.0f, 1.0f);
			   break;
			}
			case 26:
			{ //Gamma
			  float[] r = new float[] {d.red};
			  float[] g = new float[] {d.green};
			  float[] b = new float[] {d.blue};
			  // Gamma and InverseGamma ignore the parameter; GammaCorrection adjusts the three
			  // channels through one-element arrays.
			  GammaCorrection.encodeGamma(r, g, b);
			  d.red = r[0];
			  d.green = g[0];
			  d.blue = b[0];
			  break;
			}
			case 27:
			{ //InverseGamma
			   float[] r = new float[] {d.red};
			   float[] g = new float[] {d.green};
			   float[] b = new float[] {d.blue};
			   GammaCorrection.decodeGamma(r, g, b);
			   d.red = r[0];
			   d.green = g[0];
			   d.blue = b[0];
		   	   break;
			} 
			default:
                break;
		}
	}

	static void complement(float[] r, float[] g, float[] b)
	{
		// Subtracts each channel from the largest one, so (1, 0.5, 0) becomes (0, 0.5, 1) and the
		// largest channel always becomes 0.
		float max = MathUtils.maxFloat(r[0], MathUtils.maxFloat(g[0], b[0]));
		r[0] = max - r[0];
		g[0] = max - g[0];
		b[0] = max - b[0];
	}

	static void invert(float[] r, float[] g, float[] b)
	{
		// Each channel is mirrored around the full value, so (0.2, 0.5, 1) becomes (0.8, 0.5, 0).
		r[0] = 1 - r[0];
		g[0] = 1 - g[0];
		b[0] = 1 - b[0];
	}

	static float toLinear(float value)
	{
		// sRGB decoding: a linear segment up to 0.04045, a 2.4 power curve above it.
		if (value <= 0.04045f)
			return value / 12.92f;
		return (float)MathUtils.pow((value + 0.055) / 1.055, 2.4);
	}

	static float toSrgb(float value)
	{
		// Inverse of toLinear: a linear segment up to 0.0031308, otherwise a 1/2.4 power curve;
		// 0.5 maps to about 0.735.
		if (value <= 0.0031308)
			return value * 12.92f;
		return (float)(MathUtils.pow(value, 0.4166666666666667) * 1.055 - 0.055);
	}

	public boolean equals(Object obj)
	{
		// Anything that is not a ColorTransformOperation goes to Object.equals and compares
		// unequal. For codes with a single-value range the parameter is ignored, so two Grayscale
		// operations are always equal; otherwise the parameters must match exactly as floats.
		ColorTransformOperation op = TypeHelper.tryCast(obj, ColorTransformOperation.class);
		if (op == null)
			return super.equals(obj);
		if (this.getOperationType() == op.getOperationType()) {
			if (!this.hasParameterRange())
				return true;
			if (this.getParameter() == op.getParameter())
				return true;
		}
		return false;
	}

	public int hashCode()
	{
		throw new NotImplementedException();
	}
	
	/**
	 * True when the code's range is wider than one value; unknown codes and the five parameterless
	 * codes give false.
	 */
	private boolean hasParameterRange() {
		float min = 0f;
		float max = 0f;
		if (operationType >= 0 && operationType < SystemArray.wrapRanked(RANGES, 2).getDimensionLength(0)) {
			min = RANGES[operationType][0];
			max = RANGES[operationType][1];
		}
		return min != max;
	}

    // SetAlpha, AddAlpha or MultiplyAlpha
    final boolean isAlphaOperation()
    {
        return this.operationType >= 5 && this.operationType <= 7;
    }
}
