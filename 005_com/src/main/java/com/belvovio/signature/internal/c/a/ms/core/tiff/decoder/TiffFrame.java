/*
 * Holds one TIFF frame's options, size and tag source, and writes a frame as a tag block followed
 * by pixel data split into strips. writeImage fills the options from the image, leaves room for
 * the tags at the stream's current position, and streams pixels through FrameWriter, which encodes
 * each buffer, into StripWriter, which writes the bytes and records each strip's offset and byte
 * count. Once all pixels are loaded, the recorded strip arrays replace the initial ones in the
 * options, and the tags are then written at the saved position. saveData writes a frame alone,
 * using the byte order of its TiffImage container when there is one.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.components.framework.ms.lang.TypeConverter;
import com.belvovio.signature.internal.components.framework.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.convert.InsufficientMemoryException;
import com.belvovio.signature.internal.components.framework.ms.system.io.DataStream;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.ArrayHelper;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.Cell2;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.DataLabels;
import com.belvovio.signature.internal.ms.core.io.buffer.IndexReplacer;
import com.belvovio.signature.internal.ms.core.io.buffer.TiffMetadataOptions;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.streams.TiffStream;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.streams.TiffStreamFactory;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.tags.IntArrayTag;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.formats.tiff.tags.ShortArrayTag;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.BufferConsumer;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.BufferProcessor;
import com.belvovio.signature.internal.components.framework.ms.core.graphics.imaging.codecs.raster.processing.ImageSource;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff.TiffIfdBase;

/**
 * Represents single TIFF frame contained in TIFF image.
 */
public final class TiffFrame extends DataLabels {
    /**
     * Set by the constructors, read by saveData and cleared on release, after which getOptions
     * throws through verifyNotDisposed.
     */
    private TiffOptions options;
    private int height;
    private int width;
    /**
     * Not set by the constructors; when set, its Exif and GPS tag arrays are handed to the tag
     * writer on save.
     */
    private TiffIfdBase colorMap;

    /**
     * Rejects null options; width and height are stored as given, unchecked, and no image source
     * is attached.
     */
    public TiffFrame(TiffOptions options, int width, int height) {
        if (options == null)
            throw new ArgumentNullException("options");

        this.options = options;
        this.width = width;
        this.height = height;
    }

    /**
     * Initializes a new instance of the TiffFrame class with the specified
     * options.
     *
     * @param options The tiff options
     * @param width Image width
     * @param height Image height
     * @param source Source image provider
     */
    public TiffFrame(TiffOptions options, int width, int height, ImageSource source) {
        if (options == null)
            throw new ArgumentNullException("options");

        this.options = options;
        this.width = width;
        this.height = height;

        // A null source is allowed and simply leaves the source unset.
        if (source != null)
            setSource(source);
    }

    /**
     * Gets image options.
     *
     * @return TiffOptions object.
     */
    public TiffOptions getOptions() {
        verifyNotDisposed();

        return this.options;
    }

    /**
     * Gets TIFF frame height.
     */
    @Override
    public int getHeight() {
        return this.height;
    }

    /**
     * Gets TIFF frame width.
     */
    @Override
    public int getWidth() {
        return this.width;
    }

    /**
     * Gets TIFF color map values.
     */
    public TiffIfdBase getColorMap() {
        return colorMap;
    }

    /**
     * Sets TIFF color map values.
     */
    public void setColorMap(TiffIfdBase value) {
        this.colorMap = value;
    }

    /**
     * Writes TIFF frame into given image and stream.
     *
     * @param image Frame to write
     * @param stream Stream to write into
     * @param isLastFrame Flag, which indicate, that frame saved as last single
     * or the last frame in multi-frame TIFF
     * @param options The TIFF options
     * @param colorMap The color map
     */
    public static void writeImage(TiffMetadataOptions image, TiffStream stream,
            boolean isLastFrame, TiffOptions options, TiffIfdBase colorMap) {
        // Options are validated before any of their values are changed for this write.
        options.validate();

        options.setImageWidth(TypeConverter.castToUInt32(image.getWidth(), 9));
        options.setImageLength(TypeConverter.castToUInt32(image.getHeight(), 9));

        // With compression code 7, the whole height goes into one strip and two extra tags are
        // added: a short tag 530 holding 2 and 2, and an int tag 284 holding 1.
        if (options.getCompression() == 7) {
            options.setRowsPerStrip(TypeConverter.castToUInt32(image.getHeight(), 9));

            ShortArrayTag subSamping = new ShortArrayTag(530);
            subSamping.setValues(new short[] { 2, 2 });
            IntArrayTag planarTag = new IntArrayTag(284);
            planarTag.setValues(new int[] { 1 });
            options.addTag(subSamping);
            options.addTag(planarTag);
        }

        // Each strip array starts as a single zero so the tags hold a value when the tag writer
        // sizes them; the arrays from the strip writer overwrite these after the pixels are
        // written.
        options.setStripByteCounts(new long[] { 0 });
        options.setStripOffsets(new long[] { 0 });

        // If no rows-per-strip tag exists yet, 4294967295, the largest 32-bit unsigned value, is
        // used; StripWriter then gets height divided by it as 0 with a nonzero remainder, giving
        // one strip.
        if (!options.isTagPresent(278))
            options.setRowsPerStrip(4294967295L);

        TiffTag[] exifTags = null;
        TiffTag[] gpsTags = null;

        if (colorMap != null) {
            exifTags = colorMap.getExifTags();
            gpsTags = colorMap.getGpsTags();
        }

        TiffTagWriter metaWriter = new TiffTagWriter(options.getTagArray(), exifTags, gpsTags);

        // the tags are written at the current position, the image data follows them
        long position = stream.getPosition();
        // Pixel data begins right after the estimated tag block; for a position of 8 and an
        // estimate of 200 bytes, the first strip starts at offset 208. Every term is kept in the
        // 32-bit unsigned range.
        long dataOffset = TypeConverter.castToUInt32(
                TypeConverter.castToUInt32(TypeConverter.castToUInt32(position, 11), 10) + TypeConverter.castToUInt32(metaWriter.estimateTagsInfoSize(), 10),
                10);

        FrameWriter writeSink = new FrameWriter(options, dataOffset, stream, image.getWidth(), image.getHeight());

        // With a transparent color, pixels pass through an IndexReplacer built from the
        // transparent and background colors before reaching the frame writer.
        if (image.hasTransparentColor()) {
            IndexReplacer replacer = new IndexReplacer(image.getTransparentColor(), image.getBackgroundColor(), writeSink);
            image.loadPixels(image.getBounds().copy(), replacer);
        } else {
            image.loadPixels(image.getBounds().copy(), writeSink);
        }

        // The strip writer's arrays and row count are the values actually used, and they may
        // differ from the ones set above.
        options.setStripByteCounts(writeSink.getStripWriter().getStripByteCountsArray());
        options.setStripOffsets(writeSink.getStripWriter().getStripOffsetsArray());
        options.setRowsPerStrip(writeSink.getStripWriter().getRowsPerStrip());

        // strip sizes and offsets might have been changed, so update them
        metaWriter.updateTags(new TiffTag[] { options.getTag(278), options.getTag(279), options.getTag(273) });

        // get the end of data, where we should write meta tags
        long metaDataOffset = writeSink.getStripWriter().getDataOffset();
        // Seeking back to the saved position puts the tag block in the space skipped over by
        // dataOffset.
        stream.seek(position, 0);
        metaWriter.write(stream, metaDataOffset, isLastFrame);
    }

    /**
     * Releases managed resources.
     */
    @Override
    protected void releaseManagedResources() {
        this.options = null;
        super.releaseManagedResources();
    }

    /**
     * Writes this frame as the only and last frame of the stream.
     */
    @Override
    public void saveData(DataStream stream) {
        verifyNotDisposed();

        // 0x4949, the little-endian ("II") byte order mark
        int byteOrder = 18761;

        // The container's byte order is used only when the container is a TiffImage; otherwise the
        // little-endian default is kept.
        if (TypeConverter.is(this.getContainer(), TiffImage.class))
            byteOrder = TypeConverter.as(this.getContainer(), TiffImage.class).getByteOrder();

        writeImage(this, TiffStreamFactory.create(stream, byteOrder), true, this.options,
                this.colorMap);
    }

    /**
     * Updates the stored frame dimensions.
     */
    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        // Only the stored fields change; the options' image width and length are set from the
        // image at the next write.
        this.width = newWidth;
        this.height = newHeight;
    }

    /**
     * Encodes the loaded pixel rows and passes them to the strip writer.
     */
    private static class FrameWriter implements BufferConsumer
    {
        private final StripWriter stripWriter;
        private final ScanlineDecoder encoder;

        /**
         * Builds the encoder from the options and frame size, then sizes the strip writer from the
         * encoder's height and the options' rows per strip, asking it to reverse bits when the
         * encoder's fill order is 2.
         */
        public FrameWriter(TiffOptions options, long startOffset, TiffStream stream,
                           int width, int height)
        {
            encoder = TiffDecoderFactory.create(options, width, height);
            long rowsPerStrip = options.getRowsPerStrip();

            stripWriter = new StripWriter(stream, startOffset, TypeConverter.castToUInt32(encoder.getHeight(), 9),
                    rowsPerStrip, encoder.getOptions().getFillOrder() == 2);
        }

        public StripWriter getStripWriter()
        {
            return this.stripWriter;
        }

        /**
         * Called once per loaded buffer; the encoder's output reaches the strip writer through its
         * processBuffer and finishRow calls.
         */
        @Override
        public void process(ArrayHelper buffer, int[] pixels, Cell2 start, Cell2 end)
        {
            try
            {
                encoder.decode(pixels, buffer.copy(), stripWriter);
            }
            catch (OutOfMemoryError e)
            {
                // An out-of-memory error during encoding is rethrown as
                // InsufficientMemoryException, with the original error as its cause.
                throw new InsufficientMemoryException("FrameworkException: Fatal error", e);
            }
        }
    }

    /**
     * Writes encoded data into strips and records their offsets and byte counts.
     */
    private static class StripWriter implements BufferProcessor
    {
        private final TiffStream stream;
        private final boolean reverseBits;
        private final long[] stripOffsets;
        private final long[] stripByteCounts;
        private final long rowsPerStrip;
        private final long imageLength;
        /**
         * Absolute stream offset for the next write; it starts at the first strip's offset and
         * ends at the end of the pixel data, which writeImage reads back.
         */
        private long dataOffset;
        private long rowIndex;
        private long stripIndex;
        /**
         * Bytes written to the strip still open; reset to 0 whenever a strip is closed.
         */
        private long currentStripBytes;

        public StripWriter(TiffStream stream, long startOffset, long imageHeight, long rowsPerStrip,
                           boolean reverseBits)
        {
            this.reverseBits = reverseBits;
            this.stream = stream;
            this.dataOffset = startOffset;
            // A rows-per-strip of 0 means one strip holding the whole height.
            this.rowsPerStrip = TypeConverter.castToUInt32(rowsPerStrip, 10) == 0 ? imageHeight : rowsPerStrip;

            // stripCount is the rounded-up quotient; height 100 with 30 rows per strip gives 3
            // remainder 10, so 4 strips.
            long stripCount = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(imageHeight, 10) / TypeConverter.castToUInt32(this.rowsPerStrip, 10), 10);
            if (TypeConverter.castToUInt32(TypeConverter.castToUInt32(imageHeight, 10) % TypeConverter.castToUInt32(this.rowsPerStrip, 10), 10) != 0)
                stripCount++;

            stripOffsets = new long[(int)TypeConverter.castToUInt32(stripCount, 10)];
            stripByteCounts = new long[(int)TypeConverter.castToUInt32(stripCount, 10)];
            // stripIndex is still 0 here, so the first strip starts at the starting offset.
            stripOffsets[(int)stripIndex] = dataOffset;
            this.imageLength = imageHeight;
        }

        public long[] getStripOffsetsArray()
        {
            return stripOffsets;
        }

        public long[] getStripByteCountsArray()
        {
            return stripByteCounts;
        }

        public long getRowsPerStrip()
        {
            return rowsPerStrip;
        }

        public long getDataOffset()
        {
            return dataOffset;
        }

        @Override
        public void processBuffer(byte[] buffer, int length)
        {
            // Bits are reversed in place in the caller's buffer before writing, when fill order 2
            // was requested.
            if (reverseBits)
                BaseDecoder.reverseBits(buffer, 0, length);

            // Seeks to the running offset before every write, so writes land in sequence even if
            // the stream position moved between calls.
            stream.seek(TypeConverter.castToInt64(dataOffset, 10), 0);
            stream.write(buffer, 0, length);
            // Both the running offset and the open strip's byte count grow by the written length,
            // wrapped to 32 bits unsigned.
            dataOffset = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(dataOffset, 10) + TypeConverter.castToUInt32(TypeConverter.castToUInt32(length, 9), 10), 10);
            currentStripBytes = TypeConverter.castToUInt32(
                    TypeConverter.castToUInt32(currentStripBytes, 10) + TypeConverter.castToUInt32(TypeConverter.castToUInt32(length, 9), 10), 10);
        }

        @Override
        public void finishRow()
        {
            // A strip closes when the row count reaches a multiple of rowsPerStrip or the image
            // height; with 30 rows per strip and height 100, it closes after rows 30, 60, 90 and
            // 100.
            rowIndex++;
            if (TypeConverter.castToUInt32(TypeConverter.castToUInt32(rowIndex, 10) % TypeConverter.castToUInt32(rowsPerStrip, 10), 10) == 0L
                    || TypeConverter.castToUInt32(rowIndex, 10) == TypeConverter.castToUInt32(imageLength, 10))
            {
                stripByteCounts[(int)stripIndex++] = currentStripBytes;
                // The next strip's offset is recorded only if a strip remains, so the last close
                // does not index past the array.
                if (TypeConverter.castToUInt32(stripIndex, 10) < stripOffsets.length)
                    stripOffsets[(int)stripIndex] = dataOffset;
                currentStripBytes = 0L;
            }
        }

        @Override
        public void finishRows(int rowCount)
        {
            // Adds a whole batch of rows, then applies the same close test once to the new total,
            // so at most one strip is closed per call.
            rowIndex = TypeConverter.castToUInt32(TypeConverter.castToUInt32(rowIndex, 10) + TypeConverter.castToUInt32(TypeConverter.castToUInt32(rowCount, 9), 10), 10);
            if (TypeConverter.castToUInt32(TypeConverter.castToUInt32(rowIndex, 10) % TypeConverter.castToUInt32(rowsPerStrip, 10), 10) == 0L
                    || TypeConverter.castToUInt32(rowIndex, 10) == TypeConverter.castToUInt32(imageLength, 10))
            {
                stripByteCounts[(int)stripIndex++] = currentStripBytes;
                if (TypeConverter.castToUInt32(stripIndex, 10) < stripOffsets.length)
                    stripOffsets[(int)stripIndex] = dataOffset;
                currentStripBytes = 0L;
            }
        }
    }
}
