/*
 * Writes one region of a raster image as a TIFF image directory (IFD) followed by its pixel
 * strips, and models a TIFF frame whose size and tags come from a TiffOptions object. writeFrame
 * works on a copy of the options and fixes the strip and compression tags. It sizes an IFD writer
 * first so that strip data can start right after the IFD. It then renders pixels through a
 * Container2 into a strip frame that encodes them and writes them strip by strip. Last, it patches
 * the strip tags and writes the IFD at the saved position. StripLayout records where each strip
 * lands; MemoryStripLayout also keeps an in-memory copy that JpegCompressedFrame parses to shift
 * the first strip.
 */
package com.belvovio.signature.internal.fileformats.tiff;

import com.belvovio.signature.internal.core.api.imaging.ArrayHelper;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.exif.ExifTagContainer;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDataWriter;
import com.belvovio.signature.internal.imaging.fileformats.tiff.filemanagement.TiffDirectoryReader;
import com.belvovio.signature.internal.core.api.imaging.fileformats.tiff.tifftagtypes.AsciiTag;
import com.belvovio.signature.internal.fileformats.tiff.tifftagtypes.LongArrayTag;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableIntArray;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.api.imaging.internal.common.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.imageloaders.JpegLoader;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorOverlayFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorReplacementFilter;
import com.belvovio.signature.internal.core.api.imaging.internal.pixels.Container2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.tiff.codec.TiffColorConverter;
import com.belvovio.signature.internal.tiff.codec.TiffDecoderFactory;
import com.belvovio.signature.internal.tiff.codec.TiffIfdWriter;
import com.belvovio.signature.internal.tiff.codec.TiffPixelDecoder;
import com.belvovio.signature.internal.core.api.imaging.internal.tifffactories.TiffLayoutFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.tifffactories.TiffTagSetterFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.tifflayout.TiffLayout;
import com.belvovio.signature.internal.drawing.internal.tiffsetters.TiffTagSetterBase;
import com.belvovio.signature.internal.core.api.imaging.internal.tiffwriting.TiffFrameWriter;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

public final class TiffFrame extends RasterImage2
{
    /**
     * Set once by a constructor and nulled on release; getOptions checks disposal before returning
     * it, so every accessor that goes through getOptions throws after dispose.
     */
    private TiffOptions options;
    private int height;
    private int width;
    /**
     * Passed to writeFrame by loadSource, which supplies the EXIF IFD tag arrays when it is
     * non-null.
     */
    private ExifTagContainer exifData;

    /**
     * Only options are checked; width and height are stored as given, and no data source is
     * attached.
     */
    public TiffFrame(TiffOptions options, int width, int height)
    {
        if (options == null)
            throw new ArgumentNullException2("options");
        this.options = options;
        this.width = width;
        this.height = height;
    }

    /**
     * A source is attached only when one is given, so a null source leaves the frame the same as
     * one built by the public constructor.
     */
    private TiffFrame(TiffOptions options, int width, int height, ImageDataSource source)
    {
        if (options == null)
            throw new ArgumentNullException2("options");
        this.options = options;
        this.width = width;
        this.height = height;
        if (source != null) setSource(source);
    }

    public static TiffFrame create(TiffOptions options, int width, int height, ImageDataSource source)
    {
        return new TiffFrame(options, width, height, source);
    }

    /**
     * The caller's options and region are never changed: every tag edit goes to a private copy,
     * which is disposed at the end. An empty region means the whole raster. Strip tags start as
     * placeholders so the IFD size is known before any pixel is written. The real offsets and
     * counts are patched in once the strips are on disk. Access to the writer's position is
     * serialized through its sync root.
     */
    public static void writeFrame(RasterImage3 raster, TiffDataWriter writer, boolean writeHeader,
                                  TiffOptions options, ExifTagContainer exifData, XmpMetadata xmpData, Rectangle2 region)
    {
        TiffOptions imageOptions = null;
        // The copy is made while holding the options object's monitor, the same lock any other
        // synchronized user takes; after this point only the copy is touched.
        synchronized (options)
        {
            imageOptions = new TiffOptions(options);
        }
        try
        {
            // Validation runs before any derived tag is set, so it sees the caller's values, not
            // the defaults filled in below.
            imageOptions.validate();
            if (region.isEmpty())
            {
                region = raster.getBounds();
            }
            // Width and length are widened as unsigned 32-bit values; for example, a region height
            // of 480 becomes 480L.
            imageOptions.setImageWidth(region.getWidth() & 0xffffffffL);
            imageOptions.setImageLength(region.getHeight() & 0xffffffffL);

            // an unset (maximum) rows-per-strip value is replaced by the region height
            imageOptions.setRowsPerStrip((imageOptions.getRowsPerStrip() & 0xffffffffL) == 4294967295L
                    ? region.getHeight() & 0xffffffffL : imageOptions.getRowsPerStrip());

            // Compression 7 forces one strip covering the whole region. Subsampling defaults to
            // 2x2 for photometric 6 and to 1x1 otherwise, but only when tag 530 is absent. Planar
            // configuration defaults to 1 when tag 284 is absent.
            if (imageOptions.getCompression() == 7)
            {
                imageOptions.setRowsPerStrip(region.getHeight() & 0xffffffffL);

                if (imageOptions.getPhotometric() == 6)
                {
                    if (!imageOptions.isTagPresent(530))
                    {
                        imageOptions.setYCbCrSubsampling(new int[] { 2, 2 });
                    }
                }
                else
                {
                    if (!imageOptions.isTagPresent(530))
                    {
                        imageOptions.setYCbCrSubsampling(new int[] { 1, 1 });
                    }

                }

                if (!imageOptions.isTagPresent(284))
                {
                    imageOptions.setPlanarConfiguration(1);
                }
            }

            // Compression 6 also forces a single strip and adds tags 513 and 514 with value 0;
            // both are patched after rendering, once the JPEG data position and length are known.
            if (imageOptions.getCompression() == 6)
            {
                imageOptions.setRowsPerStrip(region.getHeight() & 0xffffffffL);

                LongArrayTag tag513 = new LongArrayTag(513);
                tag513.setValues(new long[] { 0 });
                imageOptions.addTag(tag513);

                LongArrayTag tag514 = new LongArrayTag(514);
                tag514.setValues(new long[] { 0 });
                imageOptions.addTag(tag514);
            }

            // This default applies to photometric 6 under any compression, not just compression 7,
            // and still yields to an explicit tag 530.
            if (imageOptions.getPhotometric() == 6)
            {
                if (!imageOptions.isTagPresent(530))
                {
                    imageOptions.setYCbCrSubsampling(new int[] { 2, 2 });
                }
            }

            // One-element placeholders let the IFD writer reserve space for the strip tags; the
            // real arrays replace them after rendering.
            imageOptions.setStripByteCounts(new long[] { 0 });
            imageOptions.setStripOffsets(new long[] { 0 });

            // If tag 278 was never set at all, rows per strip becomes the maximum value before the
            // layout and setter are built.
            if (!imageOptions.isTagPresent(278))
                imageOptions.setRowsPerStrip(4294967295L);

            // Layout and tag setter are built from the fully normalized copy; the setter gets its
            // own region copy, so later use of the region cannot affect it.
            TiffLayout layout = TiffLayoutFactory.createLayout(imageOptions);
            TiffTagSetterBase setter = TiffTagSetterFactory.create(imageOptions, raster, region.copy());

            TiffFrameWriter frameWriter = new TiffFrameWriter(setter, layout, true);
            frameWriter.writeTo(imageOptions);

            // The tag list is replaced wholesale by what the setter collected, so the IFD is
            // written from these tags and not from the earlier ones.
            imageOptions.setTags(setter.collectTags(false).toArray(new TiffDataType[0]));

            TiffDataType[] ifd1Tags = null;
            TiffDataType[] ifd2Tags = null;
            // Without EXIF data both EXIF IFD arrays stay null and the IFD writer gets none.
            if (exifData != null)
            {
                ifd1Tags = exifData.getIfd1Tags();
                ifd2Tags = exifData.getIfd2Tags();
            }
            TiffDataType[] xmlTags = null;
            // XMP metadata is serialized to XML, encoded as ASCII bytes and carried as a single
            // tag 700 entry.
            if (xmpData != null)
            {
                AsciiTag xmpTag = new AsciiTag(700);

                String str = xmpData.toXml();
                byte[] bytes = AsciiEncoding.getInstance().getBytes(str);

                xmpTag.setData(bytes);

                xmlTags = new TiffDataType[] { xmpTag };
            }
            TiffIfdWriter ifdWriter = new TiffIfdWriter(imageOptions.getTags(),
                    ifd1Tags,
                    ifd2Tags,
                    xmlTags);

            // Strips start right after the IFD. For example, with the writer at 8 and an IFD of
            // 200 bytes, the first strip goes at 208. So the IFD size must be final here;
            // updateEntries later only changes values.
            long position = writer.getPosition();
            long ifdSize = ifdWriter.getSizeInBytes();
            TiffFrame.StripTiffFrame dstStripFrame = createStripFrame(imageOptions, position + ifdSize & 0xffffffffL, writer,
                    region.getWidth(), region.getHeight());
            try
            {
                Rectangle2 copiedRegion = region.copy();
                // Only the part of the region inside the raster is rendered; if nothing overlaps,
                // rendering is skipped, but converter.finish still runs so the strip frame gets
                // its end-of-data handling.
                Rectangle2 intersectedRegion = Rectangle2.intersect(copiedRegion, raster.getBounds())
                        .copy();
                Container2 converter = new Container2(raster, region.copy(), dstStripFrame, raster.getOwner(),
                        true);
                try
                {
                    if (intersectedRegion.getWidth() > 0 && intersectedRegion.getHeight() > 0)
                    {
                        // Raw path: when the raster exposes raw CMYK4 or CMYK5 bytes and the
                        // output is photometric 5, bytes are requested as CMYK4 and fed straight
                        // to the strip decoder through RawDataCallback, skipping the composer
                        // filters below.
                        if (raster.isRawDataAvailable() && raster.getUseRawData() && imageOptions.getPhotometric() == 5
                                && raster.getPixelFormat() != null
                                && (PixelFormat.sameFormat(raster.getPixelFormat(), PixelFormat.getCmyk5())
                                        || PixelFormat.sameFormat(raster.getPixelFormat(), PixelFormat.getCmyk4())))
                        {
                            RawDataSettings settings = new RawDataSettings();
                            settings.setPixelFormat(PixelFormat.getCmyk4());

                            RawDataCallback rawCallback = new RawDataCallback(dstStripFrame, settings);
                            raster.renderToWriter(intersectedRegion.copy(), settings, rawCallback);
                        }
                        else
                        {
                            // Filters wrap the converter: the replacement filter wraps it first,
                            // then the overlay filter wraps that, so pixels pass through the
                            // overlay, then the replacement, before reaching the converter.
                            Composer _converter = converter;

                            if (raster.hasTransparentColor())
                            {
                                _converter = new ColorReplacementFilter(raster.getDefaultColor().toArgb(), raster.getBackgroundColor().toArgb(), _converter);
                            }
                            // With alpha in the raster but alpha storage 0, pixels are overlaid
                            // onto the options' color context ARGB value before being encoded.
                            if (raster.hasAlpha() && imageOptions.getAlphaStorage() == 0)
                            {
                                _converter = new ColorOverlayFilter(imageOptions.getColorContext().toArgb(), _converter);
                            }
                            raster.renderWithComposer(intersectedRegion.copy(), _converter);
                        }
                    }
                    // finish runs before close on success; close runs even when rendering throws.
                    converter.finish();
                }
                finally
                {
                    converter.close();
                }

                // After rendering, the strip frame's real arrays and the layout's rows per strip
                // replace the placeholders; for compression 6 the frame's arrays are shifted by
                // the JPEG scan offset.
                imageOptions.setStripByteCounts(dstStripFrame.getStripByteCounts());
                imageOptions.setStripOffsets(dstStripFrame.getStripOffsets());
                imageOptions.setRowsPerStrip(dstStripFrame.getLayout().getRowsPerStrip());

                // Only tags whose values changed are sent to updateEntries: rows per strip, strip
                // byte counts and strip offsets, plus tags 513 and 514 for compression 6.
                ObjectList entries = new ObjectList();

                entries.addItem(imageOptions.getTag(278));
                entries.addItem(imageOptions.getTag(279));
                entries.addItem(imageOptions.getTag(273));

                if (imageOptions.getCompression() == 6)
                {
                    // Tag 513 gets the start of strip data, and tag 514 gets the span from there
                    // to the end of the first strip. Example: start 208 and a first-strip offset
                    // of 238 (shifted by a scan offset of 30) with byte count 970 give 238 - 208 +
                    // 970 = 1000.
                    long firstLongValue = position + ifdSize & 0xffffffffL;

                    LongArrayTag jpegInterchangeFormatTag = TypeHelper.asType(imageOptions.getTag(513), LongArrayTag.class);
                    if (jpegInterchangeFormatTag != null && jpegInterchangeFormatTag.getValues() != null)
                    {
                        jpegInterchangeFormatTag.getValues()[0] = firstLongValue;
                    }

                    LongArrayTag jpegInterchangeFormatLengthTag = TypeHelper.asType(imageOptions.getTag(514), LongArrayTag.class);
                    if (jpegInterchangeFormatLengthTag != null && jpegInterchangeFormatLengthTag.getValues() != null)
                    {
                        jpegInterchangeFormatLengthTag.getValues()[0] = ((imageOptions.getStripOffsets()[0] & 0xffffffffL)
                                - (firstLongValue & 0xffffffffL) & 0xffffffffL)
                                + (imageOptions.getStripByteCounts()[0] & 0xffffffffL) & 0xffffffffL;
                    }

                    entries.addItem(jpegInterchangeFormatTag);
                    entries.addItem(jpegInterchangeFormatLengthTag);
                }
                ifdWriter.updateEntries(((TiffDataType[])entries.toArray(new TiffDataType[0])));
                // The layout's current offset is the byte just past the last strip written; the
                // IFD writer receives it as the end of this frame's data.
                long exitPosition = dstStripFrame.getLayout().getCurrentOffset();
                // Seeking back and writing the IFD happen under the writer's sync root, the same
                // lock StripLayout takes for strip writes, so neither write can move the position
                // mid-write for the other.
                synchronized (writer.getSyncRoot())
                {
                    writer.setPosition(position);
                    ifdWriter.write(writer, exitPosition & 0xffffffffL, writeHeader);
                }
            }
            finally
            {
                // The strip frame is closed whether or not rendering succeeded; the options copy
                // is disposed in the outer finally.
                if (dstStripFrame != null)
                {
                    dstStripFrame.close();
                }
            }

        }
        finally
        {
            if (imageOptions != null)
            {
                imageOptions.dispose();
            }
        }
    }

    /**
     * Compression 6 gets a JpegCompressedFrame, which corrects the first strip's offset and count;
     * StripLayout.create picks the matching memory-backed layout for the same compression value.
     */
    private static TiffFrame.StripTiffFrame createStripFrame(TiffOptions options, long stripOffset,
                                                             TiffDataWriter writer, int width, int height)
    {
        switch (options.getCompression())
        {
            case 6:
                return new TiffFrame.JpegCompressedFrame(options, stripOffset, writer, width, height);
            default:
                return new TiffFrame.StripTiffFrame(options, stripOffset, writer, width, height);
        }
    }

    /**
     * Gets the background color.
     *
     * @return the backgroundColor.
     */
    @Override
    public Color2 getBackgroundColor()
    {
        return getOptions().getColorContext();
    }

    /**
     * Gets a value indicating whether has alpha.
     */
    @Override
    public boolean hasAlpha()
    {
        // Requires extra samples and a nonzero alpha storage; hasTransparentColor requires storage
        // exactly 1, so a true result there implies a true result here.
        return getOptions().isExtraSamplesPresent() && getOptions().getAlphaStorage() != 0;
    }

    /**
     * Gets a value indicating whether has transparent color.
     */
    @Override
    public boolean hasTransparentColor()
    {
        return getOptions().isExtraSamplesPresent() && getOptions().getAlphaStorage() == 1;
    }

    /**
     * Gets the XMP data.
     *
     * @return The XMP data.
     */
    @Override
    public XmpMetadata getXmpData()
    {
        return xmpMetadata;
    }

    /**
     * Sets the XMP data.
     *
     * @param xmpData The XMP data.
     */
    @Override
    public void setXmpData(XmpMetadata xmpData)
    {
        this.xmpMetadata = xmpData;
    }

    /**
     * Gets the color depth (BPP - bit per pixel)
     *
     * @return The color depth (BPP - bit per pixel)
     */
    @Override
    public int getBitsPerPixel()
    {
        // Comes from the options, not from any pixel data.
        verifyNotDisposed();
        return getOptions().getBitsPerPixel();
    }

    /**
     * Gets the options.
     *
     * @return the options
     */
    public TiffOptions getOptions()
    {
        verifyNotDisposed();
        return options;
    }

    /**
     * Gets the height of this image.
     *
     * @return The height of image in pixels.
     */
    @Override
    public int getHeight()
    {
        // Unlike the option-based getters, width and height do not check disposal.
        return height;
    }

    /**
     * Gets the width of this image.
     *
     * @return The width of image in pixels.
     */
    @Override
    public int getWidth()
    {
        return width;
    }

    /**
     * Gets the exif data.
     */
    public ExifTagContainer getExifData()
    {
        return exifData;
    }

    public void setExifData(ExifTagContainer value)
    {
        exifData = value;
    }

    @Override
    protected void releaseManagedResources()
    {
        // Nulling the options makes later getOptions calls fail through verifyNotDisposed rather
        // than return stale tags.
        options = null;
        super.releaseManagedResources();
    }

    @Override
    protected void loadSource(ByteStream baseStream)
    {
        // The byte order comes from the container when it is a TiffImage; otherwise the default
        // mark is used. The directory reader returns the writer, and this frame is written through
        // it with a header over its full bounds. The offset stream is closed even if writing
        // fails.
        verifyNotDisposed();
        // 18761 is 0x4949 ("II"), the little-endian byte order mark
        int byteOrder = 18761;
        if (TypeHelper.isInstance(getContainer(), TiffImage.class))
        {
            byteOrder = TypeHelper.asType(getContainer(), TiffImage.class).getByteOrder();
        }
        OffsetStream offsetStream = new OffsetStream(baseStream);
        try
        {
            TiffDataWriter writer = TiffDirectoryReader.read(offsetStream, byteOrder);
            writeFrame(this, writer, true, options, exifData, getXmpData(), getBounds());
        }
        finally
        {
            offsetStream.close();
        }
    }

    /**
     * The new size is stored first, so flushToDataStream works with the updated width and height.
     */
    @Override
    protected void updateDimensions(int width, int height)
    {
        this.width = width;
        this.height = height;
        flushToDataStream(true);
    }

    /**
     * Adapts raw pixel callbacks to StripTiffFrame.decodeBytes; writeFrame always builds it with
     * CMYK4 settings, so the format check passes on that path.
     */
    private static class RawDataCallback implements PixelWriter
    {
        private final TiffFrame.StripTiffFrame frame;
        private final RawDataSettings pixelData;

        public RawDataCallback(TiffFrame.StripTiffFrame stripTiffFrame, RawDataSettings settings)
        {
            this.frame = stripTiffFrame;
            this.pixelData = settings;
        }

        /**
         * Any format other than CMYK4 or CMYK5 throws NotSupportedDetail before anything is
         * written; position and new size are copied but unused by decodeBytes.
         */
        @Override
        public void writeBytes(Rectangle2 rect, byte[] bytes, Point2 position, Point2 newSize)
        {
            if (!(PixelFormat.sameFormat(pixelData.getPixelFormat(), PixelFormat.getCmyk4()) || PixelFormat
                    .sameFormat(pixelData.getPixelFormat(), PixelFormat.getCmyk5())))
            {
                throw new NotSupportedDetail(StringHelper.format("PixelDataFormat {0} not supported the raw loader",
                        pixelData.getPixelFormat()));
            }
            frame.decodeBytes(rect.copy(), bytes, pixelData, position.copy(), newSize.copy());
        }

        /**
         * Behaves exactly like the overload without state; the RenderState argument is ignored.
         */
        @Override
        public void writeBytes(Rectangle2 rect, byte[] bytes, Point2 position, Point2 newSize, RenderState state)
        {
            if (!(PixelFormat.sameFormat(pixelData.getPixelFormat(), PixelFormat.getCmyk4()) || PixelFormat
                    .sameFormat(pixelData.getPixelFormat(), PixelFormat.getCmyk5())))
            {
                throw new NotSupportedDetail(StringHelper.format("PixelDataFormat {0} not supported the raw loader",
                        pixelData.getPixelFormat()));
            }
            frame.decodeBytes(rect.copy(), bytes, pixelData, position.copy(), newSize.copy());
        }
    }

    /**
     * Composer that receives rendered pixels and passes them to a TIFF decoder, which encodes
     * samples into the strip layout. A fill order of 2 in the decoder's options makes the layout
     * reverse bits before writing.
     */
    private static class StripTiffFrame extends DisposableBase implements Composer
    {
        private TiffPixelDecoder loader;
        private final StripLayout layout;

        public StripTiffFrame(TiffOptions srcOptions, long stripOffset, TiffDataWriter writer, int width, int height)
        {
            // The decoder is created first because the layout needs its height and fill order.
            this.loader = TiffDecoderFactory.createDecoder(srcOptions, width, height);

            long rowsPerStrip = srcOptions.getRowsPerStrip();
            layout = StripLayout
                    .create(srcOptions, writer, stripOffset, loader.getHeight() & 0xffffffffL, rowsPerStrip,
                            loader.getOptions().getFillOrder() == 2
                    );
        }

        public long[] getStripOffsets()
        {
            return layout.getOffsets();
        }

        public long[] getStripByteCounts()
        {
            return layout.getByteCounts();
        }

        public StripLayout getLayout()
        {
            return layout;
        }

        /**
         * The two point arguments are unused; an OutOfMemoryError while encoding is rethrown as
         * CoreBaseException.
         */
        @Override
        public void compose(Rectangle2 rect, int[] data, Point2 point, Point2 point2)
        {
            try
            {
                loader.decodeSamples(data, rect.copy(), layout);
            }
            catch (OutOfMemoryError ex)
            {
                throw new CoreBaseException("Fatal error", ex);
            }
        }

        /**
         * Raw byte counterpart of compose; it passes the raw settings to the decoder along with
         * the layout.
         */
        public void decodeBytes(Rectangle2 rect, byte[] data, RawDataSettings pixelData, Point2 point,
                                Point2 point2)
        {
            try
            {
                loader.decodeBytes(data, rect.copy(), layout, pixelData);
            }
            catch (OutOfMemoryError ex)
            {
                throw new CoreBaseException("Fatal error", ex);
            }
        }

        /**
         * The loader is disposed and cleared only when it implements Disposable; otherwise it is
         * left in place.
         */
        @Override
        protected void releaseManagedResources()
        {
            Disposable disposable = TypeHelper.asType(loader, Disposable.class);
            if (disposable != null)
            {
                disposable.dispose();
                loader = null;
            }
            super.releaseManagedResources();
        }
    }

    /**
     * Strip frame for compression 6. Its strip data starts with JPEG header bytes, so the first
     * strip offset is moved forward, and its byte count shrunk, by the position found in the scan
     * marker.
     */
    private static class JpegCompressedFrame extends TiffFrame.StripTiffFrame
    {
        private boolean isLoaded = false;
        /**
         * Stays -1 until a parse succeeds.
         */
        private int jpegStripOffset = -1;

        public JpegCompressedFrame(TiffOptions options, long stripOffset, TiffDataWriter writer, int width,
                                   int height)
        {
            super(options, stripOffset, writer, width, height);
        }

        /**
         * Works on a copy, so the layout's own array is not changed. Example: a stored offset of
         * 208 and a scan offset of 30 report 238.
         */
        @Override
        public long[] getStripOffsets()
        {
            long[] super_offsets = getLayout().getOffsets();
            long[] corrected_offsets = new long[super_offsets.length];

            System.arraycopy(super_offsets, 0, corrected_offsets, 0, corrected_offsets.length);

            corrected_offsets[0] = (corrected_offsets[0] & 0xffffffffL) + (readJpegStripOffset() & 0xffffffffL) & 0xffffffffL;
            return corrected_offsets;
        }

        /**
         * Shrinks the first count by the same amount the offset grew, so offset plus count still
         * ends at the same byte; for example, 1000 becomes 970.
         */
        @Override
        public long[] getStripByteCounts()
        {
            long[] super_byteCounts = getLayout().getByteCounts();
            long[] corrected_byteCounts = new long[super_byteCounts.length];

            System.arraycopy(super_byteCounts, 0, corrected_byteCounts, 0, corrected_byteCounts.length);

            corrected_byteCounts[0] = (corrected_byteCounts[0] & 0xffffffffL) - (readJpegStripOffset() & 0xffffffffL) & 0xffffffffL;
            return corrected_byteCounts;
        }

        /**
         * Parses the in-memory copy of the written strips from position 0 and takes the first
         * value of the component for marker byte 0xDA. The result is cached only when found;
         * otherwise the next call parses again and -1 is returned. A layout that is not
         * memory-backed also yields -1. StripLayout.create supplies a memory-backed layout for
         * compression 6.
         */
        private int readJpegStripOffset()
        {
            if (!isLoaded)
            {
                try
                {
                    MemoryStripLayout memoryLayout = TypeHelper.asType(getLayout(),
                            MemoryStripLayout.class);
                    if (memoryLayout != null)
                    {
                        JpegLoader loader = new JpegLoader();
                        // The in-memory stream has already been written to, so it is rewound
                        // before the loader reads it.
                        memoryLayout.getStream().setPosition(0);

                        OffsetStream jpegStream = null;
                        try
                        {
                            // The stream is handed back through SyncStreamRegistry rather than
                            // closed; the decoded image is closed separately.
                            jpegStream = new OffsetStream(memoryLayout.getStream());
                            JpegImage main = (JpegImage)loader.load(jpegStream, null);
                            try
                            {
                                GrowableIntArray sofMarker;
                                sofMarker = JpegLoader.getComponent((byte)0xDA,
                                        loader.getComponents());
                                if (sofMarker != null && sofMarker.getSize() != 0)
                                {
                                    jpegStripOffset = sofMarker.getValue(0);
                                    isLoaded = true;
                                }
                            }
                            finally
                            {
                                if (main != null)
                                {
                                    main.close();
                                }
                            }
                        }
                        finally
                        {
                            ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(jpegStream);
                        }
                    }
                }
                catch (RuntimeException e)
                {
                    // Any runtime failure while parsing becomes a CoreBaseException.
                    throw new CoreBaseException(
                            "Failed to load JPEG image with old-style compression", e);
                }
            }
            return jpegStripOffset;
        }
    }

    /**
     * Byte sink for encoded samples: each buffer is written at a running file offset, and byte
     * counts are summed per strip. Offsets and counts are recorded when a strip's last row
     * finishes.
     */
    private static class StripLayout implements ArrayHelper
    {
        private final long[] offsets;
        private final long[] byteCounts;
        private final TiffDataWriter writer;
        private long stripIndex;
        private long currentOffset;
        private long rowCount;
        private long pendingBytes;
        private final long rowsPerStrip;
        private final long imageLength;
        private final boolean reverse;

        /**
         * A rows-per-strip of 0 means one strip for the whole image. The strip count rounds up: a
         * length of 100 with 30 rows per strip gives 3 remainder 10, so 4 strips. A planar
         * configuration other than 1 multiplies by samples per pixel, for example 4 × 3 = 12
         * records. Only offsets[0] is known up front; the rest are filled as strips close.
         */
        public StripLayout(TiffOptions options, TiffDataWriter writer, long stripOffset, long imageLength,
                           long rowsPerStrip, boolean reverse)
        {
            this.reverse = reverse;
            this.writer = writer;
            this.currentOffset = stripOffset;
            rowsPerStrip = ((rowsPerStrip & 0xffffffffL) == 0) ? imageLength : rowsPerStrip;
            this.rowsPerStrip = rowsPerStrip;

            long stripCount = (imageLength & 0xffffffffL) / (rowsPerStrip & 0xffffffffL) & 0xffffffffL;
            long remainder = (imageLength & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) & 0xffffffffL;
            if (remainder != 0)
                stripCount++;

            long stripRecords =
                    options.getPlanarConfiguration() == 1
                            ? stripCount
                            : (stripCount & 0xffffffffL) * (options.getSamplesPerPixel() & 0xffff) & 0xffffffffL;
            offsets = new long[(int)(stripRecords & 0xffffffffL)];
            byteCounts = new long[(int)(stripRecords & 0xffffffffL)];
            offsets[0] = stripOffset;
            this.imageLength = imageLength;
        }

        /**
         * Compression 6 gets the memory-backed layout that JpegCompressedFrame needs for parsing;
         * every other value gets the plain file layout.
         */
        static StripLayout create(TiffOptions options, TiffDataWriter writer, long offset, long imageLength,
                                  long rowsPerStrip, boolean useReversion)
        {
            switch (options.getCompression())
            {
                case 6:
                    return new MemoryStripLayout(options, writer, offset, imageLength, rowsPerStrip,
                            useReversion);
                default:
                    return new StripLayout(options, writer, offset, imageLength, rowsPerStrip, useReversion);
            }
        }

        /**
         * Both arrays are returned directly, not copied, so changes by the caller show in the
         * layout.
         */
        public long[] getOffsets()
        {
            return offsets;
        }

        public long[] getByteCounts()
        {
            return byteCounts;
        }

        public long getRowsPerStrip()
        {
            return rowsPerStrip;
        }

        public long getCurrentOffset()
        {
            return currentOffset;
        }

        /**
         * Bit reversal happens in place, so the caller's buffer is changed. The seek and write
         * share the writer's sync root with the IFD write. Both counters then advance by the bytes
         * written; for example, 100 bytes at offset 208 leave the offset at 308.
         */
        @Override
        public void processBuffer(byte[] buffer, int bytesCount)
        {
            if (reverse)
            {
                TiffColorConverter.reverseBits(buffer, 0, bytesCount);
            }
            synchronized (writer.getSyncRoot())
            {
                writer.setPosition(currentOffset & 0xffffffffL);
                writer.write(buffer, 0, bytesCount);
            }
            currentOffset = (currentOffset & 0xffffffffL) + (bytesCount & 0xffffffffL) & 0xffffffffL;
            pendingBytes = (pendingBytes & 0xffffffffL) + (bytesCount & 0xffffffffL) & 0xffffffffL;
        }

        /**
         * A strip closes when the row count reaches a multiple of rows per strip or of the image
         * length. With 30 rows per strip and a length of 100, strips close at rows 30, 60, 90 and
         * 100. The next offset is recorded only while slots remain.
         */
        @Override
        public void finishRow()
        {
            rowCount++;
            // a strip ends after rowsPerStrip rows or at the last image row
            if (((rowCount & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) & 0xffffffffL) == 0
                    || ((rowCount & 0xffffffffL) % (imageLength & 0xffffffffL) & 0xffffffffL) == 0)
            {
                byteCounts[(int)stripIndex++] = pendingBytes;
                if ((stripIndex & 0xffffffffL) < offsets.length)
                    offsets[(int)stripIndex] = currentOffset;

                pendingBytes = 0;
            }
        }

        /**
         * Only an exact landing on a multiple closes a strip. Going from 20 to 40 rows with 30
         * rows per strip closes none, and the pending bytes carry into the next strip.
         */
        @Override
        public void finishRows(int rows)
        {
            rowCount = (rowCount & 0xffffffffL) + (rows & 0xffffffffL) & 0xffffffffL;
            // a strip ends after rowsPerStrip rows or at the last image row
            if (((rowCount & 0xffffffffL) % (rowsPerStrip & 0xffffffffL) & 0xffffffffL) == 0
                    || ((rowCount & 0xffffffffL) % (imageLength & 0xffffffffL) & 0xffffffffL) == 0)
            {
                byteCounts[(int)stripIndex++] = pendingBytes;
                if ((stripIndex & 0xffffffffL) < offsets.length)
                    offsets[(int)stripIndex] = currentOffset;

                pendingBytes = 0;
            }
        }
    }

    /**
     * Same file writes as StripLayout, plus an in-memory mirror of every buffer, which
     * JpegCompressedFrame parses to find the scan offset.
     */
    private static class MemoryStripLayout extends StripLayout implements ArrayHelper
    {
        private final MemoryStream stream = new MemoryStream();

        public MemoryStripLayout(TiffOptions options, TiffDataWriter writer, long stripOffset, long imageLength,
                                 long rowsPerStrip, boolean reverse)
        {
            super(options, writer, stripOffset, imageLength, rowsPerStrip, reverse);

        }

        ByteStream getStream()
        {
            return stream;
        }

        @Override
        public void processBuffer(byte[] buffer, int bytesCount)
        {
            // The parent runs first, so the mirrored bytes are the ones actually written,
            // bit-reversed when reversal is on.
            super.processBuffer(buffer, bytesCount);
            stream.write(buffer, 0, bytesCount);
        }
    }
}
