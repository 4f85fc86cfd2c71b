package com.belvovio.signature.internal.fields;

/// <summary>
/// a:lumMod - luminance modulation color transform.
/// </summary>
final class LumModEffect extends ValueEffect
{
	/**
	 * Scales luminance by the stored value; for example, a luminance of 0.8 with a value of 0.5
	 * becomes 0.4.
	 */
	@Override
	public final com.belvovio.signature.internal.pdf.Brush2 applyTo(com.belvovio.signature.internal.pdf.Brush2 color)
	{
		com.belvovio.signature.internal.crypto.HslColor hsl = new com.belvovio.signature.internal.crypto.HslColor(color);

		hsl.setLuminance(hsl.getLuminance() * getValue());

		// The input alpha is passed in explicitly, so the result keeps the original color's alpha.
		return new com.belvovio.signature.internal.pdf.Brush2(color.getAlpha(), hsl.toColor());
	}

	/// <summary>
	/// Returns the effect id (for enum/switch).
	/// </summary>
	@Override
	public final int getEffectId()
	{
		return 18;
	}

	@Override
	protected final ValueEffect createInstance()
	{
		return new LumModEffect();
	}

	/// <summary>
	/// Writes the lumMod value.
	/// </summary>
	@Override
	public final void write(String prefix, WordmlWriter writer)
	{
		writeValue("lumMod", prefix, getValue(), writer);
	}
}
