/*
 * Byte pixel writer that registers itself with RasterOps for an image, renders each incoming
 * region with its RawDataSettings, and then forwards the same region to the next writer. The
 * constructor attaches through RasterOps and release() detaches, so every instance should be
 * released once it is no longer used; InterlacedByteWriter does this when it is disposed.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class ByteRegionBuffer implements com.belvovio.signature.internal.drawing.Bounded, com.belvovio.signature.internal.drawing.PixelWriter {
	private final com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	/**
	 * Set in attach rather than in the constructor, so it is not final.
	 */
	private com.belvovio.signature.internal.drawing.PixelWriter next; 		
	private final com.belvovio.signature.internal.drawing.RawDataSettings filter;

	@Override
	public com.belvovio.signature.internal.drawing.Rectangle2 getBounds() {
		// Reports only the stored size at origin (0, 0); the stored location is dropped and the
		// internal rectangle is not exposed.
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
	
	public ByteRegionBuffer(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.PixelWriter next, com.belvovio.signature.internal.drawing.RawDataSettings filter) {
		// The caller's rectangle is copied into an owned one, so later changes to the argument do
		// not move this buffer.
		bounds.copyTo(this.bounds);
		this.filter = filter;
		attach(image, next);
	}

	@Override
	public void write(com.belvovio.signature.internal.drawing.Rectangle2 bounds, byte[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		// Rendering runs before forwarding, so the next writer is called only after RasterOps has
		// processed the region.
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.acquire(this).render(this, bounds.copy(), pixels, filter, null);
		next.write(bounds.copy(), pixels, pXY.copy(), pWH.copy());
	}

	/**
	 * The render state is ignored; this overload delegates to the four-argument write.
	 */
	@Override
	public void write(com.belvovio.signature.internal.drawing.Rectangle2 bounds, byte[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH, com.belvovio.signature.internal.drawing.RenderState rs) {
		write(bounds.copy(), pixels, pXY.copy(), pWH.copy());
	}

	/**
	 * Counterpart of the RasterOps.attach call made in the constructor.
	 */
	public void release() {
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.release(this);
	}
	
	private void attach(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.PixelWriter next) {
		com.belvovio.signature.internal.bundled.graphics.imaging.internal.rendering.RasterOps.attach(this, image);
		this.next = next;
	}

}
