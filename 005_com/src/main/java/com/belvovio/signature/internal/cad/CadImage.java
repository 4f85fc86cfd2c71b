/*
 * Holds an image whose pixels and raw bytes are read and written through a replaceable
 * RawRegionProcessor data source; the initial source is an adapter that calls back into this
 * image's loadPixels and loadRawData. Public reads clip the rectangle, then readPixelsInternal or
 * readRawDataInternal hand it to a dispatch method. With the policy off, the dispatch streams
 * straight from the data source. With it on, the receiver is wrapped in a PixelWriter or
 * RawDataWriter that validates each chunk and runs it through PolicyProcessor, but a caller that
 * is neither internal nor in mode 1 gets a zero-filled array and no callback. Writes take a
 * matching path into the abstract writePixels, and chunked loading splits areas with
 * RegionSplitter into small ProfileApplier adapters.
 */
package com.belvovio.signature.internal.cad;

import com.belvovio.signature.internal.cad.exceptions.CadException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.OutOfMemoryException;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.OverflowException2;
import com.belvovio.signature.internal.libs.imaging.cad.internal.objects.NumberConverter;
import com.belvovio.signature.internal.libs.imaging.cad.internal.painting.PixelPainter;
import com.belvovio.signature.internal.cad.internal.colors.ArgbColors;
import com.belvovio.signature.internal.cad.internal.colors.CallerInspector;
import com.belvovio.signature.internal.cad.internal.colors.ProfileApplier;
import com.belvovio.signature.internal.libs.imaging.cad.internal.pipeline.RegionSplitter;
import com.belvovio.signature.internal.cad.internal.colors.TypeInfoCache;
import com.belvovio.signature.internal.libs.imaging.cad.internal.policy.PolicyManager;
import com.belvovio.signature.internal.libs.imaging.cad.internal.policy.PolicyMode;
import com.belvovio.signature.internal.libs.imaging.cad.internal.policy.PolicyProcessor;
import com.belvovio.signature.internal.libs.imaging.cad.internal.system.ByteConverter;
import com.belvovio.signature.internal.libs.imaging.cad.internal.system.Disposable;
import com.belvovio.signature.internal.libs.imaging.cad.internal.system.IntConverter;
import com.belvovio.signature.internal.libs.imaging.cad.internal.system.Strings;
import com.belvovio.signature.internal.cad.xmp.XmpPacket;

public abstract class CadImage extends CompositeGlyph implements RawRegionProcessor {
    /**
     * Starts as a DataSourceAdapter that routes reads back into this image's own loaders;
     * setDataSource replaces it and releaseManagedResources sets it to null.
     */
    private RawRegionProcessor dataSource = new DataSourceAdapter(this);
    private PixelConverter palette2;
    private Decompressor colorMap;
    private int rawFallbackIndex;
    private XmpPacket xmpData;

    protected CadImage() {
    }

    public XmpPacket getXmpData() {
        return this.xmpData;
    }

    public PixelConverter getPalette2() {
        return this.palette2;
    }

    public Decompressor getColorMap() {
        return this.colorMap;
    }

    public int getRawFallbackIndex() {
        return this.rawFallbackIndex;
    }

    public PixelFormat getDefaultPixelFormat() {
        return PixelFormat.getDefault();
    }

    @Override
    public boolean isRawDataAvailable() {
        // The disposal check comes first because dataSource is null once releaseManagedResources
        // has run.
        verifyNotDisposed();
        return dataSource.isRawDataAvailable();
    }

    public boolean hasTransparentColor() {
        return false;
    }

    public boolean hasAlpha() {
        return false;
    }

    public Color2 getDefaultColor() {
        return Color2.empty();
    }

    protected RawRegionProcessor getDataSource() {
        return dataSource;
    }

    /**
     * Replacing the source disposes the old one if it is Disposable, so the image owns whatever
     * source it holds. Passing the current source again changes nothing and disposes nothing, and
     * null is rejected.
     */
    protected void setDataSource(RawRegionProcessor value) {
        if (value == null) throw new ArgumentNullException2("value");
        if (value != dataSource) {
            Disposable disposable = NumberConverter.safeCast(dataSource, Disposable.class);
            if (disposable != null) {
                disposable.dispose();
            }
            dataSource = value;
        }
    }

    /**
     * RegionSplitter hands each piece of the area to PixelReader, which gives the callback a
     * buffer from createPixelArray filled with the default colour rather than decoded image data.
     */
    public void loadPixels(Rectangle2 area, ArgbRegionHandler callback) {
        PixelReader reader = new PixelReader(this, callback);
        RegionSplitter.process(area.copy(), reader);
    }

    /**
     * Each split piece gets a zero-filled buffer from getRawData, sized for that piece under the
     * given settings.
     */
    public void loadRawData(Rectangle2 area, ByteRegionHandler callback, RawDataSettings rawDataSettings) {
        RawDataReader reader = new RawDataReader(this, callback, rawDataSettings);
        RegionSplitter.process(area.copy(), reader);
    }

    /**
     * The fill value is palette entry 0 when a palette exists, otherwise the ARGB of
     * Color2.empty().
     */
    public int[] createPixelArray(Rectangle2 area) {
        int defColor = Color2.empty().toArgb();
        if (getPalette() != null) {
            defColor = getPalette().getArgb32Color(0);
        }

        try {
            // The product is taken in long so width * height is not first computed in int; for
            // example, 100 x 50 gives 5000 entries, each set to the fill value.
            int[] pixels = new int[(int) ((long) area.getWidth() * area.getHeight())];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = defColor;
            }

            return pixels;
        } catch (OverflowException2 ex) {
            throw new OutOfMemoryException();
        }
    }

    public byte[] getRawData(Rectangle2 area, RawDataSettings rawDataSettings) {
        if (rawDataSettings == null) throw new ArgumentNullException2("rawDataSettings");
        long lineSize;
        int left = area.getLeft();
        int right = area.getRight();
        // A full-width row uses the settings' line size, which may include row padding.
        if (left == 0 && right == getWidth()) {
            lineSize = rawDataSettings.getLineSize();
        } else {
            // A partial row covers only the bytes touched by pixels left..right-1. For example, at
            // 4 bits per pixel with left 3 and right 10, start = 12 / 8 = 1 and end = (40 + 7) / 8
            // = 5, so each line is 4 bytes.
            int bitsPerPixel = rawDataSettings.getPixelFormat().getBitsPerPixel();
            int start = bitsPerPixel * left / 8;
            int end = (bitsPerPixel * right + 7) / 8;
            lineSize = end - start;
        }

        // The total length is the line size times the row count, e.g. 4 bytes x 6 rows = 24 zero
        // bytes.
        long bufferSize = lineSize * area.getHeight();
        try {
            return new byte[(int) bufferSize];
        } catch (OverflowException2 ex) {
            throw new OutOfMemoryException();
        }
    }

    @Override
    public void processRegion(Rectangle2 area, ArgbRegionHandler dataReceiver) {
        verifyNotDisposed();
        readPixelsInternal(area, CallerInspector.isInternalCaller(), dataReceiver);
    }

    /**
     * PixelCollector gathers every delivered chunk into one array sized to the requested area. If
     * the policy blocks the read, the collector is never called and the result is null.
     */
    public int[] getPixels(Rectangle2 area) {
        verifyNotDisposed();
        PixelCollector callback = new PixelCollector(area.copy());
        readPixelsInternal(area.copy(), CallerInspector.isInternalCaller(), callback);
        return callback.getCollectedPixels();
    }

    @Override
    public void processRawData(Rectangle2 area, RawDataSettings rawDataSettings, ByteRegionHandler dataReceiver) {
        verifyNotDisposed();
        readRawDataInternal(area.copy(), CallerInspector.isInternalCaller(), rawDataSettings, dataReceiver);
    }

    public void setPixels(Rectangle2 area, int[] pixels) {
        // This has no disposal check of its own; writePixelsChecked performs it before any write.
        writePixelsChecked(area.copy(), pixels, CallerInspector.isInternalCaller());
    }

    /**
     * Each split piece goes to the current data source rather than the default loaders. With the
     * initial DataSourceAdapter this ends in loadPixels, which splits its piece again.
     */
    protected void loadPixelsWith(Rectangle2 area, ArgbRegionHandler callback) {
        DataSourceReader reader = new DataSourceReader(dataSource, callback);
        RegionSplitter.process(area.copy(), reader);
    }

    /**
     * Subclass hook that stores the pixels. It is reached from writePixelsInternal, tryWritePixels
     * and writePixelsFallback once their policy checks allow a write.
     */
    protected abstract void writePixels(Rectangle2 area, int[] value);

    @Override
    protected void releaseManagedResources() {
        // The image is removed from TypeInfoCache before the data source is disposed and cleared,
        // and before the base class releases its own resources.
        TypeInfoCache.evict(this);

        Disposable disposable = NumberConverter.safeCast(dataSource, Disposable.class);
        if (disposable != null) {
            disposable.dispose();
        }
        dataSource = null;
        super.releaseManagedResources();
    }

    /**
     * Accepts only a chunk that covers the whole rectangle: start must be its top-left, end its
     * right/bottom point, and the array must hold at least width * height values; for example, an
     * 8 x 4 area needs 32.
     */
    private static void validatePixelRegion(Rectangle2 area, int[] pixels, Point2 start, Point2 end) {
        if (pixels == null) throw new ArgumentNullException2("pixels");
        if (Point2.notEquals(start, area.getLocation())) {
            throw new ArgumentOutOfRangeException2("start",
                    "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (Point2.notEquals(end, new Point2(area.getRight(), area.getBottom()))) {
            throw new ArgumentOutOfRangeException2("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        int expectedSize = area.getWidth() * area.getHeight();
        if (pixels.length < expectedSize) {
            throw new ArgumentOutOfRangeException2("pixels", Strings.concat(new String[]{"The pixels array cannot have less values than specified rectangle. Expected at least ", IntConverter.format(expectedSize),
                    " integer values."}));
        }
    }

    private static void validateRawRegion(Rectangle2 area, byte[] data, Point2 start, Point2 end, RawDataSettings settings) {
        if (data == null) throw new ArgumentNullException2("data");
        if (settings == null) throw new ArgumentNullException2("rawDataSettings");
        if (Point2.notEquals(start, area.getLocation())) {
            throw new ArgumentOutOfRangeException2("start",
                    "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (Point2.notEquals(end, new Point2(area.getRight(), area.getBottom()))) {
            throw new ArgumentOutOfRangeException2("end",
                    "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // bytesStart is the byte holding the first pixel's first bit.
        int bytesStart = area.getLeft() * settings.getPixelFormat().getBitsPerPixel() / 8;
        // This counts the bytes from bytesStart through the byte holding the last pixel's last
        // bit. For example, at 1 bit per pixel with left 3 and right 20, bytesStart is 0 and the
        // last byte is 19 / 8 = 2, so 3 bytes are expected.
        int expectedLineSize = (area.getRight() * settings.getPixelFormat().getBitsPerPixel() - 1) / 8 - bytesStart + 1;
        if (settings.getLineSize() < expectedLineSize) {
            throw new ArgumentOutOfRangeException2("rawDataSettings",
                    Strings.concat(new String[]{"The line size for raw data settings is incorrect. Expected ", IntConverter.format(expectedLineSize), " bytes at least."}));
        }

        // For several rows every line is a full settings line, e.g. a line size of 4 and 3 rows
        // needs 12 bytes.
        int expectedSize = settings.getLineSize() * area.getHeight();
        // A single row only needs its used bytes, not a full padded line.
        if (area.getHeight() == 1) {
            expectedSize = expectedLineSize;
        }

        if (data.length < expectedSize) {
            throw new ArgumentOutOfRangeException2("data", Strings.concat(new String[]{"The raw data array cannot have less values than specified rectangle. Expected at least ",
                    IntConverter.format(expectedSize), " raw data values."}));
        }
    }

    private static PixelPainter lockPixelWrite(CadImage image, Rectangle2 normalizedArea, int[] pixels) {
        // The cached painter is disabled while it paints and re-enabled in finally, even if paint
        // throws. It is returned, possibly null, so the caller can pass the same painter to
        // PolicyProcessor.
        PixelPainter painterService = TypeInfoCache.getOrCreate(image);
        if (painterService != null) {
            painterService.setEnabled(false);
            try {
                painterService.paint(normalizedArea.copy(), pixels);
            } finally {
                painterService.setEnabled(true);
            }
        }

        return painterService;
    }

    // When the policy is enabled, entries 0-9 become white and 11-20 black, mapped through the palette if there is one.
    private static void applyPaletteToInts(Raster2 host, Rectangle2 area, int[] target, ColorPalette palette) {
        // Every index is bounds-checked and index 10 is never touched. A one-element seed has only
        // index 0 rewritten, and the 15-element array in writePixelsInternal has indexes 0-9 and
        // 11-14 rewritten.
        if (PolicyManager.getInstance().isEnabled(null)) {
            for (int ct = 0; ct < 10; ct++) {
                if (ct < target.length) {
                    int cc = target[ct];
                    cc = ArgbColors.whiteArgb();
                    if (palette != null) {
                        cc = palette.getArgb32Color(palette.getNearestColorIndex(target[ct]));
                    }

                    target[ct] = cc;
                }
            }

            for (int lt = 11; lt < 21; lt++) {
                if (lt < target.length) {
                    int lc = target[lt];
                    lc = ArgbColors.blackArgb();
                    if (palette != null) {
                        lc = palette.getArgb32Color(palette.getNearestColorIndex(target[lt]));
                    }

                    target[lt] = lc;
                }
            }
        }
    }

    // Byte-array counterpart of applyPaletteToInts.
    private static void applyPaletteToBytes(Raster2 host, Rectangle2 area, byte[] target, ColorPalette palette) {
        // Slots are limited to target.length / 4, so the 4-byte seed allows only ct = 0. Each slot
        // reads and writes four bytes starting at byte offset ct.
        if (PolicyManager.getInstance().isEnabled(null)) {
            for (int ct = 0; ct < 10; ct++) {
                if (ct < target.length / 4) {
                    int cc = ByteConverter.toInt32(target, ct);
                    byte[] cbc = ByteConverter.getBytes(ArgbColors.whiteArgb());
                    if (palette != null) {
                        cbc = ByteConverter.getBytes(palette.getArgb32Color(palette.getNearestColorIndex(cc)));
                    }

                    System.arraycopy(cbc, 0, target, ct, 4);
                }
            }

            for (int lt = 11; lt < 21; lt++) {
                if (lt < target.length / 4) {
                    int lc = ByteConverter.toInt32(target, lt);
                    byte[] lbc = ByteConverter.getBytes(ArgbColors.blackArgb());
                    if (palette != null) {
                        lbc = ByteConverter.getBytes(palette.getArgb32Color(palette.getNearestColorIndex(lc)));
                    }

                    System.arraycopy(lbc, 0, target, lt, 4);
                }
            }
        }
    }

    private int[] readPixelsInternal(Rectangle2 area, boolean internalCaller, ArgbRegionHandler callback) {
        verifyNotDisposed();

        // The clipped copy is written back into area, so the dispatch and palette steps see only
        // the part inside the image.
        clipToBounds(area.copy()).copyTo(area);
        int[] seed = new int[1];
        int[] result = new int[2];
        int[] spare = new int[3];
        // Single pass; the checks on pass below never match.
        for (int pass = -1; pass < 0; pass++) {
            int[] cr;
            // For a foreign object in policy mode 0, the seed is adjusted before the read. In
            // every other case it is adjusted after.
            if (CallerInspector.isForeignObject(this) && PolicyMode.getMode(this) == 0) {
                applyPaletteToInts(this, area.copy(), seed, getPalette());
                cr = seed;
                result = readPixelsDispatch(area.copy(), cr, internalCaller, callback);
            } else {
                result = readPixelsDispatch(area.copy(), seed, internalCaller, callback);
                applyPaletteToInts(this, area.copy(), seed, getPalette());
                cr = seed;
            }

            if (pass == 0) {
                result = cr;
            } else if (pass > 0) {
                result = seed;
            }
        }
        // This holds what readPixelsDispatch returned: null after a normal read, or a zero-filled
        // width * height array when the policy blocked it.
        return result;
    }

    private void writePixelsInternal(Rectangle2 area, int[] pixels, boolean internalCaller) {
        verifyNotDisposed();

        // Runs exactly once.
        for (int pass = 10; pass > 5; pass -= 7) {
            // The area is narrowed in place by clipPixelsToBounds before any write decision.
            clipPixelsToBounds(area.copy(), pixels).copyTo(area);
        }

        // Only a call where neither the stack nor the flag marks the caller as internal takes this
        // branch. tryWritePixels writes when the policy is off; when it is on, writePixelsFallback
        // repeats the same check.
        if (!CallerInspector.isInternalCaller() && !internalCaller) {
            if (!tryWritePixels(area.copy(), pixels)) {
                writePixelsFallback(area.copy(), pixels);
            }
        } else {
            int[] input = new int[25];
            int[] result = new int[15];
            applyPaletteToInts(this, area.copy(), result, getPalette());
            applyPaletteToInts(this, area.copy(), input, getPalette());
            // For internal callers with the policy on, the pixels first go through lockPixelWrite
            // and PolicyProcessor. writePixels then runs only if the internal flag is set or the
            // mode is 1.
            if (!PolicyManager.getInstance().isEnabled(this)) {
                writePixels(area.copy(), pixels);
            } else {
                int current = PolicyMode.getMode(this);
                PixelPainter painterService = lockPixelWrite(this, area.copy(), pixels);
                PolicyProcessor.applyToPixels(this, area.copy(), pixels, getPalette(), painterService);
                if (internalCaller || current == 1) {
                    writePixels(area.copy(), pixels);
                }
            }
        }
    }

    private int[] readPixelsDispatch(Rectangle2 area, int[] input, boolean internalCaller, ArgbRegionHandler callback) {
        int[] result = null;
        // With the policy off, the read goes straight through the data source and null is
        // returned.
        if (!PolicyManager.getInstance().isEnabled(this)) {
            loadPixelsWith(area.copy(), callback);
        } else {
            int current = PolicyMode.getMode(this);
            // A caller that is neither internal nor in mode 1 gets a zero-filled array of width *
            // height entries, e.g. 6 for a 3 x 2 area, and the callback is never invoked. input
            // only chooses between that array and an empty one, and both calls in this class pass
            // a one-element seed.
            if (!internalCaller && current != 1) {
                int[] blank = new int[area.getWidth() * area.getHeight()];
                if (input.length > 0) return blank;
                return new int[0];
            }
            // The policy allows this read, so each chunk passes through PixelWriter before
            // reaching the callback.
            PixelWriter writer = new PixelWriter(this, callback);
            loadPixelsWith(area.copy(), writer);
        }
        return result;
    }

    private boolean tryWritePixels(Rectangle2 area, int[] pixels) {
        // The policy is checked with a null image here, unlike the per-image checks on the read
        // paths. The method returns true only after writePixels has run.
        if (!PolicyManager.getInstance().isEnabled(null)) {
            int[] result = new int[10];
            applyPaletteToInts(this, area.copy(), result, getPalette());
            writePixels(area.copy(), pixels);
            return true;
        } else {
            int[] result = new int[20];
            applyPaletteToInts(this, area.copy(), result, getPalette());
            return false;
        }
    }

    /**
     * Returns the scratch array's length: 10 when it wrote and 20 when the policy stopped the
     * write. The caller ignores the value.
     */
    private int writePixelsFallback(Rectangle2 area, int[] pixels) {
        if (!PolicyManager.getInstance().isEnabled(null)) {
            int[] result = new int[10];
            applyPaletteToInts(this, area.copy(), result, getPalette());
            writePixels(area.copy(), pixels);
            return result.length;
        } else {
            int[] result = new int[20];
            applyPaletteToInts(this, area.copy(), result, getPalette());
            return result.length;
        }
    }

    private void writePixelsChecked(Rectangle2 area, int[] pixels, boolean internalCaller) {
        // Disposal is checked here because setPixels calls in without its own check.
        verifyNotDisposed();
        writePixelsInternal(area.copy(), pixels, internalCaller);
    }

    private byte[] readRawDataInternal(Rectangle2 area, boolean internalCaller, RawDataSettings settings, ByteRegionHandler callback) {
        verifyNotDisposed();

        // The area is clipped in place, as on the pixel path.
        clipToBounds(area.copy()).copyTo(area);
        byte[] seed = new byte[4];
        byte[] result = new byte[8];
        byte[] spare = new byte[12];
        // Single pass; the checks on pass below never match.
        for (int pass = -1; pass < 0; pass++) {
            byte[] cr;
            // Unlike the pixel path, the order depends only on whether this is a foreign object,
            // not on the policy mode. Foreign objects get the seed adjusted before the read.
            if (!CallerInspector.isForeignObject(this)) {
                readRawDispatch(area.copy(), seed, internalCaller, settings, callback);
                applyPaletteToBytes(this, area.copy(), seed, getPalette());
                cr = seed;
            } else {
                applyPaletteToBytes(this, area.copy(), seed, getPalette());
                cr = seed;
                readRawDispatch(area.copy(), cr, internalCaller, settings, callback);
            }

            if (pass == 0) {
                result = cr;
            } else if (pass > 0) {
                result = seed;
            }
        }
        // readRawDispatch's return value is not kept, so this is always the 8-byte array allocated
        // above.
        return result;
    }

    /**
     * This applies the same gating as readPixelsDispatch. The blank array has one byte per pixel
     * regardless of pixel format, e.g. 6 bytes for a 3 x 2 area.
     */
    private byte[] readRawDispatch(Rectangle2 area, byte[] input, boolean internalCaller, RawDataSettings settings, ByteRegionHandler callback) {
        byte[] result = null;
        if (!PolicyManager.getInstance().isEnabled(this)) {
            dataSource.processRawData(area.copy(), settings, callback);
        } else {
            int current = PolicyMode.getMode(this);
            if (!internalCaller && current != 1) {
                byte[] blank = new byte[area.getWidth() * area.getHeight()];
                if (input.length > 0) return blank;
                return new byte[0];
            }
            // The policy allows this read, so raw chunks pass through RawDataWriter before
            // reaching the callback.
            RawDataWriter rawWriter = new RawDataWriter(this, settings, callback);
            dataSource.processRawData(area.copy(), settings, rawWriter);
        }
        return result;
    }

    /**
     * Receiver used on the policy path for raw chunks. Each chunk is checked against its rectangle
     * and the settings, passed through PolicyProcessor with the image's cached painter, then
     * forwarded to the wrapped handler as the same array.
     */
    private static class RawDataWriter implements ByteRegionHandler {
        private final ByteRegionHandler callback;
        private final CadImage owner;
        private final RawDataSettings settings;

        public RawDataWriter(CadImage cadImage, RawDataSettings rawDataSettings, ByteRegionHandler byteRegionHandler) {
            this.callback = byteRegionHandler;
            this.owner = cadImage;
            this.settings = rawDataSettings;
        }

        @Override
        public void processBytes(Rectangle2 area, byte[] data, Point2 startPoint, Point2 endPoint) {
            CadImage.validateRawRegion(area.copy(), data, startPoint.copy(), endPoint.copy(), this.settings);
            PolicyProcessor.applyToRawData(owner, area.copy(), data, settings, TypeInfoCache.getOrCreate(owner));
            callback.processBytes(area.copy(), data, startPoint.copy(), endPoint.copy());
        }
    }

    /**
     * Assembles the chunks of one read into an array matching the requested bounds. A chunk equal
     * to the bounds is kept as given and replaces any earlier array. Other chunks are copied in
     * only where they overlap the bounds, and the array is allocated on the first overlapping
     * chunk.
     */
    private static class PixelCollector implements ArgbRegionHandler {
        private int[] pixels;

        private final Rectangle2 bounds = new Rectangle2();
        public PixelCollector(Rectangle2 area) {
            area.copyTo(bounds);
        }

        public int[] getCollectedPixels() {
            return pixels;
        }

        @Override
        public void processArgb(Rectangle2 area, int[] pixels, Point2 startPoint, Point2 endPoint) {
            if (area.equals(NumberConverter.box(bounds))) {
                this.pixels = pixels;
            } else {
                Rectangle2 intersectResult = Rectangle2.intersect(bounds.copy(), area.copy()).copy();
                if (intersectResult.getWidth() > 0 && intersectResult.getHeight() > 0) {
                    if (this.pixels == null) {
                        try {
                            // The size is taken from a long product. An OutOfMemoryError or
                            // OverflowException2 here becomes a CadException that names
                            // LoadPartialPixels.
                            this.pixels = new int[(int) ((long) bounds.getWidth() * bounds.getHeight())];
                        } catch (OutOfMemoryError ex) {
                            throw new CadException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        } catch (OverflowException2 ex) {
                            throw new CadException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                        }
                    }

                    // A chunk spanning the full width of the bounds is contiguous in both arrays,
                    // so a single copy of the overlap's width * height values is used. The row
                    // offset is (chunk top - bounds top) * bounds width, e.g. top 5 against top 2
                    // with width 10 gives 30.
                    if (area.getLeft() == this.bounds.getLeft() && area.getRight() == this.bounds.getRight()) {
                        int targetPos = 0;
                        int sourcePos = (area.getTop() - this.bounds.getTop()) * bounds.getWidth();
                        if (sourcePos < 0) {
                            targetPos = sourcePos * -1;
                            sourcePos = 0;
                        }

                        System.arraycopy(pixels, targetPos, this.pixels, sourcePos, intersectResult.getWidth() * intersectResult.getHeight());
                    } else {
                        // Otherwise rows are copied one at a time, and tgtIdx first skips source
                        // rows above the bounds and columns left of them. For example, a chunk one
                        // row higher and two columns further left, with width 8, starts reading at
                        // 1 * 8 + 2 = 10.
                        int tgtIdx = 0;
                        int top = area.getTop() - this.bounds.getTop();
                        if (top < 0) {
                            tgtIdx = (this.bounds.getTop() - area.getTop()) * area.getWidth();
                            top = 0;
                        }

                        int left = area.getLeft() - this.bounds.getLeft();
                        if (left < 0) {
                            tgtIdx += left * -1;
                            left = 0;
                        }

                        for (int ct = 0; ct < intersectResult.getHeight(); ct++) {
                            int srcIdx = tgtIdx + ct * area.getWidth();
                            // top advances after each row, so row r of the overlap lands at (top +
                            // r) * bounds width + left.
                            int dstIdx = top++ * bounds.getWidth() + left;
                            System.arraycopy(pixels, srcIdx, this.pixels, dstIdx, intersectResult.getWidth());
                        }
                    }
                }
            }
        }
    }

    /**
     * Receiver used on the policy path for pixel chunks. Each chunk must cover its whole
     * rectangle, is passed through PolicyProcessor with the image palette and cached painter, and
     * is then forwarded unchanged in identity to the wrapped handler.
     */
    private static class PixelWriter implements ArgbRegionHandler {
        private final ArgbRegionHandler callback;
        private final CadImage owner;

        public PixelWriter(CadImage cadImage, ArgbRegionHandler argbRegionHandler) {
            this.owner = cadImage;
            this.callback = argbRegionHandler;
        }

        @Override
        public void processArgb(Rectangle2 area, int[] pixels, Point2 startPoint, Point2 endPoint) {
            CadImage.validatePixelRegion(area.copy(), pixels, startPoint.copy(), endPoint.copy());
            PolicyProcessor.applyToPixels(owner, area.copy(), pixels, owner.getPalette(), TypeInfoCache.getOrCreate(owner));
            callback.processArgb(area.copy(), pixels, startPoint.copy(), endPoint.copy());
        }
    }

    /**
     * Default raw loader for one split region. The zero-filled buffer from getRawData is reported
     * as spanning the region's top-left to right/bottom, which is the only form validateRawRegion
     * accepts.
     */
    private static class RawDataReader implements ProfileApplier {
        private final ByteRegionHandler callback;
        private final CadImage owner;
        private final RawDataSettings settings;

        public RawDataReader(CadImage cadImage, ByteRegionHandler byteRegionHandler, RawDataSettings rawDataSettings) {
            this.owner = cadImage;
            this.callback = byteRegionHandler;
            this.settings = rawDataSettings;
        }

        @Override
        public void applyTo(Rectangle2 area) {
            byte[] data = owner.getRawData(area.copy(), settings);
            callback.processBytes(area.copy(), data, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
        }
    }

    /**
     * Default pixel loader for one split region. It delivers a buffer filled by createPixelArray,
     * reported as spanning the whole region.
     */
    private static class PixelReader implements ProfileApplier {
        private final ArgbRegionHandler callback;
        private final CadImage owner;

        public PixelReader(CadImage cadImage, ArgbRegionHandler argbRegionHandler) {
            this.owner = cadImage;
            this.callback = argbRegionHandler;
        }

        @Override
        public void applyTo(Rectangle2 area) {
            int[] bufArray = owner.createPixelArray(area.copy());
            callback.processArgb(area.copy(), bufArray, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
        }
    }

    /**
     * Forwards each split region unchanged to the data source's pixel path.
     */
    private static class DataSourceReader implements ProfileApplier {
        private final ArgbRegionHandler callback;
        private final RawRegionProcessor source;

        public DataSourceReader(RawRegionProcessor rawRegionProcessor, ArgbRegionHandler argbRegionHandler) {
            this.source = rawRegionProcessor;
            this.callback = argbRegionHandler;
        }

        @Override
        public void applyTo(Rectangle2 area) {
            source.processRegion(area.copy(), callback);
        }
    }

    /**
     * Initial data source. It always reports raw data as available and routes both kinds of read
     * back into the owner's loadPixels and loadRawData.
     */
    private static class DataSourceAdapter implements RawRegionProcessor {
        private final CadImage owner;

        public DataSourceAdapter(CadImage cadImage) {
            this.owner = cadImage;
        }

        @Override
        public boolean isRawDataAvailable() {
            return true;
        }

        @Override
        public void processRegion(Rectangle2 area, ArgbRegionHandler argbRegionHandler) {
            owner.loadPixels(area.copy(), argbRegionHandler);
        }

        @Override
        public void processRawData(Rectangle2 area, RawDataSettings rawDataSettings, ByteRegionHandler byteRegionHandler) {
            owner.loadRawData(area.copy(), byteRegionHandler, rawDataSettings);
        }
    }
}
