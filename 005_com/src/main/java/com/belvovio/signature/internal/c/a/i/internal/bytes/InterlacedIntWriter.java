package com.belvovio.signature.internal.c.a.i.internal.bytes;

/**
 * Forwards int pixel blocks to next. When buffered, blocks must arrive top to bottom at one width.
 * Narrower blocks are widened to the full bounds width, and skipped rows are sent as zero pixels.
 */
public class InterlacedIntWriter extends com.belvovio.signature.internal.drawing.DisposableBase implements com.belvovio.signature.internal.drawing.Composer, com.belvovio.signature.internal.bundled.graphics.imaging.internal.sizing.SizeEstimator {
	private final com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private com.belvovio.signature.internal.drawing.Point2 offset;
	private boolean buffered = false;
	private com.belvovio.signature.internal.drawing.Composer next;
	private int filledBottom = 0;
	private int lineWidth = -1;

	public InterlacedIntWriter(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.Composer next, com.belvovio.signature.internal.drawing.ColorPalette filter, boolean alwaysBuffered) {
		com.belvovio.signature.internal.drawing.Rectangle2 imageBounds = image.getBounds();
		// Image origin minus target origin is added to every incoming block. For example, an image
		// at (10,5) with bounds at (8,0) gives an offset of (2,5).
		int oX = imageBounds.getX() - bounds.getX();
		int oY = imageBounds.getY() - bounds.getY();
		this.offset = new com.belvovio.signature.internal.drawing.Point2(oX, oY);
		bounds.copyTo(this.bounds);
		// Buffering happens only when the caller asks for it and the image bounds differ from the
		// target bounds. Equal bounds always pass straight through.
		this.buffered = !imageBounds.equals(bounds) && alwaysBuffered;
		setupSink(image, bounds, next, filter);
	}

	public InterlacedIntWriter(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.Composer next, com.belvovio.signature.internal.drawing.ColorPalette filter) {
		this(image, bounds.copy(), next, filter, false);
	}

	@Override
	public void compose(com.belvovio.signature.internal.drawing.Rectangle2 bounds, int[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		int oX = offset.getX();
		int oY = offset.getY();
		// The caller's rectangle is shifted in place, so callers must not reuse it expecting the
		// original position.
		bounds.setX(bounds.getX() + oX);
		bounds.setY(bounds.getY() + oY);
		if (buffered) {
			// This must run before writeRows. It brings filledBottom up to the block's top;
			// otherwise writeRows throws.
			emitTopRows(bounds.copy());
			writeRows(bounds.copy(), pixels, pXY.copy(), pWH.copy());
		} else {
			next.compose(bounds.copy(), pixels, pXY.copy(), pWH.copy());
		}		
	}

	public void flushPending() {
		if (buffered) {
			// Call this after the last compose. It sends the rows still below filledBottom as zero
			// pixels, so next receives the full height.
			if (filledBottom < bounds.getHeight()) {
				com.belvovio.signature.internal.drawing.Rectangle2 lastBounds = new com.belvovio.signature.internal.drawing.Rectangle2(0, 
					filledBottom, bounds.getWidth(), bounds.getHeight() - filledBottom);
				flushRows(lastBounds);
			}
		}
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

	@Override
	protected void releaseManagedResources() {
		// Only the IntRegionBuffer created in setupSink is released. A caller-supplied next is
		// left to its owner.
		if (com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.isInstanceOf(next, IntRegionBuffer.class)) {
			((IntRegionBuffer) next).release();
			next = null;
		}
		super.releaseManagedResources();
	}

	private void setupSink(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.Composer next, com.belvovio.signature.internal.drawing.ColorPalette filter) {
		// When rendering is allowed, each block is first rendered through an IntRegionBuffer and
		// then reaches next.
		if (ImageCapabilities.allowsRendering(image)) {
			this.next = new IntRegionBuffer(image, bounds.copy(), next, filter);
		} else {
			this.next = next;
		}
	}

	private void emitTopRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds) {		
		// The first block fixes the line width, and any later block of another width throws.
		if (lineWidth < 0) {
			lineWidth = bounds.getWidth();
		} else if (lineWidth != bounds.getWidth()) {
			throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException("Support only interlaced processing.");
		}
		
		// The gap of bounds.getY() - filledBottom rows is sent as zero pixels, and those rows are
		// counted into filledBottom.
		if (filledBottom < bounds.getY()) {
			flushRows(new com.belvovio.signature.internal.drawing.Rectangle2(0, filledBottom, this.bounds.getWidth(), bounds.getY() - filledBottom));
		}		
	}

	private void writeRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds, int[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		// Each block must start exactly at the row reached so far.
		if (filledBottom != bounds.getY()) {
			throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException("Incorrect current bottom.");
		}
		
		com.belvovio.signature.internal.drawing.Rectangle2 dstBounds;
		if (bounds.getWidth() < this.bounds.getWidth()) { // Resize rows
			dstBounds = new com.belvovio.signature.internal.drawing.Rectangle2(0, 
				filledBottom, this.bounds.getWidth(), bounds.getHeight());
			// The new array is zero-filled, so the left and right margins around the copied pixels
			// stay 0.
			int[] rows = new int[dstBounds.getWidth() * dstBounds.getHeight()];
	
			int lineX = bounds.getX();
			int lineW = bounds.getWidth();
			// This is the trailing pixel count per destination row. For example, with full width
			// 100 at x 0, a block at x 10, width 80 and offset 0 gives lineE = 100 - 90 = 10, so
			// the stride is 10+80+10 = 100.
			int lineE = this.bounds.getRight() - (bounds.getRight() - offset.getX());
			
			int srcPos = 0;
			int dstPos = 0;
			for (int y = 0; y < bounds.getHeight(); y++) {
				System.arraycopy(pixels, srcPos, rows, dstPos + lineX, lineW);				
				dstPos += lineX + lineW + lineE;
				srcPos += lineW;
			}
						
			next.compose(dstBounds.copy(), rows, dstBounds.getLocation().copy(), new com.belvovio.signature.internal.drawing.Point2(dstBounds.getRight(), dstBounds.getBottom()));			
		}else { // No resize required
			dstBounds = bounds.copy();
			next.compose(bounds.copy(), pixels, pXY.copy(), pWH.copy());
		}
		// filledBottom advances by the block height in both branches.
		filledBottom += dstBounds.getHeight();
	}

	private void flushRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds) {
		// The zero-filled int array makes every flushed row all zero pixels.
		int[] rows = new int[bounds.getWidth() * bounds.getHeight()];
		next.compose(bounds, rows, bounds.getLocation(), new com.belvovio.signature.internal.drawing.Point2(bounds.getRight(), bounds.getBottom()));
		filledBottom += bounds.getHeight();
	}
}
