/*
 * Pair of float width and height, set once in the constructor and never changed afterwards.
 */
package com.belvovio.signature.internal.fields;

final class SizeF
{

	// Field section
	private float width;
	private float height;

	// Constructor
	SizeF(float w, float h)
	{
		this.width = w;
		this.height = h;
	}


	// Properties section
	final float getWidth()
	{
		return width;
	}

	final float getHeight()
	{
		return height;
	}


}
