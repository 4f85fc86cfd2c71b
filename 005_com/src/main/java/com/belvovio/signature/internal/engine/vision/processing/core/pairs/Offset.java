/*
 * A mutable pair of integer x and y offsets, both zero by default.
 */
package com.belvovio.signature.internal.engine.vision.processing.core.pairs;

public class Offset
{
	public int dx = 0;
	public int dy = 0;
}
