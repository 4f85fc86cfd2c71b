/*
 * Keeps one frame's tag set, size and metadata, and writes the frame as TIFF data. writeFrame
 * reserves room for the directory at the current position and streams pixel rows through
 * FrameWriter into StripWriter, which places the strips just after that room. It then copies the
 * resulting strip offsets, byte counts and rows per strip back into the tags and the directory.
 * Finally it seeks back and writes the directory, whose out-of-line values follow the strip data.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.binary.ByteWriter;
import com.aspose.tasks.private_.binary.ByteWriters;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging.FrameBase;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.imaging2.ValueReplacer;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.metadata.TrackBase;
import com.aspose.tasks.private_.codec.ChunkSink;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.tagvalue.SignedShortArrayValue;
import com.aspose.tasks.private_.tagvalue.UnsignedShortArrayValue;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

/**
 * TIFF frame that can contain image data.
 */
public final class TiffFrame extends FrameBase {
    private TiffTagSet options;
    private int height;
    private int width;
    private TrackBase metadata;

    /**
     * Creates TiffFrame with TiffTagSet options.
     *
     * @param options The options.
     * @param width The frame width.
     * @param height The frame height.
     * @throws ArgumentNullException2 Options cannot be null
     */
    public TiffFrame(TiffTagSet options, int width, int height) {
        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        this.options = options;
        this.width = width;
        this.height = height;
    }

    /**
     * Creates TiffFrame with TiffTagSet options.
     *
     * @param options The options.
     * @param width The frame width.
     * @param height The frame height.
     * @param loader FrameLoader instance
     * @throws ArgumentNullException2 Options cannot be null
     */
    public TiffFrame(TiffTagSet options, int width, int height, FrameLoader loader) {
        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        this.options = options;
        this.width = width;
        this.height = height;
        if (loader != null) {
            setLoader(loader);
        }
    }

    /**
     * Gets frame options.
     *
     * @return TiffTagSet instance
     * @see TiffTagSet
     */
    public TiffTagSet getOptions() {
        // Fails once the frame is disposed, since disposeManaged clears options. Width and height
        // stay readable after disposal.
        checkNotDisposed();
        return options;
    }

    /**
     * Height of image
     *
     * @return int
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Width of image
     *
     * @return int
     */
    @Override
    public int getWidth() {
        return width;
    }

    public TrackBase getMetadata() {
        return metadata;
    }

    public void setMetadata(TrackBase value) {
        metadata = value;
    }

    /**
     * Writes one frame at the output's current position; when last is true, the directory ends the
     * chain with a 0 next offset. The tag set is changed in place, so afterwards its size and
     * strip tags hold this frame's values.
     */
    public static void writeFrame(ImageData image, ByteWriter output, boolean last, TiffTagSet tags, TrackBase metadata) {
        tags.validate();
        tags.setImageWidth((long) image.getWidth());
        tags.setImageLength((long) image.getHeight());

        // For compression value 7, rows per strip equals the image height, and tags 530 (values 2,
        // 2) and 284 (value 1) are added.
        if (tags.getCompression() == 7) {
            tags.setRowsPerStrip((long) image.getHeight());

            SignedShortArrayValue yCbCrSubSampling = ((SignedShortArrayValue)(new SignedShortArrayValue(530)));
            yCbCrSubSampling.setValues(new short[] {(short) 2, (short) 2});
            UnsignedShortArrayValue referenceBlackWhite = ((UnsignedShortArrayValue)(new UnsignedShortArrayValue(284)));
            referenceBlackWhite.setValues(new int[] {1});
            tags.addTag(yCbCrSubSampling);
            tags.addTag(referenceBlackWhite);
        }

        // One-element placeholders make the strip tags exist before the directory is built, so
        // getTotalSize counts their entries. The real arrays are set once the pixels are written.
        tags.setStripByteCounts(new long[] {0});
        tags.setStripOffsets(new long[] {0});
        if (!tags.containsTag(278)) {
            // Without tag 278, rows per strip becomes 4294967295, the largest unsigned 32-bit
            // value. That is above any int height, so the frame gets a single strip.
            tags.setRowsPerStrip(4294967295L);
        }

        IfdEntry[] exif = null;
        IfdEntry[] gps = null;
        if (metadata != null) {
            exif = metadata.getSecondEntries();
            gps = metadata.getThirdEntries();
        }

        ImageFileDirectory ifd = new ImageFileDirectory(tags.getTags(), exif, gps);

        long ifdPos = output.getPosition();
        // Only the entry count affects this size, because the value data goes after the pixel
        // data; longer strip arrays later do not grow it.
        long ifdSize = ifd.getTotalSize();

        // Pixel data starts just past the reserved directory: at position 8 with 10 entries, it
        // starts at 8 + 126 = 134.
        FrameWriter writer = new FrameWriter(tags, ArrayConverter.wrapLong(ArrayConverter.wrapLong(ArrayConverter.wrapLong(ifdPos, 11), 10) + ArrayConverter.wrapLong(ifdSize, 10), 10), output, image.getWidth(), image.getHeight());
        if (image.hasReplacer()) {
            ValueReplacer replacer = new ValueReplacer(image.getReplacement(), image.getOriginal(), writer);

            image.applyReplacer(image.getBounds().getRect(), replacer);
        }
        else {
            image.applyComposer(image.getBounds().getRect(), writer);
        }

        tags.setStripByteCounts(writer.getStripLayout().getStripByteCounts());
        tags.setStripOffsets(writer.getStripLayout().getStripOffsets());
        tags.setRowsPerStrip(writer.getStripLayout().getRowsPerStrip());
        // Puts the updated values for tags 278, 279 and 273 into the directory. The entry count,
        // and so the reserved size, stays the same.
        ifd.replaceEntries(new IfdEntry[] {tags.getTag(278), tags.getTag(279), tags.getTag(273)});

        long end = writer.getStripLayout().getOffset();

        output.seek(ifdPos, 0);
        ifd.writeTo(output, end, last);
    }

    @Override
    protected void disposeManaged() {
        options = null;
        super.disposeManaged();
    }

    @Override
    public void writeTo(Stream output) {
        checkNotDisposed();
        int byteOrder = 18761;
        if (ArrayConverter.isInstanceOf(getParent(), TiffImage.class)) {
            byteOrder = ArrayConverter.castTo(getParent(), TiffImage.class).getByteOrder();
        }

        // Written as the last frame, so the next offset is 0, and no file header is written in
        // front of it.
        writeFrame(this, ByteWriters.create(output, byteOrder), true, options, metadata);
    }

    /**
     * Sets the frame size.
     * @param width of frame.
     * @param height of frame.
     */
    @Override
    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Connects the composer callback to the strip writer: reader.read receives the pixels and the
     * rectangle, and uses stripWriter as its sink.
     */
    private static class FrameWriter implements FrameComposer
    {

        private final StripWriter stripWriter;

        private final IntRowReader reader;

        public FrameWriter(TiffTagSet tags, long offset, ByteWriter output, int framew, int frameh) {
            reader = ReaderFactory.create(tags, framew, frameh);

            long rowsPerStrip = tags.getRowsPerStrip();

            // predictor value 2 enables horizontal differencing of the written bytes
            stripWriter = new StripWriter(output, offset, reader.getRowCount(), rowsPerStrip, reader.getSampleLayout().getPredictor() == 2);
        }

        public StripWriter getStripLayout() {
            return stripWriter;
        }

        @Override
        public void compose(Rectangle2 rect, int[] bytes, Dimension2 bounds, Dimension2 size) {
            try {
                reader.read(bytes, rect.getRect(), stripWriter);
            } catch (OutOfMemoryError e) {
                throw new FormatError("Fatal error", e);
            }
        }
    }

    /**
     * Records where each strip starts and how many bytes it holds. write appends bytes. flush and
     * seek count rows and close a strip when the count reaches a multiple of rowsPerStrip or the
     * total.
     */
    private static class StripWriter implements ChunkSink
    {

        private final ByteWriter output;

        private final long rowsPerStrip;

        private final long[] stripOffsets;

        private final long[] stripByteCounts;

        private final long totalRows;

        private final boolean predictorEnabled;

        private long offset;

        private long rowCounter;

        private long stripIndex;

        private long stripBytes;

        public StripWriter(ByteWriter output, long offset, long rows, long rowsPerStrip, boolean predictor) {
            this.predictorEnabled = predictor;

            this.output = output;
            this.offset = offset;
            if (rowsPerStrip == 0) {
                rowsPerStrip = rows;
            }

            this.rowsPerStrip = rowsPerStrip;

            // Ceiling division: 100 rows at 32 per strip give 3 full strips plus 1 for the last 4
            // rows, so 4 strips.
            long strips = (rows) / rowsPerStrip;
            if (rows % rowsPerStrip != 0) {
                ++strips;
            }

            this.stripOffsets = new long[(int) strips];
            this.stripByteCounts = new long[(int) strips];

            this.stripOffsets[0] = offset;

            this.totalRows = rows;
        }

        public long[] getStripOffsets() {
            return stripOffsets;
        }

        public long[] getStripByteCounts() {
            return stripByteCounts;
        }

        public long getRowsPerStrip() {
            return rowsPerStrip;
        }

        public long getOffset() {
            return offset;
        }

        @Override
        public void write(byte[] buffer, int count) {
            // With the predictor on, the buffer is encoded in place before writing, so the
            // caller's bytes change.
            if (predictorEnabled) {
                Predictor.encode(buffer, 0, count);
            }

            output.seek(offset, 0);
            output.write(buffer, 0, count);

            offset += count;
            stripBytes += count;
        }

        @Override
        public void flush() {
            ++rowCounter;
            // With 32 rows per strip, the 32nd flush stores strip 0's byte count and records the
            // current offset as strip 1's start. The final row closes the last, shorter strip.
            if ((rowCounter % rowsPerStrip == 0) || (rowCounter == totalRows)) {
                stripByteCounts[(int)(stripIndex++)] = stripBytes;
                if (stripIndex < stripOffsets.length) {
                    stripOffsets[(int) stripIndex] = offset;
                }

                stripBytes = 0;
            }
        }

        @Override
        public void seek(int rows) {
            // Skips rows without writing data. A strip closes only if the new count lands exactly
            // on a multiple of rowsPerStrip or on the total.
            rowCounter += rows;

            if ((rowCounter % rowsPerStrip == 0) || (rowCounter == totalRows)) {
                stripByteCounts[(int)(stripIndex++)] = stripBytes;
                if (stripIndex < stripOffsets.length) {
                    stripOffsets[(int) stripIndex] = offset;
                }

                stripBytes = 0;
            }
        }
    }


}
