/*
 * Receives pixel bytes for rectangles of the image and turns them into PNG rows. Rows pass through
 * a RowPacker, with a BitPackingEncoder in front for bit depths below 8, into a
 * ChunkedStreamEncoder. A rectangle of full image size is written at once, either directly or as
 * seven interlace passes. Smaller rectangles are copied into per-row buffers until a row is
 * complete, or, for streaming and interlaced output, until the whole image is. bufferedBytes,
 * rowBuffers and rowFill carry this progress between calls, and finish must flush the encoder
 * before close.
 */
package com.belvovio.signature.internal.core.graphics.drawing.internal.pngencoding;

import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngDataStream;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.png.PngImageState;
import com.belvovio.signature.internal.drawing.internal.rowfilters.RowPacker;
import com.belvovio.signature.internal.core.graphics.drawing.internal.interlace.InterlaceMath;
import com.belvovio.signature.internal.multithreading.ThreadContext;

public class PngScanlineWriter extends DisposableBase implements PixelWriter {
    
    /**
     * When set, non-interlaced rows are held until the whole image has arrived and are then
     * emitted top to bottom.
     */
    private final boolean streaming;
    private final PngImageState header;
    /**
     * Compressing sink for all packed rows, built with the header's compression level.
     */
    private final ChunkedStreamEncoder output;
    private Rectangle2 bounds = new Rectangle2();
    /**
     * Running count of bytes received through partial rectangles across calls, compared against
     * the image's total byte count.
     */
    private int bufferedBytes;
    /**
     * One buffer per image row, created on demand and set to null once the row has been emitted.
     */
    private OffsetStream[] rowBuffers;
    /**
     * Per-row count of bytes consumed by interlace passes; reaching the row byte count frees that
     * row's buffer.
     */
    private int[] rowFill;

    public PngScanlineWriter(PngDataStream dataStream, PngImageState header, boolean streaming) {
        this.header = header;
        this.streaming = streaming;
        // Width and height come from the state's data length and data offset, which the encoder
        // set from the requested bounds.
        bounds = new Rectangle2(new Point2(), new Size(
                (int) (this.header.getDataLength() & 0xFFFFFFFF),
                (int) (this.header.getDataOffset() & 0xFFFFFFFF)));
        output = new ChunkedStreamEncoder(dataStream, this.header.getCompressionLevel());
    }

    @Override
    public void writePixels(Rectangle2 rect, byte[] data, Point2 start, Point2 end) {
        final int pixelBytes = header.pixelByteSize();
        final int rowBytes = header.rowByteCount(bounds.getWidth());
        final int totalBytes = rowBytes * bounds.getHeight();
        // A rectangle of full image size is treated as the whole image in data, laid out row after
        // row with rowBytes per row.
        if (rect.getWidth() == bounds.getWidth() && rect.getHeight() == bounds.getHeight()) {
            if ((header.getInterlaceMethod() & 0xFF) == 1) {
                for (int pass = 0; pass < 7; pass++)
                    extractPass(pass, pixelBytes, bounds.getWidth(), bounds.getHeight(), rowBytes, data);
            } else {
                writeRowData(rect.getWidth(), rect.getHeight(), data);
            }
        } else {
            // The buffer arrays are allocated once, sized to the image height, on the first
            // partial rectangle.
            if (rowBuffers == null) {
                rowBuffers = new OffsetStream[bounds.getHeight()];
                rowFill = new int[bounds.getHeight()];
            }
            writeRows(rect, pixelBytes, data, rowBytes, totalBytes);
        }
    }

    @Override
    public void writePixels(Rectangle2 rect, byte[] indices, Point2 start, Point2 end, RenderState state) {
        throw new NotSupportedException();
    }

    /**
     * Flushes the encoder. It must run after the last pixels and before close.
     */
    public void finish() {
        output.finish();
    }

    /**
     * Disposes any row buffers still held, e.g. after an interrupted or incomplete write, before
     * the base cleanup.
     */
    @Override
    protected void releaseManagedResources() {
        if (rowBuffers != null) {
            for (int i = 0; i < rowBuffers.length; i++) {
                if (rowBuffers[i] != null) {
                    rowBuffers[i].dispose();
                    rowBuffers[i] = null;
                }
            }
        }
        super.releaseManagedResources();
    }

    /**
     * Copies each row of rect into that row's buffer at the rect's x offset; e.g. x 40 with 3
     * bytes per pixel starts at byte 120, and a 20-pixel row ends at 180. The interlace method and
     * the streaming flag then decide whether a single row, the whole image or the seven passes are
     * written.
     */
    private void writeRows(Rectangle2 rect, int bytesPerPixel, byte[] data, int rowBytes, int totalBytes) {
        OffsetStream[] buffers = this.rowBuffers;
        // Second size argument to the allocator, derived from the row byte count and the image
        // height.
        long tempSize = rowBytes * (header.getDataOffset() & 0xFFFFFFFFL) / 6L;
        int width = bounds.getWidth(), height = bounds.getHeight();
        byte interlace = header.getInterlaceMethod();
        int bytesPerRow = rect.getWidth() * bytesPerPixel;
        int total = bufferedBytes;
        ThreadContext ctx = ThreadContext.getCurrent();
        for (int row = rect.getY(), end = rect.getBottom(), input = 0,
                offset = rect.getX() * bytesPerPixel; row < end; row++,
                        input += bytesPerRow) {
            // Each row checks the current thread context, so an interrupt stops the copy with an
            // exception.
            if (ctx != null && ctx.isInterrupted())
                throw new CoreOperationException("The operation has been interrupted.");
            if (buffers[row] == null)
                buffers[row] = StreamAllocator.allocate(rowBytes, tempSize);
            buffers[row].setPosition(offset);
            buffers[row].write(data, input, bytesPerRow);
            total += bytesPerRow;

            switch (interlace & 0xFF) {
                case 0:
                    if (streaming) {
                        // Streaming output waits until the running total equals the image size, so
                        // rows go out only when all of them are buffered.
                        if (total == totalBytes)
                            emitRows(width, height, rowBytes);
                    } else {
                        // Without streaming, a row is written once a write leaves its position at
                        // or past the row end, and then its buffer is released.
                        if (buffers[row].getPosition() >= rowBytes) {
                            writeRowData(width, 1, buffers[row].toBytes());
                            buffers[row].dispose();
                            buffers[row] = null;
                        }
                    }

                    break;
                case 1:
                    // Interlaced output waits for all bytes, because every pass samples rows
                    // across the whole image.
                    if (total == totalBytes) {
                        for (int pass = 0; pass < 7; pass++)
                            writeInterlacedPass(pass, bytesPerPixel, width, height, rowBytes);
                    }
                    break;
            }
        }
        // Saved so the total keeps counting across later calls.
        bufferedBytes = total;
    }

    /**
     * Reads each buffered row from its start, writes it as a single row and releases its buffer,
     * in top-to-bottom order. Every row buffer must exist when this is called.
     */
    private void emitRows(int width, int height, int pitch) {
        ThreadContext ctx = ThreadContext.getCurrent();
        OffsetStream[] buffers = this.rowBuffers;
        byte[] row = new byte[pitch];
        for (int y = 0; y < height; y++) {
            if (ctx != null && ctx.isInterrupted())
                throw new CoreOperationException("The operation has been interrupted.");
            buffers[y].setPosition(0);
            buffers[y].read(row, 0, pitch);
            writeRowData(width, 1, row);
            buffers[y].dispose();
            buffers[y] = null;
        }
    }

    /**
     * Gathers one interlace pass from the buffered rows. For every yStep-th row from the pass's
     * vertical phase, pixels every xStep from its horizontal phase are packed tightly into row,
     * passed through packer.pack and sent to output one row at a time.
     */
    private void writeInterlacedPass(int pass, int bytesPerPixel, int imageWidth, int imageHeight, int rowBytes) {
        ThreadContext ctx = ThreadContext.getCurrent();
        final int width = InterlaceMath.interlacedIndex(imageWidth, pass);
        final int rows = InterlaceMath.verticalInterlacedIndex(imageHeight, pass);
        final int yStep = InterlaceMath.passBlockSize(pass);
        final int xStep = InterlaceMath.passStride(pass);
        final int y = InterlaceMath.verticalPhase(pass), x = InterlaceMath.horizontalPhase(pass);
        final int xStepBytes = bytesPerPixel * xStep, startX = bytesPerPixel * x;
        final OffsetStream[] buffers = this.rowBuffers;
        final RowPacker packer = new RowPacker(output, header.rowByteCount(width), rows, header.pixelByteSize(),
                header.getFilterType());
        byte[] row = new byte[rowBytes];
        for (int py = y; py < imageHeight; py += yStep) {
            if (ctx != null && ctx.isInterrupted())
                throw new CoreOperationException("The operation has been interrupted.");
            for (int k = x, sx = startX, dx = 0; k < imageWidth; k += xStep, sx += xStepBytes, dx += bytesPerPixel) {
                buffers[py].setPosition(sx);
                buffers[py].read(row, dx, bytesPerPixel);
                // Counts the bytes taken from each source row, so a row's buffer is released as
                // soon as the passes have consumed all of its bytes.
                rowFill[py] += bytesPerPixel;
            }

            if (rowFill[py] == rowBytes) {
                buffers[py].dispose();
                buffers[py] = null;
            }

            // pack returns the array that is used for the next row.
            row = packer.pack(row, 0);
            Rectangle2 tempBuf = new Rectangle2(0, py, imageWidth, 1);
            output.writePixels(new Rectangle2(0, py, imageWidth, 1), row, tempBuf.getLocation().copy(),
                    new Point2(tempBuf.getRight(), tempBuf.getBottom()));
        }
    }

    /**
     * Applies the same sampling as writeInterlacedPass but reads from the full-image array and
     * collects the pass into one contiguous block written in a single call. For example, with 3
     * bytes per pixel and xStep 8, the source offset advances by 24 bytes per pixel.
     */
    private void extractPass(int pass, int bytesPerPixel, int imageWidth, int imageHeight, int rowBytes, byte[] data) {
        final int width = InterlaceMath.interlacedIndex(imageWidth, pass);
        final int height = InterlaceMath.verticalInterlacedIndex(imageHeight, pass);
        final int yStep = InterlaceMath.passBlockSize(pass);
        final int xStep = InterlaceMath.passStride(pass);
        final int y = InterlaceMath.verticalPhase(pass), x = InterlaceMath.horizontalPhase(pass);
        final int xStepBytes = bytesPerPixel * xStep, startX = bytesPerPixel * x;
        byte[] passData = new byte[bytesPerPixel * width * height];
        // destination offset runs continuously over all rows of the pass
        int dx = 0;
        for (int py = y; py < imageHeight; py += yStep) {
            // Each pass row starts at source row py plus the phase offset in bytes.
            int sx = py * rowBytes + startX;
            for (int px = x; px < imageWidth; px += xStep) {
                System.arraycopy(data, sx, passData, dx, bytesPerPixel);
                dx += bytesPerPixel;
                sx += xStepBytes;
            }
        }
        writeRowData(width, height, passData);
    }

    /**
     * Writes height rows of width pixels through a new RowPacker. Bit depths below 8 first go
     * through a BitPackingEncoder that feeds the same packer.
     */
    private void writeRowData(int width, int height, byte[] rows) {
        RowPacker packer = new RowPacker(output, header.rowByteCount(width), height, header.pixelByteSize(),
                header.getFilterType());
        if ((header.getBitDepth() & 0xFF) < 8)
            new BitPackingEncoder(header, packer).writePixels(new Rectangle2(new Point2(), new Size(width, height)),
                    rows, new Point2(), new Point2(width, height));
        else
            packer.writePixels(new Rectangle2(new Point2(), new Size(width, height)), rows, new Point2(),
                    new Point2(width, height));
    }
}
