/*
 * Composer that flattens ARGB pixels onto a solid color before handing them to the next composer.
 * Opaque pixels pass unchanged, transparent ones take the color, and partly transparent ones are
 * blended with it; every pixel leaves fully opaque. Size estimation adds nothing and defers to the
 * next stage.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class ColorOverlayFilter implements com.belvovio.signature.internal.drawing.Composer, com.belvovio.signature.internal.bundled.graphics.imaging.internal.sizing.SizeEstimator {

	private final int red;
	private final int green;
	private final int blue;
	private final com.belvovio.signature.internal.drawing.Composer next;

	/**
	 * Only the low 24 bits are read, as 0xRRGGBB; the top byte of the color is ignored.
	 */
	public ColorOverlayFilter(int color, com.belvovio.signature.internal.drawing.Composer next) {
		int brushColor = color;
		this.red = (brushColor >> 16) & 0xff;
		this.green = (brushColor >> 8) & 0xff;
		this.blue = (brushColor) & 0xff;
		this.next = next;
	}

	@Override
	public void compose(com.belvovio.signature.internal.drawing.Rectangle2 rect, int[] rgba, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		// Pixels are rewritten in place in the caller's array.
		for (int i = 0; i < rgba.length; ++i) {
			int value = rgba[i];
			int a = (value >> 24) & 0xff;
			int r = (value >> 16) & 0xff;
			int g = (value >> 8) & 0xff;
			int b = (value) & 0xff;
			
			if (a < 255) {
				if (a == 0){
					r = red;
					g = green;
					b = blue;
				} else {
					// Weighted blend by alpha. Example: a=128, r=200, overlay red 0 gives
					// 200*128/255 = 100 plus 0, so 100; each integer division truncates.
					r = ((r * a / 255) + ((red * (255 - a)) / 255)) & 0xff;
					g = ((g * a / 255) + ((green * (255 - a)) / 255)) & 0xff;
					b = ((b * a / 255) + ((blue * (255 - a)) / 255)) & 0xff;
				}
				rgba[i] = (255 << 24) | (r << 16) | (g << 8) | (b);
			}
		}
		next.compose(rect, rgba, pXY, pWH);
	}

	@Override
	public long estimate(long limit) {
		long estimatedSize = 0;
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.sizing.SizeEstimator sizeEstimator = com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.tryCast(next, com.belvovio.signature.internal.bundled.graphics.imaging.internal.sizing.SizeEstimator.class);
		if (sizeEstimator != null) {
			estimatedSize += sizeEstimator.estimate(limit);
		}		
		return estimatedSize;
	}	
}
