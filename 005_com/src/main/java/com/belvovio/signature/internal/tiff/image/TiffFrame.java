/*
 * Holds one TIFF frame's options, size and optional tag layout, and writes a raster to a stream as
 * an image file directory followed by strip data. writeFrame notes the stream position and builds
 * the directory from the options with placeholder strip values. It then renders the raster through
 * a FrameWriter, whose codec encodes pixel rows and hands the bytes to a StripTracker. Last, it
 * seeks back and rewrites the directory with the strip offsets, byte counts and rows per strip
 * that the tracker collected. processStream writes this frame alone, and TiffImage calls
 * writeFrame once for each of its frames.
 */
package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.lib.ported.core.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ColorSubstitutor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedFrameBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.layout2.SectionLayout;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.ReaderFactory;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;

/// <summary>
/// TIFF frame.
/// </summary>
public final class TiffFrame extends IndexedFrameBase {
    private TiffOptions options;
    private int width;
    private int height;
    /**
     * Optional footer and body tags passed to the directory when writing; it stays null until
     * setTagSet is called.
     */
    private SectionLayout tagSet;

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffFrame"/> class.
    /// </summary>
    public TiffFrame(TiffOptions options, int width, int height) {
        // Width and height are not checked, so any int is accepted here.
        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        this.options = options;

        this.width = width;
        this.height = height;
    }

    public TiffFrame(TiffOptions options, int width, int height, ImageRenderer renderer) {
        if (options == null) {
            throw new ArgumentNullException2("options");
        }

        this.options = options;

        this.width = width;
        this.height = height;

        // A null renderer is allowed, and the base delegate is then left untouched.
        if (renderer != null) {
            setDelegate(renderer);
        }
    }

    /// <summary>
    /// Gets the frame options.
    /// </summary>
    public TiffOptions getOptions() {
        // Width, height and tag set getters skip this disposed check; this getter fails once
        // disposeManaged has cleared the options.
        throwIfDisposed();
        return this.options;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public SectionLayout getTagSet() {
        return tagSet;
    }

    public void setTagSet(SectionLayout value) {
        tagSet = value;
    }

    /**
     * Mutates the passed options in place (size, strip values, and for compression 7 two added
     * tags), so the caller's options keep these changes after the call.
     */
    public static void writeFrame(RasterLoader raster, LittleEndianReader reader, boolean isLast, TiffOptions options, SectionLayout tagSet) {
        options.validate();

        options.setImageWidth(raster.getWidth());
        options.setImageLength(raster.getHeight());

        // For compression 7 the whole image becomes one strip (rows per strip = height), and tags
        // 530 and 284 are added with the values shown.
        if (options.getCompression() == 7) {
            options.setRowsPerStrip(raster.getHeight());

            TiffShortArrayValue subSampling = new TiffShortArrayValue(530);

            subSampling.setValues(new short[]{2, 2});

            TiffUShortArrayValue uShortValues = new TiffUShortArrayValue(284);

            uShortValues.setValues(new int[]{1});

            options.addTag(subSampling);
            options.addTag(uShortValues);
        }

        // One-entry placeholder arrays let the directory be built and measured before the real
        // strip layout is known.
        options.setStripByteCounts(new long[]{0});
        options.setStripOffsets(new long[]{0});

        // If tag 278 is absent, rows per strip becomes 0xFFFFFFFF, so StripTracker computes a
        // single strip: with a height of 100, 100 / 0xFFFFFFFF is 0, the remainder is non-zero,
        // and the count becomes 1.
        if (!options.hasTag(278)) {
            options.setRowsPerStrip(0xFFFFFFFFL);
        }

        TiffTag[] footer = null;
        TiffTag[] body = null;

        if (tagSet != null) {
            footer = tagSet.getFooter();
            body = tagSet.getBody();
        }

        ImageFileDirectory directory = new ImageFileDirectory(options.getTags(), footer, body);

        // The directory is written at this position later, so the position must be read before
        // rendering moves the stream.
        long position = reader.getPosition();
        long length = directory.getLength();

        // Strip data starts right after the directory.
        FrameWriter frameWriter = new FrameWriter(options, TypeHelper.wrapLong(TypeHelper.wrapLong(TypeHelper.wrapLong(position, 11), 10) + TypeHelper.wrapLong(length, 10), 10), reader, raster.getWidth(), raster.getHeight());

        // Rasters that support partial loading are wrapped in a ColorSubstitutor built from their
        // header size and background color; other rasters feed the writer directly.
        if (raster.supportsPartialLoad()) {
            ColorSubstitutor substitutor = new ColorSubstitutor(raster.getHeaderSize(), raster.getBackgroundColor(), frameWriter);

            raster.render(raster.getBounds().copy(), substitutor);
        }
        else {
            raster.render(raster.getBounds().copy(), frameWriter);
        }

        // These values are only final after render returns, because the tracker fills them row by
        // row.
        options.setStripByteCounts(frameWriter.getStripInfo().getStripByteCounts());
        options.setStripOffsets(frameWriter.getStripInfo().getStripOffsets());
        options.setRowsPerStrip(frameWriter.getStripInfo().getRowsPerStrip());

        // Tags 278, 279 and 273 in the directory are swapped for the option tags just updated, so
        // the directory carries the real strip layout instead of the placeholders.
        directory.replaceTags(new TiffTag[]{options.getTag(278), options.getTag(279), options.getTag(273)});
        // The tracker's offset now points just past the last strip byte written, and it is passed
        // to the directory write.
        long offset = frameWriter.getStripInfo().getOffset();

        reader.seekTo(position, 0);
        directory.write(reader, offset, isLast);
    }

    @Override
    protected void disposeManaged() {
        // Clearing the options makes any later getOptions or writeFrame use of them fail.
        options = null;
        super.disposeManaged();
    }

    @Override
    public void processStream(RandomAccessStream stream) {
        throwIfDisposed();
        // 0x4949 ("II")
        int byteOrder = 18761;
        // A frame owned by a TiffImage uses the image's byte order; a frame on its own keeps the
        // default.
        if (TypeHelper.isInstance(getParent(), TiffImage.class)) {
            byteOrder = TypeHelper.cast(getParent(), TiffImage.class).getByteOrder();
        }
        writeFrame(this, ReaderFactory.create(stream, byteOrder), true, options, tagSet);
    }

    @Override
    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Adapts row callbacks from rendering to the codec, with the StripTracker as the codec's
     * output controller.
     */
    private static class FrameWriter implements PixelRowFilter {
        private final StripTracker stripInfo;
        private final FrameDecoder codec;

        /**
         * The length argument is the absolute stream offset where strip data begins, and it
         * becomes the tracker's start offset.
         */
        public FrameWriter(TiffOptions options, long length, LittleEndianReader reader, int width, int height) {
            codec = TiffDecoderFactory.create(options, width, height);
            long rowsPerStrip = options.getRowsPerStrip();

            // The tracker's row total comes from the codec's height, not the height argument, and
            // its flag is set when the codec's fill order is 2.
            stripInfo = new StripTracker(reader, length, codec.getHeight(), rowsPerStrip, codec.getOptions().getFillOrder() == 2);
        }

        public StripTracker getStripInfo() {
            return stripInfo;
        }

        @Override
        public void filterRow(Rectangle2 rect, int[] pixels, Point2 source, Point2 surface) {
            try {
                // The rectangle is copied before it is handed to the codec.
                codec.decodeStrips(pixels, rect.copy(), stripInfo);
            }
            catch (OutOfMemoryError e) {
                // Running out of memory while encoding surfaces as a SignatureException that keeps
                // the original error as its cause.
                throw new SignatureException("Fatal error", e);
            }
        }
    }

    /**
     * Writes encoded bytes at a running offset and records where each strip starts and how many
     * bytes it holds, closing a strip each time the row count reaches a strip boundary.
     */
    private static class StripTracker implements StreamController {
        private final LittleEndianReader output;
        private final long rowsPerStrip;
        private final long[] stripOffsets;
        private final long[] stripByteCounts;
        private final long totalLength;
        private final boolean compressed;
        private long offset;
        private long rowCount;
        private long stripIndex;
        private long stripBytes;

        public StripTracker(LittleEndianReader output, long offset, long totalLength, long rowsPerStrip, boolean compressed) {
            this.compressed = compressed;
            this.output = output;
            this.offset = offset;
            // Zero rows per strip means one strip covering all rows.
            if (rowsPerStrip == 0L) {
                rowsPerStrip = totalLength;
            }
            this.rowsPerStrip = rowsPerStrip;

            // The strip count is the ceiling of rows over rows per strip, for example 100 rows at
            // 30 per strip gives 3 plus 1 for the remainder, so 4 strips.
            long stripCount = totalLength / rowsPerStrip;

            if (totalLength % rowsPerStrip != 0) {
                stripCount++;
            }

            this.stripOffsets = new long[(int) stripCount];
            this.stripByteCounts = new long[(int) stripCount];
            this.stripOffsets[0] = offset;
            this.totalLength = totalLength;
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
        public void writeBytes(byte[] data, int length) {
            // When the fill-order flag is set, the chunk goes through reverseBits before it is
            // written.
            if (compressed) {
                ImageConverterFactory.reverseBits(data, 0, length);
            }

            // Each chunk seeks to the tracked offset first, so writes stay contiguous even if the
            // stream was moved in between.
            output.seekTo(offset, 0);
            output.writeSegment(data, 0, length);
            offset += (long) length;

            stripBytes += (long) length;
        }

        @Override
        public void reset() {
            rowCount++;

            // With 100 rows at 30 per strip, rows 30, 60 and 90 close strips 0 to 2, and row 100
            // closes strip 3; the index then equals the array length, so no further offset is
            // stored.
            if (rowCount % rowsPerStrip == 0 || rowCount == totalLength) {
                stripByteCounts[(int) stripIndex++] = stripBytes;

                if (stripIndex < stripOffsets.length) {
                    stripOffsets[(int) stripIndex] = offset;
                }

                stripBytes = 0L;
            }
        }

        @Override
        public void skip(int index) {
            rowCount += (long) index;

            // The boundary test runs once on the new count, so a strip closes only if the count
            // lands exactly on a multiple of rows per strip or on the total.
            if (rowCount % rowsPerStrip == 0 || rowCount == totalLength) {
                stripByteCounts[(int) stripIndex++] = stripBytes;

                if (stripIndex < stripOffsets.length) {
                    stripOffsets[(int) stripIndex] = offset;
                }

                stripBytes = 0L;
            }
        }
    }
}
