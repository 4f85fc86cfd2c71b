/*
 * Holds a GIF as a logical screen descriptor plus an ordered list of blocks, and serves pixels,
 * size and colour data from one active frame chosen at creation. The private constructor, reached
 * through create, attaches image blocks to this container and loads XMP metadata from a matching
 * application extension. Block edits and transforms run under operationLock inside a
 * shared-operation bracket, and keep each image block's container in step with list membership.
 * Writing emits the screen descriptor and global palette, then swaps any XMP extensions for one
 * fresh extension, then writes the blocks and an optional trailer.
 */
package com.belvovio.signature.internal.imaging.engine.core.fileformats.gif;

import com.belvovio.signature.internal.drawing.CachedStreamBase;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.ApplicationExtension;
import com.belvovio.signature.internal.drawing.fileformats.gif.blocks.GifFrame;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.engine.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.imaging.engine.core.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;
import com.belvovio.signature.internal.imaging.engine.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.imaging.engine.core.internal.decoding.TextDecoder;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifheader.LogicalScreenDescriptor;
import com.belvovio.signature.internal.imaging.engine.core.internal.gifheader.PaletteWriter;
import com.belvovio.signature.internal.imaging.engine.core.internal.xmpparser.XmpDocumentParser;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;
import com.belvovio.signature.internal.xmp.XmpMetadata;

import java.util.Iterator;

/**
 * Defines a GIF image.
 */
public final class GifImage extends RasterImage3 {
    /**
     * Supplies the width, height, palette-sorted flag and background index; resize and rotateFlip
     * overwrite its size and onOwnerChanged replaces its global palette.
     */
    private final LogicalScreenDescriptor logicalScreen;
    /**
     * Blocks in stream order; writeContent emits them after the global palette and before the
     * trailer.
     */
    private final ObjectList<GifBlock> blocks = new ObjectList<GifBlock>();
    /**
     * Source of pixels, bit depth and transparency; may be null, and detachBlock clears it when
     * that frame is removed.
     */
    private GifFrame activeFrame;
    private boolean hasTrailer;

    /**
     * Blocks get their container set before they are added to the list, so insertBlock and
     * appendBlock see this image as their owner. Any RuntimeException while reading XMP is
     * swallowed, so a malformed packet leaves xmpImage unchanged and creation still succeeds.
     */
    private GifImage(LogicalScreenDescriptor logicalScreen, GifBlock[] blocks, ColorPalette palette, boolean hasTrailer, GifFrame activeFrame) {
        super(palette);
        this.logicalScreen = logicalScreen;
        for (int i = 0; i < blocks.length; i++) {
            GifBlock block = blocks[i];
            RasterImage image = TypeHelper.asType(block, RasterImage.class);
            if (image != null) {
                image.setContainer(this);
            }

            ApplicationExtension ext = TypeHelper.asType(block, ApplicationExtension.class);
            if (ext != null) {
                try {
                    byte[] authenticationCode = ext.getApplicationAuthenticationCode();
                    byte[] xmp = AsciiEncoding.getAscii().getBytes("XMP");
                    // Matches only an extension whose identifier is "XMP Data" and whose
                    // three-byte authentication code equals the ASCII bytes of "XMP", compared
                    // byte by byte after conversion.
                    if ("XMP Data".equals(ext.getApplicationIdentifier())
                            && authenticationCode != null
                            && authenticationCode.length == "XMP".length()
                            && TypeHelper.convertTo(authenticationCode[0], 6) == TypeHelper.convertTo(xmp[0], 6)
                            && TypeHelper.convertTo(authenticationCode[1], 6) == TypeHelper.convertTo(xmp[1], 6)
                            && TypeHelper.convertTo(authenticationCode[2], 6) == TypeHelper.convertTo(xmp[2], 6)) {
                        byte[] data = ext.getApplicationData();
                        int length = data.length;
                        // the XMP packet is followed by a 257-byte trailer that is not part of the XML
                        if (length - 257 > 0) {
                            TextDecoder decoder = new TextDecoder(AsciiEncoding.getUtf8());
                            MemoryStream memStream = new MemoryStream(data);
                            try {
                                // Decodes only the first length - 257 bytes as UTF-8; for example
                                // 1257 data bytes give a 1000-byte XML string.
                                String xmpXmlString = decoder.readString(memStream, length - 257);
                                XmpDocumentParser xmlParser = new XmpDocumentParser(xmpXmlString);
                                xmpImage = xmlParser.parse();
                            } finally {
                                memStream.dispose();
                            }
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }

        this.blocks.addRange(ArrayFactory.toIterable(blocks));
        this.hasTrailer = hasTrailer;
        this.activeFrame = activeFrame;
        // Installed last, so the accessor sees the final active frame and block list.
        setImageDataSource(new PixelAccessor(this));
    }

    @Override
    public long getFileFormat() {
        return 4L;
    }

    @Override
    public XmpMetadata getXmpData() {
        return xmpImage;
    }

    @Override
    public void setXmpData(XmpMetadata value) {
        xmpImage = value;
    }

    public boolean isPaletteSorted() {
        return logicalScreen.isPaletteSorted();
    }

    @Override
    public int getWidth() {
        return logicalScreen.getWidth();
    }

    @Override
    public int getHeight() {
        return logicalScreen.getHeight();
    }

    @Override
    public int getBitsPerPixel() {
        // Reports 0 when no frame is active rather than failing.
        int retVal = 0;
        if (activeFrame != null) {
            retVal = activeFrame.getBitsPerPixel();
        }
        return retVal;
    }

    /**
     * Gets the stream of blocks.
     *
     * @return the array of GIF image blocks.
     */
    public GifBlock[] getBlocks() {
        // Wraps the unlocked getBlockArray in the lock and shared-operation bracket used by the
        // other block methods.
        synchronized (operationLock) {
            GifBlock[] tempVar = null;
            try {
                beginSharedOperation();
                tempVar = getBlockArray();
            } finally {
                endSharedOperation();
            }
            return tempVar;
        }
    }

    /**
     * Returns the active GIF image frame.
     */
    public GifFrame getActiveFrame() {
        return activeFrame;
    }

    @Override
    public Color2 getBackgroundColor() {
        Color2 retVal = Color2.getEmpty();

        // The mask turns the signed stored byte into 0..255; a stored -1 becomes 255, which is
        // only used when the palette has 256 entries. Otherwise, or with no palette, the empty
        // colour is returned.
        int backgroundIndex = logicalScreen.getBackgroundColorIndex() & 0xFF;
        if (getOwner() != null && backgroundIndex < getOwner().getEntriesCount()) {
            getOwner().getEntry(backgroundIndex).copyTo(retVal);
        }

        return retVal;
    }

    @Override
    public final boolean isCached() {
        // Reads the block list without taking operationLock.
        GifBlock[] cachedArray = getBlockArray();

        // Starts true, so an image with no cacheable blocks counts as cached; blocks that are not
        // CachedStreamBase are skipped, and the loop stops at the first uncached one.
        boolean retVal = true;

        for (int i = 0; i < cachedArray.length; i++) {
            if (TypeHelper.isType(cachedArray[i], CachedStreamBase.class)) {
                CachedStreamBase c = TypeHelper.asType(cachedArray[i], CachedStreamBase.class);
                retVal = c.isCached();
                if (!retVal) {
                    break;
                }
            }
        }
        return retVal;
    }

    @Override
    public boolean hasTransparentColor() {
        // Needs an active frame, unlike getBitsPerPixel, which checks for null.
        return activeFrame.hasTransparentColor();
    }

    @Override
    public Color2 getDefaultColor() {
        return activeFrame.getDefaultColor();
    }

    @Override
    public boolean hasBackgroundColor() {
        // A background counts as present only when getBackgroundColor found a valid palette entry
        // differing from the empty colour.
        return Color2.notEqual(getBackgroundColor(), Color2.getEmpty());
    }

    /**
     * Gets the array of GIF image blocks.
     *
     * @return the array of GIF image blocks.
     */
    public GifBlock[] getBlockArray() {
        return blocks.toArray(new GifBlock[]{});
    }

    @Override
    public final void cacheData() {
        // Caches every CachedStreamBase block in list order; other blocks are left as they are.
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                GifBlock[] cachedArray = getBlockArray();
                for (int i = 0; i < cachedArray.length; i++) {
                    if (TypeHelper.isType(cachedArray[i], CachedStreamBase.class)) {
                        CachedStreamBase c = TypeHelper.asType(cachedArray[i], CachedStreamBase.class);
                        c.cacheData();
                    }
                }
            } finally {
                endSharedOperation();
            }
        }
    }

    /**
     * Adds a new block to the end of the GIF image.
     *
     * @param block the block to add.
     */
    public void addBlock(GifBlock block) {
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                appendBlock(block);
            } finally {
                endSharedOperation();
            }
        }
    }

    /**
     * Removes the specified block from block stream of the current GIF image.
     *
     * @param block the block to be removed.
     */
    public void removeBlock(GifBlock block) {
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                detachBlock(block);
            } finally {
                endSharedOperation();
            }
        }
    }

    /**
     * The logical screen takes its size from the active frame after the transform, so a rotation
     * that turns a 100x50 frame into 50x100 also makes the screen 50x100.
     */
    @Override
    public void rotateFlip(int rotateFlipType) {
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                verifyNotDisposed();
                activeFrame.rotateFlip(rotateFlipType);
                logicalScreen.setWidth(TypeHelper.castTo(activeFrame.getWidth(), 9));
                logicalScreen.setHeight(TypeHelper.castTo(activeFrame.getHeight(), 9));
            } finally {
                endSharedOperation();
            }
        }
    }

    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                verifyNotDisposed();
                // Both sizes are checked before any frame is touched, so a bad argument leaves all
                // frames unchanged.
                if (newWidth <= 0) {
                    throw new ArgumentException2("newWidth", "The new width should be positive number and at least 1.");
                }

                if (newHeight <= 0) {
                    throw new ArgumentException2("newHeight", "The new height should be positive number and at least 1.");
                }

                Iterator<GifBlock> iterator = blocks.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        GifFrame frame = TypeHelper.asType(iterator.next(), GifFrame.class);
                        // Every frame is resized to the same target; non-frame blocks such as
                        // extensions keep their data.
                        if (frame != null) {
                            frame.resize(newWidth, newHeight, resizeType);
                        }
                    }
                } finally {
                    if (TypeHelper.isType(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                // The screen size is set only after all frames resized without throwing.
                logicalScreen.setWidth(TypeHelper.castTo(newWidth, 9));
                logicalScreen.setHeight(TypeHelper.castTo(newHeight, 9));
            } finally {
                endSharedOperation();
            }
        }
    }

    @Override
    protected boolean doUseRecursion(int optionFlags) {
        // Flags 1 and 2 always force recursion here; any other value defers to the base class.
        if (optionFlags == 2 || optionFlags == 1) {
            return true;
        }

        return super.doUseRecursion(optionFlags);
    }

    /**
     * Inserts GIF block to the specified index.
     *
     * @param index the index of the inserted block.
     * @param block the block.
     */
    public void insertBlock(int index, GifBlock block) {
        // Unlike addBlock and removeBlock, this runs without operationLock or the shared-operation
        // bracket.
        verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException2("block");
        }

        // An image block may be added if it has no container or already belongs to this image; a
        // block owned by another image is rejected before the list changes.
        RasterImage image = TypeHelper.asType(block, RasterImage.class);
        if (image != null && image.getContainer() != null && image.getContainer() != this) {
            throw new ArgumentException2("block", "The block belongs to other image and cannot be inserted into this GIF image.");
        }

        blocks.insertItem(index, block);
        // The container is set only after the insert, so a failing insertItem leaves the block's
        // owner unchanged.
        if (image != null) {
            image.setContainer(this);
        }
    }

    /**
     * Same ownership checks as insertBlock, but appends at the end of the list.
     */
    private void appendBlock(GifBlock block) {
        verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException2("block");
        }

        RasterImage image = TypeHelper.asType(block, RasterImage.class);
        if (image != null && image.getContainer() != null && image.getContainer() != this) {
            throw new ArgumentException2("block", "The block belongs to other image and cannot be added to this GIF image.");
        }

        blocks.addItem(block);
        if (image != null) {
            image.setContainer(this);
        }
    }

    /**
     * Image blocks must belong to this image; non-image blocks are removed without any ownership
     * check.
     */
    private void detachBlock(GifBlock block) {
        verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException2("block");
        }

        RasterImage image = TypeHelper.asType(block, RasterImage.class);
        if (image != null && image.getContainer() != this) {
            throw new ArgumentException2("block", "The block does not belong to the current GIF image.");
        }

        blocks.removeItem(block);
        if (image != null) {
            image.setContainer((RasterImage) null);
        }
        // Clearing the active frame here keeps pixel and size calls from using a frame that is no
        // longer part of the image.
        if (activeFrame == block) {
            activeFrame = null;
        }
    }

    /**
     * Rebuilds the XMP carrier so the written file holds at most one XMP extension, at the end of
     * the block list, taken from the current xmpImage.
     */
    private void clearDataHolder() {
        ObjectList<GifBlock> xmpImageBlocks = new ObjectList<GifBlock>();
        byte[] xmp = AsciiEncoding.getAscii().getBytes("XMP");
        Iterator<GifBlock> iterator = blocks.getEnumerator();
        try {
            // Matches are first collected and detached in a second pass, so the list is not
            // changed while it is being enumerated.
            while (iterator.hasNext()) {
                ApplicationExtension ext = TypeHelper.asType(iterator.next(), ApplicationExtension.class);
                if (ext == null) {
                    continue;
                }

                if ("XMP Data".equals(ext.getApplicationIdentifier())
                        && ext.getApplicationAuthenticationCode().length == "XMP".length()
                        && TypeHelper.convertTo(ext.getApplicationAuthenticationCode()[0], 6) == TypeHelper.convertTo(xmp[0], 6)
                        && TypeHelper.convertTo(ext.getApplicationAuthenticationCode()[1], 6) == TypeHelper.convertTo(xmp[1], 6)
                        && TypeHelper.convertTo(ext.getApplicationAuthenticationCode()[2], 6) == TypeHelper.convertTo(xmp[2], 6)) {
                    xmpImageBlocks.addItem(ext);
                }
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        Iterator<GifBlock> iterator2 = xmpImageBlocks.getEnumerator();
        try {
            while (iterator2.hasNext()) {
                detachBlock(iterator2.next());
            }
        } finally {
            if (TypeHelper.isType(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }

        // With no metadata every XMP extension stays removed; otherwise a new one holding the
        // UTF-8 XML is appended after all existing blocks.
        if (xmpImage != null) {
            String xmpXml = xmpImage.toXml();
            byte[] data = AsciiEncoding.getUtf8().getBytes(xmpXml);
            ApplicationExtension ext = new ApplicationExtension();
            ext.setApplicationIdentifier("XMP Data");
            ext.setApplicationAuthenticationCode(xmp);
            ext.setApplicationData(data);
            appendBlock(ext);
        }
    }

    @Override
    protected void writeContent(ByteStream data) {
        verifyNotDisposed();
        // Metadata is refreshed before anything is written so clearDataHolder encodes the current
        // xmpImage.
        updateMetadata();

        OffsetStream work = new OffsetStream(data);
        try {
            try {
                logicalScreen.write(work);
                if (getOwner() != null) {
                    // The global palette follows the screen descriptor directly and is skipped
                    // when the image has no owner palette.
                    PaletteWriter.writePalette(work, getOwner());
                }

                // Must run before the block loop so the new XMP extension is written with the
                // other blocks and before the trailer.
                clearDataHolder();
                Iterator<GifBlock> iterator = blocks.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        iterator.next().write(work.getBaseStream());
                    }
                } finally {
                    if (TypeHelper.isType(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                if (hasTrailer) {
                    // Writes the GIF trailer byte 0x3B only if the image had a trailer when
                    // created.
                    work.writeByte((byte) 0x3b);
                }

                // Truncates the stream at the end of what was written, so bytes left from longer
                // earlier content do not remain.
                work.setLength(work.getPosition());
            } finally {
                ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(work);
            }
        } finally {
            work.close();
        }
    }

    @Override
    protected void renderWithLock(Rectangle2 rectangle2, int[] section) {
        // Saving pixels needs a frame to receive them, so a missing active frame raises an error
        // instead of writing nothing.
        if (activeFrame == null) {
            throw new ImageWriteException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }
        activeFrame.savePixels(rectangle2.copy(), section);
    }

    @Override
    protected void onOwnerChanging(ColorPalette oldPalette, ColorPalette newPalette) {
        // A null palette is allowed; otherwise the entry count must be a power of two from 2 to
        // 256, so 16 passes and 12 throws before the base class sees the change.
        if (newPalette != null
                && newPalette.getEntriesCount() != 2
                && newPalette.getEntriesCount() != 4
                && newPalette.getEntriesCount() != 8
                && newPalette.getEntriesCount() != 16
                && newPalette.getEntriesCount() != 32
                && newPalette.getEntriesCount() != 64
                && newPalette.getEntriesCount() != 128
                && newPalette.getEntriesCount() != 256) {
            throw new ImageWriteException(
                    "The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }

        super.onOwnerChanging(oldPalette, newPalette);
    }

    @Override
    protected void onOwnerChanged(ColorPalette oldPalette, ColorPalette newPalette) {
        // Keeps the screen descriptor's global palette in step with the owner before base handling
        // runs.
        logicalScreen.setGlobalPalette(newPalette);
        super.onOwnerChanged(oldPalette, newPalette);
    }

    @Override
    protected void releaseManagedResources() {
        // Disposes each Disposable block, then clears the list, so no disposed block stays
        // reachable through getBlocks.
        synchronized (operationLock) {
            try {
                beginSharedOperation();
                Iterator<GifBlock> iterator = blocks.getEnumerator();
                try {
                    while (iterator.hasNext()) {
                        Disposable disposable = TypeHelper.asType(iterator.next(), Disposable.class);
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                } finally {
                    if (TypeHelper.isType(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                blocks.clear();
            } finally {
                endSharedOperation();
            }
        }
        // Dropping the active frame after the blocks are gone leaves the accessor with no frame to
        // read.
        this.activeFrame = null;
        super.releaseManagedResources();
    }

    /**
     * Creates a GIF image from the block of data.
     *
     * @param logicalScreen the logical screen.
     * @param blocks        the array of GIF blocks.
     * @param palette       the global palette
     * @param hasTrailer    true if the GIF image has the Trailer
     * @param activeFrame   the active frame
     */
    public static GifImage create(LogicalScreenDescriptor logicalScreen, GifBlock[] blocks, ColorPalette palette, boolean hasTrailer, GifFrame activeFrame) {
        // The only way to build an instance, since the constructor is private.
        return new GifImage(logicalScreen, blocks, palette, hasTrailer, activeFrame);
    }

    @Override
    public void setTag(Object value) {
        // The tag is set on the image first and then copied to every frame; non-frame blocks do
        // not receive it.
        super.setTag(value);
        Iterator<GifBlock> iterator = blocks.getEnumerator();
        try {
            while (iterator.hasNext()) {
                GifFrame frame = TypeHelper.asType(iterator.next(), GifFrame.class);
                if (frame != null) {
                    frame.setTag(value);
                }
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Adapter installed as the image data source; it reads image.activeFrame on every call, so
     * later changes to the active frame take effect at once.
     */
    private static class PixelAccessor implements ImageDataSource {
        private final GifImage image;

        public PixelAccessor(GifImage image) {
            this.image = image;
        }

        @Override
        public boolean isRawDataAvailable() {
            // Like getRawDataSettings and loadRawData, this calls the active frame without a null
            // check; only loadPixels reports a missing frame with a clear error.
            return image.activeFrame.isRawDataAvailable();
        }

        @Override
        public RawDataSettings getRawDataSettings() {
            return image.activeFrame.getRawDataSettings();
        }

        @Override
        public void loadPixels(Rectangle2 rectangle, Composer composer) {
            if (image.activeFrame == null) {
                throw new ImageWriteException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }

            // Hands the frame rectangle.copy() instead of the caller's rectangle.
            image.activeFrame.loadPixels(rectangle.copy(), composer);
        }

        @Override
        public void loadRawData(Rectangle2 sourceRectangle, RawDataSettings rawDataSettings, PixelWriter pixelWriter) {
            image.activeFrame.loadRawData(sourceRectangle.copy(), rawDataSettings, pixelWriter);
        }
    }
}
