/*
 * Runs the shared decoding loop for compressed TIFF strips and leaves the codec-specific part to
 * subclasses through initReader and decodeBlock. For each region from the iterator, a handler
 * fills an RGB buffer. Whenever a strip starts or must restart, it has the subclass attach its
 * decoder to the strip data reader and builds a fresh raster converter. It then repeatedly decodes
 * a block of at most one strip's bytes and converts it to pixels. A failing strip either throws
 * or, in recovery mode, has its remaining rows filled with a fill value before decoding resumes at
 * the next strip.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiff.codec;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.ByteArrays;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DataRecoveryOptions;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.DecodeResult;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.IntArrays;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Point;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.Rectangle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.common.RegionIterator;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OutOfMemoryException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.format.ColorMapBuilder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.StripImageCodec;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.header.ImageHeaderInfo;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.io.StreamContainer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.PixelSink;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.loading.RegionHandler;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.rasterization.RasterConverter;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.strips.StripDataReader;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.IntConverter;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.tiff.util.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;

/**
 * <p>Base class for stripes readers.</p>
 */
abstract class StripReaderBase extends StripImageCodec {

    //region Fields

    // Maximum number of pixels of a processed region; zero means no limit.
    private static int pixelLimit;

    /**
     * Supplies the fill value and recovery mode read by the handler; when null, any decode failure
     * throws.
     */
    private final DataRecoveryOptions predictorInfo;

    private int tileRows;

    public void setTileRows(int value) {
        this.tileRows = value;
    }

    private int stripRows;

    public void setStripRows(int value) {
        this.stripRows = value;
    }

    private int bytesPerRow;

    public void setBytesPerRow(int value) {
        this.bytesPerRow = value;
    }

    public StripReaderBase(ImageHeaderInfo imageHeader, int imageIndex, int framesCount, DataRecoveryOptions predictorInfo) {
        super(imageHeader, imageIndex, framesCount);

        this.predictorInfo = predictorInfo;
    }

    private int predictor;

    public void setPredictor(int predictor) {
        this.predictor = predictor;
    }

    //region Methods

    /**
     * <p>Reads stripe region.</p>
     *
     * @param dataReader data reader.
     * @param destinationRectangle destinationRectangle rectangle to read.
     * @param targetWriter pixel data sink.
     */
    @Override
    public void decodeStrip(StreamContainer dataReader, Rectangle destinationRectangle, PixelSink targetWriter) {
        StripReaderBase.StripDecodeHandler handler = new StripReaderBase.StripDecodeHandler(this, dataReader, targetWriter, destinationRectangle.copy());
        RegionIterator.iterate(destinationRectangle.copy(), handler);
    }

    /**
     * Called at each strip start, before a converter is built, always with the same strip data
     * reader, so subclasses rebuild their decoder state here.
     */
    protected abstract void initReader(StripDataReader reader);

    /**
     * Must decode the next block into the buffer and report the bytes produced. The second
     * argument is the number of bytes left in the current strip, capped at the buffer size.
     */
    protected abstract DecodeResult decodeBlock(byte[] target, int offset);

    //endregion


    //region Nested Types

    private static class StripDecodeHandler implements RegionHandler {
        private final StripDataReader reader;
        private final int stripRows;
        private final Rectangle window = new Rectangle();
        private final DataRecoveryOptions predictorInfo;
        private final PixelSink sink;
        private final StripReaderBase owner;
        /**
         * Decoded byte count of the current strip; when the converter position reaches it with
         * nothing pending, the next strip is started.
         */
        private int lastStripEnd;
        /**
         * An image row before which rows are padded with the fill value instead of decoded. It
         * only changes in the recovery branch, where predictorInfo is non-null.
         */
        private int pendingStrip;
        /**
         * Set after a failed or padded strip so the next decoding step rebuilds the reader and
         * converter.
         */
        private boolean needsReset;
        private final int[][] lookup;
        private final int bytesPerRow;
        private RasterConverter codec;

        public StripDecodeHandler(StripReaderBase reader, StreamContainer stream, PixelSink sink, Rectangle region) {
            region.copyTo(window);
            this.sink = sink;
            this.owner = reader;
            final long[] offsets = reader.getImageInfo().getStripOffsets();
            stripRows = reader.getRowsPerStrip();
            int columns = this.owner.getImageInfo().getWidth();
            // Rows are rounded up to whole bytes: 12 bits per pixel over 5 columns is 60 bits,
            // giving (60 + 7) / 8 = 8 bytes.
            bytesPerRow = (this.owner.getBitsPerPixel() * columns + 7) / 8;
            // One strip data reader serves the whole handler and is handed again to the subclass
            // at each strip start.
            this.reader = new StripDataReader(stream.getStream(), reader.getImageInfo(), reader.getHeight(), offsets.length, stripRows);
            lookup = ColorMapBuilder.build(reader.getImageInfo());
            predictorInfo = reader.predictorInfo;
        }

        @Override
        public void process(Rectangle region) {
            // When the pixel limit is non-zero, regions above it are rejected before any buffer is
            // allocated.
            int totalPixelCount = region.getWidth() * region.getHeight();
            if (StripReaderBase.pixelLimit > 0 && totalPixelCount > StripReaderBase.pixelLimit) {
                throw new OutOfMemoryException();
            }

            int[] rgbBuffer = IntArrays.allocate(totalPixelCount);
            int targetIndex = 0;
            // Sized for one full strip of rows, which also caps each block request below.
            byte[] currentCompressedBlock = ByteArrays.allocate(bytesPerRow * stripRows);
            try {
                while (targetIndex < totalPixelCount) {
                    int currentCodecPosition = 0;

                    // Image row of the next pixel to fill: width 100, top 40 and index 250 give
                    // row 42.
                    int stripIndex = targetIndex / region.getWidth() + region.getTop();
                    if (stripIndex < pendingStrip) {
                        if (codec != null) {
                            int[] position = {targetIndex};
                            // Pixels the converter still holds from earlier decoded bytes are
                            // flushed before the skipped rows are padded.
                            codec.writePending(rgbBuffer, position);
                            targetIndex = position[0];
                            if (targetIndex == totalPixelCount) {
                                continue;
                            }
                        }
                        int paddingValue = predictorInfo.getFillValue();
                        // Pads up to the first row of the next strip, bounded by what remains.
                        // With top 40, width 100, index 250 and next strip row 48, 800 - 250 = 550
                        // pixels are filled.
                        int fillCount = MathUtil.min((reader.getNextStripRow(stripIndex) - region.getTop()) * region.getWidth() - targetIndex, totalPixelCount - targetIndex);
                        for (int i = 0; i < fillCount; i++) {
                            rgbBuffer[targetIndex++] = paddingValue;
                        }
                        // After padding, the next pass rebuilds the reader and converter for the
                        // strip that follows.
                        needsReset = true;
                        continue;
                    }

                    boolean codecPositionValid = false;
                    if (codec != null) {
                        currentCodecPosition = codec.getPosition();
                        codecPositionValid = codec.hasPendingData();
                    }

                    // A new strip starts in three cases: on the first pass, where the converter is
                    // null and both positions are zero; after a reset; or when the converter has
                    // consumed the whole strip and holds no pending pixels.
                    if (needsReset || (currentCodecPosition == lastStripEnd && !codecPositionValid)) {
                        int stripOffset = reader.getStripStartRow(stripIndex);
                        owner.initReader(reader);
                        codec = owner.createConverter(owner.getImageInfo(), lookup, window.copy());
                        // The last strip may be shorter: height 100, 16 rows per strip and start
                        // row 96 give 4 rows times bytesPerRow.
                        lastStripEnd = MathUtil.min(owner.getHeight() - stripOffset, stripRows) * bytesPerRow;
                        codec.setStartRow(stripOffset);
                        needsReset = false;
                    }

                    int[] position = {targetIndex};
                    codec.writePending(rgbBuffer, position);
                    targetIndex = position[0];
                    if (targetIndex < totalPixelCount) {
                        // Requests the strip's remaining bytes, capped at the buffer length, so a
                        // block never crosses into the next strip.
                        int copyLength = MathUtil.min(codec.getPosition() + currentCompressedBlock.length, lastStripEnd) - codec.getPosition();
                        DecodeResult res = owner.decodeBlock(currentCompressedBlock, copyLength).copy();

                        position[0] = targetIndex;
                        // Bytes produced before a failure are still converted, so a partly decoded
                        // strip keeps those pixels.
                        codec.convert(currentCompressedBlock, res.bytesCount, rgbBuffer, position);
                        targetIndex = position[0];

                        if (!res.success) {
                            if (predictorInfo != null && predictorInfo.getRecoveryMode() != 0) {
                                // Rows up to the next strip start are then padded by the fill
                                // branch above.
                                pendingStrip = reader.getNextStripRow(stripIndex);
                                needsReset = true;
                            } else {
                                throw new InvalidOperationException(StringUtil.concat(new String[]{
                                        "TiffImageException: The strip ", IntConverter.format(reader.getCurrentStripIndex()), " has corrupt data and cannot be decoded. Error: ", res.errorMessage}));
                            }
                        }
                    }
                }
                // The region's location and bottom-right corner are passed as the two points, as
                // JpegStripReader does.
                sink.write(region.copy(), rgbBuffer, region.getLocation().copy(), new Point(region.getRight(), region.getBottom()));
            } catch (java.lang.OutOfMemoryError exc) {
                // A JVM out-of-memory error during allocation or decoding is rethrown as
                // OutOfMemoryException with the error as cause.
                throw new OutOfMemoryException("FrameworkException: Fatal error", exc);
            }
        }
    }
    //endregion
}
