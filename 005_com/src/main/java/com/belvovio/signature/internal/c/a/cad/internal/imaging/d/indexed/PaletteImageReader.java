/*
 * Implements an ImageIO reader for indexed, palette-based frames. setInput wraps the source into a
 * NodeContainer and resets all state, and the first call that needs data reads the whole stream
 * once in ensureParsed. Parsing collects image blocks in order and records, for each upcoming
 * frame, the transparent index from any control block before it. Palette and transparency come
 * from buildPalette, which getImageTypes uses directly and read uses through createColorModel.
 * read then paints one frame onto a canvas the size of the logical screen. Calling setInput again
 * clears the parsed state, so the next query parses the new input.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.indexed;

import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.Assignment;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.GifBlock;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.gif.LogicalScreenDescriptor;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.palettes.Palette;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.common.Cell2;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.inputs.ImageInputUtils;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.system.collections.generic.ObjectList;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.system.io.NodeContainer;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GifImageBlock;
import com.belvovio.signature.internal.cad.internal.imaging.gif.GraphicsControlBlock;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.loaders.TiffReader;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class PaletteImageReader extends ImageReader {
    /**
     * Source of bytes, set only by setInput; while it is null, ensureParsed throws.
     */
    private NodeContainer input = null;
    /**
     * Guards ensureParsed so each input is read once; setInput clears it.
     */
    private boolean initialized = false;
    private Assignment fileHeader = null;
    private LogicalScreenDescriptor header;
    /**
     * Image blocks in stream order; imageCount mirrors their number and doubles as the key for the
     * frame that a control block applies to.
     */
    private ObjectList<GifImageBlock> images = new ObjectList<GifImageBlock>();
    private int imageCount = 0;
    /**
     * Maps a frame index to its transparent palette index in 0..255. A control block seen after
     * two image blocks is stored under key 2, which is the frame that follows it.
     */
    private Map<Integer, Integer> transparentIndices = new HashMap<Integer, Integer>();

    public PaletteImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    /**
     * The seek and metadata flags are not used. A null input is ignored here, keeping the current
     * input and parsed state, whereas the single-argument form throws for null.
     */
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        if (input != null)
            setInput(input);
    }

    /**
     * Resets all parsed state before taking the new source, so frames from an earlier input are
     * never mixed in.
     */
    public void setInput(Object input) {
        initialized = false;
        imageCount = 0;
        images = new ObjectList<GifImageBlock>();
        transparentIndices.clear();
        if (input instanceof NodeContainer)
            this.input = (NodeContainer) input;
        else if (input instanceof ImageInputStream) {
            try {
                // If wrapping throws IOException, input is left null, and the check below turns
                // that into IllegalArgumentException.
                this.input = ImageInputUtils.wrap((ImageInputStream) input);
            } catch (IOException ex) {
                this.input = null;
            }
        }

        if (this.input == null)
            throw new IllegalArgumentException("Incorrect input type!");
    }

    /**
     * allowSearch is ignored; the count always comes from a full parse.
     */
    public int getNumImages(boolean allowSearch) throws IOException {
        ensureParsed();
        return imageCount;
    }

    public int getWidth(int imageIndex) throws IOException {
        // Only negative indices are rejected here. The size reported is that of the frame block,
        // not of the logical screen that read uses for the canvas.
        checkImageIndex(imageIndex);
        ensureParsed();
        return images.get_Item(imageIndex).getWidth();
    }

    public int getHeight(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        ensureParsed();
        return images.get_Item(imageIndex).getHeight();
    }

    /**
     * Offers exactly one type, a byte-backed indexed type built from the frame's palette and
     * transparency.
     */
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        ensureParsed();
        PaletteData palData = buildPalette(imageIndex);
        List<ImageTypeSpecifier> l = new ArrayList<ImageTypeSpecifier>(1);
        l.add(ImageTypeSpecifier.createIndexed(palData.red, palData.green, palData.blue, palData.transparency, palData.bitDepth, DataBuffer.TYPE_BYTE));
        return l.iterator();
    }

    private IndexColorModel createColorModel(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        PaletteData palData = buildPalette(imageIndex);
        return new IndexColorModel(palData.bitDepth, palData.size, palData.red, palData.green, palData.blue, palData.transparency);
    }

    /**
     * Uses the frame's own palette when it has one, otherwise the palette of the parsed file, and
     * throws IllegalArgumentException when neither exists. Entries past the palette's color count
     * stay zero in the 256-entry arrays.
     */
    private PaletteData buildPalette(int imageIndex) {
        Palette pal = null;

        if (images.get_Item(imageIndex).getPalette() != null)
            pal = images.get_Item(imageIndex).getPalette();
        else
            pal = fileHeader.getPalette();

        if (pal == null)
            throw new IllegalArgumentException("palette == null");

        byte r[] = new byte[256];
        byte g[] = new byte[256];
        byte b[] = new byte[256];

        for (int i = 0; i < pal.getColorCount(); i++) {
            // Alpha is dropped: 0xFF336699 gives red 0x33, green 0x66 and blue 0x99.
            int clr = pal.getArgb(i);
            r[i] = (byte) ((clr >> 16) & 0xFF);
            g[i] = (byte) ((clr >> 8) & 0xFF);
            b[i] = (byte) ((clr >> 0) & 0xFF);
        }

        int bitDepth = 0;
        // size is r.length, which is 256, so the chain below sets bitDepth to 8.
        int size = r.length;

        if (size == 2)
            bitDepth = 1;
        else if (size == 4)
            bitDepth = 2;
        else if (size == 8 || size == 16)
            bitDepth = 4;
        else
            bitDepth = 8;

        byte[] transparencies = null;

        // A frame with no recorded transparent index gets null transparency, so all its colors are
        // opaque. Otherwise all alphas start at 255 and only the recorded index becomes 0.
        if (transparentIndices.containsKey(imageIndex)) {
            transparencies = new byte[size];
            Arrays.fill(transparencies, (byte) (255));
            int trIdx = transparentIndices.get(imageIndex);
            transparencies[trIdx] = 0;

            // Masked to 0..255 so that a negative byte cannot index the array.
            int backIdx = fileHeader.getBackgroundIndex() & 0xFF;

            // When the transparent index is 255 and the background index differs, the background
            // entry is made transparent as well; for example, trIdx 255 with background 3 gives
            // zero alpha at both 255 and 3.
            if (trIdx == 255 && backIdx != 255)
                transparencies[backIdx] = 0;

        }

        PaletteData embParData = new PaletteData();
        embParData.transparency = transparencies;
        embParData.red = r;
        embParData.green = g;
        embParData.blue = b;
        embParData.size = size;
        embParData.bitDepth = bitDepth;

        return embParData;
    }

    /**
     * No stream-level metadata is offered; per-frame data comes from getImageMetadata.
     */
    public IIOMetadata getStreamMetadata() throws IOException {
        return null;
    }

    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        checkImageIndex(imageIndex);
        ensureParsed();
        GifImageBlock imageInfo = images.get_Item(imageIndex);
        // transparentIndices.get returns null for frames without transparency, and PaletteMetadata
        // turns that into -1.
        return new PaletteMetadata(transparentIndices.get(imageIndex), imageInfo, header, fileHeader);
    }

    /**
     * Draws the frame into a new image the size of the logical screen rather than of the frame.
     * Areas outside the frame keep index 0, because a new raster is zero-filled.
     */
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        checkImageIndex(imageIndex);
        ensureParsed();

        if (param == null)
            getDefaultReadParam();

        // checkImageIndex rejects only negative values, so an index past the last frame yields
        // null instead of an exception.
        if (imageIndex >= images.size())
            return null;

        GifImageBlock imageInfo = images.get_Item(imageIndex);
        // Pixels are taken as ARGB values and written back through setRGB, which maps each value
        // to the closest index of the color model.
        int[] supportedPixels = imageInfo.toArgb(imageInfo.getIndices());
        IndexColorModel colorModel = createColorModel(imageIndex);

        BufferedImage image = new BufferedImage(colorModel, colorModel.createCompatibleWritableRaster(header.getWidth(), header.getHeight()), false, null);

        int winTop = imageInfo.getTop();
        int winBottom = imageInfo.getHeight() + winTop;
        int winLeft = imageInfo.getLeft();
        int winRight = imageInfo.getWidth() + winLeft;

        // Clips the frame window to the canvas. With a screen 100 pixels wide and a frame at left
        // 90 with width 20, columns run from 90 to 99 and the last ten frame columns are dropped;
        // a negative left starts at column 0.
        int rowStart = Math.max(winTop, 0);
        int rowEnd = Math.min(winBottom, image.getHeight());
        int colStart = Math.max(winLeft, 0);
        int colEnd = Math.min(winRight, image.getWidth());

        for (int i = rowStart; i < rowEnd; i++)
            for (int j = colStart; j < colEnd; j++) {
                // Row-major offset into the frame's pixels, computed as long to avoid int
                // overflow. Column 95 of row top+2 in a frame 20 wide gives 5 + 2*20 = 45. Offsets
                // outside the array are skipped, which leaves those canvas pixels untouched.
                long pixelIndex = (long) (j - winLeft) + (long) (i - winTop) * imageInfo.getWidth();
                if (pixelIndex < 0 || pixelIndex >= supportedPixels.length)
                    continue;
                image.setRGB(j, i, supportedPixels[(int) pixelIndex]);
            }

        return image;
    }

    /**
     * Reads the whole input once and keeps the file object and its logical screen, then walks the
     * blocks in order. Each image block is appended and counted. A control block with a
     * transparent color stores its index, masked to 0..255, under the current count, so it applies
     * to the next image block.
     */
    private void ensureParsed() throws IOException {
        if (!initialized) {
            if (this.input == null)
                throw new IllegalArgumentException("input object was not set");

            Cell2 stream = new Cell2(this.input);

            fileHeader = (Assignment) new TiffReader().read(stream, null);
            header = fileHeader.getLogicalScreen();

            for (GifBlock block : fileHeader.getBlocks()) {
                if (block instanceof GifImageBlock) {
                    images.addItem((GifImageBlock) block);
                    imageCount++;
                } else if (block instanceof GraphicsControlBlock) {
                    GraphicsControlBlock contolInfo = (GraphicsControlBlock) block;
                    if (contolInfo.hasTransparentColor())
                        transparentIndices.put(imageCount, (contolInfo.getTransparentIndex() & 0xFF));
                }
            }

            initialized = true;
        }
    }

    /**
     * Only the lower bound is checked here, not the upper bound.
     */
    private void checkImageIndex(int idx) {
        if (idx < 0)
            throw new IndexOutOfBoundsException("imageIndex < 0!");
    }

    /**
     * Plain carrier for the result of buildPalette: 256-entry color arrays, an optional alpha
     * array, the entry count and the bit depth, in the form that ImageTypeSpecifier.createIndexed
     * and IndexColorModel take.
     */
    private static class PaletteData {
        private byte[] transparency;
        private byte[] red;
        private byte[] green;
        private byte[] blue;
        private int size;
        private int bitDepth;
    }
}
