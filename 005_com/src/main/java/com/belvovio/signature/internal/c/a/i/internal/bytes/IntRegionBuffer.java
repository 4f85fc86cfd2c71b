/*
 * Int-pixel counterpart of ByteRegionBuffer: a Composer that attaches itself to an image through
 * RasterOps, renders each incoming region with its ColorPalette, and then forwards the same region
 * to the next composer. attach runs in the constructor and release() undoes it, so each instance
 * should be released once it is no longer used.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class IntRegionBuffer implements com.belvovio.signature.internal.drawing.Bounded, com.belvovio.signature.internal.drawing.Composer {
	private final com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private com.belvovio.signature.internal.drawing.Composer next; 		
	/**
	 * Not final, but assigned only in the constructor.
	 */
	private com.belvovio.signature.internal.drawing.ColorPalette filter;

	@Override
	public com.belvovio.signature.internal.drawing.Rectangle2 getBounds() {
		// Origin-based copy of the stored size; the stored location is not reported.
		return new com.belvovio.signature.internal.drawing.Rectangle2(0, 0, bounds.getWidth(), bounds.getHeight());
	}

	@Override
	public int getWidth() {
		return bounds.getWidth();
	}

	@Override
	public int getHeight() {
		return bounds.getHeight();
	}
	
	public IntRegionBuffer(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.Composer next, com.belvovio.signature.internal.drawing.ColorPalette filter) {
		// The argument rectangle is copied, so the caller may reuse it.
		bounds.copyTo(this.bounds);
		this.filter = filter;
		attach(image, next);
	}

	@Override
	public void compose(com.belvovio.signature.internal.drawing.Rectangle2 bounds, int[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		// Render first, then forward, so the next composer runs only after RasterOps has processed
		// the region.
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.acquire(this).render(this, bounds.copy(), pixels, filter, null);
		next.compose(bounds.copy(), pixels, pXY.copy(), pWH.copy());
	}

	/**
	 * Undoes the attach made in the constructor.
	 */
	public void release() {
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.release(this);
	}
	
	private void attach(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Composer next) {
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.attach(this, image);
		this.next = next;
	}

}
