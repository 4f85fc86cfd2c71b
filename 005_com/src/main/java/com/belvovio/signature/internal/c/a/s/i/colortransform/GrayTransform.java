/*
 * Maps a single grey channel to and from the connection space. prepare loads the grey tone curve,
 * dropping it when it is the identity, and puts the white point into the PCS encoding. apply uses
 * curve and white point in opposite orders for the two directions, between applyForward and
 * applyInverse.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

/// Transform for a single channel grey color profile.


/// @cond
class GrayTransform extends ColorTransform
/// @endcond
{
	private ToneCurve curve;
	private float[] whitePoint;

	public GrayTransform()
	{
		this.curve = null;
		// prepare encodes this in place, and converts it to Lab encoding when the PCS is Lab, so
		// apply scales in the same encoding as the data.
		this.whitePoint = new float[] { 0.9642f, 1.0f, 0.8249f };
	}

	@Override
	public void prepare()
	{
		// Load and prepare the grey tone curve ("kTRC").
		super.prepare();
		if (isInverse())
			this.curve = getCurve(1800688195);
		else
			this.curve = getLookupTable(1800688195);
		this.curve.prepare();
		if (curve.isIdentity())
			curve = null;
		
		// Encode the white point.
		ColorConverter.encodeComponents(whitePoint);		
		
		// Convert the white point to L*a*b* if needed.		
		if (getHeader().getHeader().pcs == 1281450528)
			ColorConverter.rgbToLabPipeline(whitePoint, false);			
	}

	@Override
	public void apply(float[] bytes)
	{
		applyForward(bytes);
		
		if (isInverse())
		{
			// Spread the luminance over the channels using the white point.
			float lum = bytes[0];
			if (curve != null)
				lum = curve.evaluate(lum);
			bytes[0] = lum * whitePoint[0];
			bytes[1] = lum * whitePoint[1];
			bytes[2] = lum * whitePoint[2];
		}
		else
		{
			// Apply inverse transform to lum.
			if (getHeader().getHeader().pcs == 1281450528)
				bytes[0] = bytes[0] / whitePoint[0];
			else
				bytes[0] = bytes[1] / whitePoint[1];
			// For a Lab PCS, channel 0 is divided by the white L; otherwise Y from channel 1 over
			// the white Y becomes the single output channel.
			if (curve != null)
				bytes[0] = curve.evaluate(bytes[0]);
		}
		
		applyInverse(bytes);
	}
}
