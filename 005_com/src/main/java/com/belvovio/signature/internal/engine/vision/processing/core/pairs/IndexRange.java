/*
 * Holds a start index and an end index, both zero by default.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

public class IndexRange
{
	public int start = 0;
	public int end = 0;

}
