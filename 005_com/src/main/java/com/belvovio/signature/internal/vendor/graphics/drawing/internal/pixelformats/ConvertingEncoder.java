/*
 * Works in the opposite direction to the decoders. It takes ARGB ints, has the subclass pack them
 * into format bytes, and forwards those bytes to the wrapped PixelWriter with the same bounds,
 * offset and size.
 */
package com.belvovio.signature.internal.vendor.graphics.drawing.internal.pixelformats;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;

public abstract class ConvertingEncoder implements Composer {
	private final PixelWriter next;

	public ConvertingEncoder(PixelWriter sink) {
		this.next = sink;
	}

	@Override
	public void compose(Rectangle2 targetBounds, int[] argb32s, Point2 offset, Point2 imageSize) {
		next.write(targetBounds, pack(argb32s), offset, imageSize);
	}

	protected abstract byte[] pack(int[] argb32s);
}
