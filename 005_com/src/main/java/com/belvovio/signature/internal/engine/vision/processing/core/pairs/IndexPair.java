package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

/**
* Index pair container: stores two related integer indices as a compact tuple
*/
public class IndexPair
{
	/**
	 * Both indices default to zero until assigned.
	 */
	public int first = 0;
	public int second = 0;
}
