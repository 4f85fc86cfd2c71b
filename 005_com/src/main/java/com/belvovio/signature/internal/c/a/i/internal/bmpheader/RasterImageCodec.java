/*
 * Reads pixel rows straight from the bitmap stream and serves them as an image data source. Both
 * render methods wrap the codec in a task and hand the requested rectangle to
 * RegionTiler.processArea. DecodeTask turns raw rows into int pixels through the subclass's
 * decodePixels and passes them to a Composer. EncodeTask converts raw rows into the caller's pixel
 * format with a PixelRowConverter and passes the bytes to a PixelWriter. Both tasks read rows
 * through RowReaderBase, which uses the line layout to locate each row, and each reports memory
 * estimates for an area and for a single row.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.ColorMatcher;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DitherMatrix;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.bmp.BmpColorMap;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.PixelBufferAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SizeEstimator;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.graphics.imaging.internal.interop.TypeSize;
import com.belvovio.signature.internal.core.graphics.imaging.internal.lang.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.rastercodecs.Raster16BitCodec;
import com.belvovio.signature.internal.streams.SyncedStream;

/**
 * Base for the raster codecs that read pixel rows from the image stream and expose them as an image data source.
 */
public abstract class RasterImageCodec extends RasterStreamBase implements ImageDataSource {

    /**
     * Optional; when present, its tag is passed to the pixel converter as extra state.
     */
    private final RenderState paletteProvider;
    private BmpColorMap colorMap;

    /**
     * streamContainer must not be null, since RasterStreamBase rejects it.
     */
    protected RasterImageCodec(BmpImage header, OffsetStream streamContainer, ColorPalette colorTable, RenderState paletteProvider) {
        super(header, streamContainer, colorTable);
        this.paletteProvider = paletteProvider;
    }

    public void setColorMap(BmpColorMap colorMap) {
        this.colorMap = colorMap;
    }

    /**
     * Describes the raw layout of this codec's data: its color table, the header stride as line
     * size, and a pixel format chosen by bits per pixel.
     */
    @Override
    public RawDataSettings createImageOptions() {
        final RawDataSettings options = new RawDataSettings();
        final BmpImage header = this.getHeader();
        options.setColorSpace(this.getColorTable());
        options.setLineSize(header.getStride());

        final int bitPerPixel = TypeHelper.castToInt(Integer.valueOf(header.getBitsPerPixel()), 8);

        switch (bitPerPixel) {
            case 1:
                options.setPixelFormat(PixelFormat.getIndexed1());
                break;

            case 2:
                options.setPixelFormat(PixelFormat.getIndexed2());
                break;

            case 4:
                options.setPixelFormat(PixelFormat.getIndexed4());
                break;

            case 8:
                options.setPixelFormat(PixelFormat.getIndexed8());
                break;

            case 16:
                // Assumes a 16-bit codec is a Raster16BitCodec, as RasterCodecFactory creates; its
                // isRgb565 picks 5-6-5 over 5-5-5 channels.
                options.setPixelFormat(
                        TypeHelper.castTo(this, Raster16BitCodec.class).isRgb565()
                                ? PixelFormat.getRgb16_565()
                                : PixelFormat.getRgb16_555());
                break;

            case 24:
                options.setPixelFormat(PixelFormat.getBgr24());
                break;

            case 32:
                // 32-bit data is reported as Rgb32.
                options.setPixelFormat(PixelFormat.getRgb32());
                break;

            default:
                // Any other depth ends here with NotSupportedDetail.
                throw new NotSupportedDetail(StringHelper.concat(new String[]{"The ", NumberFormatter.toString(bitPerPixel), " bits count is not supported."}));
        }

        return options;
    }

    @Override
    public boolean isRawDataAvailable() {
        // Raw rows can always be read back from the stream, so the answer is constant.
        return true;
    }

    @Override
    public void renderToWriter(Rectangle2 rectangle, RawDataSettings settings, PixelWriter writer) {
        // A copy of the rectangle is handed to the tiler together with the task that converts and
        // writes each area.
        RasterImageCodec.EncodeTask task = new RasterImageCodec.EncodeTask(this, settings, writer);
        RegionTiler.processArea(rectangle.copy(), task);
    }

    @Override
    public void renderToStream(Rectangle2 rectangle, Composer composer) {
        // Uses the same tiling as renderToWriter, with a task that decodes to int pixels for the
        // composer.
        RasterImageCodec.DecodeTask task = new RasterImageCodec.DecodeTask(this, composer);
        RegionTiler.processArea(rectangle.copy(), task);
    }

    /**
     * Subclasses fill one int per pixel of rect from data, where each row of data is
     * dataRowSizeInBytes long.
     */
    public abstract void decodePixels(int[] palette, byte[] data, Rectangle2 rect, int dataRowSizeInBytes);

    private static class DecodeTask extends RasterImageCodec.RowReaderBase implements SizeEstimator {
        private final Composer intPixelWriter;

        public DecodeTask(RasterImageCodec codec, Composer intPixelWriter) {
            super(codec);
            this.intPixelWriter = intPixelWriter;
        }

        @Override
        public void draw(Rectangle2 area) {
            // The area's pixel count is checked against the allocator limit before the int buffer
            // is made; a limit of zero or less disables the check.
            int dataRowSizeInBytes = area.getWidth() * area.getHeight();
            if (PixelBufferAllocator.getMaxPixels() > 0 && dataRowSizeInBytes > PixelBufferAllocator.getMaxPixels()) {
                throw new OutOfMemoryError();
            }

            // Receives the decoded pixels, one int per pixel of the area.
            int[] palette = new int[dataRowSizeInBytes];

            byte[] data = this.readRawRows(area.copy());
            // The variable is reused as the per-row byte count: data holds fileSize bytes per row,
            // so 15 bytes over 3 rows gives 5.
            dataRowSizeInBytes = data.length / area.getHeight();
            this.owner.decodePixels(palette, data, area.copy(), dataRowSizeInBytes);

            // Pixels are composed over the area, from its top-left corner to the point at its
            // right and bottom edges.
            this.intPixelWriter.compose(area.copy(), palette, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
        }

        @Override
        public long estimateSize(Rectangle2 rect) {
            // Matches the two allocations in draw: the int pixel buffer plus the raw row bytes
            // from the line layout.
            return ArrayAllocator.arrayByteSize(rect.getWidth() * rect.getHeight(), Integer.class)
                    + ArrayAllocator.arrayByteSize(this.owner.computeLineLayout(rect.copy()).copy().fileSize * rect.getHeight(), Byte.class);
        }

        @Override
        public long estimateCompressedSize(Rectangle2 rect) {
            // The same sum for a single row of the area.
            return ArrayAllocator.arrayByteSize(rect.getWidth(), Integer.class)
                    + ArrayAllocator.arrayByteSize(this.owner.computeLineLayout(rect.copy()).copy().fileSize, Byte.class);
        }

        @Override
        public long getLength() {
            // The size of one int plus one byte.
            return ArrayAllocator.arrayByteSize(1, Integer.class)
                    + ArrayAllocator.arrayByteSize(1, Byte.class);
        }
    }

    private static class EncodeTask extends RasterImageCodec.RowReaderBase implements SizeEstimator {
        private final PixelFormat pixelFormat;
        private final ColorPalette colorTable;
        private final ColorMatcher colorMatcher;
        private final int fallbackIndex;
        private final PixelWriter pixelWriter;
        private final int ditherMethod;
        private final DitherMatrix ditherMatrix;
        private final int lineSize;

        /**
         * Every conversion setting is read once here, so each draw call takes it from the fields.
         */
        public EncodeTask(RasterImageCodec codec, RawDataSettings settings, PixelWriter pixelWriter) {
            super(codec);
            this.pixelWriter = pixelWriter;
            this.pixelFormat = settings.getPixelFormat();
            this.colorTable = settings.getColorSpace();
            this.ditherMethod = settings.getDitheringMethod();
            this.ditherMatrix = settings.getPalette();
            this.colorMatcher = settings.getColorProfile();
            this.fallbackIndex = settings.getFallbackIndex();
            this.lineSize = settings.getLineSize();
        }

        @Override
        public void draw(Rectangle2 area) {
            // Raw source rows, fileSize bytes each, in the codec's own format.
            byte[] data = this.readRawRows(area);
            BmpImage header = this.owner.getHeader();

            BmpImage targetHeader = new BmpImage();
            targetHeader.setDefaults();
            targetHeader.setWidth(header.getWidth());
            targetHeader.setBitsPerPixel(this.pixelFormat.getBitsPerPixel() & 0xFFFF);

            // The result holds lineSize bytes per row, taken from the settings rather than
            // computed from the area width.
            byte[] result = new byte[this.lineSize * area.getHeight()];
            PixelRowConverter decoder = this.createRowDecoder(header, area);
            // Converts the whole area from offset 0 of data into offset 0 of result.
            decoder.convert(area, data, 0, result, 0);

            // Writes result over the area, from its top-left corner to the point at its right and
            // bottom edges.
            this.pixelWriter.write(area, result, area.getLocation(), new Point2(area.getRight(), area.getBottom()));
        }

        @Override
        public long estimateSize(Rectangle2 rect) {
            // Raw source rows for the area, plus target rows sized by the stride of a header with
            // the image width and the target depth.
            long stride = ArrayAllocator.arrayByteSize(
                    owner.computeLineLayout(rect.copy()).copy().fileSize * rect.getHeight(),
                    Byte.class);

            BmpImage targetHeader = new BmpImage();
            targetHeader.setDefaults();
            targetHeader.setWidth(this.owner.getHeader().getWidth());
            targetHeader.setBitsPerPixel(TypeHelper.convertToInt(Integer.valueOf(this.pixelFormat.getBitsPerPixel()), 9));

            return stride
                    + ArrayAllocator.arrayByteSize(
                    targetHeader.getStride() * rect.getHeight(),
                    Byte.class);
        }

        @Override
        public long estimateCompressedSize(Rectangle2 rect) {
            // The same figure for a single row.
            long stride = ArrayAllocator.arrayByteSize(
                    this.owner.computeLineLayout(rect.copy()).copy().fileSize,
                    Byte.class);

            BmpImage targetHeader = new BmpImage();
            targetHeader.setDefaults();
            targetHeader.setWidth(this.owner.getHeader().getWidth());
            targetHeader.setBitsPerPixel(TypeHelper.convertToInt(Integer.valueOf(this.pixelFormat.getBitsPerPixel()), 9));

            return stride + ArrayAllocator.arrayByteSize(targetHeader.getStride(), Byte.class);
        }

        @Override
        public long getLength() {
            // A fixed size that does not depend on any rectangle.
            return 32
                    + (TypeSize.sizeOf(int.class) * 4) + TypeSize.sizeOf(long.class)
                    + TypeSize.sizeOf(byte.class) * 2;
        }

        /**
         * Pairs the source description with this task's target settings; the source is the
         * header's image size, stride, color table and pixel format, plus the area.
         */
        private PixelRowConverter createRowDecoder(BmpImage image, Rectangle2 rect) {
            Object state = null;
            // Without a palette provider the converter state is null.
            if (this.owner.paletteProvider != null) {
                state = owner.paletteProvider.getTag();
            }

            return PixelConverterRegistry.convert(
                    image.getWidth(),
                    image.getHeight(),
                    image.getStride(),
                    this.owner.getColorTable(),
                    image.getPixelFormat(),
                    rect,
                    this.colorTable,
                    this.pixelFormat,
                    this.lineSize,
                    this.ditherMethod,
                    this.ditherMatrix,
                    this.colorMatcher,
                    this.fallbackIndex,
                    state);
        }
    }

    private static class RowReaderBase {
        protected final RasterImageCodec owner;

        protected RowReaderBase(RasterImageCodec owner) {
            this.owner = owner;
        }

        /**
         * Reads the area's rows from the stream into one array, fileSize bytes per row, with the
         * area's top row first.
         */
        protected byte[] readRawRows(Rectangle2 area) {
            BitmapFileHeader lo = this.owner.computeLineLayout(area.copy()).copy();
            byte[] data = new byte[lo.fileSize * area.getHeight()];
            copyRows(data, lo.fileSize, lo.extra, lo.type, area.getHeight());
            return data;
        }

        private void copyRows(byte[] data, int dataRowSizeInBytes, long bitmapDataOffset, long dataRowOffset, int rowCount) {
            // Starts at the layout's offset of the area's top row and moves by the signed row
            // step. For example, bottom-up with height 10, stride 8 and top 2, the first row sits
            // at pixel offset + 56, the next at + 48, and so on.
            long position = bitmapDataOffset;

            // A separate SyncedStream over the base stream is opened for the reads and closed in
            // finally, even if a read throws.
            SyncedStream sync = new SyncedStream(this.owner.getStreamContainer().getBaseStream());
            try {
                for (int i = 0; i < rowCount; i++) {
                    sync.setPosition(position);
                    sync.read(data, dataRowSizeInBytes * i, dataRowSizeInBytes);
                    position += dataRowOffset;
                }
            } finally {
                sync.close();
            }
        }
    }
}
