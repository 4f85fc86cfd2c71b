/*
 * Holds an int array together with a float score and an integer count.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

public class Bucket
{
	public int[] values;
	public float score;
	public int count;
}
