/*
 * Holds four mutable float edge distances of a rectangle and formats them as a labelled string in
 * left, top, right, bottom order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class EdgeRectangle {
	float left;
	float top;
	float right;
	float bottom;
	
	EdgeRectangle(float left, float top, float right, float bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	
	@Override
	public final String toString()
	{
		return StringHelper.format("left:{0}, top:{1}, right:{2}, bottom:{3}", this.left, this.top, this.right, this.bottom);
	}
}
