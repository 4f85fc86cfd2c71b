/*
 * Adapts a pixel target to the pixel handler interface by passing each incoming block straight to
 * the target's savePixels.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.processing.AssignmentList;

public class ProcessorAdapter implements AssignmentList
{
	private final IFormattable target;

	public ProcessorAdapter(IFormattable target)
	{
		this.target = target;
	}

	@Override
	public void handlePixels(Rectangle destinationRectangle, int[] pixels, Point2 sourcePosition, Point2 destinationPosition)
	{
		// The source and destination positions are ignored; only a copy of the rectangle and the
		// pixels reach the target.
		this.target.savePixels(destinationRectangle.copy(), pixels);
	}
}
