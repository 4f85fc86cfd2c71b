/*
 * Pixel writer that moves each incoming region by the offset between the image and the target
 * bounds, then either passes it straight on or, when buffered, turns it into full-width rows. In
 * buffered mode, rows the source skips are filled with zero bytes, so the next writer gets one
 * unbroken top-to-bottom run of rows. Regions must arrive in row order with a fixed width, and
 * flushPending must follow the last region so the remaining rows are zero-filled. Disposal
 * releases the ByteRegionBuffer that setupSink may put in front of the given writer.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class InterlacedByteWriter extends com.belvovio.signature.internal.drawing.DisposableBase implements com.belvovio.signature.internal.drawing.PixelWriter {
	private final com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	/**
	 * Image origin minus target origin; this is added to every incoming region's location.
	 */
	private com.belvovio.signature.internal.drawing.Point2 offset = new com.belvovio.signature.internal.drawing.Point2();
	private boolean buffered = false;	
	/**
	 * Taken from the latest buffered write and reused when flushing zero rows.
	 */
	private int bytesPerPixel = 0;
	/**
	 * Number of target rows already passed to the next writer, counted from the target top.
	 */
	private int filledBottom = 0;
	/**
	 * -1 until the first buffered write fixes the width of the rows.
	 */
	private int lineWidth = -1;
	private com.belvovio.signature.internal.drawing.PixelWriter next;

	public InterlacedByteWriter(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.RawDataSettings filter, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.PixelWriter next, boolean alwaysBuffered) {
		com.belvovio.signature.internal.drawing.Rectangle2 imageBounds = image.getBounds();
		// Example: image at (10, 20) and target at (4, 5) give offset (6, 15).
		int oX = imageBounds.getX() - bounds.getX();
		int oY = imageBounds.getY() - bounds.getY();
		this.offset = new com.belvovio.signature.internal.drawing.Point2(oX, oY);

		bounds.copyTo(this.bounds);
		
		// Equal bounds never buffer, whatever alwaysBuffered says.
		buffered = imageBounds.equals(bounds) ? false : alwaysBuffered;
		setupSink(image, bounds, next, filter);
	}

	public InterlacedByteWriter(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.RawDataSettings filter, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.PixelWriter next) {
		// This constructor never asks for buffering.
		this(image, filter, bounds.copy(), next, false);
	}

	@Override
	public void write(com.belvovio.signature.internal.drawing.Rectangle2 bounds, byte[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		int oX = offset.getX();
		int oY = offset.getY();
		// The caller's rectangle is shifted in place, not copied.
		bounds.setX(bounds.getX() + oX);
		bounds.setY(bounds.getY() + oY);
		
		if (buffered) {
			// Example: 30 bytes for a 5x2 region gives 3 bytes per pixel; a region with zero area
			// makes this an integer division by zero.
			bytesPerPixel = pixels.length / (bounds.getWidth() * bounds.getHeight());
			// Must run before writeRows: it moves filledBottom to the region top, and without it
			// writeRows throws.
			emitTopRows(bounds.copy());
			writeRows(bounds.copy(), pixels, pXY, pWH);
		} else {
			next.write(bounds.copy(), pixels, pXY, pWH);
		}
	}

	@Override
	public void write(com.belvovio.signature.internal.drawing.Rectangle2 bounds, byte[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH, com.belvovio.signature.internal.drawing.RenderState rs) {
		// Writes that carry a render state are not supported.
		throw new com.belvovio.signature.internal.bundled.graphics.imaging.internal.Exceptions.NotSupportedException();
	}

	public void flushPending() {
		if (buffered) {
			// Does nothing when unbuffered or when every row is already written.
			if (filledBottom < bounds.getHeight()) {
				com.belvovio.signature.internal.drawing.Rectangle2 lastBounds = new com.belvovio.signature.internal.drawing.Rectangle2(0, 
					filledBottom, bounds.getWidth(), bounds.getHeight() - filledBottom).copy();
				flushRows(lastBounds);
			}
		}
	}	

	@Override
	protected void releaseManagedResources() {
		// next is released only when setupSink wrapped it in a ByteRegionBuffer.
		if (com.belvovio.signature.internal.bundled.graphics.imaging.internal.types.TypeHelper.isInstanceOf(next, ByteRegionBuffer.class)) {
			((ByteRegionBuffer) next).release();
			next = null;
		}
		super.releaseManagedResources();
	}
	
	private void emitTopRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds) {
		// The first region fixes the width; any later region of a different width throws.
		if (lineWidth < 0) {
			lineWidth = bounds.getWidth();
		} else if (lineWidth != bounds.getWidth()) {
			throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException("Support only interlaced processing.");
		}
		
		// Example: filledBottom 0 and region top 3 send rows 0 to 2 as zeros. A region starting
		// above filledBottom adds nothing here and then fails in writeRows.
		if (filledBottom < bounds.getY()) {
			flushRows(new com.belvovio.signature.internal.drawing.Rectangle2(0, filledBottom, this.bounds.getWidth(), bounds.getY() - filledBottom).copy());
		}
	}

	private void writeRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds, byte[] pixels, com.belvovio.signature.internal.drawing.Point2 pXY, com.belvovio.signature.internal.drawing.Point2 pWH) {
		if (filledBottom != bounds.getY()) {
			throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException("Incorrect current bottom.");
		}

		com.belvovio.signature.internal.drawing.Rectangle2 dstBounds;
		int lineH = bounds.getHeight();

		// A narrower region is placed at its X inside a full-width row. Example: target x 0 and
		// width 10, region x 2 and width 5, 1 byte per pixel, offset x 0 give lineX 2, lineW 5 and
		// lineE 3, so each row spans 10 bytes.
		if (bounds.getWidth() < this.bounds.getWidth()) { // Resize rows
			dstBounds = new com.belvovio.signature.internal.drawing.Rectangle2(0, 
				filledBottom, this.bounds.getWidth(), lineH);
			// A new array is zero-filled, so the padding on both sides is zero.
			byte[] rows = new byte[dstBounds.getWidth() * dstBounds.getHeight() * bytesPerPixel];
	
			int lineX = bounds.getX() * bytesPerPixel;
			int lineW = bounds.getWidth() * bytesPerPixel;
			int lineE = (this.bounds.getRight() - (bounds.getRight() - offset.getX())) * bytesPerPixel;
			
			int srcPos = 0;
			int dstPos = 0;
			for (int y = 0; y < lineH; y++) {
				System.arraycopy(pixels, srcPos, rows, dstPos + lineX, lineW);				
				dstPos += lineX + lineW + lineE;
				srcPos += lineW;
			}
			
			next.write(dstBounds.copy(), rows, dstBounds.getLocation(), new com.belvovio.signature.internal.drawing.Point2(dstBounds.getRight(), dstBounds.getBottom()));
		}else { // No resize required & just Write pixel rows 
			next.write(bounds.copy(), pixels, pXY, pWH);
		}
		// Advances in both branches by the region height.
		filledBottom += lineH;
	}

	private void flushRows(com.belvovio.signature.internal.drawing.Rectangle2 bounds) {
		// All-zero rows stand for lines the source never supplied.
		byte[] rows = new byte[bounds.getWidth() * bounds.getHeight() * bytesPerPixel];
		next.write(bounds.copy(), rows, bounds.getLocation(), new com.belvovio.signature.internal.drawing.Point2(bounds.getRight(), bounds.getBottom()));
		filledBottom += bounds.getHeight();
	}

	private void setupSink(com.belvovio.signature.internal.drawing.RasterImage3 image, com.belvovio.signature.internal.drawing.Rectangle2 bounds, com.belvovio.signature.internal.drawing.PixelWriter next, com.belvovio.signature.internal.drawing.RawDataSettings filter) {
		// The render stage is put in front of the given writer only when ImageCapabilities allows
		// rendering for the image.
		if (ImageCapabilities.allowsRendering(image)) {
			this.next = new ByteRegionBuffer(image, bounds, next, filter);
		} else {
			this.next = next;
		}
	}
}
