package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.libs.imaging.core.internal.icc.strategies.BaseStrategy;
import com.belvovio.signature.internal.libs.imaging.core.internal.icc.strategies.ChainedStrategy;
import com.belvovio.signature.internal.libs.imaging.core.internal.icc.strategies.DefaultStrategy;
import com.belvovio.signature.internal.libs.imaging.core.internal.icc.strategies.PipelineStrategy;

/**
 * Runs a pixel through a chained strategy built on a default strategy.
 */
class PixelInterpolator 
{
	private BaseStrategy baseStrategy;
	private PipelineStrategy pipeline;


	/**
	 * Instantiates a new pixel interpolator.
	 * */
	public /*package*/ PixelInterpolator()
	{
		// The default strategy is the base that the chain wraps.
		baseStrategy = new DefaultStrategy();
		pipeline = new ChainedStrategy(baseStrategy);
	}

	/**
	 * Transforms the pixel in place.
	 * @param pix pixel values.
	 */
	public /*package*/ void process(float[] pix)
	{
		// The second argument is always null here. The pixel array is transformed in place.
		pipeline.transform(pix, null);
	}

}
