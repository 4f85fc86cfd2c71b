package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.gif.blocks.GifFrame;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BufferStreamState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ImageBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/**
 * Provides methods and properties for easier access to data in GIF file. Can contain multiple blocks that represents
 * data.
 *
 */
public final class GifImage extends RasterLoader {
    /**
     * The same header object is returned by getHeader; palette changes write back into its flag
     * and size bits.
     */
    private final GifHeader header;
    private final GenericList<PixelHandler> blocks = new GenericList<PixelHandler>();
    private boolean writeTrailer;
    private GifFrame activeFrame;

    /**
     * Initializing new instance of the class with specified
     * parameters.
     *
     * @param header       The header.
     * @param blocks       The blocks to include into image.
     * @param palette      The palette.
     * @param writeTrailer if set to <c>true</c> the trailer char will be placed at the end of file
     * when saved.
     * @param activeFrame  The active frame.
     */
    public GifImage(GifHeader header, PixelHandler[] blocks, PaletteReader palette, boolean writeTrailer, GifFrame activeFrame) {
        super(palette);

        this.header = header;

        // The parent is set before the blocks are added. Blocks not derived from ImageBase are
        // stored without a parent link.
        for (int i = 0; i < blocks.length; i++) {
            ImageBase imageBlock = TypeHelper.tryCast(blocks[i], ImageBase.class);
            if (imageBlock != null) {
                imageBlock.setParent(this);
            }
        }

        this.blocks.addRange(SystemArray.asGenericList(blocks));
        this.writeTrailer = writeTrailer;
        this.activeFrame = activeFrame;

        // Rendering goes through an adapter that reads activeFrame on every call, so later changes
        // to the active frame are picked up.
        setDelegate(new GifFrameAdapter(this));
    }

    /**
     * Gets the width of the image.
     *
     * @return Image width.
     */
    @Override
    public int getWidth() {
        return TypeHelper.toUnsigned(this.header.getWidth(), 8);
    }

    /**
     * Gets the height of the image.
     *
     * @return Image height.
     */
    @Override
    public int getHeight() {
        return TypeHelper.toUnsigned(this.header.getHeight(), 8);
    }

    /**
     * Gets the collection of blocks which will be written when the image is saved.
     *
     * @return The blocks to write to the stream.
     */
    public PixelHandler[] getBlocks() {
        return this.blocks.toArray(new PixelHandler[0]);
    }

    /**
     * Gets GIF file background color for this image data.
     *
     * @return The background color.
     */
    @Override
    public int getBackgroundColor() {
        int result = 0;
        if (getPalette5() != null) {
            // An index outside the palette yields 0 rather than throwing. For example, index 10
            // with an 8-entry palette gives 0.
            if (TypeHelper.toUnsigned(this.header.getBackgroundColorIndex(), 6) < getPalette5().getWidth()) {
                result = getPalette5().getIndex(TypeHelper.toUnsigned(this.header.getBackgroundColorIndex(), 6));
            }
        }
        return result;
    }

    /**
     * Gets a value indicating whether this layer is in use or not. Unused layer do not affect on image.
     *
     * @return <c>false</c> if any contained layer is not in use; otherwise, <c>true</c>.
     */
    @Override
    public final boolean isLayerInUse() {
        PixelHandler[] items = getBlocks();
        boolean result = true;
        // Stops at the first BufferStreamState block that is not in use. Blocks of other types
        // never make the result false.
        for (int i = 0; i < items.length && result; i++) {
            if (TypeHelper.isInstanceOf(items[i], BufferStreamState.class)) {
                result = TypeHelper.tryCast(items[i], BufferStreamState.class).isLayerInUse();
            }
        }

        return result;
    }

    /**
     * Gets a value indicating whether this instance supports partial load.
     *
     * @return <c>true</c> if this instance <b>CanUsePartialLoad</b>; otherwise, <c>false</c> .
     */
    @Override
    public boolean supportsPartialLoad() {
        // This and the next two members use activeFrame directly, so they need one set; reset and
        // disposal set it to null.
        return this.activeFrame.supportsPartialLoad();
    }

    /**
     * Sets a value indicating whether partial loading feature is enabled.
     *
     * @param value <c>true</c> to use partial loading feature; otherwise, <c>false</c>.
     */
    @Override
    public void setPartialLoad(boolean value) {
        this.activeFrame.setPartialLoad(value);
    }

    /**
     * Gets the size of the header in bytes.
     *
     * @return The size of the header.
     */
    @Override
    public int getHeaderSize() {
        return this.activeFrame.getHeaderSize();
    }

    /**
     * Checks whether this image is transparent.
     *
     * @return <c>true</c> if image contains transparent areas; otherwise, <c>false</c>.
     */
    @Override
    public boolean isTransparent() {
        // Relies on getBackgroundColor returning 0 when there is no palette or the index is out of
        // range.
        return getBackgroundColor() != 0;
    }

    /**
     * Sets the contained layers to their default state.
     */
    @Override
    public final void applyDefaultState() {
        PixelHandler[] items = getBlocks();
        for (int i = 0; i < items.length; i++) {
            if (TypeHelper.isInstanceOf(items[i], BufferStreamState.class)) {
                TypeHelper.tryCast(items[i], BufferStreamState.class).applyDefaultState();
            }
        }
    }

    /**
     * Removes all child blocks from this image.
     */
    public void reset() {
        throwIfDisposed();

        // The parent links of removed blocks are left as they are. They still name this image, so
        // the blocks can be added back here but not to another image.
        this.blocks.clear();
        this.activeFrame = null;
    }

    /**
     * Inserts the specified block to this image.
     *
     * @param index The index.
     * @param block The block to insert.
     * @exception ArgumentNullException2 Cannot add null block to this image.
     * @exception ArgumentOutOfRangeException2 The block cannot be inserted as it belongs to another image.
     */
    public void insertBlock(int index, PixelHandler block) {
        throwIfDisposed();

        if (block == null) {
            throw new ArgumentNullException2("block");
        }

        ImageBase imageBlock = TypeHelper.tryCast(block, ImageBase.class);
        // A block owned by another image is refused. A block with no parent, or with this image as
        // parent, is accepted.
        if (imageBlock != null && imageBlock.getParent() != null && imageBlock.getParent() != this) {
            throw new ArgumentOutOfRangeException2("block", "The block belongs to other image and cannot be inserted into this GIF image.");
        }

        // The parent is set only after the insert succeeds, so a failing insert leaves the block's
        // parent unchanged.
        this.blocks.insertItem(index, block);
        if (imageBlock != null) {
            imageBlock.setParent(this);
        }
    }

    /**
     * Adds the specified block to this image.
     *
     * @param block The block to add.
     * @exception ArgumentNullException2 Cannot add null block to this image.
     * @exception ArgumentOutOfRangeException2 The block cannot be added as it belongs to another image.
     */
    public void addBlock(PixelHandler block) {
        throwIfDisposed();

        if (block == null) {
            throw new ArgumentNullException2("block");
        }

        ImageBase imageBlock = TypeHelper.tryCast(block, ImageBase.class);
        if (imageBlock != null && imageBlock.getParent() != null && imageBlock.getParent() != this) {
            throw new ArgumentOutOfRangeException2("block", "The block belongs to other image and cannot be added to this GIF image.");
        }

        this.blocks.addItem(block);
        if (imageBlock != null) {
            imageBlock.setParent(this);
        }
    }

    /**
     * Performs saving of GIF image to new stream.
     *
     * @param stream Destination stream to save into.
     */
    @Override
    protected void save(RandomAccessStream stream) {
        throwIfDisposed();

        OffsetStream streamContainer = new OffsetStream(stream);
        try {
            // Order: header at stream position 0, then global palette, blocks and trailer.
            // onPaletteChanged keeps the header's global table flag and size in step with whether
            // a palette is written.
            this.header.writeTo(streamContainer);

            if (getPalette5() != null) {
                GifIO.writePalette(streamContainer, getPalette5());
            }

            {
                Iterator<PixelHandler> ie = this.blocks.getEnumerator();
                try {
                    while (ie.hasNext()) {
                        PixelHandler block = ie.next();
                        block.writeTo(streamContainer.getBaseStream());
                    }
                } finally {
                    if (TypeHelper.canCastTo(ie, Disposable.class)) {
                        ((Disposable) ie).dispose();
                    }
                }
            }

            if (this.writeTrailer) {
                streamContainer.writeByte((byte) 0x3B);
            }

            // Truncates the stream at the end of the written data, cutting off bytes left from
            // longer earlier content.
            streamContainer.setLength(streamContainer.getPosition());
        } finally {
            if (streamContainer != null) {
                streamContainer.dispose();
            }
        }
    }

    /**
     * Passes the pixels of the specified rectangle to the active frame.
     *
     * @param rect   The rectangle of the pixels.
     * @param pixels The pixels array.
     * @exception CodecException No active frame is selected.
     */
    @Override
    protected void decodePixels(Rectangle2 rect, int[] pixels) {
        if (this.activeFrame == null) {
            throw new CodecException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }

        this.activeFrame.loadPixelsInto(rect.copy(), pixels);
    }

    /**
     * Checks that the new palette contains a power of 2 entries, from 2 to 256.
     *
     * @param oldPalette The old palette.
     * @param newPalette The new palette.
     */
    @Override
    protected void onPaletteChanging(PaletteReader oldPalette, PaletteReader newPalette) {
        if (newPalette != null) {
            // These are the only sizes the header's three size bits can encode, as 2 << n with n
            // from 0 to 7.
            if (newPalette.getWidth() != 2 &&
                    newPalette.getWidth() != 4 &&
                    newPalette.getWidth() != 8 &&
                    newPalette.getWidth() != 16 &&
                    newPalette.getWidth() != 32 &&
                    newPalette.getWidth() != 64 &&
                    newPalette.getWidth() != 128 &&
                    newPalette.getWidth() != 256) {
                throw new CodecException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
            }
        }

        // Validation runs before the base handler, so a bad size is rejected before the base class
        // sees it.
        super.onPaletteChanging(oldPalette, newPalette);
    }

    /**
     * Sets needed color settings data such as the color table, the size of it and whether the global color table must be
     * used.
     *
     * @param oldPalette The old palette.
     * @param newPalette The new palette.
     */
    @Override
    protected void onPaletteChanged(PaletteReader oldPalette, PaletteReader newPalette) {
        // A null palette clears only the flag; the size bits keep their last value.
        this.header.setHasGlobalColorTable(newPalette != null);
        if (newPalette != null) {
            this.header.setGlobalColorTableSize(newPalette.getWidth());
        }

        super.onPaletteChanged(oldPalette, newPalette);
    }

    /**
     * Removes all references to objects in this block and disposes contained blocks.
     */
    @Override
    protected void disposeManaged() {
        // Blocks that are Disposable are disposed before the list is cleared; other blocks are
        // just dropped.
        Iterator<PixelHandler> ie = this.blocks.getEnumerator();
        try {
            while (ie.hasNext()) {
                Disposable block = TypeHelper.tryCast(ie.next(), Disposable.class);
                if (block != null) {
                    block.dispose();
                }
            }
        } finally {
            if (TypeHelper.canCastTo(ie, Disposable.class)) {
                ((Disposable) ie).dispose();
            }
        }

        this.blocks.clear();
        this.activeFrame = null;

        // The base class is disposed last, after this image has released its blocks and active
        // frame.
        super.disposeManaged();
    }

    /**
     * Gets the header of the image.
     *
     * @return Image header.
     */
    public GifHeader getHeader() {
        return this.header;
    }

    private static class GifFrameAdapter implements ImageRenderer {
        private final GifImage owner;

        public GifFrameAdapter(GifImage owner) {
            this.owner = owner;
        }

        @Override
        public boolean isDone() {
            return this.owner.activeFrame.isDone();
        }

        @Override
        public RawDataSettings getPalette() {
            return this.owner.activeFrame.getPalette();
        }

        @Override
        public void render(Rectangle2 rect, PixelRowFilter writer) {
            // Fails with CodecException when no frame is selected, for example after reset.
            if (this.owner.activeFrame == null) {
                throw new CodecException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }

            this.owner.activeFrame.render(rect.copy(), writer);
        }

        @Override
        public void decode(Rectangle2 rect, RawDataSettings dataSettings, ByteRowFilter writer) {
            this.owner.activeFrame.decode(rect.copy(), dataSettings, writer);
        }
    }
}
