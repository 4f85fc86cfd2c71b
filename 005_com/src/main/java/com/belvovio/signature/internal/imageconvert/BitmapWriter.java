/*
 * Renders a rectangular area of a decoded JPEG frame into a BufferedImage, one strip of block rows
 * at a time. finish restarts the frame's scan reader, decodes the scan data for the area, clips
 * the area to the image and turns it into block-row counts. It then registers two handlers on the
 * decoder and asks it to decode the rows strip by strip. handleRowsEvent copies each delivered
 * block row of every component into the shared pixelBuffers and tracks the dirty region.
 * handleStripEvent, once a strip is complete, runs the component converters and a PixelWriter
 * chosen by the output pixel format, then hands the region to the sink; running out of memory
 * shrinks the strip height and retries.
 */
package com.belvovio.signature.internal.imageconvert;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder.ImageDataEventArgs;
import com.belvovio.signature.internal.jpeg.decoder.JpegDecoder.ScanEventArgs;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IccProfiles;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ByteArrayCopier;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JpegImage;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.pixelwriter.BgrWriter;
import com.belvovio.signature.internal.pixelwriter.CmykToRgbWriter;
import com.belvovio.signature.internal.pixelwriter.InvertedCmykWriter;
import com.belvovio.signature.internal.pixelwriter.PixelWriter;
import com.belvovio.signature.internal.pixelwriter.ProfiledCmykWriter;
import com.belvovio.signature.internal.pixelwriter.RawCopyWriter;
import com.belvovio.signature.internal.pixelwriter.RgbWriter;
import com.belvovio.signature.internal.pixelwriter.YCbCrToRgbWriter;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.Handler;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class BitmapWriter implements ImageFinisher
{
    /**
     * Decoder that produces the rows; its event sources drive handleRowsEvent and handleStripEvent
     * during finish.
     */
    private final JpegDecoder pipeline;
    private final ByteRowFilter sink;
    private final boolean needsConversion;
    private final RawDataSettings targetFormat;
    private final JpegImage options;
    private final java.awt.image.BufferedImage bitmap;
    /**
     * One-based count of block rows of the area delivered so far, recomputed from each event
     * relative to startRow.
     */
    private int rowsWritten = 0;
    /**
     * One byte buffer per component, each holding one strip of decoded samples; filled by
     * handleRowsEvent and passed to the converters and the writer in handleStripEvent.
     */
    private byte[][] pixelBuffers = new byte[JpegLimits.quality][];
    /**
     * Number of block rows held by each pixel buffer; set to the area's full height first, halved
     * when allocation or decoding runs out of memory.
     */
    private int stripHeight = 1;
    private int blockCount = 0;
    private int startRow = 0;
    private int rowsLeft = 0;
    /**
     * Area covered by the rows buffered in the current strip, reset at the start of each strip and
     * passed to encodeStrip.
     */
    private Rectangle2 dirtyRect = new Rectangle2();

    public BitmapWriter(final JpegDecoder pipeline, final ByteRowFilter sink, final RawDataSettings targetFormat,
            final JpegImage options, final java.awt.image.BufferedImage bitmap)
    {
        this.pipeline = pipeline;
        this.sink = sink;
        this.options = options;
        // A null targetFormat falls back to the decoder's output mapper.
        RawDataSettings localTargetFormat = targetFormat;
        if (localTargetFormat == null)
            localTargetFormat = this.pipeline.getOutputMapper();
        this.targetFormat = localTargetFormat;
        // Uses the parameter, not the fallback, so a null targetFormat leaves needsConversion
        // false; otherwise it is true when the color types differ.
        this.needsConversion = (targetFormat != null)
                && (this.pipeline.getOutputMapper().getPixelFormat().getColorType() != targetFormat.getPixelFormat()
                        .getColorType());
        this.bitmap = bitmap;
    }

    @Override
    public void finish(Rectangle2 area)
    {

        // Restarting the scan reader makes the decode below start from the beginning of the scan
        // data.
        this.pipeline.getFrame().getScanReader().restart();
        try
        {
            {
                Rectangle2 clippingRect = new Rectangle2(area.getLeft(), area.getTop(), area.getWidth(),
                        area.getHeight());
                this.pipeline.decodeScanData(this.pipeline.getFrame().getScanReader(), clippingRect.copy(), -1, -1, -1,
                        false);
                this.pipeline.updateScanStep();
                // Clip the area to the image bounds.
                Rectangle2.intersect(new Rectangle2(0, 0,
                        TypeHelper.unboxTo(Integer.valueOf(this.pipeline.getFrame().getHeader().getImageWidth()), 8),
                        TypeHelper.unboxTo(Integer.valueOf(this.pipeline.getFrame().getHeader().getImageHeight()), 8)),
                        area.copy()).copyTo(area);
                // Block row where the area starts: one block row is 8 times the largest vertical
                // sampling pixels tall, so with sampling 2 and a top of 40, 40 / 16 gives row 2.
                int startRow = area.getLocation().getY() / (this.pipeline.getFrame().getHeader().getMaxVerticalSampling() * 8);
                // Number of block rows in the whole image.
                blockCount = BitMath.divideCeil(TypeHelper.castTo(this.pipeline.getFrame().getHeader().getImageHeight(), 8),
                        (this.pipeline.getFrame().getHeader().getMaxVerticalSampling() * 8));
                // Height of the area in block rows.
                rowsLeft = BitMath.divideCeil(area.getBottom(),
                        (this.pipeline.getFrame().getHeader().getMaxVerticalSampling() * 8)) - startRow;
                // Tries first to buffer the whole area as a single strip.
                stripHeight = rowsLeft;
                // Bytes in one sample row, rounded up to whole blocks: width 100 with horizontal
                // sampling 2 rounds up to 112.
                int columns = BitMath.roundUp(TypeHelper.castTo((this.pipeline.getFrame().getHeader().getImageWidth()), 8),
                        (8 * this.pipeline.getFrame().getHeader().getMaxHorizontalSampling()));
                // Pixel rows in one block row, used as the height factor of each buffer.
                int bytesPerSample = (8
                        * this.pipeline.getFrame().getHeader().getMaxVerticalSampling());
                {
                    boolean lowMemory = false;
                    // Repeats until the buffers can be allocated and the whole area decoded; each
                    // pass after an OutOfMemoryError uses half the previous buffered strip height.
                    while (!lowMemory)
                    {
                        rowsWritten = 0;
                        try
                        {
                            for (int i = 0; i < this.pipeline.getFrame().getHeader().getComponents().length; i++)
                            {
                                // Buffer size is strip rows times sample row bytes times pixel
                                // rows per block row, for example 5 * 112 * 16 = 8960 bytes.
                                pixelBuffers[i] = new byte[(stripHeight * columns * bytesPerSample)];
                            }
                            int rowsRemaining = rowsLeft;
                            // Largest strip height, not above the remaining rows, that divides the
                            // buffered strip height.
                            int stripHeight = rowsRemaining;
                            // With a buffered height of 6 and 5 rows remaining, 5 and 4 are
                            // skipped and 3 is chosen, so each decoded strip fills the buffer
                            // evenly.
                            while ((this.stripHeight % stripHeight) != 0)
                            {
                                stripHeight--;
                            }
                            // Sets the field the event handlers use to turn absolute row indexes
                            // into counts within the area.
                            this.startRow = startRow;
                            int startRow2 = startRow;
                            // endRow is inclusive: starting at row 2 with strips of 3 and 7 rows
                            // left, the first strip covers rows 2 to 4.
                            int endRow = (rowsRemaining > stripHeight) ? (startRow2 + stripHeight - 1)
                                    : (startRow2 + rowsRemaining - 1);
                            Handler rowhandler = new Handler<ImageDataEventArgs>()
                            {
                                @Override
                                public void handle(Object sender, ImageDataEventArgs e)
                                {
                                    BitmapWriter.this.handleRowsEvent(sender, e);
                                }
                            };
                            Handler scanhandler = new Handler<ScanEventArgs>()
                            {
                                @Override
                                public void handle(Object sender, ScanEventArgs e)
                                {
                                    BitmapWriter.this.handleStripEvent(sender, e);
                                }
                            };
                            boolean unfinished = true;
                            while (unfinished)
                            {
                                try
                                {
                                    {
                                        // The handlers are attached only for the duration of this
                                        // decode and detached in the finally block, so a retry
                                        // does not register them twice.
                                        this.pipeline.imageDataSource.add(rowhandler);
                                        this.pipeline.scanEndSource.add(scanhandler);
                                        // Decode in strips of stripHeight block rows.
                                        try
                                        {
                                            do
                                            {
                                                this.pipeline.decodeScanRows(startRow2, endRow, this.blockCount - 1,
                                                        area.copy());
                                                // Continuing the example, the loop decodes rows 2 to
                                                // 4, 5 to 7 and then the single row 8, when the
                                                // remaining count reaches zero.
                                                rowsRemaining -= (rowsRemaining > stripHeight) ? stripHeight : rowsRemaining;
                                                startRow2 = endRow + 1;
                                                endRow = (rowsRemaining > stripHeight) ? (startRow2 + stripHeight - 1)
                                                        : (startRow2 + rowsRemaining - 1);
                                            } while (rowsRemaining != 0);
                                            unfinished = false;
                                        }
                                        catch (OutOfMemoryError error)
                                        {
                                            // If this is only one block - we will
                                            // just have to rethrow
                                            // exception.
                                            if (stripHeight == 1)
                                                throw error;

                                            // If we could not allocate memory for
                                            // this piece of image - we can try
                                            // to reduce height by one row.
                                            rowsRemaining = rowsLeft;
                                            // The decode strip height shrinks while the buffers
                                            // stay as allocated, and the whole area is decoded
                                            // again from its first row.
                                            stripHeight -= 1;
                                            stripHeight = MathUtils.maxInt(1, stripHeight);
                                            // We will find again greatest divisor
                                            // of blocks count.
                                            while ((this.stripHeight % stripHeight) != 0)
                                            {
                                                stripHeight--;
                                            }
                                        }
                                    }
                                }
                                finally
                                {
                                    // Resets the strip bounds to the first row of the area with
                                    // the possibly smaller strip height, ready for the next pass
                                    // of the loop.
                                    startRow2 = startRow;
                                    endRow = (rowsRemaining > stripHeight) ? (startRow2 + stripHeight - 1)
                                            : (startRow2 + rowsRemaining - 1);
                                    this.pipeline.imageDataSource.remove(rowhandler);
                                    this.pipeline.scanEndSource.remove(scanhandler);
                                }

                            }
                            lowMemory = true;
                        }
                        catch (OutOfMemoryError error)
                        {
                            // Here stripHeight is the field, the buffered height; at one block row
                            // nothing smaller can be tried.
                            if (stripHeight == 1)
                                throw error;

                            // Halving rounds down, so a height of 7 becomes 3; the old buffers are
                            // dropped before the next pass allocates smaller ones.
                            stripHeight = stripHeight >> 1;
                            for (int i = 0; i < this.pipeline.getFrame().getHeader().getComponents().length; i++)
                            {
                                pixelBuffers[i] = null;
                            }
                        }

                    }
                }
            }
        }
        catch (OutOfMemoryError error)
        {
            // Any OutOfMemoryError that cannot be handled by shrinking strips is reported as a
            // SignatureException carrying the original error.
            throw new SignatureException("Cannot allocate image in memory. Image size exceeds memory size",
                    error);
        }

    }

    private void handleRowsEvent(Object sender, ImageDataEventArgs e)
    {

        // Converts the event's absolute block row into a one-based count within the area, for
        // example row 4 with startRow 2 gives 3.
        rowsWritten = e.getFrameIndex() - startRow + 1;
        if (e.getTiles() == null)
            throw new ArgumentNullException2("e.ImageData");
        else
        {
            if (e.getTiles().length == 0)
                return;
        }
        int numBands = 0;
        // Only non-null tiles are counted, and those first numBands tiles are copied, in component
        // order.
        for (byte[] band : e.getTiles())
        {
            if (band != null)
                numBands++;
        }
        // The first tile's length is taken as the row size for a component with the largest
        // vertical sampling.
        int srcRowPitch = e.getTiles()[0].length;
        // Zero when the row completes a strip, and 1 when it is the first row of a new strip.
        int curStripHeight = (rowsWritten % stripHeight);
        for (int bandIdx = 0; bandIdx < numBands; bandIdx++)
        {
            ComponentInfo ci = this.pipeline.getFrame().getHeader().getComponents()[bandIdx];
            // Slot of this row inside the strip buffer: the third row of a 3-row strip goes to
            // slot 2.
            int windowTopRow = (stripHeight == 1) ? (0) : (((rowsWritten - 1) % stripHeight));
            // Components sampled less vertically get proportionally shorter rows: pitch 1792 with
            // sampling 1 of a maximum 2 gives 896 bytes, placed at slot * 896.
            int srcSize = (srcRowPitch * (ci.getVerticalSampling() & 0xFF) / (this.pipeline.getFrame().getHeader().getMaxVerticalSampling()));
            ByteArrayCopier.copyBytes(e.getTiles()[bandIdx], 0, this.pixelBuffers[bandIdx],
                    windowTopRow * srcSize, srcSize);
        }
        // A new strip starts a fresh dirty rectangle; with strips of one row every row is a new
        // strip, since the remainder is then always 0.
        if ((curStripHeight == 1) || (stripHeight == 1))
        {
            dirtyRect = new Rectangle2(e.getRegion().getLeft(), e.getRegion().getTop(), e.getRegion().getWidth(),
                    e.getRegion().getHeight());
        }
        else
        {
            // Later rows of the same strip extend the rectangle downward only when they reach
            // below its current bottom.
            if (this.dirtyRect.getBottom() < e.getRegion().getBottom())
            {
                dirtyRect.setHeight(dirtyRect.getHeight() + e.getRegion().getHeight());
            }
        }

    }

    private void handleStripEvent(Object sender, ScanEventArgs e)
    {
        // Uses the end row of the decoded range to compute how many area rows are now buffered.
        rowsWritten = (e.getEnd() - startRow + 1);
        // Flushes once a full strip is buffered, or when the last block row of the area is reached.
        if ((rowsWritten % stripHeight) == 0 || rowsWritten == rowsLeft)
        {
            // Wrapping the buffers in an outer array lets the converters and the writer step work
            // on the same component buffers, and the field is read back from the wrapper after
            // each step.
            byte[][][] d = new byte[][][]
                    {
                            this.pixelBuffers
            };
            this.flushEncoders(d);
            this.pixelBuffers = d[0];
            this.encodeStrip(d, dirtyRect.copy());
            this.pixelBuffers = d[0];
        }

    }

    private void flushEncoders(byte[][][] buffers)
    {
        for (ComponentInfo bandInfo : this.pipeline.getFrame().getHeader().getComponents())
        {
            // Each component is converted by the converter the decoder's pixel source supplies for
            // it, all sharing the same wrapped buffers.
            this.pipeline.getPixelSource().getConverter(bandInfo).convert(buffers);
        }

    }

    private void encodeStrip(byte[][][] buffers, Rectangle2 region)
    {
        // Same row size that finish used to size the buffers, so the writer reads each sample row
        // at the right offset.
        int srcRowPitch = BitMath.roundUp(TypeHelper.castTo((pipeline.getFrame().getHeader().getImageWidth()), 8),
                (8 * pipeline.getFrame().getHeader().getMaxHorizontalSampling()));
        PixelFormat destPixelMode = pipeline.getOutputMapper().getPixelFormat();
        PixelWriter encoder = createEncoder(region.getWidth(), region.getHeight(), destPixelMode);
        encoder.write(buffers[0], srcRowPitch);
        // The sink receives the written region with an empty byte array and the region's top-left
        // and bottom-right corners.
        sink.filterBytes(region.copy(), new byte[0] /* dummyDest */, region.getLocation().copy(),
                new Point2(region.getRight(),region.getBottom()));
    }

    private PixelWriter createEncoder(int width, int height, PixelFormat pixelMode)
    {
        // Color types 5 and 4 use color-table-based writers only when the target color type
        // differs; otherwise both use InvertedCmykWriter.
        if (pixelMode.getColorType() == 5)
        {
            if (needsConversion)
                return new CmykToRgbWriter(width, height,
                        new OffsetStream(primaryColorTable()), new OffsetStream(secondaryColorTable()),
                        bitmap);
            else
                return new InvertedCmykWriter(width, height, bitmap);
        }
        else if (pixelMode.getColorType() == 4)
        {
            if (needsConversion)
                return new ProfiledCmykWriter(width, height,
                        new OffsetStream(primaryColorTable()), new OffsetStream(secondaryColorTable()),
                        bitmap);
            else
                return new InvertedCmykWriter(width, height, bitmap);
        }
        else if (pixelMode.getColorType() == 1)
        {
            return new RgbWriter(width, height, bitmap);
        }
        else if (pixelMode.getColorType() == 2)
        {
            return new BgrWriter(width, height, bitmap);
        }
        else if (pixelMode.getColorType() == 0)
        {
            return new RawCopyWriter(width, height, bitmap);
        }
        else if (pixelMode.getColorType() == 3)
        {
            return new YCbCrToRgbWriter(width, height, bitmap);
        }
        else
            throw new NotImplementedException(StringUtils.format("Cannot perform conversion for {0} format.", pixelMode));

    }

    private RandomAccessStream primaryColorTable()
    {
        // The image's ICC profile is used only when present and the image is not progressive;
        // otherwise the SWOP profile is used.
        if (options.getIccProfile() != null && !options.isProgressive())
        {
            return options.getIccProfile().openStream();
        }
        else
            return IccProfiles.getSwopProfile().openStream();

    }

    private RandomAccessStream secondaryColorTable()
    {
        // The image's EXIF profile stream is used under the same conditions; otherwise the system
        // profile is used.
        if (options.getExifProfile() != null && !options.isProgressive())
        {
            return options.getExifProfile().openStream();
        }
        else
            return IccProfiles.getSystemProfile().openStream();

    }
}
