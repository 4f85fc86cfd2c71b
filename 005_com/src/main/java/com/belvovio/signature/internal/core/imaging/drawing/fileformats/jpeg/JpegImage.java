/*
 * Represents a JPEG raster image and writes it out as a byte stream; its size, settings and
 * metadata are held in a JpegOptions instance. Saving goes through writeContent, which refreshes
 * the Exif date and then calls the static writeImage. writeImage emits the start marker, then
 * optional JFIF, Exif, XMP and comment segments, then profile bytes and an Adobe marker for color
 * type 3 or an Adobe marker for color type 4. It then passes the pixels to one of three encoders
 * chosen by compression type and ends with the end marker. When an Exif or JFIF thumbnail is
 * replaced, the old thumbnail is kept and disposed with the image's managed resources.
 */
package com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageHeaderException;
import com.belvovio.signature.internal.exif.ExifWriter;
import com.belvovio.signature.internal.fileformats.tiff.TiffLongValue;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorOverlayFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorReplacementFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorSpaceWrapper;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedByteWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedIntWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RefCountedStream;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.core.imaging.drawing.internal.diagnostics.Check;
import com.belvovio.signature.internal.jpeg.encoding.JpegEncoder;
import com.belvovio.signature.internal.jpeg.encoding.PngEncoder;
import com.belvovio.signature.internal.core.imaging.drawing.internal.environment.DateTimeValue;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.imaging.drawing.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.imaging.drawing.internal.quantization.QuantizationTables;
import com.belvovio.signature.internal.imaging.internal.rendering.AdobeMarker;
import com.belvovio.signature.internal.core.imaging.drawing.internal.rendering.BreakType;
import com.belvovio.signature.internal.imaging.internal.rendering.ComponentInfo;
import com.belvovio.signature.internal.imaging.internal.rendering.ImageConverter;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegHeaderReader;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegOutputStream;
import com.belvovio.signature.internal.core.imaging.drawing.internal.rendering.PixelEncoder;
import com.belvovio.signature.internal.imaging.internal.rendering.RawImageRenderer;
import com.belvovio.signature.internal.imaging.internal.rendering.ScanWriter;
import com.belvovio.signature.internal.core.imaging.drawing.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.core.imaging.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.core.imaging.drawing.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

import java.util.Iterator;

/**
 * Stores the dimensions separately from the options, so getWidth and getHeight do not touch
 * jpegOptions or take operationLock.
 */
public final class JpegImage extends RasterImage2 {
    private int height;
    /**
     * Holds the comment, Exif, JFIF and XMP metadata as well as every encoding setting; most
     * accessors dereference it without a null check.
     */
    private JpegOptions jpegOptions;
    private int width;
    private boolean ignoreEmbeddedColorProfile;
    /**
     * Profile sources; for color type 3, writeImage falls back to this image's output source when
     * the options have none.
     */
    private StreamSource inputSource;
    private StreamSource outputSource;
    /**
     * Thumbnails taken out of replaced Exif or JFIF metadata wait here until
     * releaseManagedResources disposes them.
     */
    private ObjectList<RasterImage> disposableItems = new ObjectList<RasterImage>();

    /**
     * Uses a default JpegOptions, so the pixel format comes from that instance's default color
     * type and bits per channel.
     */
    public JpegImage(int width, int height) {
        this(new JpegOptions(), width, height);
    }

    /**
     * The options are stored as given; getComment, getPixelFormat and the other accessors
     * dereference them, so a null instance fails on first use.
     */
    public JpegImage(JpegOptions jpegOptions, int width, int height) {
        this.jpegOptions = jpegOptions;
        this.width = width;
        this.height = height;
    }

    /**
     * loadFromSource must run first because it creates jpegOptions; calling setColorType before it
     * would dereference null. The switch maps the incoming pixel format code to a color type that
     * pixelFormatFor understands: 0 gives grayscale (0), 1 gives RGB (4), 3 gives YCbCr (1), 4
     * gives CMYK (2) and 5 gives YCCK (3). Code 2, and any code not listed, throws
     * ArgumentException2.
     */
    private JpegImage(int width, int height, int pixelFormat, ImageDataSource dataSource) {
        loadFromSource(dataSource, width, height);
        switch (pixelFormat) {
            case 0:
                jpegOptions.setColorType(0);
                break;
            case 1:
                jpegOptions.setColorType(4);
                break;
            case 3:
                jpegOptions.setColorType(1);
                break;
            case 4:
                jpegOptions.setColorType(2);
                break;
            case 5:
                jpegOptions.setColorType(3);
                break;
            default:
                throw new ArgumentException2("pixelFormat");
        }
    }

    /**
     * Factory over the private constructor; the data source supplies the pixels, and when it is a
     * RawImageRenderer it also supplies the sampling and compression settings.
     */
    public static JpegImage create(int width, int height, int pixelFormat, ImageDataSource dataSource) {
        return new JpegImage(width, height, pixelFormat, dataSource);
    }

    /**
     * Gets the file format
     *
     * @return The file format
     */
    @Override
    public long getFileFormat() {
        return 8L;
    }

    /**
     * Returns the live options object, so changes made through it affect the next save.
     */
    public JpegOptions getJpegOptions() {
        return jpegOptions;
    }

    /**
     * Gets the color depths in bits per pixel
     *
     * @return The color depths in bits per pixel
     */
    @Override
    public int getBitsPerPixel() {
        // Counts 8 bits per channel whatever the bits-per-channel option says; for example, a
        // four-channel CMYK format reports 32.
        return (getPixelFormat().getChannelsCount() * 8);
    }

    /**
     * Gets the comment.
     *
     * @return The comment.
     */
    public String getComment() {
        synchronized (operationLock) {
            return this.jpegOptions.getComment();
        }
    }

    /**
     * Sets the comment.
     *
     * @param value The comment.
     */
    public void setComment(String value) {
        synchronized (operationLock) {
            this.jpegOptions.setComment(value);
        }
    }

    /**
     * Gets the exif data.
     *
     * @return The exif data.
     */
    public ExifWriter getExifData() {
        synchronized (operationLock) {
            return this.jpegOptions.getExifData();
        }
    }

    /**
     * Sets the exif data.
     *
     * @param value The exif data.
     */
    public void setExifData(ExifWriter value) {
        synchronized (operationLock) {
            // The thumbnail of the Exif block being replaced is queued in disposableItems rather
            // than disposed now, so it is released only with the image's managed resources.
            if ((this.jpegOptions != null) && (this.jpegOptions.getExifData() != null) && (this.jpegOptions.getExifData().getThumbnail() != null)) {
                this.disposableItems.addItem(this.jpegOptions.getExifData().getThumbnail());
            }
            if (this.jpegOptions != null) {
                this.jpegOptions.setExifData(value);
            }
        }
    }

    /**
     * Gets the Xmp data.
     *
     * @return The Xmp data.
     */
    @Override
    public XmpMetadata getXmpData() {
        synchronized (operationLock) {
            return this.jpegOptions.getXmpData();
        }
    }

    /**
     * Sets the Xmp data.
     *
     * @param value The Xmp data.
     */
    @Override
    public void setXmpData(XmpMetadata value) {
        synchronized (operationLock) {
            this.jpegOptions.setXmpData(value);
        }
    }

    /**
     * Gets the height of the image.
     *
     * @return The height of the image.
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Gets the jfif data.
     *
     * @return The jfif data.
     */
    public JfifHeader getJfifHeader() {
        synchronized (operationLock) {
            return this.jpegOptions.getJfifHeader();
        }
    }

    /**
     * Sets the jfif data.
     *
     * @param value The jfif data.
     */
    public void setJfifHeader(JfifHeader value) {
        synchronized (operationLock) {
            // Same as setExifData: the outgoing JFIF thumbnail is queued for disposal at release
            // time, and nothing is stored when jpegOptions is null.
            if ((this.jpegOptions != null) && (this.jpegOptions.getJfifHeader() != null) && (this.jpegOptions.getJfifHeader().getThumbnail() != null)) {
                this.disposableItems.addItem(this.jpegOptions.getJfifHeader().getThumbnail());
            }
            if (this.jpegOptions != null) {
                this.jpegOptions.setJfifHeader(value);
            }
        }
    }

    /**
     * Gets the format of the pixel.
     *
     * @return The format of the pixel.
     */
    @Override
    public PixelFormat getPixelFormat() {
        synchronized (operationLock) {
            // The format is derived on each call from the color type and bits per channel; masking
            // with 0xFF reads the byte as unsigned before the 8-or-12 check.
            return pixelFormatFor(this.jpegOptions.getColorType(), (this.jpegOptions.getBitsPerChannel() & 0xFF));
        }
    }

    /**
     * Gets the width of the image.
     *
     * @return The width of the image.
     */
    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Gets the input source.
     *
     * @return The input source.
     */
    public StreamSource getInputSource() {
        synchronized (operationLock) {
            return this.inputSource;
        }
    }

    /**
     * Sets the input source.
     *
     * @param value The input source.
     */
    public void setInputSource(StreamSource value) {
        synchronized (operationLock) {
            this.inputSource = value;
        }
    }

    /**
     * Gets the output source.
     *
     * @return The output source.
     */
    public StreamSource getOutputSource() {
        synchronized (operationLock) {
            return this.outputSource;
        }
    }

    /**
     * Sets the output source.
     *
     * @param value The output source.
     */
    public void setOutputSource(StreamSource value) {
        synchronized (operationLock) {
            this.outputSource = value;
        }
    }

    /**
     * Gets a value indicating whether [ignore embedded color profile].
     *
     * @return <code>true</code> if [ignore embedded color profile]; otherwise, <code>false</code>.
     */
    public boolean getIgnoreEmbeddedColorProfile() {
        // No shown code assigns this flag, so it keeps its default of false unless something else
        // in the class hierarchy sets it.
        return this.ignoreEmbeddedColorProfile;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean doUseRecursion(int partsCount) {
        // One or two parts always use recursion; other counts defer to the base class.
        if ((partsCount == 2) || (partsCount == 1)) {
            return true;
        }
        return super.doUseRecursion(partsCount);
    }

    /**
     * Releases the thumbnails and the other collected disposable items.
     */
    @Override
    protected void releaseManagedResources() {
        // Each getter here takes operationLock on its own. Moving the current thumbnails into the
        // list and clearing them from the metadata means every thumbnail, replaced or current, is
        // disposed exactly by the loop below.
        if ((this.getExifData() != null) && (this.getExifData().getThumbnail() != null)) {
            this.disposableItems.addItem(this.getExifData().getThumbnail());
            this.getExifData().setThumbnail((RasterImage3) null);
        }
        if ((this.getJfifHeader() != null) && (this.getJfifHeader().getThumbnail() != null)) {
            this.disposableItems.addItem(this.getJfifHeader().getThumbnail());
            this.getJfifHeader().setThumbnail((RasterImage3) null);
        }
        Iterator iterator = this.disposableItems.iterator();
        try {
            while (iterator.hasNext()) {
                // Entries that are not Disposable are skipped without error.
                Disposable disposable = TypeHelper.tryCast((RasterImage) iterator.next(), Disposable.class);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        } finally {
            // The iterator itself is disposed if it implements Disposable, even when disposing an
            // item throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // The base class releases its own resources only after every collected thumbnail has been
        // handled.
        super.releaseManagedResources();
    }

    /**
     * Updates the exif metadata.
     */
    @Override
    protected void updateMetadata() {
        // Only when XMP updating is enabled: an Exif block is created if none exists, and its
        // date-time is set to the current local time.
        if (getUpdateXmpData()) {
            try {
                ExifWriter exif = getExifData();
                if (exif == null) {
                    exif = new ExifWriter();
                }

                // Update meta
                DateTimeValue now = DateTimeValue.now().toLocal();

                // Produces a four-digit year, a two-digit month and day separated by colons, a
                // space, then two-digit hour, minute and second separated by colons, each
                // zero-padded.
                exif.setDateTime(StringHelper.format("{0:D4}:{1:D2}:{2:D2} {3:D2}:{4:D2}:{5:D2}", new Object[]{
                        TypeHelper.box(Integer.valueOf(now.getYear())),
                        TypeHelper.box(Integer.valueOf(now.getMonth())),
                        TypeHelper.box(Integer.valueOf(now.getDay())),
                        TypeHelper.box(Integer.valueOf(now.getHour())),
                        TypeHelper.box(Integer.valueOf(now.getMinute())),
                        TypeHelper.box(Integer.valueOf(now.getSecond()))}));

                // Now update
                setExifData(exif);
            } catch (RuntimeException ex) {
                // Runtime failures are only logged as a warning, so a save continues without the
                // updated date and the base update below still runs.
                Check.warn(StringHelper.concat(new String[]{"Exception on WaveletMap.Duplicate: ", ex.toString()}));
            }
        }

        super.updateMetadata();
    }

    /**
     * Builds a complete APP1 segment: the two marker bytes, a 16-bit big-endian length, a six-byte
     * identifier and the serialized Exif payload.
     */
    public static byte[] createExifSegment(ExifWriter exifData) {
        byte[] data = exifData.serializeExifData();
        // Payloads above 0xfff8 bytes are rejected before anything is written.
        if (data.length > 0xfff8) {
            throw new ImageHeaderException("Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
        }
        // The memory stream is closed in the finally block; the bytes are taken out with toBytes
        // before that happens.
        OffsetStream stream = new OffsetStream(new MemoryStream(), true);
        try {
            TiffStreamWriter tiffStreamWriter = new TiffStreamWriter(stream);

            tiffStreamWriter.write(new byte[]{(byte) 0xff, (byte) 0xe1});
            // The length field counts itself (2 bytes), the 6-byte identifier and the payload, but
            // not the marker; a 100-byte payload gives 108.
            tiffStreamWriter.writeUShort((data.length + 8) & 0xffff);
            tiffStreamWriter.write(new byte[]{(byte) 0x45, (byte) 0x78, (byte) 0x69, (byte) 0x66, (byte) 0x00, (byte) 0x00});
            tiffStreamWriter.write(data);
            return stream.toBytes();
        } finally {
            stream.close();
        }
    }

    /**
     * Builds an APP1 segment that carries the XMP packet as ASCII bytes after a namespace
     * identifier and its terminating zero byte.
     */
    public static byte[] createXmpSegment(XmpMetadata xmpData) {
        if (xmpData == null) {
            throw new ArgumentNullException2("xmpData");
        }

        String xmlContent = xmpData.toXml();
        byte[] xmlData = AsciiEncoding.getInstance().getBytes(xmlContent);

        final int xmpSegmentHeaderLegth = "http://ns.adobe.com/xap/1.0/".length() + 1;

        // The segment length counts the 2-byte length field, the header and the XML bytes, but not
        // the marker; with XML of n bytes and a header of h bytes it is n + 2 + h.
        int xmpSegmentSize = xmlData.length + 2 /* length of size info*/ + xmpSegmentHeaderLegth;
        // The size is compared against 65533 minus the header length, and a larger segment throws
        // ImageHeaderException before any bytes are written.
        if (xmpSegmentSize > 65533 - xmpSegmentHeaderLegth)
            throw new ImageHeaderException(StringHelper.format("XMP could not be grater than {0} bytes", new Object[]{Integer.valueOf(65533 - xmpSegmentHeaderLegth)}));

        int xmpSegmentSizeInt16 = xmpSegmentSize & 0xffff;

        // The identifier is followed by a single NUL character, which the ASCII encoding turns
        // into one zero byte.
        String stringHeader = StringHelper.concat(new Object[]{"http://ns.adobe.com/xap/1.0/", TypeHelper.box(Character.valueOf('\0'))});

        byte[] xmpHeaderBytes = AsciiEncoding.getInstance().getBytes(stringHeader);

        OffsetStream stream = new OffsetStream(new MemoryStream(), true);
        try {
            TiffStreamWriter tiffStreamWriter = new TiffStreamWriter(stream);

            tiffStreamWriter.write(new byte[]{(byte) 0xff, (byte) 0xe1});
            tiffStreamWriter.writeUShort(xmpSegmentSizeInt16 & 0xffff);
            tiffStreamWriter.write(xmpHeaderBytes);
            tiffStreamWriter.write(xmlData);

            return stream.toBytes();
        } finally {
            stream.close();
        }
    }

    /**
     * Writes the image.
     *
     * @param image             The image.
     * @param stream            The stream.
     * @param jfifInformation   The jfif information.
     * @param jpegExifData      The jpeg exif data.
     * @param jpegXmpData       The jpeg XMP data.
     * @param jpegOptions       The jpeg options.
     * @param originalRectangle The original rectangle.
     */
    public static void writeImage(RasterImage3 image, ByteStream stream, JfifHeader jfifInformation, ExifWriter jpegExifData, XmpMetadata jpegXmpData, JpegOptions jpegOptions, Rectangle2 originalRectangle) {
        // Segments are written in a fixed order: start marker, JFIF, Exif, XMP, comment, then
        // color-type-specific data, the scan data, and the end marker. Some Adobe and profile
        // bytes go to the raw stream rather than jpegStream.
        JpegOutputStream jpegStream = new JpegOutputStream(stream);
        // first magic bytes goes to intro header
        writeStartOfImage(jpegStream);

        // Encoder settings decide where the resolution is stored. If Exif data is present, it gets
        // the horizontal and vertical resolution as rationals with denominator 1 and resolution
        // unit 2. Otherwise a JFIF header is created if needed and its densities are set.
        if (jpegOptions.getEncoderSettings() != null) {
            if (jpegExifData != null) {
                // The Exif object passed in is modified in place, so these resolution values stay
                // in the caller's metadata after the save.
                jpegExifData.setXResolution(new TiffLongValue(TypeHelper.toRational(jpegOptions.getEncoderSettings().getHorizontalResolution()), 1L));
                jpegExifData.setYResolution(new TiffLongValue(TypeHelper.toRational(jpegOptions.getEncoderSettings().getVerticalResolution()), 1L));
                jpegExifData.setResolutionUnit(2);
            } else {
                // A JFIF header is created here only to carry the density; without encoder
                // settings and without a supplied header, no JFIF segment is written.
                if (jfifInformation == null) {
                    jfifInformation = new JfifHeader();
                }
                // The resolutions are narrowed to short by TypeHelper.toShort before they are
                // stored as densities.
                jfifInformation.setXDensity(TypeHelper.toShort(jpegOptions.getEncoderSettings().getHorizontalResolution()));
                jfifInformation.setYDensity(TypeHelper.toShort(jpegOptions.getEncoderSettings().getVerticalResolution()));
            }
        }

        // The JFIF header is written before Exif and XMP, directly after the start marker.
        if (jfifInformation != null)
        {
            JfifHeader.writeTo(jfifInformation, jpegStream);
        }

        // Each of these helpers does nothing when given null.
        writeExifSegment(jpegStream, jpegExifData);
        writeXmpSegment(jpegStream, jpegXmpData);
        // The null check on jpegOptions here comes after several calls above that already
        // dereference it.
        if (jpegOptions != null && !StringHelper.isNullOrEmpty(jpegOptions.getComment())) {
            writeCommentSegment(jpegStream, jpegOptions.getComment());
        }

        if (jpegOptions.getColorType() == 2) {
        }

        // Color type 3 (YCCK) writes profile bytes and an Adobe marker with transform 2. The
        // profile source is the options' output source, then this image's output source, then the
        // SWOP profile from IccProfiles.
        if (jpegOptions.getColorType() == 3) {
            ByteStream temp = null;
            JpegImage ownerImage = TypeHelper.tryCast(image, JpegImage.class);
            if (jpegOptions.getOutputSource() != null) {
                temp = jpegOptions.getOutputSource().getSource();
            } else if ((ownerImage != null) && (ownerImage.getOutputSource() != null)) {
                temp = ownerImage.getOutputSource().getSource();
            } else {
                temp = IccProfiles.getSwopProfile().getSource();
            }
            // The chosen stream is registered with SyncStreamRegistry, and its sync root
            // serialises concurrent copies from the same shared profile stream; releaseStream in
            // the finally block balances acquireStream.
            RefCountedStream refCountedStream = SyncStreamRegistry.getInstance().acquireStream(temp);
            try {
                synchronized (refCountedStream.getSyncRoot()) {
                    ByteStream source;
                    JpegImage jpgImage;

                    // The source is resolved again inside the lock using the same order as above,
                    // so the stream that is copied matches the one that was acquired.
                    if (jpegOptions.getOutputSource() != null) {
                        source = jpegOptions.getOutputSource().getSource();
                    } else {
                        jpgImage = TypeHelper.tryCast(image, JpegImage.class);
                        if ((jpgImage != null) && (jpgImage.getOutputSource() != null)) {
                            source = jpgImage.getOutputSource().getSource();
                        } else {
                            source = IccProfiles.getSwopProfile().getSource();
                        }
                    }
                    // The profile bytes are copied to the underlying stream rather than through
                    // jpegStream.
                    JpegHeaderReader.copyStream(source, stream);

                    AdobeMarker adobeMarker = new AdobeMarker();
                    adobeMarker.setVersion(100);
                    adobeMarker.setFlags0(0);
                    adobeMarker.setFlags1(0);
                    adobeMarker.setTransform((byte) 2);
                    AdobeMarker.write(stream, adobeMarker);
                    // The options are modified: the output source is set to the stream just used,
                    // and the sRGB profile is filled in as input source when none was set, so
                    // later saves with the same options use these values.
                    jpegOptions.setOutputSource(new StreamSource(source));
                    if (jpegOptions.getInputSource() == null) {
                        jpegOptions.setInputSource(IccProfiles.getSrgbProfile());
                    }
                }
            } finally {
                SyncStreamRegistry.getInstance().releaseStream(refCountedStream);
            }
        } else {
            // Color type 4 (RGB) gets an Adobe marker with transform 0 and no profile.
            if (jpegOptions.getColorType() == 4) {
                AdobeMarker adobeMarker = new AdobeMarker();
                adobeMarker.setVersion(100);
                adobeMarker.setFlags0(0);
                adobeMarker.setFlags1(0);
                adobeMarker.setTransform((byte) 0);
                AdobeMarker.write(stream, adobeMarker);
            }
        }
        // Compression types 0 and 1 share the baseline path, 2 selects the lossless encoder and 3
        // selects JPEG-LS; any other value throws InvalidValueException after the headers are
        // already written. Each encoder gets its own copy of the rectangle.
        switch (jpegOptions.getCompressionType()) {
            case 0:
            case 1:
                encodeBaseline(image, jpegOptions, jpegStream, originalRectangle.copy());
                break;
            case 2:
                encodeLossless(image, jpegOptions, jpegStream, originalRectangle.copy());
                break;
            case 3:
                encodeJpegLs(image, jpegOptions, jpegStream, originalRectangle.copy());
                break;
            default:
                throw new InvalidValueException();
        }
        // last magic bytes goes to outtro header
        writeEndOfImage(jpegStream);
    }

    /**
     * Encodes in repeated passes. Each pass builds a new JpegEncoder and JpegFrameEncoder from the
     * current pass number, quantized data and quantization tables, renders the pixels into them,
     * flushes, and then chooses the next pass.
     */
    private static void encodeBaseline(RasterImage3 image, JpegOptions jpegOptions, JpegOutputStream jpegStream, Rectangle2 originalRectangle) {
        RawDataSettings rawDataSettings = new RawDataSettings();

        PixelFormat pixelFormat = pixelFormatFor(jpegOptions.getColorType(), (jpegOptions.getBitsPerChannel() & 0xFF));

        // The frame is described from the origin with the requested size, while rendering still
        // uses the real intersection with the image bounds.
        Rectangle2 croppedJpegRect = new Rectangle2(0, 0, originalRectangle.getWidth(), originalRectangle.getHeight());

        ObjectList<short[]> quantData = null;
        QuantizationTables qt = null;
        // The first pass is numbered 2; its quantization tables are then passed to the next pass's
        // frame encoder.
        int pass = 2;
        boolean finished = false;
        while (!finished) {
            // A new encoder is created on each iteration with the results of earlier passes; it is
            // closed in the finally block before the next iteration starts.
            JpegEncoder jpegEncoder = new JpegEncoder(croppedJpegRect.copy(), jpegOptions, jpegStream, pixelFormat, pass, quantData);
            try {
                JpegFrameEncoder frameEncoder = new JpegFrameEncoder(jpegStream, jpegOptions, croppedJpegRect, pixelFormat, jpegEncoder, pass, qt);

                rawDataSettings.setPixelFormat(pixelFormat);

                // When the rectangle misses the image, nothing is rendered, but the frame encoder
                // is still flushed and the pass sequence still advances.
                Rectangle2 bounds = Rectangle2.intersect(image.getBounds(), originalRectangle);

                // The raw path is taken only when raw data is available, its bits per pixel equal
                // the target format's, and the color type is not 3; the bytes are then passed on
                // without ARGB conversion.
                if ((bounds.getWidth() > 0) && (bounds.getHeight() > 0)) {
                    // special optimization
                    if (image.isRawDataAvailable()
                        && (rawDataSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel())
                        && (jpegOptions.getColorType() != 3)) {
                        rawDataSettings.setColorSpace(null);
                        rawDataSettings.setColorProfile(image.getColorProfile());
                        rawDataSettings.setFallbackIndex(image.getRawFallbackIndex());
                        rawDataSettings.setPalette(image.getPalette());
                        // One output row holds width × channel count bytes; for example, a
                        // 100-pixel-wide rectangle with 3 channels gives 300.
                        rawDataSettings.setLineSize(originalRectangle.getWidth() * rawDataSettings.getPixelFormat().getChannelsCount());
                        InterlacedByteWriter byteWriter = new InterlacedByteWriter(image, rawDataSettings, originalRectangle, frameEncoder);
                        try {
                            image.renderRaw(bounds, bounds, rawDataSettings, byteWriter);
                        } finally {
                            byteWriter.close();
                        }
                    } else {
                        // default encoding
                        ImageConverter converter = ImageConverter.create(frameEncoder, jpegOptions);

                        // Default path: the image renders ARGB pixels, which pass through the
                        // filters built below into the converter and then to the frame encoder.
                        InterlacedIntWriter byteWriter = new InterlacedIntWriter(image, originalRectangle.copy(), converter, image.getOwner());
                        try {
                            Composer pixelsWriter = byteWriter;

                            // Pixels matching the image's default color are replaced by its
                            // background color; this path needs only a transparent color, while
                            // the lossless and JPEG-LS paths also require hasBackgroundColor.
                            if (image.hasTransparentColor()) {
                                pixelsWriter = new ColorReplacementFilter(image.getDefaultColor().toArgb(), image.getBackgroundColor().toArgb(), pixelsWriter);
                            }

                            // The overlay filter is wrapped around the replacement filter, so
                            // alpha pixels are blended first and color replacement runs after.
                            if (image.hasAlpha()) {
                                pixelsWriter = new ColorOverlayFilter(Color2.ofKnownId164().toArgb(), pixelsWriter);
                            }

                            image.renderPixels(bounds.copy(), pixelsWriter);
                        } finally {
                            byteWriter.close();
                        }
                    }
                }

                // Flushing writes this pass's output to the stream, and the frame encoder reports
                // which pass should run next.
                if (frameEncoder != null) {
                    frameEncoder.flushToDataStream(true);
                    pass = frameEncoder.getNextPass();
                }

                // When the frame encoder reports 2, its tables are kept and the next pass is 0 if
                // high precision is required, otherwise 1. When it reports 0, the quantized blocks
                // are collected and pass 1 follows. A report of 1 ends the loop; for example, 2,
                // then 0, then 1 runs three passes.
                if (pass == 2) {
                    qt = frameEncoder.getQuantizationTables();
                    pass = JpegEncoder.requiresHighPrecision(jpegOptions) ? 0 : 1;
                } else if (pass == 0) {
                    quantData = jpegEncoder.collectQuantizedBlocks();
                    pass = 1;
                } else if (pass == 1) {
                    finished = true;
                }
            } finally {
                jpegEncoder.close();
            }
            jpegEncoder = null;
        }

    }

    /**
     * Lossless encoding runs in one pass through a PngEncoder wrapped by a PixelEncoder, using the
     * same raw or converted rendering choice as the baseline path.
     */
    private static void encodeLossless(RasterImage3 image, JpegOptions jpegOptions, JpegOutputStream jpegStream, Rectangle2 originalRectangle) {
        RawDataSettings rawDataSettings = new RawDataSettings();
        // Accepts only 2 to 8 bits per channel; other values throw before any encoder is created.
        PixelFormat pixelFormat = losslessPixelFormat(jpegOptions.getColorType(), jpegOptions.getBitsPerChannel());

        Rectangle2 rect = new Rectangle2(0, 0, originalRectangle.getWidth(), originalRectangle.getHeight());
        // The encoder is closed in the outer finally block even when rendering fails.
        PngEncoder pngEncoder = new PngEncoder(rect.copy(), jpegOptions, jpegStream);
        try {
            PixelEncoder encoder = new PixelEncoder(jpegStream, pixelFormat, pngEncoder);

            rawDataSettings.setPixelFormat(pixelFormat);

            Rectangle2 bounds = Rectangle2.intersect(image.getBounds(), originalRectangle);

            // A rectangle that does not overlap the image writes no pixel data here.
            if ((bounds.getWidth() > 0) && (bounds.getHeight() > 0)) {
                // special optimization
                if (image.isRawDataAvailable()
                    && (rawDataSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel())
                    && (jpegOptions.getColorType() != 3)) {
                    rawDataSettings.setColorSpace(null);
                    rawDataSettings.setColorProfile(image.getColorProfile());
                    rawDataSettings.setFallbackIndex(image.getRawFallbackIndex());
                    rawDataSettings.setPalette(image.getPalette());
                    // One row holds width × channel count bytes.
                    rawDataSettings.setLineSize(originalRectangle.getWidth() * rawDataSettings.getPixelFormat().getChannelsCount());
                    InterlacedByteWriter byteWriter = new InterlacedByteWriter(image, rawDataSettings, originalRectangle, encoder);

                    try {
                        image.renderRaw(bounds, bounds, rawDataSettings, byteWriter);
                    } finally {
                        byteWriter.close();
                    }
                } else {
                    // default encoding
                    ImageConverter converter = ImageConverter.create(encoder, jpegOptions);

                    InterlacedIntWriter byteWriter = new InterlacedIntWriter(image, originalRectangle.copy(), converter, image.getOwner());
                    try {
                        Composer pixelsWriter = byteWriter;
                        // Replacement needs both a transparent color and a background color here,
                        // unlike the baseline path.
                        if (image.hasTransparentColor() && image.hasBackgroundColor()) {
                            pixelsWriter = new ColorReplacementFilter(image.getDefaultColor().toArgb(), image.getBackgroundColor().toArgb(), pixelsWriter);
                        }

                        // Wraps the replacement filter, so alpha blending runs first.
                        if (image.hasAlpha()) {
                            pixelsWriter = new ColorOverlayFilter(Color2.ofKnownId164().toArgb(), pixelsWriter);
                        }

                        image.renderPixels(bounds, pixelsWriter);
                    } finally {
                        byteWriter.close();
                    }
                }
            }
        } finally {
            pngEncoder.close();
        }
    }

    /**
     * Describes a single JPEG-LS scan from the options and rendered bounds, then streams pixels
     * into a ScanWriter using the same raw or converted choice as the other encoders.
     */
    private static void encodeJpegLs(RasterImage3 image, JpegOptions jpegOptions, JpegOutputStream jpegStream, Rectangle2 originalRectangle) {
        PixelFormat pixelFormat = jpegLsPixelFormat(jpegOptions.getColorType(), jpegOptions.getBitsPerChannel());

        // The scan size comes from the intersection, so a rectangle larger than the image is
        // clipped to it.
        Rectangle2 bounds = Rectangle2.intersect(image.getBounds(), originalRectangle);
        ComponentInfo scanInfo = new ComponentInfo();
        scanInfo.setWidth(bounds.getWidth());
        scanInfo.setHeight(bounds.getHeight());
        // The allowed lossy error is stored as the predictor, the interleave mode as the scan
        // type, and the frame setting as the color model.
        scanInfo.setPredictor(jpegOptions.getJpegLsAllowedLossyError());
        scanInfo.setScanType(jpegOptions.getJpegLsInterleaveMode());
        scanInfo.setColorModel(jpegOptions.getJpegFrame());
        // The byte is masked to read it as unsigned.
        scanInfo.setDepth(0xff & jpegOptions.getBitsPerChannel());
        scanInfo.setComponentCount(pixelFormat.getChannelsCount());
        // Sampling arrays, when present, must have at least as many entries as there are
        // components, or indexing below fails.
        byte[] options = jpegOptions.getHorizontalSampling();
        byte[] options2 = jpegOptions.getVerticalSampling();
        byte[] hSamples = new byte[scanInfo.getComponentCount()];
        byte[] vSamples = new byte[scanInfo.getComponentCount()];
        // missing sampling factors default to 1
        for (int i = 0; i < scanInfo.getComponentCount(); i++) {
            // A missing array gives factor 1 for every component; for three components with no
            // settings, both arrays become {1, 1, 1}.
            hSamples[i] = options == null ? (byte) 1 : options[i];
            vSamples[i] = options2 == null ? (byte) 1 : options2[i];
        }
        scanInfo.setHorizontalSamples(hSamples);
        scanInfo.setVerticalSamples(vSamples);
        // Scales are computed after both sampling arrays are set, since the calculation depends on
        // them.
        scanInfo.computeScales();

        ScanWriter scanWriter = new ScanWriter(jpegStream, scanInfo);

        RawDataSettings rawDataSettings = new RawDataSettings();
        rawDataSettings.setPixelFormat(pixelFormat);

        // When there is no overlap, the scan writer is created but no pixel data is passed to it.
        if ((bounds.getWidth() > 0) && (bounds.getHeight() > 0)) {
            // special optimization
            if (image.isRawDataAvailable()
                && (rawDataSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel())
                && (jpegOptions.getColorType() != 3)) {
                rawDataSettings.setColorSpace(null);
                rawDataSettings.setColorProfile(image.getColorProfile());
                rawDataSettings.setFallbackIndex(image.getRawFallbackIndex());
                rawDataSettings.setPalette(image.getPalette());
                // One row holds width × channel count bytes.
                rawDataSettings.setLineSize(originalRectangle.getWidth() * rawDataSettings.getPixelFormat().getChannelsCount());
                InterlacedByteWriter byteWriter = new InterlacedByteWriter(image, rawDataSettings, originalRectangle, scanWriter);
                try {
                    image.renderRaw(bounds, bounds, rawDataSettings, byteWriter);
                } finally {
                    byteWriter.close();
                }
            } else {
                // default encoding
                ImageConverter converter = ImageConverter.create(scanWriter, jpegOptions);

                InterlacedIntWriter byteWriter = new InterlacedIntWriter(image, originalRectangle.copy(), converter, image.getOwner());
                try {
                    Composer pixelsWriter = byteWriter;
                    // Replacement needs both a transparent and a background color, as in the
                    // lossless path.
                    if (image.hasTransparentColor() && image.hasBackgroundColor()) {
                        pixelsWriter = new ColorReplacementFilter(image.getDefaultColor().toArgb(), image.getBackgroundColor().toArgb(), pixelsWriter);
                    }

                    // Wraps the replacement filter, so alpha blending runs before color
                    // replacement.
                    if (image.hasAlpha()) {
                        pixelsWriter = new ColorOverlayFilter(Color2.ofKnownId164().toArgb(), pixelsWriter);
                    }

                    image.renderPixels(bounds.copy(), pixelsWriter);
                } finally {
                    byteWriter.close();
                }
            }
        }
    }

    /**
     * DCT formats accept only 8 or 12 bits per sample; any other depth throws NotSupportedDetail
     * before the color type is checked, and an unknown color type throws ArgumentException2.
     */
    private static PixelFormat pixelFormatFor(int colorType, int bitsPerSample) {
        if ((bitsPerSample == 8) || (bitsPerSample == 12)) {
            switch (colorType) {
                case 0:
                    return PixelFormat.forGrayscale(bitsPerSample);

                case 1:
                    return PixelFormat.forYCbCr(bitsPerSample);
                case 2:
                    return PixelFormat.forCmyk(bitsPerSample);
                case 3:
                    return PixelFormat.forYcck(bitsPerSample);
                case 4:
                    return PixelFormat.forRgb(bitsPerSample);
                default:
                    throw new ArgumentException2("colorType");
            }
        }

        throw new NotSupportedDetail("Jpeg DCT supports only 8 or 12 bits per channel.");
    }

    /**
     * The byte is read as unsigned throughout. Values outside 2 to 16 and values from 9 to 16 are
     * both rejected, so only 2 to 8 bits reach the switch.
     */
    private static PixelFormat losslessPixelFormat(int colorType, byte bitsPerSample) {
        if (((bitsPerSample & 0xFF) < 2) || ((bitsPerSample & 0xFF) > 16)) {
            throw new NotSupportedDetail("Lossless JPEG supports only 2 - 16 bits per channel");
        }

        if ((bitsPerSample & 0xFF) > 8) {
            throw new NotSupportedDetail("More than 8 bits per channel is not supported yet.");
        }

        switch (colorType) {
            case 0:
                return PixelFormat.forGrayscale(bitsPerSample & 0xFF);
            case 1:
                return PixelFormat.forYCbCr(bitsPerSample & 0xFF);
            case 2:
                return PixelFormat.forCmyk(bitsPerSample & 0xFF);
            case 3:
                return PixelFormat.forYcck(bitsPerSample & 0xFF);
            case 4:
                return PixelFormat.forRgb(bitsPerSample & 0xFF);
            default:
                throw new ArgumentException2("colorType");
        }
    }

    /**
     * The same 2-to-8-bit rule and color-type mapping as the lossless path, with JPEG-LS error
     * messages.
     */
    private static PixelFormat jpegLsPixelFormat(int colorType, byte bitsPerSample) {
        if (((bitsPerSample & 0xFF) < 2) || ((bitsPerSample & 0xFF) > 16)) {
            throw new NotSupportedDetail("JPEG-LS supports only 2-16 bits per channel");
        }

        if ((bitsPerSample & 0xFF) > 8) {
            throw new NotSupportedDetail("Only 2-8 bits per channel is supported in JPEG-LS at the moment.");
        }

        switch (colorType) {
            case 0:
                return PixelFormat.forGrayscale(bitsPerSample & 0xFF);
            case 1:
                return PixelFormat.forYCbCr(bitsPerSample & 0xFF);
            case 2:
                return PixelFormat.forCmyk(bitsPerSample & 0xFF);
            case 3:
                return PixelFormat.forYcck(bitsPerSample & 0xFF);
            case 4:
                return PixelFormat.forRgb(bitsPerSample & 0xFF);
            default:
                throw new ArgumentException2("colorType");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void writeContent(ByteStream stream) {
        // Metadata is refreshed first, so the Exif date reflects this save before writeImage
        // serializes it; the whole image bounds are written.
        updateMetadata();
        writeImage(this, stream
                , this.getJfifHeader()
                , this.getExifData()
                , this.getXmpData()
                , this.jpegOptions
                , this.getBounds());
    }

    /**
     * Updates the dimensions.
     *
     * @param originalWidth  Original Width of the image.
     * @param originalHeight Original Height of the image.
     */
    @Override
    protected void updateDimensions(int originalWidth, int originalHeight) {
        // Replaces both stored dimensions with the values the base class supplies.
        width = originalWidth;
        height = originalHeight;
    }

    private static void writeExifSegment(OffsetStream jpegStream, ExifWriter jpegExifData) {
        // No Exif segment is written when the data is null.
        if (jpegExifData == null) return;
        byte[] exifSegment = createExifSegment(jpegExifData);
        jpegStream.write(exifSegment, 0, exifSegment.length);
    }

    private static void writeXmpSegment(OffsetStream jpegStream, XmpMetadata jpegXmpData) {
        // No XMP segment is written when the data is null; createXmpSegment itself throws on null.
        if (jpegXmpData == null) return;

        byte[] xmpSegment = createXmpSegment(jpegXmpData);
        jpegStream.write(xmpSegment, 0, xmpSegment.length);
    }

    /**
     * Writes the two-byte start-of-image marker, which must come before any segment.
     */
    private static void writeStartOfImage(OffsetStream stream) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xD8);
    }

    /**
     * Writes the end-of-image marker after the scan data.
     */
    private static void writeEndOfImage(JpegOutputStream stream) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte((byte) 0xD9);
    }

    /**
     * Writes a COM segment of marker, 16-bit length and ASCII text; a null or empty string writes
     * nothing.
     */
    private static void writeCommentSegment(OffsetStream stream, String str) {
        if (StringHelper.isNullOrEmpty(str)) {
            return;
        }

        byte[] comment = AsciiEncoding.getInstance().getBytes(str);

        // The segment is built in memory first, so only complete segments reach the output stream.
        OffsetStream cacheStream = new OffsetStream(new MemoryStream(), true);
        byte[] segment;
        try {
            TiffStreamWriter tiffStreamWriter = new TiffStreamWriter(cacheStream);

            tiffStreamWriter.write(new byte[]{(byte) 0xff, (byte) 0xfe});
            // The length counts the 2-byte field plus the text bytes; for a three-character
            // comment it is 5.
            tiffStreamWriter.writeUShort((comment.length + 2) & 0xffff);
            tiffStreamWriter.write(comment);
            segment = cacheStream.toBytes();
        } finally {
            cacheStream.close();
        }
        stream.write(segment, 0, segment.length);
    }

    /**
     * Sets up a new image from a data source. The source is attached, the size stored, and a fresh
     * JpegOptions created, which replaces any earlier options.
     */
    private void loadFromSource(ImageDataSource dataSource, int width, int height) {
        setRawDataSource(dataSource);

        this.width = width;
        this.height = height;

        this.jpegOptions = new JpegOptions();
        RawImageRenderer renderer = TypeHelper.tryCast(dataSource, RawImageRenderer.class);
        if (renderer != null) {
            // JPEG-LS settings are copied only when the renderer's color mode is 3, the same value
            // that selects JPEG-LS as the compression type below.
            if (renderer.getColorMode() == 3) {
                this.jpegOptions.setJpegLsAllowedLossyError(renderer.getState().getJpegLsParams().allowedLossyError & 0xFF);
                this.jpegOptions.setJpegLsInterleaveMode(renderer.getState().getJpegLsParams().interleaveMode);
                this.jpegOptions.setJpegFrame(renderer.getState().getColorModel());
            }
            // Sampling factors are copied per component, so the arrays have exactly one entry per
            // component reported by the renderer.
            BreakType[] componenentInfos = renderer.getState().getComponents().getArray();

            byte[] horizontalSampling = new byte[componenentInfos.length];
            byte[] verticalSampling = new byte[componenentInfos.length];

            for (int i = 0; i < componenentInfos.length; i++) {
                horizontalSampling[i] = componenentInfos[i].getHorizontalSampling();
                verticalSampling[i] = componenentInfos[i].getVerticalSampling();
            }

            this.jpegOptions.setHorizontalSampling(horizontalSampling);
            this.jpegOptions.setVerticalSampling(verticalSampling);

            // The renderer's color mode becomes the compression type, so writeImage later chooses
            // the encoder that matches the source.
            this.jpegOptions.setCompressionType(renderer.getColorMode());
        }

        // When the source wraps a color space that is itself a JpegImage, that image's Exif,
        // comment, JFIF and XMP values are handed to the new options.
        ColorSpaceWrapper wrapper = TypeHelper.tryCast(dataSource, ColorSpaceWrapper.class);
        if ((wrapper != null) && (wrapper.getColorSpace() != null)) {

            JpegImage jpegImage = TypeHelper.tryCast(wrapper.getColorSpace(), JpegImage.class);
            if (jpegImage != null) {
                this.jpegOptions.setExifData(jpegImage.getExifData());
                this.jpegOptions.setComment(jpegImage.getComment());
                this.jpegOptions.setJfifHeader(jpegImage.getJfifHeader());
                this.jpegOptions.setXmpData(jpegImage.getXmpData());
            }
        }
    }
}
