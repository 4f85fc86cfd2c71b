package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

/**
* Weighted index pair: extends IndexPair with a scalar weight value
*/
public class WeightedIndexPair extends IndexPair
{
	/**
	 * Weight defaults to zero; both indices come from IndexPair.
	 */
	public float weight = 0.0f;

}
