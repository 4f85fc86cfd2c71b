/*
 * Holds a JPEG image's options, size and metadata, and serializes the image as a JPEG byte stream.
 * writeOutput stamps the metadata and then calls writeImage. writeImage writes the start marker,
 * then an optional raw Exif IFD, the Exif and XMP APP1 segments and a comment segment. It then
 * applies settings for the colour type, writes one scan chosen by the compression type, and writes
 * the end marker. Pixels reach the scan encoders either as raw bytes through readRaw or as ARGB
 * pixels through processPixels, behind transparency and alpha indexers. Metadata accessors lock on
 * the inherited syncRoot, and replaced or detached thumbnails are queued and disposed when managed
 * resources are released.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.fileformats.jpeg;

import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.tiling.AlphaColorIndexer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.IccProfiles;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.InterlacedByteOffsetSink;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.InterlacedOffsetSink;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamSyncManager;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.SynchronizedStream;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.tiling.TransparentColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.Color2;
import com.belvovio.signature.internal.cad.internal.imaging.CachedImage;
import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.OffsetStream;
import com.belvovio.signature.internal.cad.internal.imaging.PixelFormat;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage2;
import com.belvovio.signature.internal.cad.internal.imaging.RawDataSettings;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg.JpegOptions;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.text.Encodings;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ChannelPixelWriter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.jpeg.JpegEncoderSettings;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.jpeg.JpegLsImageEncoder;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.jpeg.JpegLsParameters;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.OutputStreamWrapper;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.jpeg.PaletteWriter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.jpeg.RowSink;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.core.scan.ScanState;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.encoder.JpegImageEncoder;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.jpeg.encoder.PredictiveImageEncoder;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.color.ColorPalette;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.exceptions.format.FormatException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.io.MemoryStream;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.runtime.io.OutputStreamBase;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.fileformats.tiff.io.SegmentWriter;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.fileformats.tiff.Rational;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.xmp.XmpPacket;
import com.belvovio.signature.internal.shaded.lib.cad.internal.imaging.exif.ExifData;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.BoxedValue;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.StringUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.diagnostics.Debug;

import java.util.Iterator;

/**
 * Width and height are kept here rather than read from the options, and only updateDimensions or
 * the constructor change them.
 */
public final class JpegImage extends CachedImage {
    /**
     * Acts both as the image's metadata holder and as the encoder options: writeOutput passes this
     * same object to writeImage, which may change its chrominance and luminance tables for colour
     * type 3.
     */
    private JpegOptions image;
    private int width;
    private int height;
    /**
     * Thumbnails collected here stay alive until releaseManagedResources disposes them; entries
     * are only added, never removed, before that point.
     */
    private ObjectList<RasterImage> resourcesToDispose = new ObjectList<RasterImage>();

    /**
     * The options object is kept by reference, so later changes made through it are visible to
     * every accessor and to writeOutput.
     */
    public JpegImage(JpegOptions image, int width, int height) {
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public ExifData getExifData() {
        synchronized (syncRoot) {
            return image.getMetadata();
        }
    }

    /**
     * The old thumbnail is queued instead of disposed at once, so it stays usable until managed
     * resources are released. When the options object is null, the new value is dropped without
     * error.
     */
    public void setExifData(ExifData value) {
        synchronized (syncRoot) {
            if (image != null && image.getMetadata() != null && image.getMetadata().getThumbnail() != null) {
                resourcesToDispose.addItem(image.getMetadata().getThumbnail());
            }
            if (image != null) {
                image.setMetadata(value);
            }
        }
    }

    @Override
    public XmpPacket getXmpData() {
        synchronized (syncRoot) {
            return image.getXmpData();
        }
    }

    @Override
    public void setXmpData(XmpPacket value) {
        synchronized (syncRoot) {
            image.setXmpData(value);
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Returns the raw Exif IFD held by the options; writeOutput hands it to writeImage as
     * rawExifData, and it is written before the Exif APP1 segment.
     */
    public ExifIfd getExifIfd() {
        synchronized (syncRoot) {
            return image.getSourceImage();
        }
    }

    /**
     * Derived on each call from the options' colour type through getColorFormat, which throws
     * ArgumentOutOfRangeException2 for any type outside 0 to 4.
     */
    @Override
    public PixelFormat getPixelFormat() {
        synchronized (syncRoot) {
            return getColorFormat(image.getColorType());
        }
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * writeImage reads this palette for colour type 3 only when the options carry no chrominance
     * table; a null palette makes it fall back to the web-coated ICC profile.
     */
    private ColorPalette colorPalette;

    public ColorPalette getColorPalette() {
        synchronized (syncRoot) {
            return colorPalette;
        }
    }

    @Override
    protected boolean doUseRecursion(int command) {
        // Commands 1 and 2 always use recursion here; every other command keeps the base class
        // decision.
        if (command == 2 || command == 1) {
            return true;
        }
        return super.doUseRecursion(command);
    }

    /**
     * Thumbnails are detached from both the Exif data and the raw IFD before disposal, so the
     * metadata no longer points at disposed images. The base release runs last.
     */
    @Override
    protected void releaseManagedResources() {
        // Each getExifData call takes the syncRoot lock again; the three calls may see different
        // objects if another thread replaces the metadata in between.
        if (getExifData() != null && getExifData().getThumbnail() != null) {
            resourcesToDispose.addItem(getExifData().getThumbnail());
            getExifData().setThumbnail((RasterImage2) null);
        }

        if (getExifIfd() != null && getExifIfd().getThumbnail() != null) {
            resourcesToDispose.addItem(getExifIfd().getThumbnail());
            getExifIfd().setThumbnail(null);
        }

        Iterator<RasterImage> resource = this.resourcesToDispose.iterator();

        try {
            while (resource.hasNext()) {
                // Entries that do not implement Disposable come back as null from MathUtil.as and
                // are skipped, not treated as errors.
                Disposable disposableImage = MathUtil.as(resource.next(), Disposable.class);
                if (disposableImage != null) {
                    disposableImage.dispose();
                }
            }
        } finally {
            if (MathUtil.isInstanceOf(resource, Disposable.class)) {
                ((Disposable) (resource)).dispose();
            }
        }


        // Runs only after every queued thumbnail has been disposed; if a dispose call throws, the
        // base release is skipped.
        super.releaseManagedResources();
    }

    @Override
    protected void updateMetadata() {
        // The DateTime stamp is written only when XMP updating is enabled, and it reuses the
        // existing Exif data if there is any.
        if (getUpdateXmpData()) {
            try {
                ExifData exif = getExifData();
                if (exif == null) {
                    // A missing Exif block is created here, so a successful stamp always leaves
                    // non-null Exif data on the options.
                    exif = new ExifData();
                }

                BoxedValue date = BoxedValue.now().toLocal();
                // Formats the local time as a zero-padded four-digit year, then two-digit month
                // and day joined by colons, a space, and two-digit hour, minute and second joined
                // by colons.
                exif.setDateTime(StringUtil.format("{0:D4}:{1:D2}:{2:D2} {3:D2}:{4:D2}:{5:D2}", new Object[]{MathUtil.toObject(date.getYear()), MathUtil.toObject(date.getMonth()), MathUtil.toObject(date.getDay()), MathUtil.toObject(date.getHour()), MathUtil.toObject(date.getMinute()), MathUtil.toObject(date.getSecond())}));
                setExifData(exif);
            } catch (RuntimeException ex) {
                Debug.print(StringUtil.concat(new String[]{"Exception on WaveletMap.Duplicate: ", ex.toString()}));
            }
        }
        super.updateMetadata();
    }

    /**
     * Builds a complete APP1 segment of marker, length, identifier and serialized Exif bytes.
     * Serialized data over 65528 bytes is rejected with FormatException before anything is
     * written.
     */
    public static byte[] buildExifSegment(ExifData exifData) {
        byte[] exif = exifData.serializeExifData();
        if (exif.length > 65528) {
            throw new FormatException("Exif segment is excessively big to be stored in jpeg file. Consider JpegExifData.SerializeExifData() method for result data size estimation.");
        }

        byte[] segmentBytes;
        // The segment is assembled in a memory stream so that its length is known and it can be
        // returned as one array; the stream is disposed even when writing fails.
        OffsetStream ms = new OffsetStream(new MemoryStream(), true);

        try {
            SegmentWriter writer = new SegmentWriter(ms);
            // APP1 marker
            byte[] markerBytes = new byte[]{-1, -31};
            writer.write(markerBytes);
            // The length field covers itself (2 bytes) and the six-byte identifier but not the
            // marker. For example, 100 Exif bytes give a length of 108 and a segment of 110 bytes.
            int size = MathUtil.convert(exif.length + 8, 9);
            writer.writeUShort(size);
            // "Exif\0\0" identifier
            writer.write(new byte[]{69, 120, 105, 102, 0, 0});
            writer.write(exif);
            // The bytes are copied out before the finally block disposes the stream.
            segmentBytes = ms.toBytes();
        } finally {
            if (ms != null) ms.dispose();
        }


        return segmentBytes;
    }

    /**
     * Builds an APP1 segment carrying the XMP packet as XML, preceded by the NUL-terminated
     * namespace identifier; a null packet throws ArgumentNullException2.
     */
    public static byte[] buildXmpSegment(XmpPacket xmpData) {
        if (xmpData == null) {
            throw new ArgumentNullException2("xmpData");
        }

        String xmpString = xmpData.toXml();
        // Sizes are measured on the encoded bytes, not on the string's character count.
        byte[] xmpBytes = Encodings.getDefault().getBytes(xmpString);
        // The 28-character identifier plus its NUL terminator gives a header length of 29.
        int headerLength = "http://ns.adobe.com/xap/1.0/".length() + 1;
        // The value includes the two-byte length field. For example, 1000 XML bytes give 1000 + 2
        // + 29 = 1031, which is the length field, and 1033 bytes in the whole segment.
        int fullHeaderLength = xmpBytes.length + 2 + headerLength;

        int maxntfsblength = MathUtil.narrow(65535, 8) - 2 - headerLength;
        // Packets whose total would exceed the bound raise FormatException, and the bound is
        // quoted in the message.
        if (fullHeaderLength > maxntfsblength) {
            throw new FormatException(StringUtil.format("XMP could not be grater than {0} bytes", new Object[]{MathUtil.toObject(maxntfsblength)}));
        }

        int segmentLength = MathUtil.convert(fullHeaderLength, 9);

        // The appended char 0 is the terminator counted by the +1 in headerLength.
        String headerString = StringUtil.concat(new Object[]{"http://ns.adobe.com/xap/1.0/", MathUtil.toObject((char) 0)});
        byte[] headerBytes = Encodings.getDefault().getBytes(headerString);
        byte[] result;
        OffsetStream ms = new OffsetStream(new MemoryStream(), true);
        try {
            SegmentWriter writer = new SegmentWriter(ms);
            // APP1 marker
            byte[] markerBytes = new byte[]{-1, -31};
            writer.write(markerBytes);
            int size = MathUtil.convert(segmentLength, 8);
            writer.writeUShort(size);
            writer.write(headerBytes);
            writer.write(xmpBytes);
            result = ms.toBytes();
        } finally {
            if (ms != null) ms.dispose();
        }


        return result;
    }

    /**
     * Writes the whole file in marker order, and options must be non-null. dataRect's bounds
     * select the region to encode, and the metadata arguments may be null to omit their segments.
     */
    public static void writeImage(RasterImage2 image, final OutputStreamBase stream, ExifIfd rawExifData, ExifData encoderExifData, XmpPacket xmpData, JpegOptions options, ImageData dataRect) {
        // The wrapper serves as the OffsetStream that the segment helpers take. The colour-type-3
        // palette and the encoder settings are written straight to the underlying stream instead.
        OutputStreamWrapper outputStream = new OutputStreamWrapper(stream);
        writeStartOfImage(outputStream);

        // Source resolution goes into Exif XResolution and YResolution as n/1 rationals with unit
        // 2 when Exif data is present. Otherwise it goes into the raw IFD densities. This must
        // happen before either block is written below.
        if (options.getSourceInfo() != null) {
            if (encoderExifData != null) {
                encoderExifData.setXResolution(new Rational(MathUtil.toLong(options.getSourceInfo().getHorizontalResolution()), 1L));
                encoderExifData.setYResolution(new Rational(MathUtil.toLong(options.getSourceInfo().getVerticalResolution()), 1L));
                encoderExifData.setResolutionUnit(2);
            } else {
                if (rawExifData == null) {
                    // A fresh IFD is created so the densities are still written when the caller
                    // passed no raw Exif.
                    rawExifData = new ExifIfd();
                }

                rawExifData.setXDensity(MathUtil.toInt(options.getSourceInfo().getHorizontalResolution()));
                rawExifData.setYDensity(MathUtil.toInt(options.getSourceInfo().getVerticalResolution()));
            }
        }

        if (rawExifData != null) {
            // The raw IFD goes out before the Exif and XMP segments; writeExifSegment and
            // writeXmpSegment themselves skip null input.
            ExifIfd.write(rawExifData, outputStream);
        }

        writeExifSegment(outputStream, encoderExifData);
        writeXmpSegment(outputStream, xmpData);
        if (options != null && !StringUtil.isNullOrEmpty(options.getComment())) {
            writeComment(outputStream, options.getComment());
        }

        if (options.getColorType() == 2) {
        }

        if (options.getColorType() == 3) {
            // For colour type 3, a palette is written and the encoder is set to quality 100 with
            // spectral range 0 to 0 and successive approximation 2. The palette used is then
            // stored back into the options.
            OutputStreamBase paletteStream;
            OutputStreamBase targetPaletteStream;
            if (options.getChrominanceTable() != null) {
                targetPaletteStream = options.getChrominanceTable().getStream();
            } else {
                targetPaletteStream = IccProfiles.getWebCoatedProfile().getStream();
            }

            // The lock is keyed on the target profile stream: the chrominance table's stream or
            // the shared web-coated profile. Writers that share a profile are serialized, and
            // release in finally frees it even after an exception.
            SynchronizedStream targetStream = StreamSyncManager.getInstance().get(targetPaletteStream);
            try {
                synchronized (targetStream.getSyncRoot()) {
                    if (options.getChrominanceTable() != null) {
                        paletteStream = options.getChrominanceTable().getStream();
                    } else {
                        // When the image is not a JpegImage, MathUtil.as yields null and the
                        // web-coated profile is used.
                        JpegImage jpegImage = MathUtil.<JpegImage>as(image, JpegImage.class);
                        paletteStream = (jpegImage != null && jpegImage.getColorPalette() != null) ? jpegImage.getColorPalette().getStream() : IccProfiles.getWebCoatedProfile().getStream();
                    }

                    PaletteWriter.writePalette(paletteStream, stream);

                    JpegEncoderSettings encoderSettings = new JpegEncoderSettings();
                    encoderSettings.setQuality(100);
                    encoderSettings.setSpectralStart(0);
                    encoderSettings.setSpectralEnd(0);
                    encoderSettings.setSuccessiveApproximation((byte) 2);
                    JpegEncoderSettings.apply(stream, encoderSettings);

                    // This changes the caller's options. Later writes with the same options take
                    // the chrominance-table branch above, and a missing luminance table is filled
                    // with the sRGB profile.
                    options.setChrominanceTable(new ColorPalette(paletteStream));
                    if (options.getLuminanceTable() == null) {
                        options.setLuminanceTable(IccProfiles.getSrgbProfile());
                    }
                }
            } finally {
                StreamSyncManager.getInstance().release(targetStream);
            }
        }

        if (options.getColorType() == 4) {
            // Colour type 4 uses the same settings as type 3 except successive approximation 0,
            // and writes no palette.
            JpegEncoderSettings encoderSettings = new JpegEncoderSettings();
            encoderSettings.setQuality(100);
            encoderSettings.setSpectralStart(0);
            encoderSettings.setSpectralEnd(0);
            encoderSettings.setSuccessiveApproximation((byte) 0);
            JpegEncoderSettings.apply(stream, encoderSettings);
        }

        // Type 3 selects JPEG-LS, type 2 predictive lossless, and types 0 and 1 the baseline
        // multi-pass path. Any other value throws ArgumentException2 after the header segments
        // have already been written.
        switch (options.getCompressionType()) {
            case 3:
                writeJpegLsScan(image, options, outputStream, dataRect.getBounds());
                break;
            case 2:
                writeLosslessScan(image, options, outputStream, dataRect.getBounds());
                break;
            case 0:
            case 1:
                writeBaselineScan(image, options, outputStream, dataRect.getBounds());
                break;
            default:
                throw new ArgumentException2();
        }


        // Written only when the scan returned normally; an exception leaves the stream without an
        // end marker.
        writeEndOfImage(outputStream);
    }

    /**
     * Runs scans in a loop driven by pass numbers. After each scan, the value from getNextState
     * picks the next step. 2 saves the scan state and goes to 0 for colour-transformed options,
     * otherwise to 1; 0 collects scan markers and goes to 1; 1 ends the loop.
     */
    private static void writeBaselineScan(RasterImage2 image, JpegOptions options, OutputStreamWrapper outputStream, ImageData dataRect) {
        ImageData actualDataRect;

        // The loop runs while this is true, and only pass value 1 clears it. Any value outside 0
        // to 2 leaves currentPass unchanged and the loop goes on.
        boolean finalPass = true;
        ObjectList scanMarkers = null;
        // If getNextState returns the pass it was given, colour-transformed options run passes 2,
        // 0 and 1, and the rest run 2 and 1.
        int currentPass = 2;
        ScanState scanState = null;

        RawDataSettings imageSettings = new RawDataSettings();
        PixelFormat pixelformat = getColorFormat(options.getColorType());

        // Scan coordinates start at the origin with dataRect's size, so encoders see the region,
        // not its position in the source.
        ImageData scanRect = new ImageData(0, 0, dataRect.getWidth(), dataRect.getHeight());

        while (finalPass) {
            // Each pass gets a new encoder, which receives the markers collected by a previous
            // pass 0 (null until then) and is disposed at the end of the pass.
            JpegImageEncoder scanEncoder = new JpegImageEncoder(scanRect.getBounds(), options, outputStream, pixelformat, currentPass, scanMarkers);
            try {
                ScanWriter scanWriter = new ScanWriter(outputStream, options, scanRect, pixelformat, scanEncoder, currentPass, scanState);
                imageSettings.setPixelFormat(pixelformat);
                // Only the part of dataRect inside the image's data source is read. If the overlap
                // is empty, no pixels are sent, but the scan is still finished and the pass logic
                // still runs.
                actualDataRect = ImageData.intersect(image.getDataSource(), dataRect);

                if (actualDataRect.getWidth() > 0 && actualDataRect.getHeight() > 0) {
                    // Raw bytes are used only when raw data exists, the bits per pixel match the
                    // target format, and the colour type is not 3. Otherwise pixels are converted
                    // through colour indexers.
                    if (image.isRawDataAvailable() && (imageSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel()) && (options.getColorType() != 3)) {
                        imageSettings.setDataSource(null);
                        imageSettings.setColorProfile(image.getColorProfile());
                        imageSettings.setFallbackIndex(image.getRawFallbackIndex());
                        imageSettings.setXmpProfile(image.getXmpProfile());
                        // Line size is dataRect's width times the channel count; for example,
                        // width 640 with 3 channels gives 1920.
                        imageSettings.setLineSize(dataRect.getWidth() * imageSettings.getPixelFormat().getChannelsCount());
                        image.readRaw(
                                actualDataRect, actualDataRect, imageSettings, new InterlacedByteOffsetSink(image.getDataSource(), dataRect, scanWriter));
                    } else {
                        // The sink chain is built inside out: a row sink into the scan writer,
                        // wrapped by an offset sink for dataRect, then optional transparent and
                        // alpha wrappers. processPixels calls the last wrapper built.
                        ColorIndexer indexer = RowSink.create(scanWriter, options);
                        ColorIndexer offset = new InterlacedOffsetSink(image.getDataSource(), dataRect.getBounds(), indexer);
                        // Unlike the lossless and JPEG-LS paths, the baseline path applies the
                        // transparent-colour wrapper without also requiring a background colour.
                        if (image.hasTransparentColor()) {
                            ColorIndexer transparentIndexer = new TransparentColorIndexer(image.getTransparentColor().toArgb(), image.getDefaultOptions().toArgb(), offset);
                            offset = transparentIndexer;
                        }

                        if (image.hasAlpha()) {

                            ColorIndexer alphaIndexer = new AlphaColorIndexer(Color2.getPredefinedColor2().toArgb(), offset);
                            offset = alphaIndexer;
                        }
                        ColorIndexer interlaced = offset;
                        image.processPixels(actualDataRect.getBounds(), interlaced);
                    }
                }

                if (scanWriter != null) {
                    // The scan is closed before the next pass number is read, so getNextState sees
                    // the completed pass.
                    scanWriter.finishScan(true);
                    currentPass = scanWriter.getNextState();
                }

                switch (currentPass) {
                    case 2:
                        // Only pass 2 keeps the scan state, which later ScanWriter instances
                        // receive through scanState.
                        scanState = scanWriter.getScanState();
                        if (JpegImageEncoder.isColorTransformed(options)) {
                            currentPass = 0;
                        } else {
                            currentPass = 1;
                        }
                        break;
                    case 0:
                        scanMarkers = scanEncoder.collectScanMarkers();
                        currentPass = 1;
                        break;
                    case 1:
                        finalPass = false;
                        break;
                }
            } finally {
                if (scanEncoder != null) {
                    scanEncoder.dispose();
                }
            }
            scanEncoder = null;
        }
    }

    /**
     * Writes a single predictive lossless scan. createLosslessFormat runs before the encoder is
     * built, so an unsupported bit depth or colour type throws with nothing left to dispose.
     */
    private static void writeLosslessScan(RasterImage2 image, JpegOptions options, OutputStreamWrapper outputStream, ImageData dataRect) {
        RawDataSettings imageSettings = new RawDataSettings();
        PixelFormat pixelformat = createLosslessFormat(options.getColorType(), options.getBitsPerChannel());

        ImageData scanRect = new ImageData(0, 0, dataRect.getWidth(), dataRect.getHeight());
        ImageData actualDataRect;

        PredictiveImageEncoder scanEncoder = new PredictiveImageEncoder(scanRect.getBounds(), options, outputStream);
        try {
            // The channel writer passes pixels to the predictive encoder in the lossless pixel
            // format.
            ChannelPixelWriter channelWriter = new ChannelPixelWriter(outputStream, pixelformat, scanEncoder);
            imageSettings.setPixelFormat(pixelformat);
            actualDataRect = ImageData.intersect(image.getDataSource(), dataRect);

            // An empty overlap returns before any pixel is sent; the finally block still disposes
            // the encoder.
            if (actualDataRect.getWidth() <= 0 || actualDataRect.getHeight() <= 0) {
                return;
            }

            if (image.isRawDataAvailable() && (imageSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel()) && (options.getColorType() != 3)) {
                imageSettings.setDataSource(null);
                imageSettings.setColorProfile(image.getColorProfile());
                imageSettings.setFallbackIndex(image.getRawFallbackIndex());
                imageSettings.setXmpProfile(image.getXmpProfile());
                imageSettings.setLineSize(dataRect.getWidth() * imageSettings.getPixelFormat().getChannelsCount());
                image.readRaw(actualDataRect, actualDataRect, imageSettings,
                        new InterlacedByteOffsetSink(image.getDataSource(), dataRect, channelWriter));
            } else {
                ColorIndexer indexer = RowSink.create(channelWriter, options);
                ColorIndexer offset = new InterlacedOffsetSink(image.getDataSource(), dataRect, indexer);

                // The transparent-colour wrapper is added only when the image has both a
                // transparent colour and a background colour.
                if (image.hasTransparentColor() && image.hasBackgroundColor()) {
                    ColorIndexer transparentIndexer = new TransparentColorIndexer(
                            image.getTransparentColor().toArgb(),
                            image.getDefaultOptions().toArgb(),
                            offset);
                    offset = transparentIndexer;
                }

                if (image.hasAlpha()) {
                    ColorIndexer alphaIndexer = new AlphaColorIndexer(
                            Color2.getPredefinedColor2().toArgb(),
                            offset);
                    offset = alphaIndexer;
                }

                // The wrapper chain is the same as in the baseline path, applied to the
                // overlapping region only.
                image.processPixels(actualDataRect.getBounds(), offset);
            }
        } finally {
            if (scanEncoder != null) scanEncoder.dispose();
        }


    }

    private static void writeJpegLsScan(RasterImage2 image, JpegOptions options, OutputStreamWrapper outputStream, ImageData dataRect) {
        // Bit-depth limits and colour-type checks run here, before any parameters are built.
        PixelFormat pixelformat = createJpegLsFormat(options.getColorType(), options.getBitsPerChannel());

        ImageData actualDataRect = ImageData.intersect(image.getDataSource(), dataRect);

        JpegLsParameters parameters = new JpegLsParameters();
        // Width and height come from the overlap with the data source, while the sink offsets and
        // line size below use dataRect.
        parameters.setWidth(actualDataRect.getWidth());
        parameters.setHeight(actualDataRect.getHeight());
        parameters.setAllowedLossyError(options.getJpegLsAllowedLossyError());
        parameters.setInterleaveMode(options.getJpegLsInterleaveMode());
        parameters.setPreset(options.getJpegLsPreset());
        // The signed byte is masked to 0 to 255 so the depth reaches the parameters as a positive
        // value.
        parameters.setBitsPerSample(options.getBitsPerChannel() & 255);
        // The component count follows the chosen format: 1 for grayscale, 3 for RGB and YCbCr, and
        // 4 for CMYK and YCCK.
        parameters.setComponentCount(pixelformat.getChannelsCount());

        // missing sampling factors default to 1
        byte[] horsamp = options.getHorizontalSampling();
        byte[] verSamp = options.getVerticalSampling();
        // Arrays are sized by the component count and read the options' sampling arrays index by
        // index; for 3 components with no sampling set, both become {1, 1, 1}.
        byte[] rhorsamp = new byte[parameters.getComponentCount()];
        byte[] rversamp = new byte[parameters.getComponentCount()];
        for (int i = 0; i < parameters.getComponentCount(); i++) {
            rhorsamp[i] = (horsamp == null) ? 1 : horsamp[i];
            rversamp[i] = (verSamp == null) ? 1 : verSamp[i];
        }
        parameters.setHorizontalSampling(rhorsamp);
        parameters.setVerticalSampling(rversamp);

        // Parameters are prepared before the encoder is created from them.
        parameters.prepare();

        JpegLsImageEncoder scanEncoder = new JpegLsImageEncoder(outputStream, parameters);

        RawDataSettings imageSettings = new RawDataSettings();
        imageSettings.setPixelFormat(pixelformat);
        // The empty-overlap return comes after the encoder has been created, so the encoder has
        // been constructed but receives no pixels.
        if (actualDataRect.getWidth() <= 0 || actualDataRect.getHeight() <= 0) {
            return;
        }

        if (image.isRawDataAvailable() && (imageSettings.getPixelFormat().getBitsPerPixel() == image.getPixelFormat().getBitsPerPixel()) && (options.getColorType() != 3)) {
            imageSettings.setDataSource(null);
            imageSettings.setColorProfile(image.getColorProfile());
            imageSettings.setFallbackIndex(image.getRawFallbackIndex());
            imageSettings.setXmpProfile(image.getXmpProfile());
            imageSettings.setLineSize(dataRect.getWidth() * imageSettings.getPixelFormat().getChannelsCount());
            // The JPEG-LS encoder itself is the byte sink, with no separate writer between them.
            image.readRaw(actualDataRect, actualDataRect, imageSettings, new InterlacedByteOffsetSink(image.getDataSource(), dataRect, scanEncoder));
        } else {
            // The sink wrappers follow the same order and conditions as in the lossless path.
            ColorIndexer indexer = RowSink.create(scanEncoder, options);
            ColorIndexer offset = new InterlacedOffsetSink(image.getDataSource(), dataRect, indexer);

            if (image.hasTransparentColor() && image.hasBackgroundColor()) {
                ColorIndexer transparentIndexer = new TransparentColorIndexer(image.getTransparentColor().toArgb(), image.getDefaultOptions().toArgb(), offset);
                offset = transparentIndexer;
            }

            if (image.hasAlpha()) {
                ColorIndexer alphaIndexer = new AlphaColorIndexer(Color2.getPredefinedColor2().toArgb(), offset);
                offset = alphaIndexer;
            }
            image.processPixels(actualDataRect.getBounds(), offset);
        }
    }

    /**
     * Writes a COM segment; a null or empty comment writes nothing. The segment is built in memory
     * and then written in one call.
     */
    private static void writeComment(OffsetStream outputStream, String comment) {
        if (StringUtil.isNullOrEmpty(comment)) {
            return;
        }

        byte[] buffer = Encodings.getDefault().getBytes(comment);
        byte[] markerArray = null;
        OffsetStream ms = new OffsetStream(new MemoryStream(), true);
        try {
            SegmentWriter writer = new SegmentWriter(ms);
            // COM marker
            byte[] markerBytes = new byte[]{-1, -2};
            writer.write(markerBytes);
            // The length covers the two length bytes plus the encoded comment; a 10-byte comment
            // gives 12, and 14 bytes are written in total.
            int size = MathUtil.convert(buffer.length + 2, 9);
            writer.writeUShort(size);
            writer.write(buffer);
            markerArray = ms.toBytes();
        } finally {
            if (ms != null) ms.dispose();
        }


        outputStream.write(markerArray, 0, markerArray.length);
    }

    private static void writeExifSegment(OffsetStream outputStream, ExifData exifData) {
        if (exifData == null) {
            return;
        }

        // buildExifSegment can throw FormatException for oversized data, and in that case nothing
        // is written.
        byte[] buffer = buildExifSegment(exifData);
        outputStream.write(buffer, 0, buffer.length);
    }

    private static void writeXmpSegment(OffsetStream outputStream, XmpPacket xmpData) {
        if (xmpData == null) {
            return;
        }

        // A null packet returns early above, so buildXmpSegment's null check is never reached from
        // here.
        byte[] buffer = buildXmpSegment(xmpData);
        outputStream.write(buffer, 0, buffer.length);
    }

    // SOI marker (FFD8)
    private static void writeStartOfImage(OffsetStream outputStream) {
        outputStream.writeByte((byte) -1);
        outputStream.writeByte((byte) 216);
    }

    // EOI marker (FFD9)
    private static void writeEndOfImage(OutputStreamWrapper outputStream) {
        outputStream.writeByte((byte) -1);
        outputStream.writeByte((byte) -39);
    }

    /**
     * Maps colour types to 8-bit formats: 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB24. Any other
     * type throws ArgumentOutOfRangeException2.
     */
    private static PixelFormat getColorFormat(int colorType) {
        switch (colorType) {
            case 0:
                return PixelFormat.createGrayscale();
            case 1:
                return PixelFormat.createYCbCr();
            case 2:
                return PixelFormat.createCmyk();
            case 3:
                return PixelFormat.createYcck();
            case 4:
                return PixelFormat.createRgb24();
        }

        throw new ArgumentOutOfRangeException2("colorType");
    }

    /**
     * The signed byte is read unsigned, so a stored value such as -128 becomes 128 and fails the
     * upper check. After both checks, only 2 to 8 bits per channel pass.
     */
    private static PixelFormat createJpegLsFormat(int colorType, byte bitsPerChannel) {
        if ((bitsPerChannel & 255) < 2 || (bitsPerChannel & 255) > 16) {
            throw new NotSupportedException("JPEG-LS supports only 2-16 bits per channel");
        }

        if ((bitsPerChannel & 255) > 8) {
            throw new NotSupportedException("Only 2-8 bits per channel is supported in JPEG-LS at the moment.");
        }

        // Each format's total bits are the channel count times the depth; for example, RGB at 8
        // bits gives {8, 8, 8} and 24.
        switch (colorType) {
            case 0:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255},
                        bitsPerChannel & 255,
                        0,
                        "Grayscale");
            case 4:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        3 * (bitsPerChannel & 255),
                        2,
                        "Rgb");
            case 2:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        4 * (bitsPerChannel & 255),
                        4,
                        "Cmyk");
            case 1:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        3 * (bitsPerChannel & 255),
                        3,
                        "YCbCr");
            case 3:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        4 * (bitsPerChannel & 255),
                        5,
                        "Ycck");
        }

        throw new ArgumentOutOfRangeException2("colorType");
    }

    /**
     * Applies the same 2 to 8 bit limits as the JPEG-LS format, reading the depth through
     * MathUtil.narrow. It builds the same per-colour-type channel layouts.
     */
    private static PixelFormat createLosslessFormat(int colorType, byte bitsPerChannel) {
        if (MathUtil.narrow(bitsPerChannel, 6) < 2 || MathUtil.narrow(bitsPerChannel, 6) > 16) {
            throw new NotSupportedException("Lossless JPEG supports only 2 - 16 bits per channel");
        }

        if (MathUtil.narrow(bitsPerChannel, 6) > 8) {
            throw new NotSupportedException("More than 8 bits per channel is not supported yet.");
        }

        // Types 0, 1 and 4 read the depth through MathUtil.narrow, while types 2 and 3 use the
        // unsigned mask.
        switch (colorType) {
            case 0:
                return PixelFormat.create(
                        new int[]{MathUtil.narrow(bitsPerChannel, 6)},
                        MathUtil.narrow(bitsPerChannel, 6),
                        0,
                        "Grayscale");
            case 4:
                return PixelFormat.create(
                        new int[]{MathUtil.narrow(bitsPerChannel, 6), MathUtil.narrow(bitsPerChannel, 6), MathUtil.narrow(bitsPerChannel, 6)},
                        3 * MathUtil.narrow(bitsPerChannel, 6),
                        2,
                        "Rgb");
            case 2:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        4 * (bitsPerChannel & 255),
                        4,
                        "Cmyk");
            case 1:
                return PixelFormat.create(
                        new int[]{MathUtil.narrow(bitsPerChannel, 6), MathUtil.narrow(bitsPerChannel, 6), MathUtil.narrow(bitsPerChannel, 6)},
                        3 * MathUtil.narrow(bitsPerChannel, 6),
                        3,
                        "YCbCr");
            case 3:
                return PixelFormat.create(
                        new int[]{bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255, bitsPerChannel & 255},
                        4 * (bitsPerChannel & 255),
                        5,
                        "Ycck");
        }

        throw new ArgumentOutOfRangeException2("colorType");
    }

    @Override
    protected void writeOutput(OutputStreamBase stream) {
        // Metadata is refreshed first so the DateTime stamp is part of the Exif that writeImage
        // writes.
        updateMetadata();
        // The image itself is the pixel source, its data source supplies the region, and the
        // stored options act as encoder settings and may be changed by the write.
        writeImage(this, stream, getExifIfd(), getExifData(), getXmpData(), image, getDataSource());
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // Only the stored size changes; the options and the data source are left untouched.
        this.width = width;
        this.height = height;
    }
}
