/*
 * Supplies the pixels of one PSD layer to the drawing code in two forms. renderToStream and
 * renderToWriter each pass the requested rectangle to RegionTiler.processArea with a Painter, and
 * each Painter's draw clips the rectangle it receives to that requested area. ColorModeConverter
 * turns the layer's channel bytes into packed ARGB ints for a Composer. ChannelDataLoader builds
 * interleaved CMYK bytes for a PixelWriter, converting them to the caller's pixel format when that
 * differs. Both painters lock on the object returned by the layer's releaseResources and choose a
 * path by the header's color mode; CMYK conversion through color profiles goes through blendTiles.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageSizeException;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.layers.ChannelImageData;
import com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.core.api.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelConverterRegistry;
import com.belvovio.signature.internal.core.api.imaging.internal.pixelconversion.PixelRegionConverter;
import com.belvovio.signature.internal.c.a.i.internal.pixelconversion.PixelRowConverter;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;
import com.belvovio.signature.internal.streams.sources.StreamSource;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PsdPixelLoader implements ImageDataSource {
    /**
     * Layer whose channel data, width and container are read by both painters.
     */
    private PsdLayer layers;
    /**
     * Palette consulted only by the indexed color path, three 256-entry tables in a row.
     */
    private ColorPalette renderContext;
    /**
     * Header giving the color mode, bit depth, image width and height and file color space.
     */
    private PsdHeader colorMode;
    /**
     * Returned by createRawDataSettings, so every call hands out this same instance.
     */
    private RawDataSettings colorSpace = new RawDataSettings();

    public PsdPixelLoader(PsdLayer layers, ColorPalette renderContext, PsdHeader colorMode) {
        this.setLayers(layers);
        this.renderContext = renderContext;
        this.colorMode = colorMode;
    }

    /**
     * Converts the pixels of rect from mainFormat in dat into imageStorage in resDat, using row
     * strides of rect width times each format's channel count. The two profile streams come from
     * alphaChannel and mainChannel; when mainChannel is null, the bounds of the built-in sRGB
     * profile serve as the second profile.
     */
    public static void blendTiles(Rectangle2 rect, byte[] dat, byte[] resDat, StreamSource alphaChannel,
                                  StreamSource mainChannel, PixelFormat mainFormat, PixelFormat imageStorage,
                                  Object colorProfile, PsdHeader colorMode) {
        PixelRegionConverter converter = new PixelRegionConverter();
        converter.initialize(rect.getWidth(), rect.getHeight(), rect.getWidth() * mainFormat.getChannelsCount(),
                null, mainFormat, rect.copy(), null,
                imageStorage, rect.getWidth() * imageStorage.getChannelsCount(), 0, null,
                null, 0, colorProfile);
        // Both streams are rewound by createStream, so the profiles are read from their start
        // whatever position earlier reads left behind.
        OffsetStream one = createStream(alphaChannel.getSource());
        OffsetStream two = mainChannel != null ? createStream(mainChannel.getSource())
                : IccProfiles.getSrgbProfile().getBounds();
        try {
            converter.setProfiles(one, two, false, false);
            converter.convertRegion(rect, dat, 0, resDat, 0);
        } finally {
            // Releasing in finally returns both streams to the registry even when setProfiles or
            // convertRegion throws.
            SyncStreamRegistry registry = (SyncStreamRegistry) SyncStreamRegistry.getInstance();

            registry.releaseStream(one);
            registry.releaseStream(two);
        }
    }

    private static OffsetStream createStream(ByteStream source) {
        source.setPosition(0L);
        return new OffsetStream(source);
    }

    /**
     * Guards every buffer allocation in this class: sizes are computed in long and rejected when
     * negative or above Integer.MAX_VALUE, e.g. 4 * 50000 * 50000 = 10,000,000,000 throws
     * ImageSizeException instead of wrapping to a wrong int.
     */
    private static int checkedSize(long size) {
        if (size < 0 || size > Integer.MAX_VALUE) {
            throw new ImageSizeException("Image data size is out of range");
        }
        return (int) size;
    }

    @Override
    public boolean isRawDataAvailable() {
        // raw data is only provided for CMYK images (color mode 4)
        return colorMode != null && colorMode.getColorMode() == 4;
    }

    @Override
    public RawDataSettings createRawDataSettings() {
        return colorSpace;
    }

    public void setLayers(PsdLayer layers) {
        this.layers = layers;
    }

    @Override
    public void renderToStream(Rectangle2 rect, Composer context) {
        // The same rectangle serves as the area every drawn rectangle is clipped to and as the
        // tile rectangle.
        RegionTiler.processArea(rect, new ColorModeConverter(layers, renderContext, colorMode, rect, context, rect));
    }

    @Override
    public void renderToWriter(Rectangle2 rect, RawDataSettings rawDataSettings, final PixelWriter output) {
        // rawDataSettings is shared with the painter, and applyChannels overwrites its pixel
        // format with the CMYK variant it found.
        RegionTiler.processArea(rect,
                new ChannelDataLoader(layers, renderContext, colorMode, rect.copy(), output, rect, rawDataSettings));
    }

    /**
     * Builds raw bytes for the CMYK color mode only, either as inverted CMYK with an optional
     * fifth alpha byte or converted to the pixel format the caller asked for.
     */
    static class ChannelDataLoader implements Painter {
        private final PixelWriter output;
        private final PsdLayer layers;
        private final ColorPalette context;
        private final PsdHeader colorMode;
        /**
         * Copy of the requested area; each rectangle passed to draw is intersected with it.
         */
        private Rectangle2 lastRect = new Rectangle2();
        private RawDataSettings colorSpace;

        public ChannelDataLoader(PsdLayer layers, ColorPalette context, PsdHeader colorMode, Rectangle2 rect,
                                 PixelWriter writer, Rectangle2 tileRect, RawDataSettings colorSpace) {
            this.layers = layers;
            rect.copyTo(lastRect);
            this.output = writer;
            this.context = context;
            this.colorMode = colorMode;
            this.colorSpace = colorSpace;
        }

        @Override
        public void draw(Rectangle2 rect) {
            // A rectangle outside the requested area yields an empty intersection and nothing is
            // written.
            Rectangle2 clipRect = Rectangle2.intersect(rect, lastRect);
            if (clipRect.isEmpty()) {
                return;
            }
            // Channel data is read under the lock on the object from releaseResources, so every
            // read of the layer's channels goes through one monitor.
            synchronized (layers.releaseResources()) {
                // Only mode 4 has a raw path here; any other mode throws, matching
                // isRawDataAvailable.
                switch (colorMode.getColorMode()) {
                    case 4:
                        applyChannels(clipRect.copy(), layers.getChannels());
                        break;
                    default:
                        throw new ImageSizeException("Unknown color mode detected");
                }
            }
        }

        private void applyChannels(Rectangle2 rect, ChannelImageData[] channelImageDataArray) {
            // The requested format is read before the setPixelFormat call below replaces it, so
            // the conversion branch follows what the caller asked for, not the CMYK format
            // recorded here.
            PixelFormat imageStorage = colorSpace.getPixelFormat();
            // With no channels, nothing is written to the output for this rectangle.
            if (channelImageDataArray.length == 0) {
                return;
            }
            boolean hasAlpha = false;
            byte[] aLayer = null;
            byte[] rLayer = null;
            byte[] gLayer = null;
            byte[] bLayer = null;
            byte[] blackLayer = null;
            // Channel IDs outside -1..3 are ignored; if an ID repeats, the last channel with that
            // ID wins because each match overwrites the variable.
            for (int i = 0; i < channelImageDataArray.length; i++) {
                ChannelImageData channelImageData = channelImageDataArray[i];

                // channel -1 is the transparency mask, 0..3 are the color channels
                switch (channelImageData.getChannelID()) {
                    case 0:
                        rLayer = channelImageData.getAuxData();
                        break;
                    case 1:
                        gLayer = channelImageData.getAuxData();
                        break;
                    case 2:
                        bLayer = channelImageData.getAuxData();
                        break;
                    case 3:
                        blackLayer = channelImageData.getAuxData();
                        break;
                    case -1:
                        aLayer = channelImageData.getAuxData();
                        hasAlpha = true;
                        break;
                }
            }
            // Records the CMYK variant in the shared settings: five bytes per pixel with alpha,
            // four without.
            colorSpace.setPixelFormat(hasAlpha ? PixelFormat.getCmyk5() : PixelFormat.getCmyk4());
            // All four color channels are needed, and alpha data too once a -1 channel was seen.
            if (rLayer == null || gLayer == null || bLayer == null || blackLayer == null
                    || (aLayer == null && hasAlpha)) {
                throw new ArgumentNullException2("Information about colors is not enough");
            }
            // The black channel's length sets the pixel count, so any shorter color channel would
            // be read past its end in the interleave loop.
            if (rLayer.length < blackLayer.length || gLayer.length < blackLayer.length
                    || bLayer.length < blackLayer.length) {
                throw new ImageSizeException("Channel data lengths do not match");
            }
            // interleave the channels; the alpha slot is left free when present
            byte[] data = new byte[checkedSize(
                    (long) channelImageDataArray.length * channelImageDataArray[0].getAuxData().length)];
            // Checks that the interleave stride fits: 1000 pixels with alpha need 5000 bytes.
            if ((long) blackLayer.length * (hasAlpha ? 5 : 4) > data.length) {
                throw new ImageSizeException("Channel data lengths do not match");
            }
            // Packs C, M, Y, K per pixel; with alpha, byte 4 of each pixel is skipped and filled
            // later, so pixel 0 uses bytes 0..3 and pixel 1 starts at byte 5.
            for (int data2 = 0, t = 0; t < blackLayer.length; ) {
                data[data2++] = rLayer[t];
                data[data2++] = gLayer[t];
                data[data2++] = bLayer[t];
                data[data2++] = blackLayer[t];
                if (hasAlpha) {
                    data2++;
                }
                t++;
            }
            PixelFormat fileFormat = colorMode.getColorSpace();
            // A null format or either CMYK format keeps the raw bytes and takes the inversion
            // branch instead.
            if (imageStorage != null && PixelFormat.notEquals(imageStorage, PixelFormat.getCmyk4())
                    && PixelFormat.notEquals(imageStorage, PixelFormat.getCmyk5())) {
                PsdImage container = (PsdImage) layers.getContainer();
                // Without a secondary stream the interleaved CMYK bytes go straight to the row
                // converter in the file's own color space.
                if (container.getSecondaryStream() != null) {
                    // Sized for the whole image at four bytes per RGBA pixel, not just rect.
                    byte[] buffer = new byte[checkedSize(4L * colorMode.getWidth() * colorMode.getHeight())];

                    PsdPixelLoader.blendTiles(rect, data, buffer, container.getSecondaryStream(),
                            container.getPrimaryStream(), hasAlpha ? PixelFormat.getCmyk5() : PixelFormat.getCmyk4(),
                            PixelFormat.getRgba32(),
                            container.getColorConversionSettings(), colorMode);
                    // From here the row converter reads RGBA32 instead of the file color space.
                    data = buffer;
                    fileFormat = PixelFormat.getRgba32();
                    if (hasAlpha) {
                        int t = 0;

                        // Byte 3 of each four-byte RGBA pixel takes the next alpha byte, so alpha
                        // values land at bytes 3, 7, 11 and so on.
                        for (int j = 3; j < buffer.length; j += 4) {
                            buffer[j] = aLayer[t++];
                        }
                    }
                }
                // Strides use the full image width, so data and arr are laid out as whole-image
                // buffers and only rect is converted within them.
                PixelRowConverter converter = PixelConverterRegistry.convert(
                        colorMode.getWidth(), colorMode.getHeight(), fileFormat.getChannelsCount() * colorMode.getWidth(),
                        null, fileFormat, rect, null,
                        imageStorage, imageStorage.getChannelsCount() * colorMode.getWidth(), 0, null,
                        null, 0, ((PsdImage) layers.getContainer()).getColorConversionSettings());
                // Output buffer of channel count times image width times height in the requested
                // format.
                byte[] arr = new byte[checkedSize((long) imageStorage.getChannelsCount() * colorMode.getWidth()
                        * colorMode.getHeight())];

                converter.convertPixels(rect, data, 0, arr, 0);
                data = arr;
            } else {
                // Stored CMYK bytes are inverted, so 0 becomes 255 and 200 becomes 55, and the
                // fifth byte of each pixel receives alpha. The step equals the interleave stride.
                for (int t = 0, j = 0; j < blackLayer.length * (hasAlpha ? 5 : 4); ) {
                    data[j] = (byte) (255 - (data[j] & 255));
                    data[j + 1] = (byte) (255 - (data[j + 1] & 255));
                    data[j + 2] = (byte) (255 - (data[j + 2] & 255));
                    data[j + 3] = (byte) (255 - (data[j + 3] & 255));
                    if (hasAlpha) {
                        data[j + 4] = aLayer[t++];
                    }
                    j += hasAlpha ? 5 : 4;
                }
            }
            // The rectangle's top-left location and its right and bottom edges are passed along
            // with the bytes.
            output.processRawData(rect, data, rect.getLocation(), new Point2(rect.getRight(), rect.getBottom()));
        }
    }

    /**
     * Produces packed ARGB ints for every color mode it knows, one int per pixel of the clipped
     * rectangle, row by row.
     */
    private static class ColorModeConverter implements Painter {
        private final Composer output;
        private final PsdLayer layers;
        private final ColorPalette context;
        private final PsdHeader colorMode;
        /**
         * Copy of the requested area that each drawn rectangle is clipped to.
         */
        private Rectangle2 lastRect = new Rectangle2();

        public ColorModeConverter(PsdLayer layers, ColorPalette context, PsdHeader colorMode, Rectangle2 rect,
                                  Composer context2, Rectangle2 tileRect) {
            this.layers = layers;
            rect.copyTo(lastRect);
            this.output = context2;
            this.context = context;
            this.colorMode = colorMode;
        }

        @Override
        public void draw(Rectangle2 rect) {
            // Copies are passed so the stored area and the caller's rectangle stay unchanged.
            Rectangle2 data = Rectangle2.intersect(lastRect.copy(), rect.copy()).copy();

            if (data.isEmpty()) {
                return;
            }

            // One int per pixel of the clipped rectangle, indexed row-major from its top-left
            // corner.
            int[] resData = new int[checkedSize((long) data.getWidth() * data.getHeight())];
            synchronized (layers.releaseResources()) {
                // Maps channel ID to its bytes so each fill method can look channels up by ID; -1
                // marks transparency.
                Dictionary2<Integer, byte[]> channels = new Dictionary2<Integer, byte[]>();
                ChannelImageData[] channelImageDataArray = layers.getChannels();
                for (int i = 0; i < channelImageDataArray.length; i++) {
                    channels.addItem(channelImageDataArray[i].getChannelID(), channelImageDataArray[i].getAuxData());
                }
                // Alpha is used only when a -1 channel exists; otherwise each fill method uses
                // full opacity, 0xFF000000.
                boolean hasAlpha = channels.containsKey(-1);
                // Modes 1 and 8 share the grayscale path; any mode not listed throws.
                switch (colorMode.getColorMode()) {
                    case 1:
                    case 8:
                        fillGrayscale(data.copy(), resData, channels);
                        break;

                    case 2:
                        fillIndexed(data.copy(), channels, resData);
                        break;

                    case 3:
                        fillRgbWithAlpha(data.copy(), channels, hasAlpha, resData);
                        break;

                    case 4:
                        fillCmykWithAlpha(data.copy(), channels, hasAlpha, resData);
                        break;

                    case 7:
                        fillInvertedRgb(data.copy(), channels, hasAlpha, resData);
                        break;

                    case 9:
                        fillLab(data.copy(), channels, resData);
                        break;
                    default:
                        throw new ImageSizeException("Unknown color mode detected");
                }
                // Results are handed on while the lock is still held.
                output.processPixels(data.copy(), resData, data.getLocation(), new Point2(data.getRight(), data.getBottom()));
            }
        }

        /**
         * Byte offsets scale by m, the bytes per sample: a layer 100 wide with m = 1, rect top 2
         * and left 3 reads pixel (0,0) at offset 2 * 100 + 3 = 203.
         */
        private void fillRgbWithAlpha(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, boolean hasAlpha,
                                      int[] resData) {
            int tmpX;
            int tmpY;
            // A bit depth of 0 is treated as one byte per sample.
            int m = colorMode.getBitDepth() != 0 ? StreamUtils.getBytesPerChannel(colorMode.getBitDepth()) : 1;
            int height = rect.getHeight();
            int width = rect.getWidth();
            // At depth 32 each sample goes through readGammaByte, which reads four bytes from the
            // offset and scales the float to a byte.
            if (colorMode.getBitDepth() == 32) {
                for (int y = 0; y < height; y++) {
                    int k = y * width;
                    int r = (rect.getTop() + y) * layers.getWidth() * m;

                    for (int x = 0; x < width; x++) {
                        int i = r + (rect.getLeft() + x) * m;
                        tmpX = readGammaByte(channels.get_Item(0), i) & 255;
                        tmpY = readGammaByte(channels.get_Item(1), i) & 255;
                        int a = readGammaByte(channels.get_Item(2), i) & 255;
                        // Opaque unless alpha exists, then alpha fills the top byte.
                        int c = 0xFF000000;
                        if (hasAlpha) {
                            c = (readGammaByte(channels.get_Item(-1), i) & 255) << 24;
                        }
                        resData[k++] = c | tmpX << 16 | tmpY << 8 | a;
                    }
                }
            } else {
                for (int y = 0; y < height; y++) {
                    int k = y * width;
                    int r = (rect.getTop() + y) * layers.getWidth() * m;

                    for (int x = 0; x < width; x++) {
                        int i = r + (rect.getLeft() + x) * m;
                        // Other depths read the byte at offset i directly from each channel.
                        tmpY = hasAlpha ? (channels.get_Item(-1)[i] & 255) << 24 : 0xFF000000;
                        resData[k++] = tmpY | (channels.get_Item(0)[i] & 255) << 16
                                | (channels.get_Item(1)[i] & 255) << 8 | channels.get_Item(2)[i] & 255;
                    }
                }
            }
        }

        /**
         * Converts CMYK to ARGB either through color profiles, when the container has a secondary
         * stream, or with the arithmetic below.
         */
        private void fillCmykWithAlpha(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, boolean hasAlpha,
                                       int[] resData) {
            if (((PsdImage) layers.getContainer()).getSecondaryStream() != null) {
                fillConvertedCmyk(rect.copy(), channels, hasAlpha, resData);
            } else {
                for (int y = 0; y < rect.getHeight(); y++) {
                    int k = y * rect.getWidth();
                    int i = (rect.getTop() + y) * layers.getWidth();

                    for (int x = 0; x < rect.getWidth(); x++) {
                        int j = i + (rect.getLeft() + x);
                        // Stored bytes are inverted first, so stored 55 gives c = 200; a holds the
                        // inverted black value.
                        int c = 255 - (channels.get_Item(0)[j] & 255);
                        int m = 255 - (channels.get_Item(1)[j] & 255);
                        int g = 255 - (channels.get_Item(2)[j] & 255);
                        int a = 255 - (channels.get_Item(3)[j] & 255);
                        // Each ink is combined with black and inverted back: stored C 55 and
                        // stored K 255 give c = 200, a = 0 and r = 255 - 200 = 55; r, b and col
                        // fill the red, green and blue bytes in that order.
                        int r = 255 - MathUtils.min(255, c * (255 - a) / 255 + a);
                        int b = 255 - MathUtils.min(255, m * (255 - a) / 255 + a);
                        int col = 255 - MathUtils.min(255, g * (255 - a) / 255 + a);
                        int alpha = hasAlpha ? (channels.get_Item(-1)[j] & 255) << 24 : 0xFF000000;
                        resData[k++] = alpha | r << 16 | b << 8 | col;
                    }
                }
            }
        }

        /**
         * Interleaves the four CMYK channels, converts rect to BGR24 through blendTiles and
         * repacks each result as ARGB.
         */
        private void fillConvertedCmyk(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, boolean hasAlpha,
                                       int[] resData) {
            int channelCount = 4;
            PixelFormat resImageStorage = PixelFormat.getBgr24();
            byte[] channel0 = channels.get_Item(0);
            byte[] channel1 = channels.get_Item(1);
            byte[] channel2 = channels.get_Item(2);
            byte[] channel3 = channels.get_Item(3);
            // The black channel sets the pixel count, so the other channels must be at least as
            // long.
            if (channel0.length < channel3.length || channel1.length < channel3.length
                    || channel2.length < channel3.length) {
                throw new ImageSizeException("Channel data lengths do not match");
            }
            // Sized as four times channel 0's length to hold four interleaved bytes per pixel.
            byte[] bMaxCh = new byte[checkedSize((long) channelCount * channels.get_Item(0).length)];

            for (int i = 0, t = 0; i < channel3.length; ) {
                bMaxCh[t++] = channel0[i];
                bMaxCh[t++] = channel1[i];
                bMaxCh[t++] = channel2[i];
                bMaxCh[t++] = channel3[i];
                i++;
            }
            PsdImage container = (PsdImage) layers.getContainer();
            // Three bytes per pixel of rect in BGR24.
            byte[] buffer = new byte[checkedSize(
                    (long) rect.getWidth() * rect.getHeight() * resImageStorage.getChannelsCount())];

            PsdPixelLoader.blendTiles(rect.copy(), bMaxCh, buffer, container.getSecondaryStream(),
                    container.getPrimaryStream(), PixelFormat.getCmyk4(), resImageStorage,
                    container.getColorConversionSettings(), colorMode);
            // k walks resData one pixel at a time while y steps three bytes through the BGR
            // buffer.
            for (int y = 0, k = 0; k < resData.length; ) {
                // The alpha offset comes from k: with rect width 10, k = 23 is row top + 2, column
                // left + 3.
                int alpha = hasAlpha ? (channels.get_Item(-1)[(rect.getTop() + k / rect.getWidth()) * layers.getWidth()
                        + rect.getLeft() + k % rect.getWidth()] & 255) << 24 : 0xFF000000;
                // BGR24 stores blue first, so byte y + 2 becomes red and byte y becomes blue.
                resData[k] = alpha | (buffer[y + 2] & 255) << 16 | (buffer[y + 1] & 255) << 8
                        | buffer[y] & 255;
                y += resImageStorage.getChannelsCount();
                k++;
            }
        }

        /**
         * Mode 7 stores each color byte inverted, so a stored 30 becomes 225 before packing.
         */
        private void fillInvertedRgb(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, boolean hasAlpha,
                                     int[] resData) {
            for (int y = 0; y < rect.getHeight(); y++) {
                int k = y * rect.getWidth();
                int i = (rect.getTop() + y) * layers.getWidth();

                for (int x = 0; x < rect.getWidth(); x++) {
                    int j = i + (rect.getLeft() + x);
                    int r = 255 - (channels.get_Item(0)[j] & 255);
                    int g = 255 - (channels.get_Item(1)[j] & 255);
                    int b = 255 - (channels.get_Item(2)[j] & 255);
                    int a = hasAlpha ? (channels.get_Item(-1)[j] & 255) << 24 : 0xFF000000;
                    resData[k++] = a | r << 16 | g << 8 | b;
                }
            }
        }

        private void fillGrayscale(Rectangle2 rect, int[] resData, Dictionary2<Integer, byte[]> channels) {
            // AlphaSource chooses the alpha bits per pixel; alphaAt receives the
            // rectangle-relative x and y and the layer offset d.
            AlphaSource alphaSource = AlphaSource.create(layers, channels);
            int height = rect.getHeight();
            int width = rect.getWidth();
            int rectTop = rect.getTop();
            int lWidth = layers.getWidth();
            int rectLeft = rect.getLeft();
            byte[] blackChannel = channels.get_Item(0);

            for (int y = 0; y < height; y++) {

                int k = y * width;
                int i = (rectTop + y) * lWidth;
                for (int x = 0; x < width; x++) {
                    int d = i + rectLeft + x;

                    int alpha = alphaSource.alphaAt(x, y, d);

                    int black = blackChannel[d] & 255;
                    // The gray byte is repeated into red, green and blue, so 128 gives 0x808080
                    // under the alpha bits.
                    resData[k++] = alpha | black << 16 | black << 8 | black;
                }
            }
        }

        /**
         * Looks each index byte up in the palette and packs an opaque ARGB int.
         */
        private void fillIndexed(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, int[] resData) {
            for (int y = 0; y < rect.getHeight(); y++) {

                int k = y * rect.getWidth();
                int i = (rect.getTop() + y) * layers.getWidth();
                for (int x = 0; x < rect.getWidth(); x++) {
                    int j = i + (rect.getLeft() + x);

                    // the palette stores the red, green and blue tables one after another
                    int colorIndex = channels.get_Item(0)[j] & 255;
                    int r = context.getArgb32Color(colorIndex);
                    // Index 5 reads entries 5, 261 and 517, one per table.
                    int g = context.getArgb32Color((colorIndex + 256));
                    int b = context.getArgb32Color((colorIndex + 512));
                    resData[k++] = 0xFF000000 | r << 16 | g << 8 | b;
                }

            }
        }

        /**
         * Converts each Lab pixel to an opaque ARGB int using rgbToLab for the XYZ factors and
         * xyzToRgb for the final bytes.
         */
        private void fillLab(Rectangle2 rect, Dictionary2<Integer, byte[]> channels, int[] resData) {
            for (int y = 0; y < rect.getHeight(); y++) {
                int k = y * rect.getWidth();
                int r = (rect.getTop() + y) * layers.getWidth();
                for (int x = 0; x < rect.getWidth(); x++) {
                    int i = r + (rect.getLeft() + x);
                    byte l = channels.get_Item(0)[i];
                    byte a = channels.get_Item(1)[i];
                    byte b = channels.get_Item(2)[i];
                    // One-element arrays act as output slots for the helper methods and are made
                    // anew for each pixel.
                    double[] refY = {0.0};
                    double[] refZ = {0.0};
                    double[] tmpY = {0.0};
                    double[] tmpX = {0.0};
                    double[] tmpZ = {0.0};
                    // Lab -> XYZ -> RGB
                    double refX = rgbToLab(l, a, b, refY, refZ, tmpY, tmpX, tmpZ);
                    int[] ig = {0};
                    int[] ib = {0};
                    // Each factor is scaled by its reference white to give X, Y and Z on a 0..100
                    // scale.
                    int ir = xyzToRgb(refX * tmpX[0], refY[0] * tmpY[0], refZ[0] * tmpZ[0], ig, ib);
                    resData[k++] = 0xFF000000 | ir << 16 | ig[0] << 8 | ib[0];
                }
            }
        }

        // Turns a Lab pixel into normalized XYZ factors; returns the X reference white value
        // and stores the Y and Z reference white values in refY and refZ.
        private static double rgbToLab(
                byte l,
                byte a,
                byte b,
                double[] refY,
                double[] refZ,
                double[] varY,
                double[] varX,
                double[] varZ) {
            double sL = l & 255;
            double sA = a & 255;
            double sB = b & 255;
            // L bytes 0..255 are divided by 2.56 for a lightness of about 0..100; a and b bytes
            // are shifted by 128 to center them on zero.
            double scaleL = 2.56;
            double scaleA = 1.0;
            double scaleB = 1.0;
            double refX = 95.047;
            refY[0] = 100.0;
            refZ[0] = 108.883;
            int lightness = TypeHelper.toInt32(sL / scaleL);
            int aValue = TypeHelper.toInt32(sA / scaleA - 128.0);
            int bValue = TypeHelper.toInt32(sB / scaleB - 128.0);
            // Trace: l = 0 with a and b bytes at 128 gives lightness 0 and aValue = bValue = 0, so
            // varY = varX = varZ = 16 / 116, about 0.137931.
            varY[0] = (lightness + 16.0) / 116.0;
            varX[0] = aValue / 500.0 + varY[0];
            varZ[0] = varY[0] - bValue / 200.0;
            // The cube is used above 0.008856; below it the linear segment applies, so the traced
            // 0.137931, whose cube is about 0.002624, maps to about 0, giving black.
            if (MathUtils.pow(varY[0], 3.0) > 0.008856) {
                varY[0] = MathUtils.pow(varY[0], 3.0);
            } else {
                varY[0] = (varY[0] - 0.13793103396892548) / 7.787;
            }
            if (MathUtils.pow(varX[0], 3.0) > 0.008856) {
                varX[0] = MathUtils.pow(varX[0], 3.0);
            } else {
                varX[0] = (varX[0] - 0.13793103396892548) / 7.787;
            }
            if (MathUtils.pow(varZ[0], 3.0) > 0.008856) {
                varZ[0] = MathUtils.pow(varZ[0], 3.0);
            } else {
                varZ[0] = (varZ[0] - 0.13793103396892548) / 7.787;
            }
            return refX;
        }

        // Reads a 32-bit float sample and scales it to a byte with a gamma correction
        private static byte readGammaByte(byte[] bs, int i) {
            // The sample is raised to this exponent before scaling, so 1.0 gives 255 and 0.0 gives
            // 0.
            double tmpX = 0.4547069271758437;
            int size = 4;
            byte[] bytes = new byte[size];
            // Four bytes are copied from offset i, so i plus 4 must stay within the channel array.
            System.arraycopy(bs, i, bytes, 0, size);
            return TypeHelper.toByte(255.0 * MathUtils.pow(ByteConverter.toSingle(bytes, 0), tmpX));
        }

        /**
         * Turns XYZ on a 0..100 scale into red, returned directly, and green and blue, written
         * into g[0] and b[0].
         */
        private static int xyzToRgb(double x, double y, double z, int[] g, int[] b) {
            double varX = x / 100.0;
            double varY = y / 100.0;
            double varZ = z / 100.0;
            // Applies the well-known XYZ to linear sRGB matrix to the values scaled to 0..1.
            double varR = varX * 3.2406 + varY * -1.5372 + varZ * -0.4986;
            double varG = varX * -0.9689 + varY * 1.8758 + varZ * 0.0415;
            double varB = varX * 0.0557 + varY * -0.204 + varZ * 1.057;
            // sRGB companding: values up to 0.0031308 are scaled by 12.92, larger ones use 1.055
            // times the power 1/2.4 minus 0.055.
            varR = (varR > 0.0031308) ? 1.055 * MathUtils.pow(varR, 0.4166666666666667) - 0.055 : 12.92 * varR;
            varG = (varG > 0.0031308) ? 1.055 * MathUtils.pow(varG, 0.4166666666666667) - 0.055 : 12.92 * varG;
            varB = (varB > 0.0031308) ? 1.055 * MathUtils.pow(varB, 0.4166666666666667) - 0.055 : 12.92 * varB;
            // Scaling by 256 lets a component of 1.0 reach 256, which the clamps below bring down
            // to 255.
            int r = TypeHelper.toInt32(varR * 256.0);
            g[0] = TypeHelper.toInt32(varG * 256.0);
            b[0] = TypeHelper.toInt32(varB * 256.0);
            // Each component is clamped to 0..255 so out-of-gamut colors still fit in one byte.
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }
            if (g[0] < 0) {
                g[0] = 0;
            } else if (g[0] > 255) {
                g[0] = 255;
            }
            if (b[0] < 0) {
                b[0] = 0;
            } else if (b[0] > 255) {
                b[0] = 255;
            }
            return r;
        }
    }
}
