/*
 * Pairs an integer index with a float score, both zero by default.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

public class ScoredIndex
{
	public int index = 0;
	public float score = 0.0f;
}
